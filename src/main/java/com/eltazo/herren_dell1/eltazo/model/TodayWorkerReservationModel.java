/*
 * Holds four Strings, book, empColor, chargeName and charge, set by one positional constructor and
 * exposed through getters and setters, with no parsing, defaults or Serializable support.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class TodayWorkerReservationModel {
    private String book,empColor,chargeName,charge;

    /**
     * chargeName comes before charge in the argument list and both are Strings, so swapping them
     * compiles and stores each under the other's field.
     */
    public TodayWorkerReservationModel(String book, String empColor, String chargeName,String charge) {
        this.book = book;
        this.empColor = empColor;
        this.chargeName = chargeName;
        this.charge = charge;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getEmpColor() {
        return empColor;
    }

    public void setEmpColor(String empColor) {
        this.empColor = empColor;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
