/*
 * Holds one reservation row as eight text fields. They are filled once through the constructor,
 * then read or replaced through plain getters and setters with no checks or conversion.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class MainTodayReservationModel {

    /**
     * Time is kept as the text it was given; no format or ordering is applied here.
     */
    private String time ;
    private String cust_name ;
    private String content;
    private String bookno;
    private String state;
    private String worker_name;
    private String custContact;
    private String custBlack;


    /**
     * The parameter order differs from the field order: worker_name and custContact come before
     * bookno and state. A call such as new MainTodayReservationModel(time, name, content, worker,
     * contact, bookno, state, black) must follow this signature. Because all eight parameters are
     * String, a swapped pair still compiles and its values land in the wrong fields.
     */
    public MainTodayReservationModel(String time, String cust_name, String content, String worker_name, String custContact, String bookno, String state, String custBlack) {
        this.time = time;
        this.cust_name = cust_name;
        this.content = content;
        this.bookno = bookno;
        this.state = state;
        this.worker_name = worker_name;
        this.custContact = custContact;
        this.custBlack = custBlack;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public String getCustContact() {
        return custContact;
    }

    public void setCustContact(String custContact) {
        this.custContact = custContact;
    }

    public String getBookno() {
        return bookno;
    }

    public void setBookno(String bookno) {
        this.bookno = bookno;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCustBlack() {
        return custBlack;
    }

    public void setCustBlack(String custBlack) {
        this.custBlack = custBlack;
    }
}
