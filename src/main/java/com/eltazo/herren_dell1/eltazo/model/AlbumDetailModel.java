/*
 * Pairs a url string with an imgno string in a Serializable holder. Both are stored exactly as
 * given, null included, and each can be replaced through its setter.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class AlbumDetailModel implements Serializable{
    private String url;
    private String imgno;

    public AlbumDetailModel(String url, String imgno) {
        this.url = url;
        this.imgno = imgno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgno() {
        return imgno;
    }

    public void setImgno(String imgno) {
        this.imgno = imgno;
    }
}
