package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.fragment.SaleCurrentConditionFragment;
import com.eltazo.herren_dell1.eltazo.fragment.TodayManageFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Shop statistics with two tabs in today_frame: 0 is this week's and today's figures
 * (TodayManageFragment), 1 is the sales report for a period (SaleCurrentConditionFragment).
 * Employees arrive with their "today" and "saleOfShop" permissions; a tab opens only when its flag
 * is "1". Owners arrive with no extras and see both.
 */
public class TodayManageActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout ll_back;
    private TabLayout tabs;

    /**
     * null for owners, so both tabs stay open to them.
     */
    private String today, saleOfShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_manage);

        today = getIntent().getStringExtra("today");
        saleOfShop = getIntent().getStringExtra("saleOfShop");

        init();
    }

    private void init() {
        ll_back = (RelativeLayout) findViewById(R.id.ll_back);
        tabs = (TabLayout) findViewById(R.id.tabs);

        tabs.addTab(tabs.newTab().setText("샵 현황"));
        tabs.addTab(tabs.newTab().setText("매출 현황"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        ll_back.setOnClickListener(this);

        // The first tab the user may see is shown; with neither permission the screen closes.
        if (allowed(0)) {
            fragmentReplace(0);
        } else if (allowed(1)) {
            tabs.selectTab(tabs.getTabAt(1));
            fragmentReplace(1);
        } else {
            Toast.makeText(this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (allowed(tab.getPosition())) {
                    fragmentReplace(tab.getPosition());
                } else {
                    Toast.makeText(TodayManageActivity.this, "권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    // Back to the other tab, which is the one on show.
                    tabs.selectTab(tabs.getTabAt(1 - tab.getPosition()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private boolean allowed(int index) {
        String flag = index == 0 ? today : saleOfShop;
        return flag == null || "1".equals(flag);
    }

    private void fragmentReplace(int index) {
        Fragment fragment = index == 0 ? new TodayManageFragment() : new SaleCurrentConditionFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.today_frame, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
