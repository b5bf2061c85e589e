/*
 * Holds one entry of a ranked user list as Gson decodes it. Each field is filled from the JSON key
 * named in its SerializedName annotation, and Expose marks it for a Gson instance built to honour
 * that annotation.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUserItem {

    /**
     * The JSON key "id" lands in userId; the getter and setter names follow the field, not the
     * key.
     */
    @SerializedName("id")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String userName;
    @SerializedName("link_profile")
    @Expose
    private String link_profile;
    /**
     * The score is held as a String, so any numeric use needs parsing first.
     */
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * These counts are boxed Integers, so they stay null when the key is absent rather than
     * defaulting to 0.
     */
    @SerializedName("noimages")
    @Expose
    private Integer noImages;
    @SerializedName("nolikes")
    @Expose
    private Integer noLikes;

    public String getLink_profile() {
        return link_profile;
    }

    public void setLink_profile(String link_profile) {
        this.link_profile = link_profile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Integer getNoImages() {
        return noImages;
    }

    public void setNoImages(Integer noImages) {
        this.noImages = noImages;
    }

    public Integer getNoLikes() {
        return noLikes;
    }

    public void setNoLikes(Integer noLikes) {
        this.noLikes = noLikes;
    }
}
