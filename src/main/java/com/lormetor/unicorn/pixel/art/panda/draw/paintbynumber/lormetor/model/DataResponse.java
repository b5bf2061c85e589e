/*
 * Gson wrapper for the apps reply, whose JSON data array becomes the list; the list stays null
 * when that key is absent.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataResponse {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }
}
