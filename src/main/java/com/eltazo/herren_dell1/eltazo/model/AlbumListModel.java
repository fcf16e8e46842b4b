/*
 * Groups a list of AlbumModel entries under one year string, with no check that the year is filled
 * in or the list is non-null.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.util.ArrayList;

public class AlbumListModel {
    private String year;
    private ArrayList<AlbumModel> album_models;

    /**
     * Stores the given list reference itself, not a copy. Changes made through the caller's list
     * therefore show up in this object too.
     */
    public AlbumListModel(String year, ArrayList<AlbumModel> album_models) {
        this.year = year;
        this.album_models = album_models;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns the stored list itself, so callers can add or remove albums in place without calling
     * setAlbum_models.
     */
    public ArrayList<AlbumModel> getAlbum_models() {
        return album_models;
    }

    public void setAlbum_models(ArrayList<AlbumModel> album_models) {
        this.album_models = album_models;
    }
}
