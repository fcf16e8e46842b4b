/*
 * Holds one customer row for listing and management: identity and contact fields, balances, a
 * black marker, memo and click strings, and optional pet details. Three constructors fill growing
 * subsets of seven, nine or thirteen values, each copying the shared leading arguments in the same
 * order. Fields a constructor does not take stay null, and job is set only through setJob. The
 * fields have package access, so classes in this package can read and write them without the
 * accessors.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class CustomerManageModel {

    String name; // 고객명 - name
    String contact; // 연락처 - contact
    String custno; // 고객번호 - custno

    String chargename;
    String membershipBal; // 회원권 잔액 - membership_bal
    String ticketCnt; //   티켓갯수 - ticket_cnt
    String black; // 블랙 고객 표시 - black
    String memo;
    /**
     * Held as a string, not a boolean. Only the nine- and thirteen-argument constructors set it.
     */
    String click;
    /**
     * No constructor assigns this field, so it is null until setJob is called.
     */
    String job;

    /**
     * The pet fields are filled only by the thirteen-argument constructor or their setters.
     * petweight is text, so a weight such as "4.5" must be parsed before use.
     */
    String petno; // 애완동물번호
    String petname; // 애완동물이름
    String petweight; // 애완동물체중
    String petkind; // 애완동물종류

    /**
     * In this seven-value form, memo, click, job and all the pet fields remain null.
     */
    public CustomerManageModel(String name, String contact, String custno, String chargename, String membershipBal, String ticketCnt, String black) {
        this.name = name;
        this.contact = contact;
        this.custno = custno;
        this.chargename = chargename;
        this.membershipBal = membershipBal;
        this.ticketCnt = ticketCnt;
        this.black = black;
    }
    /**
     * This nine-value form adds memo and click after black. The pet fields and job remain null.
     */
    public CustomerManageModel(String name, String contact, String custno, String chargename, String membershipBal, String ticketCnt
            , String black, String memo, String click) {
        this.name = name;
        this.contact = contact;
        this.custno = custno;
        this.chargename = chargename;
        this.membershipBal = membershipBal;
        this.ticketCnt = ticketCnt;
        this.black = black;
        this.memo = memo;
        this.click = click;
    }

    /**
     * In this thirteen-value form, the pet data follows click in the order petno, petname,
     * petweight, petkind. The three constructors repeat their assignments rather than chaining, so
     * a new shared field must be added to each.
     */
    public CustomerManageModel(String name, String contact, String custno, String chargename, String membershipBal, String ticketCnt
            , String black, String memo, String click, String petno, String petname, String petweight, String petkind) {
        this.name = name;
        this.contact = contact;
        this.custno = custno;
        this.chargename = chargename;
        this.membershipBal = membershipBal;
        this.ticketCnt = ticketCnt;
        this.black = black;
        this.memo = memo;
        this.click = click;
        this.petno = petno;
        this.petname = petname;
        this.petweight = petweight;
        this.petkind = petkind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getMembershipBal() {
        return membershipBal;
    }

    public void setMembershipBal(String membershipBal) {
        this.membershipBal = membershipBal;
    }

    public String getTicketCnt() {
        return ticketCnt;
    }

    public void setTicketCnt(String ticketCnt) {
        this.ticketCnt = ticketCnt;
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPetno() {
        return petno;
    }

    public void setPetno(String petno) {
        this.petno = petno;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getPetweight() {
        return petweight;
    }

    public void setPetweight(String petweight) {
        this.petweight = petweight;
    }

    public String getPetkind() {
        return petkind;
    }

    public void setPetkind(String petkind) {
        this.petkind = petkind;
    }
}
