/*
 * Carries a user's profile summary and image list as Gson decodes it, with each field filled from
 * the JSON key named in its SerializedName annotation.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRespone {

    @SerializedName("link_profile")
    @Expose
    private String link_profile;
    /**
     * The totals are held as Strings, so arithmetic or comparison on them needs parsing first.
     */
    @SerializedName("total_image")
    @Expose
    private String totalImage;

    @SerializedName("total_followed")
    @Expose
    private String total_followed;
    @SerializedName("total_like")
    @Expose
    private String totalLike;
    /**
     * The JSON key like_image feeds totalLikeImage, a separate value from totalLike, which is read
     * from total_like.
     */
    @SerializedName("like_image")
    @Expose
    private String totalLikeImage;
    /**
     * This stays null until it is set or a response includes a data key.
     */
    @SerializedName("data")
    @Expose
    private List<Image> data = null;

    public String getTotal_followed() {
        return total_followed;
    }

    public void setTotal_followed(String total_followed) {
        this.total_followed = total_followed;
    }

    public List<Image> getData() {
        return data;
    }

    public void setData(List<Image> data) {
        this.data = data;
    }

    public String getTotalImage() {
        return totalImage;
    }

    public void setTotalImage(String totalImage) {
        this.totalImage = totalImage;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String getTotalLikeImage() {
        return totalLikeImage;
    }

    public void setTotalLikeImage(String totalLikeImage) {
        this.totalLikeImage = totalLikeImage;
    }

    public String getLink_profile() {
        return link_profile;
    }

    public void setLink_profile(String link_profile) {
        this.link_profile = link_profile;
    }
}
