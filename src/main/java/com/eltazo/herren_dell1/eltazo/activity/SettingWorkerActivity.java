package com.eltazo.herren_dell1.eltazo.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.ShopWorkerSettingPagerAdapter;
import com.eltazo.herren_dell1.eltazo.databinding.ActivitySettingWorkerBinding;
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences;
import com.google.android.material.tabs.TabLayout;

/**
 * Worker settings screen with two tabs backed by a ViewPager: working hours and holidays.
 * Employees get the hours page for themselves only (the adapter picks it by roll).
 */
public class SettingWorkerActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivitySettingWorkerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingWorkerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    private void init(){
        SharedPreferences sharedPreferences = new SharedPreferences(this);

        binding.tabs.addTab(binding.tabs.newTab().setText("영업시간 설정"));
        binding.tabs.addTab(binding.tabs.newTab().setText("휴일 설정"));
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count is taken from the tab count, so both tabs must be added before the
        // adapter is created. A null roll is passed on as "" so the adapter's equals check holds.
        String roll = sharedPreferences.getRoll() == null ? "" : sharedPreferences.getRoll();
        final ShopWorkerSettingPagerAdapter adapter = new ShopWorkerSettingPagerAdapter(getSupportFragmentManager(), binding.tabs.getTabCount(), roll);
        binding.viewpager.setAdapter(adapter);
        // Tab taps move the pager, and swipes move the tab indicator.
        binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager));
        binding.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));

        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A touch anywhere hides the soft keyboard before the event goes on to its target.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.linearLayout.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
