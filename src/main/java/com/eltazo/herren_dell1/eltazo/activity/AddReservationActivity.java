/*
 * Hosts a three-tab screen for adding a reservation. onCreate reads an employee name and number, a
 * date and an optional time from the launching Intent, then init links a TabLayout and a
 * ViewPager. The pager adapter builds each tab's fragment on demand and passes it those four
 * values plus a type of "pet" or "normal" chosen from the stored category. For the category "애견",
 * tabs 1 and 2 also switch to their pet fragment classes. Every touch down or up hides the soft
 * keyboard before the event is dispatched as usual.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.Pet.ReservationNewPetFragment;
import com.eltazo.herren_dell1.eltazo.fragment.Pet.ReservationNoRegisterPetFragment;
import com.eltazo.herren_dell1.eltazo.fragment.ReservationNewFragment;
import com.eltazo.herren_dell1.eltazo.fragment.ReservationNoRegisterFragment;
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalFragment;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

// 예약 추가
@AndroidEntryPoint
public class AddReservationActivity extends Hilt_AddReservationActivity implements View.OnClickListener {
    private RelativeLayout ll_back;
    private SharedPreferences sharedPreferences;
    private LinearLayout linearLayout;
    private TabLayout tabs;
    private String date;
    /**
     * Stays "" when the Intent has no "time" extra, so the fragments then get "" rather than null.
     */
    private String time = "";
    /**
     * Points at the most recently created instance; set in onCreate and cleared in onDestroy when
     * it still points at that instance.
     */
    public static AddReservationActivity add_reservation_activity;
    private String empNo = "";
    private String empName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reservation);
        add_reservation_activity = this;
        sharedPreferences = new SharedPreferences(this);

        if (getIntent().hasExtra("empName")) {
            empName = getIntent().getStringExtra("empName");
        }
        if (getIntent().hasExtra("empNo")) {
            empNo = getIntent().getStringExtra("empNo");
        }
        // Read without a hasExtra check, so date is null when the extra is missing, unlike
        // empName, empNo and time, which keep "".
        date = getIntent().getStringExtra("date");
        if (getIntent().hasExtra("time")) {
            time = getIntent().getStringExtra("time");
        }

        // The adapter reads date, time, empName and empNo from these fields each time getItem
        // runs, so a later change reaches only fragments built after it.
        init();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference; clearing it
        // unconditionally would drop that newer one.
        if (add_reservation_activity == this) {
            add_reservation_activity = null;
        }
        super.onDestroy();
    }

    private void init() {


        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        tabs = (TabLayout) findViewById(R.id.tabs);
        // Tab order must match the position cases in Add_Reservation_PagerAdapter.getItem: 0, 1
        // and 2.
        tabs.addTab(tabs.newTab().setText("기존고객"));
        tabs.addTab(tabs.newTab().setText("신규고객"));
        tabs.addTab(tabs.newTab().setText("등록없이진행"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The page count is taken from getTabCount, 3 here, so adding a tab also needs a matching
        // case in getItem, or fragment stays null at setArguments.
        final Add_Reservation_PagerAdapter adapter = new Add_Reservation_PagerAdapter(getSupportFragmentManager(), tabs.getTabCount(), sharedPreferences);
        viewPager.setAdapter(adapter);
        // Registering both listeners links the two ways: tapping a tab moves the pager, and
        // swiping the pager selects the tab.
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }

    @Override
    public void onClick(View v) {
        // Only ll_back is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }


    }

    /**
     * Non-static so getItem can read the activity's date, time, empName and empNo when it runs;
     * its sharedPreferences is the instance the activity created.
     */
    public class Add_Reservation_PagerAdapter extends FragmentPagerAdapter {
        int mNumOfTabs;
        SharedPreferences sharedPreferences;

        public Add_Reservation_PagerAdapter(FragmentManager fm, int NumOfTabs, SharedPreferences sharedPreferences) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
            this.sharedPreferences = sharedPreferences;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            bundle.putString("time", time);
            bundle.putString("empName", empName);
            bundle.putString("empNo", empNo);
            // type is "pet" only for exactly "애견"; any other value, including "", gives "normal".
            // getCategory must not return null, since equals is called on its result.
            if (sharedPreferences.getCategory().equals("애견")) {
                bundle.putString("type", "pet");
            } else {
                bundle.putString("type", "normal");
            }

            switch (position) {
                case 0:
                    // Position 0 uses one fragment class for both categories and tells them apart
                    // only by the type argument.
                    fragment = new ReservationOriginalFragment();
                    break;
                case 1:
                    if (sharedPreferences.getCategory().equals("애견")) {
                        fragment = new ReservationNewPetFragment();
                    } else {
                        fragment = new ReservationNewFragment();
                    }
                    break;
                case 2:
                    if (sharedPreferences.getCategory().equals("애견")) {
                        fragment = new ReservationNoRegisterPetFragment();
                    } else {
                        fragment = new ReservationNoRegisterFragment();
                    }
                    break;
            }
            // fragment is null for any position outside 0 to 2, which is why getCount must stay at
            // 3 or below.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        /**
         * The empty body replaces the base adapter's handling, so pages that move out of range are
         * left as they are rather than detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
                linearLayout.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
