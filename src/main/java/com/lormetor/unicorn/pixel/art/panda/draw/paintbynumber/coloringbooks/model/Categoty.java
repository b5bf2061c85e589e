/*
 * One online category as Gson reads it from JSON, filling the private fields by reflection since
 * the class has no setters or constructor. Only name and picture are read back.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categoty {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /** The picture's file, served by the backend. */
    @SerializedName("picture")
    @Expose
    private String picture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
