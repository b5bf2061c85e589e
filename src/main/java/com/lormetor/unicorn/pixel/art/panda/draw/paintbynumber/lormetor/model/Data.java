/*
 * Gson model of one entry of the apps list, mapping the JSON keys package_name, active and change
 * onto read-only fields.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * SerializedName maps the snake_case key; Expose matters only to a Gson built to skip fields
     * without it.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /** "yes" while the app is listed as active. */
    @SerializedName("active")
    @Expose
    private String active;
    /** The package that takes this app's place. */
    @SerializedName("change")
    @Expose
    private String change;

    public String getPackageName() {
        return packageName;
    }

    public String getActive() {
        return active;
    }

    public String getChange() {
        return change;
    }
}
