/*
 * Shows the unregistered sales list held by a SalesViewModel scoped to the host activity, and
 * keeps it current. On view creation it wires the RecyclerView adapter, pull-to-refresh and
 * LiveData observers, then asks for the list. Every reload goes through loadSalesList: on view
 * creation, on a refresh swipe, when the view model reports a successful delete, or when a
 * register screen returns code 200. Row callbacks either open one of two register activities,
 * chosen by the stored category, or show a delete dialog that carries the reservation number.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales.unregistered

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.FragmentUnregisteredSalesListBinding
import com.eltazo.herren_dell1.eltazo.dialog.SalesDeleteDialog
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSales
import com.eltazo.herren_dell1.eltazo.ui.BaseFragment
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnregisteredSalesListFragment: Hilt_UnregisteredSalesListFragment() {
    /**
     * activityViewModels ties the instance to the host activity, so other fragments of that
     * activity using activityViewModels share these LiveData streams.
     */
    private val viewModel by activityViewModels<SalesViewModel>()
    /**
     * lazy because requireContext() throws before the fragment is attached; the first read happens
     * in a register click.
     */
    private val sharedPreference by lazy { SharedPreferences(requireContext()) }

    /**
     * Only result code 200 triggers a reload; any other code leaves the current list as it is.
     */
    private val salesRegisterActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == 200) {
            loadSalesList()
        }
    }

    override fun getLayoutResId()= R.layout.fragment_unregistered_sales_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before observers run, because updateRecyclerViewItem casts the
        // existing adapter.
        initRecyclerView(binding.rvUnregisteredSalesList)
        initSwipeRefreshLayout(binding.srlUnregisteredSalesList)
        initLiveDataObservers(viewModel)

        // Requested after the observers are attached, so the first result reaches a ready view.
        loadSalesList()
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_divider_line_gray
            )!!
        )

        recyclerView.addItemDecoration(divider)

        // with makes the new adapter the receiver, so the this on the adapter assignment line is
        // the adapter, not the fragment.
        with(UnregisteredSalesListAdapter()) {
            onRegisterClick = { reservationNo, customerNo ->
                launchSalesRegisterActivity(sharedPreference.category, reservationNo, customerNo)
            }
            onDeleteClick = { reservationNo ->
                val dialog = SalesDeleteDialog()
                dialog.arguments = bundleOf(BUNDLE_RESERVATION_NO to reservationNo)
                dialog.show(parentFragmentManager, "")
            }

            recyclerView.adapter = this
        }
    }

    private fun initSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        // 당겨서 새로고침시 표시될 색상 지정
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.tealish_two
            )
        )

        // The spinner stops only when the error or list observer fires; the delete observer does
        // not hide it.
        swipeRefreshLayout.setOnRefreshListener {
            loadSalesList()
        }
    }

    private fun initLiveDataObservers(viewModel: SalesViewModel) {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Hiding here keeps a failed refresh from leaving the spinner running.
            hideRefreshLayoutSpinner()
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        viewModel.unregisteredSalesListLiveData.observe(viewLifecycleOwner) {
            hideRefreshLayoutSpinner()

            // An empty list is never submitted, so the adapter keeps its previous items while the
            // RecyclerView is hidden.
            if(it.isNotEmpty()) {
                hideNotAvailableText()
                updateRecyclerViewItem(it)
            } else {
                showNotAvailableText()
            }
        }

        viewModel.deleteUnregisteredSalesLiveData.observe(viewLifecycleOwner) {
            // A false delete result is ignored and no reload happens.
            if(it) loadSalesList()
        }
    }

    private fun updateRecyclerViewItem(list: List<DataUnregisteredSales>) {
        // This cast throws unless initRecyclerView has already installed an
        // UnregisteredSalesListAdapter.
        val adapter = binding.rvUnregisteredSalesList.adapter as UnregisteredSalesListAdapter
        adapter.submitList(list)
    }

    private fun showNotAvailableText() {
        binding.tvUnregisteredSalesListNotAvailable.visibility = View.VISIBLE
        binding.rvUnregisteredSalesList.visibility = View.GONE
    }

    private fun hideNotAvailableText() {
        binding.tvUnregisteredSalesListNotAvailable.visibility = View.GONE
        binding.rvUnregisteredSalesList.visibility = View.VISIBLE
    }

    private fun hideRefreshLayoutSpinner() {
        val refreshLayout = binding.srlUnregisteredSalesList
        if(refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    private fun launchSalesRegisterActivity(category: String, reservationNo: String, customerNo: String) {
        // Exact string match: any other category, including an empty one, opens
        // SaleRegisterActivity.
        val intent = if(category == CATEGORY_TYPE_PET) {
            Intent(requireContext(), SaleRegisterPetActivity::class.java)
        } else {
            Intent(requireContext(), SaleRegisterActivity::class.java)
        }

        intent.run {
            // The extras use the keys bookno and custno, unlike the reservationNo key in the
            // delete dialog's bundle.
            putExtra(RESERVATION_NO, reservationNo)
            putExtra(CUSTOMER_NO, customerNo)

            salesRegisterActivityResult.launch(this)
        }
    }

    private fun loadSalesList() {
        viewModel.getUnregisteredSalesList()
    }

    companion object {
        private const val CATEGORY_TYPE_PET = "애견"
        private const val BUNDLE_RESERVATION_NO = "reservationNo"
        private const val RESERVATION_NO = "bookno"
        private const val CUSTOMER_NO = "custno"
    }
}
