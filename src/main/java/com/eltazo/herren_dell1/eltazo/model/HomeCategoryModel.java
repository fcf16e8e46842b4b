package com.eltazo.herren_dell1.eltazo.model;

/**
 * 업종 분류 한 칸의 표시 이름.
 */
public class HomeCategoryModel {
    private String content;

    public String getContent() {
        return content;
    }
}
