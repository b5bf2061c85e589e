/*
 * Holds a decoded response whose "data" key carries a list of ImageDownload entries; the list is
 * null until it is set or a response supplies it.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageDownloadRespone {

    @SerializedName("data")
    @Expose
    private List<ImageDownload> data = null;

    public List<ImageDownload> getData() {
        return data;
    }

    public void setData(List<ImageDownload> data) {
        this.data = data;
    }
}
