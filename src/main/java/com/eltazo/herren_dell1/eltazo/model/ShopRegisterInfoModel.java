/*
 * Describes one shop in the CMS payment list. Nine fields are final; state alone can change,
 * through setState, so a list can tick or untick a shop in place.
 */
package com.eltazo.herren_dell1.eltazo.model;

/**
 * CMS 결제 대상 샵 한 건. state "Y" marks a shop ticked for the CMS contract, "N" one left
 * out, "" a shop shown for information only.
 */
public class ShopRegisterInfoModel {
    private final String shopno;
    private final String name;
    private final String addr;
    private final String addrdetail;
    private final String logourl;
    private final String postno;
    private final String contact;
    /**
     * This is the only field with a setter, so the tick state can move between the values above
     * without rebuilding the shop.
     */
    private String state;
    private final String cmsday;
    private final String duedate;

    /**
     * Takes ten positional strings, with postno after logourl and contact after postno. Keep the
     * order matching the parameter list.
     */
    public ShopRegisterInfoModel(String shopno, String name, String addr, String addrdetail, String logourl, String postno, String contact, String state, String cmsday, String duedate) {
        this.shopno = shopno;
        this.name = name;
        this.addr = addr;
        this.addrdetail = addrdetail;
        this.logourl = logourl;
        this.postno = postno;
        this.contact = contact;
        this.state = state;
        this.cmsday = cmsday;
        this.duedate = duedate;
    }

    public String getShopno() {
        return shopno;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddrdetail() {
        return addrdetail;
    }

    public String getLogourl() {
        return logourl;
    }

    public String getContact() {
        return contact;
    }

    public String getState() {
        return state;
    }

    /**
     * There is no check here, so any string, null included, is stored as given.
     */
    public void setState(String state) {
        this.state = state;
    }
}
