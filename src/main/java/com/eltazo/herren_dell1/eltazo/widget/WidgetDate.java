package com.eltazo.herren_dell1.eltazo.widget;

/**
 * 위젯 날짜 한 칸: busiday yyyyMMdd, dayofweek 1 (월) to 7 (일), holiday "1" for a shop holiday.
 */
public class WidgetDate {
    private final String busiday;
    private final String dayofweek;
    private final String weekofyear;
    private final String holiday;

    public WidgetDate(String busiday, String dayofweek, String weekofyear, String holiday) {
        this.busiday = busiday;
        this.dayofweek = dayofweek;
        this.weekofyear = weekofyear;
        this.holiday = holiday;
    }

    public String getBusiday() {
        return busiday;
    }

    public String getDayofweek() {
        return dayofweek;
    }

    public String getHoliday() {
        return holiday;
    }
}
