/*
 * Carries one point entry as ten text fields. Nine of them come in through the constructor, while
 * balance is set only through setBalance, so balance reads null until a caller assigns it. The
 * getters and setters pass values through unchanged.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class PointManageModel {

    private String date;
    private String kind;
    private String reserve;

    private String orderdata;
    private String odch;
    private String id;
    private String ridx;
    private String content;
    private String reserve_yn;

    /**
     * Not a constructor argument, so it stays null on each new instance until setBalance is
     * called.
     */
    private String balance;


    /**
     * All nine parameters are String and are assigned by position, so arguments in the wrong order
     * compile and end up in the wrong fields. No value is checked for null or format, and balance
     * is left untouched.
     */
    public PointManageModel(String date, String kind, String reserve,
                            String orderdata, String odch, String id, String ridx, String content,
                            String reserve_yn) {

        this.date = date;
        this.kind = kind;
        this.reserve = reserve;

        this.orderdata = orderdata;
        this.odch = odch;
        this.id = id;
        this.ridx = ridx;
        this.content = content;
        this.reserve_yn = reserve_yn;

    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(String orderdata) {
        this.orderdata = orderdata;
    }

    public String getOdch() {
        return odch;
    }

    public void setOdch(String odch) {
        this.odch = odch;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRidx() {
        return ridx;
    }

    public void setRidx(String ridx) {
        this.ridx = ridx;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReserve_yn() {
        return reserve_yn;
    }

    public void setReserve_yn(String reserve_yn) {
        this.reserve_yn = reserve_yn;
    }


    /**
     * Returns null for any instance whose setBalance has not run.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
