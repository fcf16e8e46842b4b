/*
 * Shows the customer center screen with two tabs, "공지사항" and "문의하기", over a ViewPager whose page
 * count is the tab count. The tab layout and the pager listen to each other, so tapping a tab
 * moves the pager and swiping the pager selects the tab.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.CenterPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class CustomerCenterActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabs;
    private RelativeLayout ll_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_center);

        init();
    }

    private void init() {

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("공지사항"));
        tabs.addTab(tabs.newTab().setText("문의하기"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is given the tab count, which is 2 after the two addTab calls, so tabs must
        // be added before this line.
        final CenterPagerAdapter contentPagerAdapter = new CenterPagerAdapter(getSupportFragmentManager(), tabs.getTabCount());
        viewPager.setAdapter(contentPagerAdapter);

        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The back area only closes the activity.
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
