/*
 * One downloadable online picture, made either by Gson from JSON or through the constructor, which
 * sets all four fields. Only picture and name are read back.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageDownload {

    @SerializedName("id")
    @Expose
    private int id;
    /** The picture's file, served by the backend. */
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("name")
    @Expose
    private String name;
    /** "free", or the kind of unlock the picture needs. */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Arguments go into the fields without checks, so a null picture or name reaches the getters
     * as null.
     */
    public ImageDownload(int id, String picture, String name, String type) {
        this.id = id;
        this.picture = picture;
        this.name = name;
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }
}
