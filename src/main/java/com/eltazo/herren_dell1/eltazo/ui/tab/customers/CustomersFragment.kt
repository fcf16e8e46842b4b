package com.eltazo.herren_dell1.eltazo.ui.tab.customers

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.CustomerAddActivity
import com.eltazo.herren_dell1.eltazo.activity.CustomerAddContactActivity
import com.eltazo.herren_dell1.eltazo.activity.CustomerDetailActivity
import com.eltazo.herren_dell1.eltazo.activity.MainSearchActivity
import com.eltazo.herren_dell1.eltazo.activity.Pet.CustomerAddPetActivity
import com.eltazo.herren_dell1.eltazo.activity.Pet.CustomerDetailPetActivity
import com.eltazo.herren_dell1.eltazo.adapter.CustomerManageGroupAdapter
import com.eltazo.herren_dell1.eltazo.dialog.CustomerDeleteDialog
import com.eltazo.herren_dell1.eltazo.dialog.CustomerManageGroupDialog
import com.eltazo.herren_dell1.eltazo.extend.JavaSetUpPermission
import com.eltazo.herren_dell1.eltazo.extend.REQUEST_READ_CONTACT
import com.eltazo.herren_dell1.eltazo.extend.dpToPx
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.showCustomListAlert
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.model.CustomerManageGroupModel
import com.eltazo.herren_dell1.eltazo.model.CustomerManageModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 고객 탭: 그룹별 고객 리스트. In edit mode rows are checked, then deleted (CustomerDeleteDialog) or
 * moved to a group or the blacklist (CustomerManageGroupDialog); otherwise a row opens the
 * customer's detail. The "type" argument "pet" picks the pet screens and rows.
 */
@AndroidEntryPoint
class CustomersFragment : Hilt_CustomersFragment() {

    private val viewModel: CustomersViewModel by viewModels()

    private val groups = ArrayList<CustomerManageGroupModel>()
    private val customers = ArrayList<CustomerManageModel>()

    /**
     * seq of the shown group; "0" is "전체".
     */
    private var groupNo = "0"
    private var isPetType = false

    /**
     * CustomersAdapter's check column: "" hidden from the start, "Y" edit mode, "N" edit mode left.
     */
    private var checkBoxYN = String.empty

    private val deleteResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 2000 is the dialog's OK; cancel and backdrop taps change nothing.
            if (it.resultCode == 2000) {
                viewModel.deleteCustomer(getCheckedCustnos(), it.data?.getStringExtra("delSaleYn") ?: "N")
            }
        }

    private val groupResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2000) {
                val seq = result.data?.getStringExtra("content") ?: String.empty
                val groupName = groups.find { it.seq == seq }?.groupname ?: String.empty
                viewModel.putCustomerInGroup(seq, getCheckedCustnos(), groupName)
                setEditMode(false)
                loadCustomers()
            }
        }

    override fun getLayoutResId(): Int = R.layout.fragment_main_customer_manage

    override fun setupErrorMessage() {
        onToastForError(viewModel.errorLiveData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPetType = arguments?.getString("type") == "pet"

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.lvGroup.adapter = CustomerManageGroupAdapter(groups, requireContext())
        binding.lvGroup.setOnItemClickListener { _, _, position, _ ->
            groupNo = groups[position].seq
            selectGroup()
            loadCustomers()
        }
        setEditMode(false)
        initClickListeners()
        initLiveDataObservers()
    }

    override fun onResume() {
        super.onResume()
        // Reloads after returning from add, detail or search, where customers may have changed.
        viewModel.getCustomerGroup()
        loadCustomers()
    }

    private fun initClickListeners() = binding.run {
        // A customer is typed in, or taken from the phone's contacts.
        tvAddCustomer.setOnClickListener {
            showCustomListAlert(activity, arrayListOf("직접 입력", "연락처에서 가져오기")) { choice ->
                if (choice == 0) {
                    val intent = Intent(
                        requireContext(),
                        if (isPetType) CustomerAddPetActivity::class.java else CustomerAddActivity::class.java
                    )
                    intent.putExtra("type", "new")
                    startActivity(intent)
                } else if (choice == 1 && JavaSetUpPermission(activity, REQUEST_READ_CONTACT, Manifest.permission.READ_CONTACTS)) {
                    // Without READ_CONTACTS it is asked for first; MainActivity opens the import once allowed.
                    startActivity(Intent(requireContext(), CustomerAddContactActivity::class.java))
                }
            }
        }

        // The field only opens the search screen, which does the searching.
        etSearch.isFocusable = false
        etSearch.setOnClickListener { startActivity(Intent(requireContext(), MainSearchActivity::class.java)) }
        llSearch.setOnClickListener { startActivity(Intent(requireContext(), MainSearchActivity::class.java)) }
        llDelete.setOnClickListener { etSearch.text.clear() }

        tvEdit.setOnClickListener { setEditMode(checkBoxYN != "Y") }

        btnAgree.setOnClickListener {
            btnAgree.isSelected = !btnAgree.isSelected
            val click = if (btnAgree.isSelected) "Y" else "N"
            customers.forEach { it.click = click }
            rvList.adapter?.notifyDataSetChanged()
        }

        tvCustDelete.setOnClickListener {
            if (getCheckedCustnos().isEmpty()) {
                showToast("고객을 선택해주세요.")
            } else {
                deleteResult.launch(Intent(requireContext(), CustomerDeleteDialog::class.java))
            }
        }

        tvGroupChange.setOnClickListener {
            if (getCheckedCustnos().isEmpty()) {
                showToast("고객을 선택해주세요.")
            } else {
                // "group" lists every group but the first entry, the synthetic "전체".
                val intent = Intent(requireContext(), CustomerManageGroupDialog::class.java)
                intent.putExtra("model", groups)
                intent.putExtra("type", "group")
                groupResult.launch(intent)
            }
        }
    }

    private fun initLiveDataObservers() {
        viewModel.groupNames.observe(viewLifecycleOwner) {
            groups.clear()
            groups.addAll(it)
            // A group that is gone falls back to "전체".
            if (groups.none { group -> group.seq == groupNo }) {
                groupNo = "0"
            }
            selectGroup()
        }

        viewModel.customers.observe(viewLifecycleOwner) {
            customers.clear()
            customers.addAll(it)
            binding.tvCount.text = "${customers.size}명"
            binding.tvNoCust.visibility = if (customers.isEmpty()) View.VISIBLE else View.GONE
            binding.btnAgree.isSelected = false
            // Once edit mode was left, a new list starts with the column hidden, not fading out.
            if (checkBoxYN == "N") {
                checkBoxYN = String.empty
            }
            setAdapter()
        }

        viewModel.result.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.resultDelete.observe(viewLifecycleOwner) {
            if (it) {
                setEditMode(false)
                loadCustomers()
            }
        }
    }

    private fun loadCustomers() {
        viewModel.getCustomerGroupNo(groupNo, isPetType)
    }

    private fun selectGroup() {
        groups.forEach { it.isSelect = it.seq == groupNo }
        (binding.lvGroup.adapter as CustomerManageGroupAdapter).notifyDataSetChanged()
    }

    /**
     * Edit mode shows the check column, select-all, group change and delete; leaving it unchecks
     * every row.
     */
    private fun setEditMode(edit: Boolean) = binding.run {
        val visibility = if (edit) View.VISIBLE else View.GONE
        btnAgree.visibility = visibility
        tvGroupChange.visibility = visibility
        tvCustDelete.visibility = visibility
        tvEdit.text = if (edit) "완료" else "편집"
        btnAgree.isSelected = false

        if (!edit) {
            customers.forEach { it.click = "N" }
        }
        // Entering and leaving edit mode animate the check column; the first list keeps it hidden.
        if (edit) {
            checkBoxYN = "Y"
        } else if (checkBoxYN == "Y") {
            checkBoxYN = "N"
        }
        setAdapter()
    }

    private fun setAdapter() {
        val adapter = CustomersAdapter(customers, checkBoxYN, dpToPx(CHECK_COLUMN_WIDTH_DP), isPetType)
        adapter.setItemClick { _, position ->
            val customer = customers[position]
            if (checkBoxYN == "Y") {
                customer.click = if (customer.click == "Y") "N" else "Y"
                binding.rvList.adapter?.notifyItemChanged(position)
            } else {
                val intent = Intent(
                    requireContext(),
                    if (isPetType) CustomerDetailPetActivity::class.java else CustomerDetailActivity::class.java
                )
                intent.putExtra("custno", customer.custno)
                intent.putExtra("custname", customer.name)
                startActivity(intent)
            }
        }
        binding.rvList.adapter = adapter
    }

    /**
     * Checked customers' numbers joined with commas, as the delete and group requests take them.
     */
    private fun getCheckedCustnos(): String =
        customers.filter { it.click == "Y" }.joinToString(",") { it.custno }

    companion object {
        private const val CHECK_COLUMN_WIDTH_DP = 40f
    }
}
