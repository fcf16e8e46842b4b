/*
 * Holds one holiday entry as six final strings set in the constructor and read back through
 * getters only.
 */
package com.eltazo.herren_dell1.eltazo.model;

/**
 * 샵 또는 직원 휴무 한 건: dates are yyyyMMdd, times HHmm.
 */
public class SettingShopHolidayModel {
    private final String holiseq;
    private final String startdate;
    private final String enddate;
    private final String reason;
    /**
     * HHmm values are fixed width, so text order matches time order: "0930" sorts before "1400".
     */
    private final String starttime;
    private final String endtime;

    /**
     * The parameter order puts reason between enddate and starttime, so dates and times are not
     * adjacent pairs. Match this order when building an entry from a response.
     */
    public SettingShopHolidayModel(String holiseq, String startdate, String enddate, String reason, String starttime, String endtime) {
        this.holiseq = holiseq;
        this.startdate = startdate;
        this.enddate = enddate;
        this.reason = reason;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public String getHoliseq() {
        return holiseq;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getReason() {
        return reason;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
