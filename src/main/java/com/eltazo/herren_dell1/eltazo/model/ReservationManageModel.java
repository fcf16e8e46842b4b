/*
 * Represents one reservation entry as text fields, built through one of three constructors that
 * share their first twelve parameters and differ in what follows. Every parameter is String, so
 * Java picks the constructor by argument count: fourteen arguments give the basic form, fifteen
 * add petinfo, and sixteen add the group class fields. Any field the chosen constructor does not
 * assign stays null, and each getter returns its field unchanged. Readers must therefore expect
 * null for petinfo, the group fields or isB2CBook, depending on how the object was built.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class ReservationManageModel {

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
     * Declared without private, so other classes in this package can reach it directly as well as
     * through getPetinfo and setPetinfo.
     */
    String petinfo; // 펫 정보
    private String naverbookid; // 네이버 예약 고유 번호
    private String isB2CBook ;  // b2c에 등록한 예약인지 b2b에 등록한 예약인지

    private String isGroup;        // 단체 수업예약 관련
    private String className;      // 단체 수업 이름
    /**
     * Stored as text like the other fields; nothing here compares it with any count of booked
     * members.
     */
    private String classMaxNum;

    /**
     * Fourteen arguments, with the last two going to naverbookid and isB2CBook. petinfo, isGroup,
     * className and classMaxNum stay null. A thirteen-value call matches no constructor and does
     * not compile.
     */
    public ReservationManageModel(String bookno, String custName, String starttime, String chargeName,
                                  String startdate, String state, String proctime, String endtime,
                                  String content, String charge, String kindName,String custBlack,String naverbookid,String isB2CBook) {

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
        this.isB2CBook = isB2CBook;
    }

    /**
     * Fifteen arguments, the same as the fourteen-argument form except that petinfo comes after
     * custBlack. This shifts naverbookid and isB2CBook one place to the right, and the group
     * fields stay null.
     */
    public ReservationManageModel(String bookno, String custName, String starttime, String chargeName,
                                  String startdate, String state, String proctime, String endtime,
                                  String content, String charge, String kindName,String custBlack,
                                  String petinfo,String naverbookid,String isB2CBook) {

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
        this.naverbookid = naverbookid;
        this.isB2CBook = isB2CBook;
    }

    // 단체수업 생성자
    public ReservationManageModel(String bookno, String custName, String starttime, String chargeName,
                                  String startdate, String state, String proctime, String endtime,
                                  String content, String charge, String kindName,String custBlack,
                                  String naverbookid, String isGroup, String className, String classMaxNum) {

        // Sixteen-argument form: isGroup, className and classMaxNum follow naverbookid, while
        // petinfo and isB2CBook are not assigned and remain null. For example, in a sixteen-value
        // call, a fourteenth value meant as isB2CBook would be stored in isGroup, since both are
        // String.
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
     * Returns null unless the fifteen-argument constructor or setPetinfo supplied a value.
     */
    public String getPetinfo() {
        return petinfo;
    }

    public void setPetinfo(String petinfo) {
        this.petinfo = petinfo;
    }

    /**
     * All three constructors assign it, so it holds exactly what the caller passed, null included.
     */
    public String getNaverbookid() {
        return naverbookid;
    }

    public void setNaverbookid(String naverbookid) {
        this.naverbookid = naverbookid;
    }

    /**
     * Null unless the object was built with the sixteen-argument constructor or the value was set
     * afterwards; the flag keeps the text form it was given.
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

    public String getClassMaxNum() {
        return classMaxNum;
    }

    public void setClassMaxNum(String classMaxNum) {
        this.classMaxNum = classMaxNum;
    }

    /**
     * Null for objects made by the sixteen-argument constructor until setIsB2CBook is called.
     */
    public String getIsB2CBook() {
        return isB2CBook;
    }

    public void setIsB2CBook(String isB2CBook) {
        this.isB2CBook = isB2CBook;
    }
}
