/*
 * Shows a searchable list of customers, lets the user pick one, and then opens a reservation
 * activity for that customer. onCreate reads the date, time, employee and type from the arguments,
 * and tapping Next passes them on as extras. The view model's customers LiveData sets the
 * adapter's unfiltered list, and the current search text is then applied again. Tapping a row
 * rebuilds the list with that customer marked as selected and enables Next. selectedCustomer is
 * lateinit and is set only by a row tap, so Next must not run before a row is picked.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.activity.Pet.AddReservationPetActivity2
import com.eltazo.herren_dell1.eltazo.databinding.FragmentReservationOriginal2Binding
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.model.main.Customer
import com.eltazo.herren_dell1.eltazo.util.view.CustomSearchView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReservationOriginalFragment : Hilt_ReservationOriginalFragment<FragmentReservationOriginal2Binding>() {
    /**
     * Argument keys the caller fills in; initArgs reads each one back.
     */
    companion object {
        const val BUNDLE_DATE = "date"
        const val BUNDLE_TIME = "time"
        const val BUNDLE_EMPLOYEE_NUMBER = "empNo"
        const val BUNDLE_EMPLOYEE_NAME = "empName"
        const val BUNDLE_TYPE = "type"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_reservation_original2
    }

    private val viewModel: ReservationOriginalViewModel by viewModels()

    /**
     * Holds the latest search text so that a new customer list arriving through the observer is
     * filtered the same way.
     */
    private var filterOfUsername: CharSequence? = null
    /**
     * Set only in the row click handler; reading it in the Next handler before any row is tapped
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedCustomer: Customer

    /**
     * These are set only when an arguments bundle exists; without one they stay uninitialized, so
     * reading type in initRecyclerView would throw.
     */
    private lateinit var date: String
    private lateinit var time: String
    private lateinit var employeeNumber: String
    private lateinit var employeeName: String
    private lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onViewCreated, because initRecyclerView passes type to
        // the adapter.
        initArgs()
    }

    override fun setupErrorMessage() {}

    private fun initArgs() {
        arguments?.let {
            // A missing key falls back to String.empty instead of leaving the property unset.
            date = it.getString(BUNDLE_DATE, String.empty)
            time = it.getString(BUNDLE_TIME, String.empty)
            employeeName = it.getString(BUNDLE_EMPLOYEE_NAME, String.empty)
            employeeNumber = it.getString(BUNDLE_EMPLOYEE_NUMBER, String.empty)
            type = it.getString(BUNDLE_TYPE, String.empty)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButton()
        initNameFilterView(binding.csvReservationOriginalFilter)
        initRecyclerView(binding.rvReservationOriginalCustomers)
        initLiveDataObserver()
    }

    private fun initButton() {
        binding.tvNext.setOnClickListener {
            // Only the exact value "pet" opens the pet activity; any other type, including the
            // fallback, opens the general one.
            val intent = if (type == "pet") Intent(context, AddReservationPetActivity2::class.java)
            else Intent(context, AddReservationActivity2::class.java)
            intent.putExtra("custno", selectedCustomer.custno)
            intent.putExtra("regcustyn", "N")
            intent.putExtra("type", "new")
            intent.putExtra("name", selectedCustomer.name)
            intent.putExtra("date", date)
            intent.putExtra("time", time)
            intent.putExtra("empNo", employeeNumber)
            intent.putExtra("empName", employeeName)
            startActivity(intent)
            // Finishes the host activity after starting the next one, so this picker does not stay
            // behind it.
            requireActivity().finish()
        }
    }

    private fun initNameFilterView(searchView: CustomSearchView) {
        // Each text change stores the text and filters right away; if no adapter is attached yet,
        // the stored text is applied when the first list arrives.
        searchView.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                filterOfUsername = text
                binding.rvReservationOriginalCustomers.adapter?.let {
                    if (it is ReservationOriginalAdapter) {
                        filterRecyclerViewList(it, filterOfUsername)
                    }
                }
            }
        )
    }

    private fun filterRecyclerViewList(adapter: ReservationOriginalAdapter, filterText: CharSequence?) {
        adapter.filter.filter(filterText)
    }

    private fun setUnfilteredList(adapter: ReservationOriginalAdapter, customerList: List<Customer>) {
        adapter.setUnfilteredList(customerList)
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider_line_gray)!!)
        })

        val adapter = ReservationOriginalAdapter(type).apply {
            // Builds a fresh copy of originList in which only the tapped row has select = true, so
            // any earlier selection is dropped. For example, rows A, B, C with B tapped give [A,
            // B(select=true), C]. setSelected then fires the observer, which resets the unfiltered
            // list and filters it again, so the mark stays in place while a search is active.
            onItemClickListener = { model ->
                val selectedList = ArrayList<Customer>()
                // Mark the clicked customer as selected; others are copied unchanged
                viewModel.originList.map {
                    // A row counts as the tapped one only if both custno and name match.
                    if (it.custno == model.custno && it.name == model.name) selectedList.add(it.copy(select = true))
                    else selectedList.add(it.copy())
                }
                viewModel.setSelected(selectedList)
                selectedCustomer = model
                changeNextButtonEnable()
            }
        }
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.adapter = adapter
    }

    /**
     * Turns Next on and gives it the active background; nothing here turns it off again.
     */
    private fun changeNextButtonEnable() {
        binding.tvNext.setBackgroundResource(R.drawable.gradient_go_light)
        binding.tvNext.isEnabled = true
    }

    private fun initLiveDataObserver() {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.customers.observe(viewLifecycleOwner) { customers ->
            binding.rvReservationOriginalCustomers.adapter?.let {
                if (it is ReservationOriginalAdapter) {
                    updateRecyclerView(it, customers, filterOfUsername)
                }
            }
        }
    }

    /**
     * The unfiltered list has to be replaced first; filtering before that would run over the
     * previous list.
     */
    private fun updateRecyclerView(adapter: ReservationOriginalAdapter, customerList: List<Customer>, filterText: CharSequence?) {
        setUnfilteredList(adapter, customerList)
        filterRecyclerViewList(adapter, filterText)
    }
}
