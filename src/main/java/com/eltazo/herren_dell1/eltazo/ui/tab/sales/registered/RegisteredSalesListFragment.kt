/*
 * Shows the sales registered for a chosen date period and lets the user filter them by name,
 * reload them, edit them or delete them. The period lives in a SalesViewModel shared across the
 * activity. The date filter view, the preset popup and the calendar result all write that period,
 * and its observer redraws the date view and requests a new list. Each list that arrives replaces
 * the adapter's unfiltered data, and the current name filter is then applied again. Edit and
 * delete go through a permission check for the employee role, and a successful edit, a delete or a
 * refresh flag triggers a reload for the same period.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales.registered

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddMembershipActivity
import com.eltazo.herren_dell1.eltazo.activity.AddTicketActivity2
import com.eltazo.herren_dell1.eltazo.calendar.AirCalendarIntent
import com.eltazo.herren_dell1.eltazo.databinding.FragmentRegisteredSalesListBinding
import com.eltazo.herren_dell1.eltazo.dialog.SalesDeleteDialog
import com.eltazo.herren_dell1.eltazo.extend.checkToday
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSales
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterPetActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel
import com.eltazo.herren_dell1.eltazo.util.view.CustomDatePresetView
import com.eltazo.herren_dell1.eltazo.util.view.CustomSearchView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import org.apache.commons.lang3.time.FastDateFormat
import org.joda.time.LocalDate

@AndroidEntryPoint
class RegisteredSalesListFragment : Hilt_RegisteredSalesListFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity can change the period or set
     * the refresh and delete flags that this fragment observes.
     */
    private val viewModel by activityViewModels<SalesViewModel>()

    private val binding get() = getBinding<FragmentRegisteredSalesListBinding>()

    /**
     * Holds the last text typed in the name filter, so each new list from the view model is
     * filtered with it again instead of showing every row.
     */
    private var filterOfUsername: CharSequence? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_registered_sales_list
    }

    /**
     * The views are set up before the observers are attached. initDateFilterView stores today's
     * period first, and the period observer then receives that value once the view lifecycle is
     * active, which triggers the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.csvRegisteredSalesListNameFilter.apply {
            initNameFilterView(this)
        }

        binding.cdpvRegisteredSalesListDateFilter.apply {
            initDateFilterView(this)
        }

        binding.rvRegisteredSalesList.apply {
            initRecyclerView(this)
        }

        binding.srlRegisteredSalesList.apply {
            initSwipeRefreshLayout(this)
        }

        initLiveDataObserver()
    }

    /**
     * 이름 필터 이벤트 처리
     *
     * @param nameFilterView 이름 필터 [CustomSearchView]
     */
    private fun initNameFilterView(nameFilterView: CustomSearchView) {
        // Every text change is stored and applied at once. The adapter type check skips filtering
        // while no adapter is attached yet.
        nameFilterView.addTextChangedListener(
            doOnTextChanged = { text, _, _, _ ->
                filterOfUsername = text
                val adapter = binding.rvRegisteredSalesList.adapter

                if (adapter != null && adapter is RegisteredSalesListAdapter) {
                    filterRecyclerViewList(adapter, filterOfUsername)
                }
            }
        )
    }

    /**
     * 날짜 필터 이벤트 처리
     *
     * @param dateFilterView 날짜 필터 [CustomDatePresetView]
     */
    private fun initDateFilterView(dateFilterView: CustomDatePresetView) {
        dateFilterView.apply {
            setOnDateClickListener {
                launchCalendarActivity()
            }

            setOnPresetClickListener {
                showPopupMenu(requireActivity(), requireContext(), it)
            }
        }

        // Start and end are both the current moment, so the default period is a single day: today.
        updatePeriodOfDate(Date() to Date())
    }

    /**
     * 등록된 매출 리스트 RecyclerView
     *
     * @param recyclerView 등록된 매출 리스트 [RecyclerView]
     */
    private fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayout.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider_line_gray)!!
                )
            }
        )
        recyclerView.setHasFixedSize(false)

        val adapter = RegisteredSalesListAdapter()

        // 수정 버튼 이벤트 처리
        adapter.setOnModifyClickListener { item ->
            if (sharedPreferences?.roll == "직원"){
                // Only when the stored role equals the employee value does the view model check
                // permission. The code sent depends on whether the sale date is today, and a
                // missing employee number is sent as empty. A true callback opens the edit screen;
                // otherwise a toast is shown. Every other role skips the check.
                viewModel.getEmployeeAuthModify(sharedPreferences?.empNo ?: String.empty,if(item.saleDate.checkToday()) "B0011" else "B001",false){
                    if (it){
                        moveToSalesModify(item)
                    }else{
                        Toast.makeText(activity,"권한이 없습니다.",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else {
                moveToSalesModify(item)
            }
        }

        // 삭제 버튼 이벤트 처리
        adapter.setOnDeleteClickListener { salesNo, date ->
            if (sharedPreferences?.roll == "직원"){
                // Same permission flow as editing, but it uses the date passed by the adapter and
                // opens the delete dialog when allowed.
                viewModel.getEmployeeAuthModify(sharedPreferences?.empNo ?: String.empty,if(date.checkToday()) "B0011" else "B001",false){
                    if (it){
                        moveToSalesDel(salesNo)
                    }else{
                        Toast.makeText(activity,"권한이 없습니다.",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else{
                moveToSalesDel(salesNo)
            }
        }

        recyclerView.adapter = adapter
    }

    /**
     * 매출 수정 화면 이동
     *
     * @param item RecyclerView Item 객체들
     */

    internal fun moveToSalesModify(item: DataRegisteredSales) {
        // The category comes from shared preferences and is empty when none is stored, which sends
        // the sale to the non-pet branches of launchSalesModifyActivity.
        launchSalesModifyActivity(
            sharedPreferences?.category ?: String.empty,
            item.mainKind,
            item.product,
            item.salesNo,
            item.customerNo,
            requireContext()
        )
    }

    internal fun moveToSalesDel(salesNo: String){
        val manager = parentFragmentManager
        SalesDeleteDialog().apply {
            // The dialog gets the sale number only through the "salesNo" argument key, so the
            // dialog must read that same key.
            arguments = bundleOf("salesNo" to salesNo)
            show(manager,"")
        }
    }

    /**
     * 화면 Pull down to refresh
     *
     * @param swipeRefreshLayout 화면 Pull down to refresh [SwipeRefreshLayout]
     */
    private fun initSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.tealish_two
            )
        )

        // Reloads with the current period. The spinner stops only when the list observer or the
        // error observer fires.
        swipeRefreshLayout.setOnRefreshListener {
            loadRegisteredSalesList(viewModel.periodOfDateLiveData.value)
        }
    }

    private fun initLiveDataObserver() {
        viewModel.apply {
            // Without this, a failed load would leave the pull-to-refresh spinner running.
            errorLiveData.observe(viewLifecycleOwner) {
                hideRefreshLayoutSpinner()
            }

            periodOfDateLiveData.observe(viewLifecycleOwner) {
                updateDateContent(binding.cdpvRegisteredSalesListDateFilter, it)
                loadRegisteredSalesList(it)
            }

            registeredSalesListLiveData.observe(viewLifecycleOwner) { list ->
                hideRefreshLayoutSpinner()
                // An empty list hides the RecyclerView and leaves the adapter unchanged, so the
                // old rows stay in the adapter but are not shown.
                if (list.isNotEmpty()) {
                    hideNotAvailableText()
                    (binding.rvRegisteredSalesList.adapter as? RegisteredSalesListAdapter)?.also { adapter ->
                        updateRecyclerViewList(adapter, list, filterOfUsername)
                    }
                } else {
                    showNotAvailableText()
                }
            }

            deleteRegisteredSalesLiveData.observe(viewLifecycleOwner){
                // A true value reloads the current period so the deleted sale disappears from the
                // list.
                if (it)
                    loadRegisteredSalesList(viewModel.periodOfDateLiveData.value)
            }

            isNeedRefreshLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    loadRegisteredSalesList(viewModel.periodOfDateLiveData.value)
                }
            }
        }
    }

    /**
     * 연도/월/일 변경 처리
     *
     * @param period 변경된 시작/종료 연도/월/일 ([Pair])
     */
    private fun updatePeriodOfDate(period: Pair<Date, Date>) {
        // Setting the value notifies the period observer, which updates the date view and reloads.
        // This must run on the main thread because it uses value, not postValue.
        viewModel.periodOfDateLiveData.value = period
    }

    /**
     * 연도/월/일 View에 반영
     *
     * @param dateFilterView 날짜 필터 [CustomDatePresetView]
     * @param period 변경된 연도/월/일 [Pair]
     */
    private fun updateDateContent(
        dateFilterView: CustomDatePresetView,
        period: Pair<Date, Date>
    ) {
        dateFilterView.setPeriodOfDate(period)
    }

    /**
     * 등록된 매출 리스트 가져오기
     *
     * @param datePeriod 매출 시작/종료 날짜 [Pair]
     */
    private fun loadRegisteredSalesList(
        datePeriod: Pair<Date, Date>?
    ) {
        // A null period loads nothing. Otherwise both ends are formatted as eight-digit
        // year-month-day strings with no time part, so the default one-day period sends the same
        // string twice.
        if (datePeriod != null) {
            viewModel.getRegisteredSalesList(
                activityResultDateFormat.format(datePeriod.first),
                activityResultDateFormat.format(datePeriod.second)
            )
        }
    }

    /**
     * RecyclerView Item 업데이트
     *
     * @param adapter RecyclerView Adapter [RegisteredSalesListAdapter]
     * @param list 등록된 매출 리스트 [List]
     * @param constraint 문자열 필터 [CharSequence]
     */
    private fun updateRecyclerViewList(
        adapter: RegisteredSalesListAdapter,
        list: List<DataRegisteredSales>,
        constraint: CharSequence?
    ) {
        // The unfiltered list is replaced first so that the filter on the next line works on the
        // new data and not the old data.
        setUnfilteredList(adapter, list)
        filterRecyclerViewList(adapter, constraint)
    }

    /**
     * RecyclerView Unfiltered List Set
     *
     * @param adapter RecyclerView Adapter [RegisteredSalesListAdapter]
     * @param list 등록된 매출 리스트 [List]
     */
    private fun setUnfilteredList(adapter: RegisteredSalesListAdapter, list: List<DataRegisteredSales>) {
        adapter.setUnfilteredList(list)
    }

    /**
     * RecyclerView Item 문자열 필터
     *
     * @param adapter RecyclerView Adapter [RegisteredSalesListAdapter]
     * @param constraint 문자열 필터 [CharSequence]
     */
    private fun filterRecyclerViewList(
        adapter: RegisteredSalesListAdapter,
        constraint: CharSequence?
    ) {
        // The filter runs through the adapter's Filter, and a null constraint is passed on
        // unchanged.
        adapter.filter.filter(constraint)
    }

    private fun hideRefreshLayoutSpinner() {
        binding.srlRegisteredSalesList.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    private fun showNotAvailableText() {
        binding.apply {
            tvRegisteredSalesListNotAvailable.visibility = View.VISIBLE
            rvRegisteredSalesList.visibility = View.GONE
        }
    }

    private fun hideNotAvailableText() {
        binding.apply {
            tvRegisteredSalesListNotAvailable.visibility = View.GONE
            rvRegisteredSalesList.visibility = View.VISIBLE
        }
    }

    /**
     * Calendar Activity 실행
     */
    private fun launchCalendarActivity() {
        // Opens the calendar for a start-to-end range rather than a single day, limited to years
        // 2016 through 2100. The result arrives in calendarActivityResult.
        calendarActivityResult.launch(AirCalendarIntent(requireContext()).apply {
            isSingleSelect(false)
            setMinYear(2016)
            setMaxYear(2100)
        })
    }

    /**
     * 매출 수정 Activity 실행
     *
     * @param category 업종 [String]
     * @param salesKind 정액권/횟수권 구분 [String]
     * @param product 상품명 [String]
     * @param salesNo 매출 번호 [String]
     * @param customerNo 회원 번호 [String]
     * @param context [Context]
     */
    private fun launchSalesModifyActivity(
        category: String,
        salesKind: String,
        product: String,
        salesNo: String,
        customerNo: String,
        context: Context
    ) {
        // The first matching branch wins. The pet category always opens the pet screen, whatever
        // the sale kind. Otherwise the membership kind opens the ticket screen when the product
        // starts with the ticket prefix and the membership screen when it does not. Every other
        // sale opens the general register screen.
        val activity = when {
            category == CATEGORY_TYPE_PET -> {
                SaleRegisterPetActivity::class.java
            }
            salesKind == SALES_KIND_MEMBERSHIP -> {
                if (product.startsWith(SALES_KIND_TICKET)) {
                    AddTicketActivity2::class.java
                } else {
                    AddMembershipActivity::class.java
                }
            }
            else -> {
                SaleRegisterActivity::class.java
            }
        }

        // The target screen reads the sale and customer numbers under the keys in the companion
        // object. Only an OK result reloads the list.
        salesModifyActivityResult.launch(
            Intent(context, activity).apply {
                putExtra(SALES_NO, salesNo)
                putExtra(CUSTOMER_NO, customerNo)
            }
        )
    }

    /**
     * 기간 프리셋 클릭시 메뉴 노출
     *
     * @param activity Activity [Activity]
     * @param context Activity Context [Context]
     * @param view 메뉴 Anchor View [View]
     */
    private fun showPopupMenu(activity: Activity, context: Context, view: View) {
        PopupMenu(context, view).apply {
            activity.menuInflater.inflate(R.menu.menu_registered_sales_list, menu)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    // The custom item opens the calendar. Every other item builds a period that
                    // ends today.
                    R.id.item_menuRegisteredSalesList_custom -> {
                        launchCalendarActivity()
                    }
                    else -> {
                        updatePeriodOfDate(
                            Pair(
                                when (it.itemId) {
                                    R.id.item_menuRegisteredSalesList_today -> {
                                        LocalDate()
                                    }
                                    R.id.item_menuRegisteredSalesList_yesterday -> {
                                        LocalDate().minusDays(1)
                                    }
                                    R.id.item_menuRegisteredSalesList_7days -> {
                                        // The start is seven days before today and the end is
                                        // today, so the range spans eight calendar days. The 1
                                        // month item likewise subtracts 30 days, not one calendar
                                        // month.
                                        LocalDate().minusDays(7)
                                    }
                                    R.id.item_menuRegisteredSalesList_1month -> {
                                        LocalDate().minusDays(30)
                                    }
                                    else -> throw IllegalArgumentException()
                                }.toDate(),
                                LocalDate().toDate()
                            )
                        )
                    }
                }
                // Returning true marks the click as consumed.
                return@setOnMenuItemClickListener true
            }
        }.show()
    }

    /**
     * 달력 선택 결과 처리 [ActivityResultLauncher]
     */
    private val calendarActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            activityResult.data?.also {
                // Both dates are parsed with the same yyyyMMdd format used for requests. Parsing
                // throws if the calendar returns a string in another shape. A result with no data,
                // such as a cancel, is ignored.
                val startDate = activityResultDateFormat.parse(it.getStringExtra("start_date_view"))
                val endDate = activityResultDateFormat.parse(it.getStringExtra("end_date_view"))
                updatePeriodOfDate(Pair(startDate, endDate))
            }
        }

    /**
     * 매출 수정 결과 처리 [ActivityResultLauncher]
     */
    private val salesModifyActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                loadRegisteredSalesList(viewModel.periodOfDateLiveData.value)
            }
        }

    /**
     * FastDateFormat instances are thread-safe and reusable. Although this field is declared after
     * the launchers, their callbacks run only after construction, so it is already initialized
     * when they use it.
     */
    private val activityResultDateFormat = FastDateFormat.getInstance("yyyyMMdd", Locale.KOREA)

    companion object {
        // Compared against the category stored in shared preferences to choose the pet edit
        // screen.
        private const val CATEGORY_TYPE_PET = "애견"
        private const val SALES_KIND_MEMBERSHIP = "정액"
        private const val SALES_KIND_TICKET = "티켓"
        // Extra keys that the edit activities use to look up the sale and the customer.
        private const val SALES_NO = "saleno"
        private const val CUSTOMER_NO = "custno"
    }
}
