/*
 * Holds one reservation slot as text fields, built through one of three constructors chosen by
 * argument count because every parameter is String. Twelve arguments give the base fields,
 * thirteen add petinfo, and fifteen add the group class fields. Unlike ReservationManageModel, it
 * has no naverbookid or isB2CBook field. Whatever a constructor does not assign stays null, and
 * the getters return fields as stored.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class ReservationManageTimeModel {

    private String kindName;
    private String bookno;
    private String custName;
    private String starttime;
    private String chargeName;
    private String startdate;
    private String state;
    private String proctime;
    private String endtime;
    private String content;
    private String charge;
    private String custBlack;
    /**
     * Filled only by the thirteen-argument constructor or by setPetinfo.
     */
    private String petinfo; // 펫 정보

    private String isGroup;        // 단체 수업예약 관련
    private String className;      // 단체 수업 이름
    /**
     * Kept as text; no limit on booked members is checked here.
     */
    private String classMaxNum;

    /**
     * Twelve arguments, assigned in the order bookno, custName, starttime, chargeName, startdate,
     * state, proctime, endtime, content, charge, kindName, custBlack. petinfo and all group fields
     * stay null.
     */
    public ReservationManageTimeModel(String bookno, String custName, String starttime, String chargeName,
                                      String startdate, String state, String proctime, String endtime,
                                      String content, String charge, String kindName, String custBlack) {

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
    }

    /**
     * Thirteen arguments: the twelve-argument list plus petinfo at the end. The group fields stay
     * null.
     */
    public ReservationManageTimeModel(String bookno, String custName, String starttime, String chargeName,
                                      String startdate, String state, String proctime, String endtime,
                                      String content, String charge, String kindName,String custBlack,
                                      String petinfo) {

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
        this.petinfo = petinfo;
    }

    // 단체수업 관련 생성자
    public ReservationManageTimeModel(String bookno, String custName, String starttime, String chargeName,
                                  String startdate, String state, String proctime, String endtime,
                                  String content, String charge, String kindName,String custBlack,
                                  String isGroup, String className, String classMaxNum) {

        // Fifteen-argument form: the twelve shared values, then isGroup, className and
        // classMaxNum. petinfo stays null, so a group slot has no pet information unless
        // setPetinfo is called. A fourteen-value call matches no constructor and does not compile.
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
        this.isGroup = isGroup;
        this.className = className;
        this.classMaxNum = classMaxNum;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getBookno() {
        return bookno;
    }

    public void setBookno(String bookno) {
        this.bookno = bookno;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Start time and start date are separate text fields. Nothing here combines or validates them,
     * and endtime is not derived from starttime and proctime.
     */
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProctime() {
        return proctime;
    }

    public void setProctime(String proctime) {
        this.proctime = proctime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCustBlack() {
        return custBlack;
    }

    public void setCustBlack(String custBlack) {
        this.custBlack = custBlack;
    }

    /**
     * Returns null for objects built by the twelve- or fifteen-argument constructor until a value
     * is set.
     */
    public String getPetinfo() {
        return petinfo;
    }

    public void setPetinfo(String petinfo) {
        this.petinfo = petinfo;
    }

    /**
     * Null unless the fifteen-argument constructor or setIsGroup provided it.
     */
    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returned as the same text it was given, so a caller that needs a number must parse it.
     */
    public String getClassMaxNum() {
        return classMaxNum;
    }

    public void setClassMaxNum(String classMaxNum) {
        this.classMaxNum = classMaxNum;
    }


}
