/*
 * Shows one day's reservations, grouped by time slot, for the selected employee, with a swipeable
 * week calendar above them. onCreate reads the day, mode and customer from the arguments and the
 * host intent into fields. onViewCreated wires the three lists, the top buttons, the week pager
 * and the LiveData observers. Reloads go through viewModel.getShopSetting with the fields charge
 * and curDate; the resulting byTime list fills the time column, and selectTime copies the chosen
 * slot's subList into the content list. Employee clicks, setTvMonth and onResume all trigger
 * reloads, while onActivityResult and cancel can suppress the next resume reload.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.adapter.CalendarWeekAdapter
import com.eltazo.herren_dell1.eltazo.databinding.FragmentMainReservationManageByTimeBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationTypeSelectDialog
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getDayString
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.extend.removeZeroYearMonth
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationSub
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup.CalendarPopUpDialog
import com.eltazo.herren_dell1.eltazo.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class ReservationByTimeFragment : Hilt_ReservationByTimeFragment() {

    companion object {
        /**
         * Static handle to the live fragment, set in onCreate and cleared in onDestroy.
         */
        @JvmStatic
        var instance: ReservationByTimeFragment? = null
    }

    /**
     * When true, the next onResume skips the shop-setting reload, then resets the flag;
     * onActivityResult sets it and runs before onResume when returning from a started screen.
     */
    private var cancel: Boolean = false

    val viewModel by viewModels<ReservationByTimeViewModel>()
    override fun getLayoutResId(): Int = R.layout.fragment_main_reservation_manage_by_time

    /**
     * "pet" also rewrites the group/pet preferences in onCreate and is handed to
     * ReservationByTimeAdapter.
     */
    private var type: String = "normal"
    /**
     * Day being shown; passed to every getShopSetting call and to the add-reservation screens.
     */
    private var curDate: String = String.empty
    private var custno: String = String.empty
    private var name: String = String.empty
    /**
     * empno of the selected employee, empty until one is clicked.
     */
    private var charge: String = String.empty

    override fun setupErrorMessage() {
        onToastForError(viewModel.errorLiveData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this

        //초기화
        var date = getTodayString()
        // Once arguments exist, a missing "date" gives an empty curDate rather than today.
        arguments?.let { bundle ->
            date = bundle.getString("date") ?: String.empty
            type = bundle.getString("type") ?: "normal"
            if ("pet" == type) {
                sharedPreferences.groupYn = "N"
                sharedPreferences.petYn = "Y"
            }

            // Opens the reservation popup only on first creation, so recreating the fragment does
            // not reopen it; needs both bookno and state to be non-empty.
            if (savedInstanceState == null && !TextUtils.isEmpty(bundle.getString("bookno")) && !TextUtils.isEmpty(bundle.getString("state"))) {
                val intent = Intent(activity, ReservationInfoDialog::class.java)
                intent.putExtra("bookno", bundle.getString("bookno"))
                intent.putExtra("type", bundle.getString("state"))
                startActivityForResult(intent, 3000)
            }
        }
        // A custno in the host intent sends the add button straight to AddReservationActivity2 for
        // that customer.
        activity?.let { activity ->
            if (activity.intent.hasExtra("custno")) {
                custno = activity.intent.getStringExtra("custno") ?: String.empty
                name = activity.intent.getStringExtra("name") ?: String.empty
            }
        }
        curDate = date
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked so an older instance being destroyed cannot clear the handle to a newer one.
        if (instance === this) {
            instance = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupTopButton()
        setupCalendar()
        observeItemStatus()
    }

    override fun onResume() {
        super.onResume()
        if (sharedPreferences.hasLoggedIn()) {
            viewModel.getB2cWaitingFlag()
            // cancel is reset afterwards, so at most one resume is skipped.
            if (!cancel) {
                viewModel.getShopSetting(charge, curDate, true)
            }
            cancel = false
        }
    }

    /**
     * For any request code, a set changed preference triggers a reload on resume and is cleared;
     * otherwise cancel suppresses that reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cancel = false

        if (requestCode == 3000) {
            if (sharedPreferences.changed) {
                cancel = false
                sharedPreferences.changed = false
            } else {
                cancel = true
            }
        } else {
            if (sharedPreferences.changed) {
                cancel = false
                sharedPreferences.changed = false
            } else {
                cancel = true
            }
        }
    }

    private fun setupUI() {
        // 현재 날짜 설정
        binding.tvMonth.text = Calendar.getInstance().removeZeroYearMonth()

        //employee
        binding.rvEmployee.adapter = EmployeeAdapter { item ->
            if (item is DataEmployee) {
                // Marks only the clicked employee as selected by matching empno; items are mutated
                // in place, so notifyDataSetChanged is needed because the list itself is
                // unchanged.
                val adapter = binding.rvEmployee.adapter as EmployeeAdapter
                adapter.currentList.forEach { data ->
                    data.select = data.empno == item.empno
                }
                charge = item.empno ?: String.empty
                adapter.notifyDataSetChanged()
                viewModel.getShopSetting(charge, curDate)
            }
        }.apply {
            // Disabling change animations stops the default cross-fade when a row rebinds.
            setHasStableIds(true)
            (binding.rvEmployee.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        //byTime
        binding.rvTime.adapter = WorkingTimeAdapter { item ->
            if (item is Int) {
                val timeAdapter = binding.rvTime.adapter as WorkingTimeAdapter
                // selectTime picks the slot from the clicked flags in currentList rather than from
                // the clicked value.
                selectTime(timeAdapter)
            }
        }.apply {
            setHasStableIds(true)
            (binding.rvTime.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        //content
        binding.rvContent.adapter = ReservationByTimeAdapter(type) { item ->
            if (item is DataReservationSub) {
                // Holiday and lunch rows open nothing; a booked row opens the popup with code
                // 3000.
                if (!item.holiday && !item.lunch) {
                    item.data?.let { data ->
                        val intent = Intent(context, ReservationInfoDialog::class.java)
                        intent.putExtra("bookno", data.bookno)
                        intent.putExtra("type", data.state)
                        startActivityForResult(intent, 3000)

                    }
                }
            }
        }.apply {
            setHasStableIds(true)
            (binding.rvContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setupTopButton() {
        // Inside MainActivity the top buttons and month toggle are shown; any other host gets a
        // back arrow that finishes it.
        if (activity is MainActivity) {
            binding.btReservation.visibility = View.VISIBLE
            binding.btNotification.visibility = View.VISIBLE
            binding.llViewMonth.visibility = View.VISIBLE
            binding.btReservation.setOnClickListener {
                val calendarPopUpDialog = CalendarPopUpDialog()
                val bundle = Bundle()
                bundle.putString("type", "top")
                calendarPopUpDialog.arguments = bundle
                calendarPopUpDialog.show(childFragmentManager, "tag")
                // Refreshes the waiting flag, which swaps the ivReservation icon through the
                // b2cWaiting observer.
                calendarPopUpDialog.dismissListener {
                    viewModel.getB2cWaitingFlag()
                }
            }
            binding.btNotification.setOnClickListener {
                startActivity(Intent(context, NotificationListActivity::class.java))
            }
            binding.llViewMonth.setOnClickListener {
                sharedPreferences.rsvViewType = "month"
                // The view type is stored first, so the rebuilt fragment opens in month view on
                // curDate.
                MainActivity.refreshFragment(activity, curDate)
            }
        } else {
            binding.mtTitle.apply {
                setNavigationIcon(R.drawable.ic_arrow_back)
                setNavigationOnClickListener {
                    activity?.finish()
                }
            }
        }

        binding.llAddReservation.setOnClickListener {
            // Without a customer, groupYn "Y" asks for the reservation type first; otherwise the
            // add screen opens with just the date.
            if (TextUtils.isEmpty(custno)) {
                if ("Y" == sharedPreferences.groupYn) {
                    val intent = Intent(context, ReservationTypeSelectDialog::class.java)
                    intent.putExtra("date", curDate)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, AddReservationActivity::class.java)
                    intent.putExtra("date", curDate)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(context, AddReservationActivity2::class.java)
                intent.putExtra("custno", custno)
                intent.putExtra("regcustyn", "N")
                intent.putExtra("type", "new")
                intent.putExtra("name", name)
                intent.putExtra("date", curDate)
                // Empty time leaves the slot to be chosen on the add screen.
                intent.putExtra("time", "")
                startActivity(intent)
            }
        }
    }

    private fun setupCalendar() {
        val adapter = CalendarWeekAdapter(childFragmentManager)
        binding.calendarWeekPager.adapter = adapter

        adapter.setOnFragmentListener { mRootView ->
            resizeHeight(mRootView)
        }
        adapter.setNumOfWeek(curDate)
        // Starts mid-range so the user can swipe both ways before reaching an end.
        binding.calendarWeekPager.setCurrentItem(50)

        // Pages are added on either end so the week pager can scroll endlessly
        binding.calendarWeekPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reaching the first page prepends pages and jumps back to index 50 without
                // animation.
                if (position == 0) {
                    adapter.addPrev()
                    binding.calendarWeekPager.setCurrentItem(50, false)
                } else if (position == adapter.count - 1) {
                    adapter.addNext()
                    // count - 51 is 50 pages before the end, mirroring the 50 used at the start.
                    binding.calendarWeekPager.setCurrentItem(adapter.count - 51, false)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun resizeHeight(mRootView: View) {
        val vpCalendarWeek = binding.calendarWeekPager
        // A height below 1 means the page has not been laid out yet, so nothing is changed.
        if (mRootView.height < 1) {
            return
        }

        val params = vpCalendarWeek.layoutParams
        // Negative or zero means no fixed height yet (WRAP_CONTENT is -2, MATCH_PARENT is -1), so
        // the first size is set at once.
        if (params.height <= 0) {
            params.height = mRootView.height
            vpCalendarWeek.layoutParams = params
        } else {
            // Later week changes animate, e.g. 300 px to 450 px over 200 ms, rewriting
            // layoutParams each frame.
            val anim = ValueAnimator.ofInt(vpCalendarWeek.layoutParams.height, mRootView.height);
            anim.addUpdateListener { valueAnimator ->
                val viewParams = vpCalendarWeek.layoutParams
                viewParams.height = valueAnimator.animatedValue as Int
                vpCalendarWeek.layoutParams = viewParams
            }
            anim.duration = 200
            anim.start()
        }
    }

    private fun observeItemStatus() {
        viewModel.employeeList.observe(viewLifecycleOwner) {
            (binding.rvEmployee.adapter as EmployeeAdapter).submitList(it)
        }
        viewModel.byTime.observe(viewLifecycleOwner) { timeList ->
            val timeAdapter = binding.rvTime.adapter as WorkingTimeAdapter
            // Clearing first means the new list is applied at once instead of by a background
            // diff, so currentList is current when selectTime reads it.
            timeAdapter.submitList(null)
            timeAdapter.submitList(timeList)
            selectTime(timeAdapter)
        }
        viewModel.b2cWaiting.observe(viewLifecycleOwner) { isWaiting ->
            if (isWaiting) {
                binding.ivReservation.setImageResource(R.drawable.ic_platform_on)
            } else {
                binding.ivReservation.setImageResource(R.drawable.ic_platform)
            }
        }
    }

    private fun selectTime(timeList: WorkingTimeAdapter) {
        // An empty slot list returns early, leaving the content list unchanged.
        if (timeList.currentList.size > 0) {
            // Last clicked time slot, or the first slot if none is clicked
            var timeIndex = 0
            // Keeps the last clicked slot; with flags [false, true, false, true] timeIndex becomes
            // 3, and with none clicked it stays 0.
            timeList.currentList.mapIndexed { index, data ->
                if (data.clicked) {
                    timeIndex = index
                }
            }
            val contentList = timeList.currentList[timeIndex].subList

            val contentAdapter = binding.rvContent.adapter as ReservationByTimeAdapter
            // Cleared first so the content list is replaced outright rather than diffed against
            // the previous slot.
            contentAdapter.submitList(null)

            // Only lists with more than one entry are sorted by sort.
            if (contentList.size > 1) {
                contentAdapter.submitList(contentList.sortedBy { data -> data.sort })
            } else {
                contentAdapter.submitList(contentList)
            }
        }
    }

    fun setTvMonth(cal: Calendar) {
        binding.tvMonth.text = cal.removeZeroYearMonth()
        val day = cal.getDayString()
        Logger.d("setTvMonth() : ", day)
        // Re-picking the day already shown updates the header but sends no new request.
        if (curDate != day) {
            curDate = day
            viewModel.getShopSetting(charge, curDate)
        }
    }
}
