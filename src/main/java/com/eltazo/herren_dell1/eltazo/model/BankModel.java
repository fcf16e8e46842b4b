/*
 * Bundles three text values describing a bank account entry. They are set together in the
 * constructor and can be changed one at a time.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class BankModel {
    private String detailcode; //법인번호
    private String detaildesc; //법인계좌
    private String detaildesc2;//예금주명

    /**
     * The order is detailcode, detaildesc, detaildesc2, and nothing is trimmed or validated.
     */
    public BankModel(String detailcode, String detaildesc, String detaildesc2) {
        this.detailcode = detailcode;
        this.detaildesc = detaildesc;
        this.detaildesc2 = detaildesc2;
    }

    public String getDetailcode() {
        return detailcode;
    }

    public void setDetailcode(String detailcode) {
        this.detailcode = detailcode;
    }

    public String getDetaildesc() {
        return detaildesc;
    }

    public void setDetaildesc(String detaildesc) {
        this.detaildesc = detaildesc;
    }

    public String getDetaildesc2() {
        return detaildesc2;
    }

    public void setDetaildesc2(String detaildesc2) {
        this.detaildesc2 = detaildesc2;
    }
}
