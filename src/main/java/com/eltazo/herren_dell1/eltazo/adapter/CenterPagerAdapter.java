/*
 * Feeds the customer-center tab pager: the pager asks getCount how many pages exist and calls
 * getItem to build the fragment for a page it does not hold yet.
 */
package com.eltazo.herren_dell1.eltazo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltazo.herren_dell1.eltazo.fragment.CustomerCenterNoticeFragment;
import com.eltazo.herren_dell1.eltazo.fragment.CustomerCenterQnaFragment;

/**
 * Two-page pager of the customer center: page 0 holds the notices and page 1 the inquiries.
 */
public class CenterPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count as passed to the constructor; getItem builds pages only for positions 0 and 1.
     */
    int mNumOfTabs;

    public CenterPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment, so a page's state lives in the fragment instance the
        // pager keeps for that position.
        switch (position) {
            case 0:
                return new CustomerCenterNoticeFragment();
            case 1:
                return new CustomerCenterQnaFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
