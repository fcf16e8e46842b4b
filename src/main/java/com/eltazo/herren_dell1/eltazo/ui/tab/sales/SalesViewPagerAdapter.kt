/*
 * Supplies the two ViewPager2 pages of the sales tab: position 0 builds the unregistered-sales
 * list and position 1 the registered-sales list, with count fixing the number of pages at two.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered.RegisteredSalesListFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered.UnregisteredSalesListFragment

class SalesViewPagerAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 or 1 throw.
        return when (position) {
            0 -> UnregisteredSalesListFragment()
            1 -> RegisteredSalesListFragment()
            else -> throw IllegalStateException("잘못된 포지션이 선택되었습니다.")
        }
    }

    companion object {
        private const val count = 2
    }
}
