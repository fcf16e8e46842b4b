/*
 * Shows a RecyclerView of months, one adapter position per month counted from January of minYear.
 * The selected start and end are state shared by pick and the month holders. Each tap calls pick,
 * which updates start and end, rebinds every month so the highlight follows, and reports the new
 * pair to the listener. Each bind rebuilds its month's rows from nothing. It compares days by an
 * integer yyyymmdd key, so the time of day never affects a match.
 */
package com.eltazo.herren_dell1.eltazo.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Scrolling list of months, from January of the minimum year to December of the maximum year, each
 * drawn as a grid of weeks. A tap picks a day: in single mode that day is the whole period; in
 * period mode the first tap sets the start, the second the end (a day before the start starts
 * over), and a third tap starts a new period.
 */
public class DayPickerView extends RecyclerView {
    public interface OnDaySelectedListener {
        /** end is null while only the start of a period is picked. */
        void onDaySelected(@Nullable Calendar start, @Nullable Calendar end);
    }

    /**
     * Background of the start and end cells, drawn with white text.
     */
    private static final int COLOR_SELECTED = Color.rgb(0x1f, 0xb5, 0xa8);
    /**
     * Background of the days strictly between start and end.
     */
    private static final int COLOR_IN_PERIOD = Color.rgb(0xcf, 0xf0, 0xed);

    private int minYear;
    private int maxYear;
    private boolean singleSelect;
    /**
     * These hold the very Calendar objects passed to pick; in single mode start and end are one
     * object.
     */
    private Calendar start;
    private Calendar end;
    private OnDaySelectedListener listener;

    public DayPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DayPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        minYear = year - 1;
        maxYear = year + 1;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
    }

    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        // A max below the min is raised to it, so the list always holds at least one year (12
        // positions).
        this.maxYear = Math.max(minYear, maxYear);
        getAdapter().notifyDataSetChanged();
        // Scrolls to the current month; when today lies outside the range, monthPosition clamps it
        // to the first or last month.
        scrollToPosition(monthPosition(Calendar.getInstance()));
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    public Calendar getStart() {
        return start;
    }

    @Nullable
    public Calendar getEnd() {
        return end;
    }

    public void reset() {
        start = null;
        end = null;
        // Rebinds every month to clear the highlight, then tells the listener with two nulls.
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onDaySelected(null, null);
        }
    }

    /** Applies one tap on the given day to the selection. */
    public void pick(Calendar day) {
        if (singleSelect) {
            start = day;
            end = day;
        } else if (start == null || end != null || day.before(start)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        // Every month is rebound, not just the tapped one, since a period can span many months.
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onDaySelected(start, end);
        }
    }

    private int monthPosition(Calendar day) {
        // Example: with minYear Y, a day in March of Y+1 gives (1)*12 + 2 = 14, because MONTH is
        // zero-based.
        int position = (day.get(Calendar.YEAR) - minYear) * 12 + day.get(Calendar.MONTH);
        return Math.max(0, Math.min(position, getAdapter().getItemCount() - 1));
    }

    private static int dayKey(Calendar day) {
        // Example: year Y, March 5 gives Y*10000 + 305. Keys sort in the same order as dates,
        // which the in-period test relies on.
        return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(month);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            // Inverse of monthPosition: position 14 with minYear Y binds year Y+1 and month index
            // 2.
            holder.bind(minYear + position / 12, position % 12);
        }

        @Override
        public int getItemCount() {
            return (maxYear - minYear + 1) * 12;
        }
    }

    private class MonthHolder extends RecyclerView.ViewHolder {
        private final LinearLayout month;

        MonthHolder(LinearLayout month) {
            super(month);
            this.month = month;
        }

        void bind(int year, int monthOfYear) {
            // Holders are recycled, so the old title and week rows are removed before rebuilding.
            month.removeAllViews();
            Context context = month.getContext();
            TextView title = new TextView(context);
            title.setText(String.format(Locale.KOREA, "%d.%02d", year, monthOfYear + 1));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            month.addView(title);

            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(year, monthOfYear, 1);
            // Number of blank cells before the 1st: a month that begins on Sunday gets 0, one that
            // begins on Saturday gets 6.
            int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            // 0 means nothing is selected. A real key is year*10000 or more, so 0 never matches a
            // day.
            int startKey = start == null ? 0 : dayKey(start);
            int endKey = end == null ? 0 : dayKey(end);
            LinearLayout week = null;
            for (int cell = 0; cell < lead + days; cell++) {
                // A new row starts every 7 cells. The last row may hold fewer cells, but the
                // weight sum of 7 still gives each one a seventh of the width.
                if (cell % 7 == 0) {
                    week = new LinearLayout(context);
                    week.setWeightSum(7);
                    month.addView(week);
                }
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 16, 0, 16);
                week.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // Leading cells keep their slot in the row but get no text and no click listener.
                if (cell < lead) {
                    continue;
                }
                final Calendar date = Calendar.getInstance();
                date.clear();
                date.set(year, monthOfYear, cell - lead + 1);
                int key = dayKey(date);
                text.setText(String.valueOf(cell - lead + 1));
                // In single mode startKey equals endKey, so only one cell is highlighted.
                if (key == startKey || key == endKey) {
                    text.setBackgroundColor(COLOR_SELECTED);
                    text.setTextColor(Color.WHITE);
                } else if (startKey != 0 && endKey != 0 && key > startKey && key < endKey) {
                    text.setBackgroundColor(COLOR_IN_PERIOD);
                }
                // Each cell captures its own Calendar, cleared and set to midnight of that day,
                // and passes it to pick.
                text.setOnClickListener(v -> pick(date));
            }
        }
    }
}
