/*
 * Holds one sale record as fifteen String values filled by a single positional constructor and
 * read or replaced through plain getters and setters. No value is parsed, checked or defaulted, so
 * amounts, dates and times stay in whatever text form the caller supplies, and null is stored as
 * given. The class does not implement Serializable, unlike SaleRegisterArtModel and
 * SaleRegisterProductModel, so it cannot be written with Java object serialization.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class SaleListRegisterModel {
    /**
     * All fifteen fields are Strings, including the amount, point and time fields, so any
     * arithmetic on them needs an explicit parse by the caller, and that parse fails on null or
     * non-numeric text.
     */
    private String name, content, price, date, custno, pay_means, membershipamt, ticketamt, cardamt, cashamt, tranamt, mainKind, point, chargename, saleregtime;

    /**
     * Arguments bind purely by position and every parameter is a String, so passing two of them in
     * swapped order still compiles and stores each value under the wrong field; callers must
     * follow the declared order exactly.
     */
    public SaleListRegisterModel(String name, String content, String price, String date,String custno, String pay_means, String membershipamt, String ticketamt, String cardamt, String cashamt, String tranamt, String mainKind, String point, String chargename, String saleregtime) {
        this.name = name;
        this.content = content;
        this.price = price;
        this.date = date;
        this.custno = custno;
        this.pay_means = pay_means;
        this.membershipamt = membershipamt;
        this.ticketamt = ticketamt;
        this.cardamt = cardamt;
        this.cashamt = cashamt;
        this.tranamt = tranamt;
        this.mainKind = mainKind;
        this.point = point;
        this.chargename = chargename;
        this.saleregtime = saleregtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getPay_means() {
        return pay_means;
    }

    public void setPay_means(String pay_means) {
        this.pay_means = pay_means;
    }

    public String getMembershipamt() {
        return membershipamt;
    }

    public void setMembershipamt(String membershipamt) {
        this.membershipamt = membershipamt;
    }

    public String getTicketamt() {
        return ticketamt;
    }

    public void setTicketamt(String ticketamt) {
        this.ticketamt = ticketamt;
    }

    public String getCardamt() {
        return cardamt;
    }

    public void setCardamt(String cardamt) {
        this.cardamt = cardamt;
    }

    public String getCashamt() {
        return cashamt;
    }

    public void setCashamt(String cashamt) {
        this.cashamt = cashamt;
    }

    public String getMainKind() {
        return mainKind;
    }

    public void setMainKind(String mainKind) {
        this.mainKind = mainKind;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getTranamt() {
        return tranamt;
    }

    public void setTranamt(String tranamt) {
        this.tranamt = tranamt;
    }

    public String getSaleregtime() {
        return saleregtime;
    }

    public void setSaleregtime(String saleregtime) {
        this.saleregtime = saleregtime;
    }
}
