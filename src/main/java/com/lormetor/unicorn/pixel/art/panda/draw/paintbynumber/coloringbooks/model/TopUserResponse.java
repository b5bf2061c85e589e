/*
 * Holds a decoded response whose "data" key carries the list of TopUserItem entries; the list is
 * null until it is set or a response supplies it.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopUserResponse {

    @SerializedName("data")
    @Expose
    private List<TopUserItem> data;

    public List<TopUserItem> getData() {
        return data;
    }

    public void setData(List<TopUserItem> data) {
        this.data = data;
    }
}
