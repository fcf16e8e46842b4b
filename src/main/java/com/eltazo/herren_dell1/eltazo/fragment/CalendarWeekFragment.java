package com.eltazo.herren_dell1.eltazo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CalendarWeekAdapter;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One page of the reservation screens' week strip: seven days from the page's time, with the day
 * chosen in CalendarWeekAdapter (yyyyMMdd) highlighted. Tapping a day makes it the chosen day of
 * every page and tells the reservation screen hosting the pager to show that date.
 */
public class CalendarWeekFragment extends Fragment {

    /**
     * Called with the page's root view once it is laid out, so the pager can take its height.
     */
    public interface OnFragmentListener {
        void onFragmentListener(View rootView);
    }

    private OnFragmentListener onFragmentListener;
    private long timeByMillis;
    private LinearLayout ll_week;

    public static CalendarWeekFragment newInstance(int position) {
        CalendarWeekFragment fragment = new CalendarWeekFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnFragmentListener(OnFragmentListener onFragmentListener) {
        this.onFragmentListener = onFragmentListener;
    }

    /**
     * The adapter sets the time again each time it hands out a cached page, because adding weeks
     * in front shifts every position. A page already on screen is redrawn at once.
     */
    public void setTimeByMillis(long timeByMillis) {
        this.timeByMillis = timeByMillis;
        if (ll_week != null) {
            drawWeek();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mRootView = inflater.inflate(R.layout.fragment_calendar_week, container, false);
        ll_week = mRootView.findViewById(R.id.ll_week);
        drawWeek();
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                if (onFragmentListener != null) {
                    onFragmentListener.onFragmentListener(mRootView);
                }
            }
        });
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ll_week = null;
    }

    private void drawWeek() {
        ll_week.removeAllViews();
        CalendarWeekAdapter adapter = CalendarWeekAdapter.getInstance();
        String selected = adapter.getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        LayoutInflater inflater = LayoutInflater.from(ll_week.getContext());

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeByMillis);
        for (int i = 0; i < 7; i++) {
            final Calendar day = (Calendar) c.clone();
            View cell = inflater.inflate(R.layout.item_calendar_week_day, ll_week, false);
            TextView tv_day_of_week = cell.findViewById(R.id.tv_day_of_week);
            TextView tv_day = cell.findViewById(R.id.tv_day);

            // dayOfWeek is Sunday-first and DAY_OF_WEEK runs from 1 (Sunday) to 7.
            tv_day_of_week.setText(adapter.dayOfWeek[day.get(Calendar.DAY_OF_WEEK) - 1]);
            tv_day.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Both branches set the look, because the cells are redrawn when the chosen day moves.
            if (sdf.format(day.getTime()).equals(selected)) {
                tv_day.setBackgroundColor(getResources().getColor(R.color.tealish_two));
                tv_day.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_day.setTextColor(getResources().getColor(R.color.text_color));
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(day);
                }
            });
            ll_week.addView(cell);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void selectDay(Calendar day) {
        CalendarWeekAdapter.getInstance().setDate(new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(day.getTime()));
        // Every week page on screen moves its highlight to the new day.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof CalendarWeekFragment && ((CalendarWeekFragment) fragment).ll_week != null) {
                ((CalendarWeekFragment) fragment).drawWeek();
            }
        }

        // The pager lives in the child fragment manager of the reservation screen it belongs to.
        Fragment host = getParentFragment();
        if (host instanceof ReservationMainFragment) {
            // The grid reloads only while isClick is set; setTvMonth clears it again.
            ((ReservationMainFragment) host).setClick(true);
            ((ReservationMainFragment) host).setTvMonth(day);
        } else if (host instanceof ReservationByTimeFragment) {
            ((ReservationByTimeFragment) host).setTvMonth(day);
        }
    }
}
