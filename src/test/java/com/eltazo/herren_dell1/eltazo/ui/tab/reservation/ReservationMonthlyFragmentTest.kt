/*
 * Opens the month view from the signed-in main screen, finds today's cell in the calendar GridView
 * and checks its booking count. It then follows that day into the bottom sheet, on to a booking's
 * info screen, and back to the day view. Cells are recognised by the DayInfo in their tag, and the
 * inMonth check keeps days of neighbouring months, shown in the same grid, from matching. The
 * sheet is located by ReservationShop.sheet through the fragment's child manager, and each step
 * that waits on loading or a screen change polls with AppHost.runUntil.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.calendar.DayInfo
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.tabFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.tapIn
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain.ReservationMainFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly.ReservationMonthlyFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The month view of tab 0: the bookings counted per day, a day's list in a bottom sheet. */
@RunWith(RobolectricTestRunner::class)
class ReservationMonthlyFragmentTest {

    @Test
    fun monthCountsTheDaysBookingsAndItsSheetListsAndOpensThem() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        shop.book("고길동", "1430")
        val main = shop.signIn()
        // Lets the tap debounce window pass before the month button is clicked.
        later()
        main.findViewById<View>(R.id.ll_view_month).performClick()
        assertTrue(AppHost.runUntil { tabFragment(main) is ReservationMonthlyFragment })
        val month = tabFragment(main)

        val grid = main.findViewById<GridView>(R.id.gv_calendar)
        val ymd = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        // Formats through the same yyyyMMdd pattern as today, so the time of day inside the date
        // does not matter.
        fun isToday(d: Any?) = d is DayInfo && d.inMonth && ymd.format(d.date) == today
        var day: View? = null
        assertTrue(AppHost.runUntil {
            day = (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { isToday(it.tag) }
            // scrolled to today's row when the screen shows too few
            if (day == null) grid.adapter?.let { a -> (0 until a.count).firstOrNull { isToday(a.getItem(it)) } }
                ?.let { grid.setSelection(it) }
            // Two bookings were made today, so the count must read 2.
            day?.findViewById<TextView>(R.id.tv_cnt)?.text?.toString() == "2"
        })
        // Clicks through the grid so its item click listener runs and opens the sheet.
        grid.performItemClick(day, grid.getPositionForView(day), 0)

        val sheet = ReservationShop.sheet(month, "고길동")
        val listed = AppHost.screenText(sheet)
        // The sheet shows today as MM.dd, for example 12.17 for 20261217.
        assertTrue(listed.contains("${today.substring(4, 6)}.${today.substring(6, 8)}"))
        // The times come in order, the earlier first.
        assertEquals(listOf("11:00", "14:30"), listed.filter { it == "11:00" || it == "14:30" })
        assertTrue(listed.contains("홍길동"))

        assertTrue(tapIn(sheet, "고길동"))
        val info = opened(main)
        assertTrue(info is ReservationInfoDialog)
        assertTrue(AppHost.runUntil { AppHost.screenText(info).contains("고길동") })
        info.findViewById<View>(R.id.rl_top).performClick()
        // Returns to main so the sheet can be tapped again.
        AppHost.back(main, info)

        // the sheet's title goes back to the day view of that day
        assertTrue(tapIn(sheet, "예약 날짜를 선택해 주세요"))
        assertTrue(AppHost.runUntil { tabFragment(main) is ReservationMainFragment })
    }
}
