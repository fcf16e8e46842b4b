/*
 * Shows the sales tab: a text button that opens a sale registration screen, and a two-tab pager
 * backed by SalesViewPagerAdapter. The SalesViewModel comes from activityViewModels, so it is
 * shared through the host activity rather than owned by this fragment. When the registration
 * screen returns result code 200, the fragment sets isNeedRefreshLiveData to true so that
 * observers of the shared model can reload.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.FragmentSalesBinding
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.ui.BaseFragment
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalesFragment : Hilt_SalesFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_sales
    private val viewModel: SalesViewModel by activityViewModels()

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment is created. Only result code 200 triggers a refresh; any other
     * code, including a cancel, is ignored.
     */
    private val salesRegisterActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 200) {
            viewModel.isNeedRefreshLiveData.value = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRegisterSalesTextView(binding.tvSalesAddSales)
        initTabLayoutWithViewPager(binding.tlSales, binding.vpSales)
    }

    private fun initRegisterSalesTextView(textView: TextView) {
        textView.setOnClickListener {
            // If sharedPreferences is null, the category is empty, and the general registration
            // screen opens.
            launchSalesRegisterActivity(sharedPreferences?.category ?: String.empty, requireContext())
        }
    }

    private fun initTabLayoutWithViewPager(tabLayout: TabLayout, viewPager: ViewPager2) {
        // Swiping is disabled, so pages change only when a tab is tapped.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = SalesViewPagerAdapter(this)
        // The mediator is created with autoRefresh set to false and smoothScroll set to true.
        // Position 0 is labelled as pending sales registration and position 1 as the sales list.
        // Any other position gets an empty label.
        TabLayoutMediator(tabLayout, viewPager, false, true) { tab, position ->
            tab.text = when (position) {
                0 -> "매출 등록 대기"
                1 -> "매출목록"
                else -> String.empty
            }
        }.attach()
    }

    private fun launchSalesRegisterActivity(category: String, context: Context) {
        salesRegisterActivityResult.launch(
            Intent(
                context,
                if (category == CATEGORY_TYPE_PET) SaleRegisterPetActivity::class.java else SaleRegisterActivity::class.java
            )
        )
    }

    companion object {
        private const val CATEGORY_TYPE_PET = "애견"
    }
}
