/*
 * Backs a grid of calendar day cells in which each position maps to one DayInfo. getView fills a
 * recycled or newly inflated day layout with the day number, a selection circle, a today marker, a
 * reservation count and a column-based text colour. setSelectedDate and setToday only store
 * yyyyMMdd strings, so the change shows up when each cell is next redrawn. Reservation counts come
 * from the DataMonthly list given to the constructor, which the adapter keeps by reference rather
 * than copying.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.calendar.DayInfo;
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthly;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter {
    /**
     * Renders a date as year, two-digit month and two-digit day, so a cell's date can be compared
     * as a plain string with selectedDay and today.
     */
    private final SimpleDateFormat compare = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Day of month without zero padding, so the ninth prints as 9; this is both the visible text
     * and the value matched against reservation days.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.getDefault());

    /**
     * Empty means nothing is selected, and then no cell shows the selection circle.
     */
    private String selectedDay = "";
    /**
     * Must use the same format as compare produces, or no cell will ever match.
     */
    private String today = "";               //오늘날짜

    private final ArrayList<DayInfo> arrayListDayInfo;    // 전체 날자 정보
    private final ArrayList<DataMonthly> reservation_month_models;       // 월별 예약 정보

    public CalendarAdapter(ArrayList<DayInfo> arrayLIstDayInfo, ArrayList<DataMonthly> reservation_month_models) {
        this.arrayListDayInfo = arrayLIstDayInfo;
        this.reservation_month_models = reservation_month_models;
    }

    public void setSelectedDate(String date) {
        selectedDay = date;
    }

    public void setToday(String date) {
        today = date;
    }

    @Override
    public int getCount() {
        return arrayListDayInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayListDayInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayInfo day = arrayListDayInfo.get(position); //grid view item 객체 얻기
        // Inflates only when no recycled view is offered. A recycled view keeps its old visibility
        // states, which is why every branch below sets each marker explicitly.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.day, parent, false);
        }
        // With a null DayInfo the view is returned unchanged, but its tag is still set to null.
        if (day != null) {
            View ivDayCellBg = convertView.findViewById(R.id.circle);
            View today_circle = convertView.findViewById(R.id.view_today);
            TextView tvDay = (TextView) convertView.findViewById(R.id.day_cell_tv_day);
            TextView tv_reservation_cnt = (TextView) convertView.findViewById(R.id.tv_cnt);

            String nowDateDay = sdf.format(day.getDate());
            tvDay.setText(nowDateDay);

            //날짜선택
            String nowDateCompare = compare.format(day.getDate());
            // TextUtils.isEmpty treats null as empty too, so a null selection hides the circle
            // instead of throwing.
            if (!TextUtils.isEmpty(selectedDay)) {
                if (selectedDay.equals(nowDateCompare)) {
                    ivDayCellBg.setVisibility(View.VISIBLE);
                } else {
                    ivDayCellBg.setVisibility(View.GONE);
                }
            } else {
                ivDayCellBg.setVisibility(View.GONE);
            }

            //오늘 날짜
            if (today.equals(nowDateCompare)) {
                today_circle.setVisibility(View.VISIBLE);
            } else {
                today_circle.setVisibility(View.GONE);
            }

            // Only days inside the shown month get a count and a column colour; days from
            // neighbouring months are drawn cool gray with the count removed.
            if (day.isInMonth()) {

                /* 예약 정보 받기 */
                tv_reservation_cnt.setVisibility(View.INVISIBLE);
                // The count starts INVISIBLE rather than GONE, so it keeps its space in the cell,
                // and it appears only when an entry matches. Any exception, such as a bookdate
                // shorter than eight characters or non-digits in it, is caught and printed. It
                // ends the loop, so entries after the bad one are not checked for this cell.
                try {
                    for (int i = 0; i < reservation_month_models.size(); i++) {
                        String t = reservation_month_models.get(i).getBookdate();
                        // Takes the characters at index 6 and 7 and parses them as an int to drop
                        // a leading zero, so "07" becomes "7" and can equal the unpadded
                        // nowDateDay.
                        String date = String.valueOf(Integer.parseInt(t.substring(6, 8)));
                        // Only the day number is compared, not year or month; when several entries
                        // match, the later one's count overwrites the earlier.
                        if (nowDateDay.equals(date)) {
                            tv_reservation_cnt.setVisibility(View.VISIBLE);
                            tv_reservation_cnt.setText(String.valueOf(reservation_month_models.get(i).getBookCnt()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With seven cells per row, this gives the column from 1 to 7; for example,
                // position 13 gives 13 % 7 + 1 = 7.
                int tempDay = ((position % 7) + 1);

                // Column 1 is salmon, column 7 is sky blue, and all other columns are dark gray.
                if (tempDay == 1) {
                    tvDay.setTextColor(parent.getContext().getResources().getColor(R.color.salmon));
                } else if (tempDay == 7) {
                    tvDay.setTextColor(parent.getContext().getResources().getColor(R.color.sky_blue));
                } else {
                    tvDay.setTextColor(parent.getContext().getResources().getColor(R.color.dark_gray_87));
                }
            } else {
                tvDay.setTextColor(parent.getContext().getResources().getColor(R.color.cool_gray));
                tv_reservation_cnt.setVisibility(View.GONE);
            }
        }
        // The tag carries the DayInfo (or null), so code holding the cell view can read its day
        // without asking the adapter.
        convertView.setTag(day);
        return convertView;
    }
}
