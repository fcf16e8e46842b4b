/*
 * Pages a calendar one week per page. setNumOfWeek parses a yyyyMMdd date, fills 101 week times
 * centred on it and rotates the weekday labels to start on that date's weekday. addNext and
 * addPrev extend the range by the same 50 weeks at either end. getItem keeps one
 * CalendarWeekFragment per position and hands it that page's time on every call, while
 * getItemPosition returning POSITION_NONE makes the pager ask again after the list shifts. A
 * static field exposes the most recently constructed adapter.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.eltazo.herren_dell1.eltazo.fragment.CalendarWeekFragment;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Each page is one week, stored as a time in millis in listWeekByMillis.
 */
public class CalendarWeekAdapter extends FragmentStatePagerAdapter {
/*
1) getCount 메소드에서 몇개를 그릴건지 정의
2) getItem 메소드에서 fragment를 받아옴 (fragment 재사용을 위해 fragment map 사용)
3) getItemPosition -2를 리턴해서 항상 뷰페이저를 새로그림
 */

    public static final int COUNT_PAGE = 50;
    /**
     * Handed only to fragments created after it is set; fragments already in frgMap keep the
     * listener they were given.
     */
    private CalendarWeekFragment.OnFragmentListener onFragmentListener;

    /**
     * Keyed by page position, not by week, so after addPrev the same fragment object shows a
     * different week, which is why getItem sets its time on every call.
     */
    private final HashMap<Integer, CalendarWeekFragment> frgMap;
    /**
     * Held in ascending order, one entry per page, so its size is the page count.
     */
    private final ArrayList<Long> listWeekByMillis = new ArrayList<>();
    /**
     * Set by each constructor call; getInstance returns null until an adapter has been built.
     */
    private static CalendarWeekAdapter instance;
    /**
     * Stays 0 until setNumOfWeek runs, and with 0 addNext and addPrev add no weeks.
     */
    private int numOfWeeks;


    /**
     * Fixed Sunday-first table, indexed by Calendar.DAY_OF_WEEK minus one.
     */
    public String dayOfWeek[] =  {"일","월","화","수","목","금","토"};
    /**
     * Filled by dayOfWeek() with the same labels rotated to start at the selected date's weekday.
     */
    public String DAY_OF_WEEK[] = {"일","월","화","수","목","금","토"};
    private int dow;
    private String date;

    public CalendarWeekAdapter(FragmentManager fm) {
        super(fm);
        clearPrevFragments(fm);
        frgMap = new HashMap<>();
        instance = this;
    }
    public static CalendarWeekAdapter getInstance() {
        return instance;
    }

    /**
     * Expects dow to hold a Calendar.DAY_OF_WEEK value from 1 to 7, as setNumOfWeek sets it. For a
     * Wednesday dow is 4, so it becomes 3 and the labels come out 수,목,금,토,일,월,화, wrapping past 토
     * back to index 0.
     */
    public void dayOfWeek() {
        dow--;
        for (int i=0; i<7; i++) {
            if (dow == 7) {
                dow = 0;
            }
            DAY_OF_WEEK[i] = dayOfWeek[dow++];
        }
    }

    /**
     * Hands back the array itself, so a caller's writes change the adapter's labels.
     */
    public String[] getDAY_OF_WEEK() {
        return DAY_OF_WEEK;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 이전에 이 Activity 가 생성된적이 있어서 Fragment 가 존재하는경우 삭제한다.
     */
    @SuppressWarnings("ConstantConditions")
    private void clearPrevFragments(FragmentManager fm) {

        List<Fragment> allFrg = fm.getFragments();
        // Guards against a null fragment list so the transaction below is only started when there
        // is something to scan.
        if(allFrg == null) return;

        FragmentTransaction transaction = fm.beginTransaction();
        for(Fragment frg: allFrg) {
            if(frg instanceof CalendarWeekFragment)
                transaction.remove(frg);
        }
        // commitAllowingStateLoss lets the removal go through even after the manager has saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (final Exception e) {
            Logger.e("restoreState : ", e.toString());
        }
    }

    @Override
    public Fragment getItem(final int position) {
        CalendarWeekFragment fragment = null;
        if (frgMap.size() > 0) {
            fragment = frgMap.get(position);
        }
        if (fragment == null) {
            // The listener is attached only here, when the fragment is first made for this
            // position.
            fragment = CalendarWeekFragment.newInstance(position);
            fragment.setOnFragmentListener(onFragmentListener);
            frgMap.put(position, fragment);
        }
        // Called on cached fragments too, so a position always shows the week currently stored at
        // that index.
        fragment.setTimeByMillis(listWeekByMillis.get(position));
        return fragment;
    }

    @Override
    public int getItemPosition(final Object object) {
        // Marks every page as changed, so after notifyDataSetChanged the pager drops its pages and
        // calls getItem again, picking up shifted times.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return listWeekByMillis.size();
    }


    /**
     * Expects date as yyyyMMdd. A null or empty date still sets numOfWeeks and date, then returns
     * without adding any pages.
     */
    public void setNumOfWeek(final String date) {

        numOfWeeks = CalendarWeekAdapter.COUNT_PAGE;

        this.date = date;

        if(date == null || date.length() <= 0) {
            return;
        }

        final Calendar c = Calendar.getInstance();
        // Only year, month and day are set, so the hour, minute and second of the moment the
        // Calendar was created are kept in every stored time.
        c.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));					//	현지 시간.
        c.set(Calendar.MONTH, (Integer.parseInt(date.substring(4, 6)) - 1 )); 				// 1을 빼야 맞음. 현재 달로 바꿈 (고정)
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6, 8)));

        dow=c.get(Calendar.DAY_OF_WEEK);
        dayOfWeek();
        c.set(Calendar.DAY_OF_WEEK, c.get(Calendar.DAY_OF_WEEK));
        // Steps back 50 weeks, and the loop then stores 101 times one week apart, so the parsed
        // date sits at index 50.
        c.add(Calendar.WEEK_OF_MONTH, -numOfWeeks);

        for (int i = 0; i < ((numOfWeeks * 2) + 1); i++) {
            listWeekByMillis.add(c.getTimeInMillis());
            c.add(Calendar.WEEK_OF_MONTH, 1);
        }
        notifyDataSetChanged();
    }


    public void addNext() {
        // Needs a non-empty list. Appended times keep the weekday and time of day of the last
        // entry.
        final long lastTimeMillis = listWeekByMillis.get(listWeekByMillis.size() - 1);
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(lastTimeMillis);
        for (int i = 0; i < numOfWeeks; i ++) {
            c.add(Calendar.WEEK_OF_MONTH, 1);
            final long timeMillis = c.getTimeInMillis();
            listWeekByMillis.add(timeMillis);
        }
        notifyDataSetChanged();
    }

    public void addPrev() {
        final long firstTimeMillis = listWeekByMillis.get(0);
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(firstTimeMillis);
        // Snaps the first entry to the Sunday of its week before stepping back, so prepended
        // entries fall on Sundays. Every existing page index moves up by numOfWeeks.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = numOfWeeks; i > 0; i--) {
            c.add(Calendar.WEEK_OF_MONTH, -1);
            final long timeMillis = c.getTimeInMillis();
            // Each earlier week is inserted at the front, which keeps the list in ascending order.
            listWeekByMillis.add(0, timeMillis);
        }
        notifyDataSetChanged();
    }

    /**
     * Formats the page's stored time as year and month using the "yyyy년 MM월" pattern.
     */
    public String getMonthDisplayed(final int position) {
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(listWeekByMillis.get(position));
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월", Locale.KOREA);
        final Date date = new Date();
        date.setTime(listWeekByMillis.get(position));
        return sdf.format(date);
    }

    public void setOnFragmentListener(final CalendarWeekFragment.OnFragmentListener l) {
        onFragmentListener = l;

    }
}
