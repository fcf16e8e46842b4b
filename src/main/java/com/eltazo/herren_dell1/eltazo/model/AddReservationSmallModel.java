/*
 * Carries four text values, a narrower set than the six-field AddReservationModel, and none of
 * them is validated. Unlike that class it does not implement Serializable, so it cannot go where a
 * Serializable object is required.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class AddReservationSmallModel {

    private String bookprocno;
    private String kind;
    private String amt;
    private String proctime;

    /**
     * The arguments are assigned by position in the order bookprocno, kind, amt, proctime, so
     * callers must keep that order.
     */
    public AddReservationSmallModel(String bookprocno, String kind, String amt, String proctime) {
        this.bookprocno = bookprocno;
        this.kind = kind;
        this.amt = amt;
        this.proctime = proctime;
    }

    public String getBookprocno() {
        return bookprocno;
    }

    public void setBookprocno(String bookprocno) {
        this.bookprocno = bookprocno;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getProctime() {
        return proctime;
    }

    public void setProctime(String proctime) {
        this.proctime = proctime;
    }
}
