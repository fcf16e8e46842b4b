/*
 * Hosts two tabs over a ViewPager whose pages come from ShopSettingPagerAdapter. It also hides the
 * soft keyboard whenever a touch starts or ends anywhere in the window. The tab count given to the
 * adapter is read after both tabs are added, so it is 2. The two listeners keep tab and page
 * selection in step in both directions.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.ShopSettingPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class SettingShopActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout ll_back;

    private LinearLayout linearLayout;

    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_shop);

        init();
    }

    private void init(){
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        ll_back = (RelativeLayout) findViewById(R.id.ll_back);

        tabs = (TabLayout)findViewById(R.id.tabs);
        // Tab order sets the page index, so the first tab maps to page 0 of the adapter.
        tabs.addTab(tabs.newTab().setText("영업시간 설정"));
        tabs.addTab(tabs.newTab().setText("휴일 설정"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
        final ShopSettingPagerAdapter adapter = new ShopSettingPagerAdapter(getSupportFragmentManager(), tabs.getTabCount());
        viewPager.setAdapter(adapter);
        // Tapping a tab moves the pager to the matching page.
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Swiping the pager moves the tab indicator and selection to match.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        ll_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Runs before any child view sees the event. On press and on release it hides the keyboard
     * through linearLayout's window token. Move events pass through without hiding it. The event
     * is always passed on unchanged, so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
