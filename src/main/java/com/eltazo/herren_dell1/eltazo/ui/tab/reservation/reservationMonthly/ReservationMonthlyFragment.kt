/*
 * Shows one month of reservations as a six-week calendar grid, with buttons to switch month, open
 * popups, switch to the day view and add a reservation. The month on screen is kept in
 * mThisMonthCalendar, and the month buttons move it. onResume calls loadData, which shows a
 * blocking overlay and asks the view model for the reservations of `month`. The reservationList
 * observer stores the result, hides the overlay and rebuilds the grid through getCalendar, which
 * makes a new CalendarAdapter from the day cells and the reservations.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity
import com.eltazo.herren_dell1.eltazo.calendar.DayInfo
import com.eltazo.herren_dell1.eltazo.databinding.GridViewCalendarBinding
import com.eltazo.herren_dell1.eltazo.dialog.ReservationTypeSelectDialog
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthly
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup.CalendarPopUpDialog
import com.eltazo.herren_dell1.eltazo.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ReservationMonthlyFragment : Hilt_ReservationMonthlyFragment<GridViewCalendarBinding>(){
    /**
     * Replaced by a new instance on every getCalendar call; until the first reservation list
     * arrives it stays null, and a tap on a cell does nothing then.
     */
    private var calendarAdapter: CalendarAdapter?=null

    private var month: String = ""
    /**
     * Shared month cursor: the previous and next buttons move it, and getCalendar reads its year
     * and month for the titles.
     */
    private var mThisMonthCalendar: Calendar = Calendar.getInstance()

    /**
     * Turns a tapped cell's date into the yyyyMMdd string stored in selectedDate and intentDate.
     */
    private val compare = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    /**
     * One list reused for every rebuild: getCalendar clears it, refills it and hands it to each
     * new adapter.
     */
    private val arrayListDayInfo = arrayListOf<DayInfo>()
    private var reservationMonthly: ArrayList<DataMonthly> = arrayListOf()
    private var selectedDate: String = String.empty
    private val viewModel: ReservationMonthlyViewModel by viewModels()
    /**
     * Date passed to the add-reservation screens and to the day view; it starts as today and
     * follows the last tapped cell.
     */
    private var intentDate = getTodayString()

    override fun getLayoutResId(): Int = R.layout.grid_view_calendar

    override fun setupErrorMessage() = onToastForError(viewModel.errorLiveData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips setup if the fragment is no longer attached to an activity.
        if(!isAdded) return

        observeItemStatus()
        setupListener()
        // The result reaches the shopInformation observer, which stores the shop hours in
        // preferences.
        viewModel.getShopInfo()

    }

    private fun setupListener(){

        binding.btNotification.setOnClickListener {
            startActivity(Intent(context, NotificationListActivity::class.java))
        }

        //예약 플랫폼
        binding.btReservation.setOnClickListener {
            val simpleDialog = CalendarPopUpDialog()
            val bundle = Bundle()
            bundle.putString("type", "top")
            simpleDialog.arguments = bundle
            simpleDialog.show(childFragmentManager, "tag")
            // Asks for the waiting flag again once the popup closes, so the platform icon shows
            // any change made there.
            simpleDialog.dismissListener {
                viewModel.getB2cWaitingFlag()
            }
        }

        binding.gvCalendar.setOnItemClickListener { parent, v, position, id ->
            val dayInfo = v.tag as DayInfo
            selectedDate = compare.format(dayInfo.date)
            calendarAdapter?.let { adapter ->
                adapter.setSelectedDate(selectedDate)
                intentDate = selectedDate

                // Redraws the grid so the selection highlight moves to the tapped cell before the
                // day popup opens.
                adapter.notifyDataSetChanged()
                val simpleDialog = CalendarPopUpDialog()
                val bundle = Bundle()
                bundle.putString("type", "main")
                bundle.putString("date", selectedDate)
                simpleDialog.arguments = bundle
                simpleDialog.show(childFragmentManager, "tag")
            }

        }

        //이전 달
        binding.btnPreviousCalendar.setOnClickListener {
            mThisMonthCalendar.add(Calendar.MONTH, -1)
            // Redraws the grid at once with the reservations already loaded; the request below
            // refreshes it when the new list arrives.
            this.getCalendar(mThisMonthCalendar.time)
            // Calendar.MONTH counts from 0, so one is added and single digits get a leading zero:
            // a MONTH of 2 gives "03", and month becomes the year followed by 03.
            val tempMon =
                if ((mThisMonthCalendar[Calendar.MONTH] + 1) < 10) "0" + (mThisMonthCalendar[Calendar.MONTH] + 1) else "" +
                        (mThisMonthCalendar[Calendar.MONTH] + 1)
            month = mThisMonthCalendar[Calendar.YEAR].toString() + tempMon
            viewModel.getReservation(month)
        }

        //다음 달
        binding.btnNextCalendar.setOnClickListener {
            mThisMonthCalendar.add(Calendar.MONTH, 1)
            this.getCalendar(mThisMonthCalendar.time)
            val tempMon =
                if ((mThisMonthCalendar[Calendar.MONTH] + 1) < 10) "0" + (mThisMonthCalendar[Calendar.MONTH] + 1) else "" +
                        (mThisMonthCalendar[Calendar.MONTH] + 1)
            month = mThisMonthCalendar[Calendar.YEAR].toString() + tempMon
            viewModel.getReservation(month)
        }

        binding.llViewDay.setOnClickListener {
            // Saves the view type first so that the refreshed screen opens as the day view on
            // intentDate.
            sharedPreferences?.rsvViewType = "day"

            MainActivity.refreshFragment(activity, intentDate)
        }

        binding.llAddReservation.setOnClickListener {
            // When groupYn is "Y", a type selection screen opens first; otherwise the add screen
            // opens directly.
            val intent = if ("Y" == sharedPreferences?.groupYn) {
                Intent(context, ReservationTypeSelectDialog::class.java)
            } else {
                Intent(context, AddReservationActivity::class.java)
            }

            intent.putExtra("date", intentDate)
            startActivity(intent)
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so reservations changed in other screens show up.
        loadData()
        viewModel.getB2cWaitingFlag()
    }

    private fun loadData() {
        loadStart()
        viewModel.getReservation(month)
    }

    private fun loadStart() {
        reservationMonthly.clear()
        // The visible, clickable overlay blocks touches on the grid until loadEnd hides it.
        binding.rlPrevent.visibility = View.VISIBLE
        binding.rlPrevent.isClickable = true
        binding.animationView.playAnimation()
    }


    private fun observeItemStatus() {
        viewModel.run {

            shopInformation.observe(viewLifecycleOwner) {
                sharedPreferences?.let { sp ->
                    sp.shopStartTime = it.busi?.starttime ?: String.empty
                }

                sharedPreferences?.let { sp ->
                    sp.shopEndTime = it.busi?.endtime ?: String.empty
                }

                sharedPreferences?.let { sp ->
                    sp.chargeYN = "Y" == it.busi?.nochargeyn
                }
            }

            reservationList.observe(viewLifecycleOwner) {
                reservationMonthly = it
                // loadEnd notifies the old adapter, and getCalendar then replaces it with one
                // built on the new list.
                loadEnd()
                getCalendar(mThisMonthCalendar.time)
            }

            b2cWaiting.observe(viewLifecycleOwner) {
                if(it)
                    binding.ivReservation.setImageResource(R.drawable.ic_platform_on)
                else
                    binding.ivReservation.setImageResource(R.drawable.ic_platform)
            }
        }
    }

    private fun loadEnd() {
        calendarAdapter?.notifyDataSetChanged()
        binding.rlPrevent.isClickable = false
        binding.animationView.cancelAnimation()
        binding.rlPrevent.visibility = View.GONE
    }

    /**
     * Builds 42 cells: days of the previous month up to the first weekday, then every day of the
     * month, then days of the next month. For example, a 30-day month that starts on a Wednesday
     * (DAY_OF_WEEK 4) gets 3 leading cells, 30 month cells and 42 - 33 = 9 trailing cells.
     */
    private fun getCalendar(dateForCurrentMonth: Date) {
        arrayListDayInfo.clear()

        val mCal = Calendar.getInstance()
        mCal.time = dateForCurrentMonth
        mCal[Calendar.DAY_OF_MONTH] = 1
        var mSchedule: Int
        val countDay: Int
        var mWeek = mCal[Calendar.DAY_OF_WEEK]
        Logger.d("CalendarTest", "dayOfWeek = $mWeek")
        // A month starting on Sunday still shows a full leading week of the previous month
        if (mWeek == Calendar.SUNDAY)
            // Sunday is 1, so it becomes 8, which gives 7 leading cells instead of 0.
            mWeek += 7

        countDay = mCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        val todayYear = mThisMonthCalendar[Calendar.YEAR]
        val todayMonth = mThisMonthCalendar[Calendar.MONTH]
        binding.tvCalendarTitle.text = "${mThisMonthCalendar[Calendar.MONTH] + 1}월"
        binding.tvSelectedDate.text = "${mThisMonthCalendar[Calendar.YEAR]}. ${mThisMonthCalendar[Calendar.MONTH] + 1}"

        //앞달 날짜
        mSchedule = mWeek - 1
        // Moves mCal back to the Sunday that starts the grid; the loops below then step it forward
        // one day per cell.
        mCal.add(Calendar.DAY_OF_MONTH, mSchedule * -1)
        if (mSchedule > 0) {
            var i = 0
            while (i < mSchedule) {
                val dayInfo = DayInfo()
                dayInfo.date = mCal.time
                dayInfo.inMonth = false
                arrayListDayInfo.add(dayInfo)
                mCal.add(Calendar.DAY_OF_MONTH, 1)
                i++
            }
        }

        //이번달 날짜
        var i = 1
        while (i <= countDay) {
            val dayInfo = DayInfo()
            dayInfo.date = mCal.time
            dayInfo.inMonth = true
            arrayListDayInfo.add(dayInfo)
            mCal.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }

        //다음달 날짜
        mSchedule = 6 * 7 - (mWeek - 1 + countDay)
        i = 1
        while (i < mSchedule + 1) {
            val dayInfo = DayInfo()
            dayInfo.date = mCal.time
            dayInfo.inMonth = false
            arrayListDayInfo.add(dayInfo)
            mCal.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }

        // The adapter is given the selected date and today's date, and the grid view then switches
        // to it.
        calendarAdapter = CalendarAdapter(arrayListDayInfo, reservationMonthly)
        calendarAdapter?.setSelectedDate(selectedDate)
        calendarAdapter?.setToday(getTodayString())
        binding.gvCalendar.adapter = calendarAdapter
        calendarAdapter?.notifyDataSetChanged()
    }
}
