package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

/**
 * 시술 메뉴 한 건 (category > kind > name), with its price (amt, won) and duration (proctime,
 * HHmm). select marks menus of the chosen category, click the menu being edited.
 * Serializable: a kind's menu list is handed to CosmeticMenuChangeActivity in an Intent.
 */
public class CosmeticMenuSettingModel3 implements Serializable {
    private final String category;
    private final String kind;
    private String name;
    private String amt;
    private String proctime;
    private final String proceno;
    private boolean select;
    private boolean click;

    public CosmeticMenuSettingModel3(String category, String kind, String name, String amt, String proctime, String proceno) {
        this.category = category;
        this.kind = kind;
        this.name = name;
        this.amt = amt;
        this.proctime = proctime;
        this.proceno = proceno;
    }

    public String getCategory() {
        return category;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getAmt() {
        return amt;
    }

    public String getProctime() {
        return proctime;
    }

    public String getProceno() {
        return proceno;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isClick() {
        return click;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setProctime(String proctime) {
        this.proctime = proctime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
