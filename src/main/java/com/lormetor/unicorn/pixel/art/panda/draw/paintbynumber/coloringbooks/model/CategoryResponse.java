/*
 * Holds a decoded response whose "data" key carries a list of Categoty entries; the list stays
 * null until it is set or a response supplies it.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("data")
    @Expose
    private List<Categoty> data = null;

    public List<Categoty> getData() {
        return data;
    }

    public void setData(List<Categoty> data) {
        this.data = data;
    }

}
