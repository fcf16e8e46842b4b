package com.eltazo.herren_dell1.eltazo.calendar;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the date picker (DatePickerActivity). The picked period comes back as the extras
 * "start_date_view" and "end_date_view", both yyyyMMdd.
 */
public class AirCalendarIntent extends Intent {
    static final String EXTRA_SINGLE_SELECT = "single_select";
    static final String EXTRA_MIN_YEAR = "min_year";
    static final String EXTRA_MAX_YEAR = "max_year";

    public AirCalendarIntent(Context context) {
        super(context, DatePickerActivity.class);
    }

    /** true picks one day (start and end are the same day); false picks a period. */
    public void isSingleSelect(boolean singleSelect) {
        putExtra(EXTRA_SINGLE_SELECT, singleSelect);
    }

    public void setMinYear(int minYear) {
        putExtra(EXTRA_MIN_YEAR, minYear);
    }

    public void setMaxYear(int maxYear) {
        putExtra(EXTRA_MAX_YEAR, maxYear);
    }
}
