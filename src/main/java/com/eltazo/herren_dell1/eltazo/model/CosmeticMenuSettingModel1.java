package com.eltazo.herren_dell1.eltazo.model;

/**
 * 시술 메뉴 설정의 최상위 분류 (e.g. 네일, 헤어).
 */
public class CosmeticMenuSettingModel1 {
    private final String category;

    public CosmeticMenuSettingModel1(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
