/*
 * Supplies the fragments for a two-page worker settings pager: page 0 is a working-time screen and
 * page 1 is the holiday screen. The roll string picks which time fragment page 0 gets, and
 * getCount reports whatever tab count the caller passed.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerHolidayFragment;
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerTimeFragment;
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerTimeOriginFragment;

public class ShopWorkerSettingPagerAdapter extends FragmentPagerAdapter {
    int mNumOfTabs;
    /**
     * Defaults to empty, so the two-argument constructor always yields SettingWorkerTimeFragment
     * on page 0. Only the exact literal "직원" selects SettingWorkerTimeOriginFragment.
     */
    private String roll = "";
    public ShopWorkerSettingPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }
    public ShopWorkerSettingPagerAdapter(FragmentManager fm, int NumOfTabs, String roll) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.roll = roll;
    }
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                if(roll.equals("직원")){
                    return new SettingWorkerTimeOriginFragment();
                }else {
                    return new SettingWorkerTimeFragment();
                }
            case 1:
                return new SettingWorkerHolidayFragment();
            default:
                // Only positions 0 and 1 build a fragment; any other position returns null.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
