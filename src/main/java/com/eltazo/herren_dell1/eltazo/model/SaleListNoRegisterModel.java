/*
 * Holds one sale list row as eight text fields, set by a single constructor and read or replaced
 * through getters and setters that pass values unchanged.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class SaleListNoRegisterModel {

    private String name;
    private String content;
    /**
     * Price is text, so "12000" comes back as a String and must be parsed before it is used in
     * arithmetic.
     */
    private String price;
    /**
     * date and booktime are separate text fields, and nothing here joins them.
     */
    private String date;
    private String bookno;
    private String custno;
    private String chargename;
    private String booktime;

    /**
     * Eight String parameters assigned by position: name, content, price, date, bookno, custno,
     * chargename, booktime. A swapped pair compiles and is stored in the wrong fields, and no
     * value is checked for null or format.
     */
    public SaleListNoRegisterModel(String name, String content, String price, String date, String bookno, String custno, String chargename, String booktime) {
        this.name = name;
        this.content = content;
        this.price = price;
        this.date = date;
        this.bookno = bookno;
        this.custno = custno;
        this.chargename = chargename;
        this.booktime = booktime;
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

    public String getBookno() {
        return bookno;
    }

    public void setBookno(String bookno) {
        this.bookno = bookno;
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

    public String getBooktime() {
        return booktime;
    }

    public void setBooktime(String booktime) {
        this.booktime = booktime;
    }

}
