/*
 * Pairs yoil with bookcnt, both kept as Strings; bookcnt must be parsed before any counting, and
 * null is stored as given.
 */
package com.eltazo.herren_dell1.eltazo.model;

public class TodayYoilReservationModel {
    private String yoil, bookcnt;

    public TodayYoilReservationModel(String yoil, String bookcnt) {
        this.yoil = yoil;
        this.bookcnt = bookcnt;
    }

    public String getYoil() {
        return yoil;
    }

    public void setYoil(String yoil) {
        this.yoil = yoil;
    }

    public String getBookcnt() {
        return bookcnt;
    }

    public void setBookcnt(String bookcnt) {
        this.bookcnt = bookcnt;
    }
}
