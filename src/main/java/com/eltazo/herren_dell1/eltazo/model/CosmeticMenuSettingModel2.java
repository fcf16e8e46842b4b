package com.eltazo.herren_dell1.eltazo.model;

import java.util.ArrayList;

/**
 * 시술 메뉴 중분류 (kind) within a category, holding its menus in cosmetic_menu_setting_model_3.
 * select marks kinds of the chosen category (or a ticked category in the category picker),
 * click the kind being edited.
 */
public class CosmeticMenuSettingModel2 {
    private String kind;
    private String category;
    private boolean select;
    private boolean click;
    public final ArrayList<CosmeticMenuSettingModel3> cosmetic_menu_setting_model_3 = new ArrayList<>();

    public CosmeticMenuSettingModel2(String kind, String category) {
        this.kind = kind;
        this.category = category;
    }

    public CosmeticMenuSettingModel2() {
    }

    public String getKind() {
        return kind;
    }

    public String getCategory() {
        return category;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isClick() {
        return click;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
