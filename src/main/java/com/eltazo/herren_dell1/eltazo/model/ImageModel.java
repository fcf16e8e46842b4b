package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

/**
 * 고른 사진 한 장: its path (file path or content uri) and whether it is selected.
 * Serializable: GalleryActivity hands the picked photos back in an Intent.
 */
public class ImageModel implements Serializable {
    private long id;
    private String name;
    private String path;
    private boolean selected;

    public ImageModel(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public ImageModel(long id, String name, String path, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
