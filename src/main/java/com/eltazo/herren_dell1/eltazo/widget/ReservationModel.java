/*
 * An immutable record of one reservation held as seventeen strings: the constructor stores each
 * argument in its own final field, and one getter per field hands it back unchanged. No value is
 * parsed, checked or converted, so a null or empty argument stays exactly as given. Whoever builds
 * the record decides what each string holds; this class only carries it, and being Serializable
 * lets a whole list of these travel inside an Intent extra.
 */
package com.eltazo.herren_dell1.eltazo.widget;

import java.io.Serializable;

/**
 * 위젯 예약 한 건: the columns of WidgetDBHelper's RESERVATION_LIST, in its column order.
 * Serializable because CalendarWidget puts the list on WidgetService's intent as "model".
 */
public class ReservationModel implements Serializable {
    /**
     * Every field is final and set only by the constructor, so a record never changes once built;
     * to change a value, build a new record.
     */
    private final String bookno;
    private final String custName;
    private final String starttime;
    private final String chargeName;
    private final String startdate;
    private final String state;
    private final String proctime;
    private final String endtime;
    private final String content;
    private final String charge;
    private final String kindName;
    private final String custBlack;
    private final String naverbookid;
    private final String petinfo;
    /**
     * Kept as a String like every other field; getIsGroup returns it raw, and any test against it
     * is left to the caller.
     */
    private final String isGroup;
    private final String className;
    private final String classMaxNum;

    /**
     * The arguments are matched to fields by position only, and all seventeen are Strings, so two
     * swapped arguments still compile and silently land in the wrong fields; callers must pass
     * them in exactly this order.
     */
    public ReservationModel(String bookno, String custName, String starttime, String chargeName, String startdate, String state, String proctime, String endtime, String content, String charge, String kindName, String custBlack, String naverbookid, String petinfo, String isGroup, String className, String classMaxNum) {
        this.bookno = bookno;
        this.custName = custName;
        this.starttime = starttime;
        this.chargeName = chargeName;
        this.startdate = startdate;
        this.state = state;
        this.proctime = proctime;
        this.endtime = endtime;
        this.content = content;
        this.charge = charge;
        this.kindName = kindName;
        this.custBlack = custBlack;
        this.naverbookid = naverbookid;
        this.petinfo = petinfo;
        this.isGroup = isGroup;
        this.className = className;
        this.classMaxNum = classMaxNum;
    }

    public String getBookno() {
        return bookno;
    }

    public String getCustName() {
        return custName;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getState() {
        return state;
    }

    public String getProctime() {
        return proctime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getContent() {
        return content;
    }

    public String getCharge() {
        return charge;
    }

    public String getKindName() {
        return kindName;
    }

    public String getCustBlack() {
        return custBlack;
    }

    public String getNaverbookid() {
        return naverbookid;
    }

    public String getPetinfo() {
        return petinfo;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public String getClassName() {
        return className;
    }

    public String getClassMaxNum() {
        return classMaxNum;
    }
}
