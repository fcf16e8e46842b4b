/*
 * One gallery image whose path is fixed when built, while its selected flag can change later
 * through setSelected; GalleryManager creates each one unselected.
 */
package com.eltazo.herren_dell1.eltazo.util;

/**
 * 갤러리 사진 한 장: 파일 경로와 선택 여부.
 */
public class PhotoVO {
    private final String imgPath;
    private boolean selected;

    public PhotoVO(String imgPath, boolean selected) {
        this.imgPath = imgPath;
        this.selected = selected;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
