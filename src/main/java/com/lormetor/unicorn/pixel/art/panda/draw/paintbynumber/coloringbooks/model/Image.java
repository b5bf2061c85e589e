/*
 * Gson fills the private fields by reflection from the keys in each SerializedName. Only picture,
 * author name and likes have getters.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One work that a user shared. */
public class Image {

    @SerializedName("id")
    @Expose
    private int id;
    /** The work's file, served by the backend. */
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("username")
    @Expose
    private String userName;
    /**
     * Read as an int, so the JSON value must be a whole number. A missing key leaves it 0.
     */
    @SerializedName("likes")
    @Expose
    private int likes;
    /** "yyyy-MM-dd HH:mm". */
    @SerializedName("date")
    @Expose
    private String date;

    public String getPicture() {
        return picture;
    }

    public String getUserName() {
        return userName;
    }

    public int getLikes() {
        return likes;
    }
}
