/*
 * Describes one customer row with name, phone, worker, no-show and black text, a selection flag, a
 * memo, and either pet details or a state. It implements Serializable, and because its fields are
 * String or boolean, instances can go through Java object serialization as they are. Its three
 * constructors take eight, eleven and nine arguments and set different extras. No constructor
 * fills both the pet fields and state, so whichever group is not set stays null until its setters
 * are called.
 */
package com.eltazo.herren_dell1.eltazo.model;

import java.io.Serializable;

public class ReservationOriginalModel implements Serializable {
    private String name;
    private String phonenum;
    private String worker;
    private String noshow;
    private String custno;
    /**
     * A primitive boolean, so it is never null; it holds whatever the constructor or setSelect
     * last gave it.
     */
    private boolean select;
    private String black;

    // 펫 정보
    private String petname;
    private String petkind;
    private String petweight;

    /**
     * Passed eighth in every constructor, before any pet or state argument.
     */
    private String memo;

    public ReservationOriginalModel(String name, String phonenum, String worker, String noshow, String custno, boolean select, String black, String memo) {
        this.name = name;
        this.phonenum = phonenum;
        this.worker = worker;
        this.noshow = noshow;
        this.custno = custno;
        this.select = select;
        this.black = black;
        this.memo = memo;
    }

    // 펫 정보 포함 생성자
    public ReservationOriginalModel(String name, String phonenum, String worker, String noshow, String custno, boolean select, String black, String memo, String petname, String petkind, String petweight) {
        // Eleven-argument form: memo is the eighth argument but is assigned last, and state is
        // left null.
        this.name = name;
        this.phonenum = phonenum;
        this.worker = worker;
        this.noshow = noshow;
        this.custno = custno;
        this.select = select;
        this.black = black;
        this.petname = petname;
        this.petkind = petkind;
        this.petweight = petweight;
        this.memo = memo;
    }

    // 방문상태 포함 생성자
    private String state;
    /**
     * Nine-argument form: the eight-argument list plus state, with the pet fields left null.
     * Because the extra argument is a String, adding one value to an eight-value call selects this
     * constructor instead of failing to compile.
     */
    public ReservationOriginalModel(String name, String phonenum, String worker, String noshow, String custno, boolean select, String black, String memo, String state) {
        this.name = name;
        this.phonenum = phonenum;
        this.worker = worker;
        this.noshow = noshow;
        this.custno = custno;
        this.select = select;
        this.black = black;
        this.memo = memo;
        this.state = state;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getNoshow() {
        return noshow;
    }

    public void setNoshow(String noshow) {
        this.noshow = noshow;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getPetkind() {
        return petkind;
    }

    public void setPetkind(String petkind) {
        this.petkind = petkind;
    }

    public String getPetweight() {
        return petweight;
    }

    public void setPetweight(String petweight) {
        this.petweight = petweight;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
