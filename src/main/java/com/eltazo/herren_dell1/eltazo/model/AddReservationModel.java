/*
 * Holds one reservation entry as six text fields. The constructor sets all six together, and each
 * one can be replaced later through its own setter. No value is parsed, checked or defaulted, so
 * null or empty strings are stored as given. It implements Serializable, and every field is a
 * String, so instances can go through standard Java serialization.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class AddReservationModel implements Serializable{

    private String kind;
    private String kindname;
    private String bookprocno;
    private String small_kind;
    private String amt;
    private String proctime;

    /**
     * Copies each argument into the field of the same name, in order. All six parameters share one
     * type, so a swapped pair such as amt and proctime compiles without warning.
     */
    public AddReservationModel(String kind, String kindname, String bookprocno, String small_kind, String amt, String proctime) {
        this.kind = kind;
        this.kindname = kindname;
        this.bookprocno = bookprocno;
        this.small_kind = small_kind;
        this.amt = amt;
        this.proctime = proctime;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getKindname() {
        return kindname;
    }

    public void setKindname(String kindname) {
        this.kindname = kindname;
    }

    public String getBookprocno() {
        return bookprocno;
    }

    public void setBookprocno(String bookprocno) {
        this.bookprocno = bookprocno;
    }

    public String getSmall_kind() {
        return small_kind;
    }

    public void setSmall_kind(String small_kind) {
        this.small_kind = small_kind;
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
