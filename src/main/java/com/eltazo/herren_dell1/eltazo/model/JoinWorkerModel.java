/*
 * Holds one shop entry: profile, shop name, address, owner name and shop number strings, plus a
 * click flag. Unlike the selection flags in AlbumModel and CustomerManageGroupModel, this flag
 * must be given to the constructor.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class JoinWorkerModel {

    private String profile;
    private String shop_name;
    private String addr;
    private String ower_name;
    /**
     * Can change after construction through setClick, and no other member of this class reads it.
     */
    private boolean click;
    private String shopno;

    /**
     * The boolean click sits fifth, between ower_name and shopno, so all six arguments must follow
     * this order. The five strings are checked by type only.
     */
    public JoinWorkerModel(String profile, String shop_name, String addr, String ower_name, boolean click, String shopno) {
        this.profile = profile;
        this.shop_name = shop_name;
        this.addr = addr;
        this.ower_name = ower_name;
        this.click = click;
        this.shopno = shopno;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getOwer_name() {
        return ower_name;
    }

    public void setOwer_name(String ower_name) {
        this.ower_name = ower_name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getShopno() {
        return shopno;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
    }
}
