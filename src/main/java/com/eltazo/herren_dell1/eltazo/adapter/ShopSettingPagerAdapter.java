/*
 * Feeds the shop settings tab pager: the pager asks getCount how many pages exist and calls
 * getItem for a page it does not hold yet.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltazo.herren_dell1.eltazo.fragment.SettingShopHolidayFragment;
import com.eltazo.herren_dell1.eltazo.fragment.SettingShopTimeFragment;

/**
 * Two-page pager: page 0 holds the shop's business hours and page 1 its holidays.
 */
public class ShopSettingPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count as passed in; getItem builds pages only for positions 0 and 1.
     */
    int mNumOfTabs;

    public ShopSettingPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the pager keeps the instance it gets for that position.
        switch (position) {
            case 0:
                return new SettingShopTimeFragment();
            case 1:
                return new SettingShopHolidayFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
