/*
 * Shows tab 0 as the time list by storing the reservation type "summary" before signing in. One
 * test books two customers and checks the ALL view, filtering by hour 14, opening a booking's
 * detail, and seeing a later booking after leaving tab 0 and returning. The other adds a day off
 * and checks that it shows only under ALL and that tapping it starts nothing. rv_time holds
 * WorkingTimeAdapter's hour rows and rv_content the bookings for the chosen hour, so each tap on
 * an hour is followed by a wait for rv_content to change.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.tapIn
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.WorkingTimeAdapter
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tab 0 as a list by time, for a shop whose reservation type is "summary" (시간별). */
@RunWith(RobolectricTestRunner::class)
class ReservationByTimeFragmentTest {

    @Test
    fun listShowsTheBookingsOfTheChosenHourAndOpensOne() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        shop.book("고길동", "1430")
        // as the shop time settings leave it when 시간별 is chosen
        SharedPreferences(RuntimeEnvironment.getApplication()).setRsvType("summary")
        val main = shop.signIn()
        // With the type stored first, tab 0 after sign-in is a ReservationByTimeFragment.
        assertTrue(ReservationShop.tabFragment(main) is ReservationByTimeFragment)
        val hours = main.findViewById<View>(R.id.rv_time)
        val list = main.findViewById<View>(R.id.rv_content)

        // the ALL row first: both bookings, in time order
        assertTrue(AppHost.runUntil { find(list, "고길동") != null })
        // Filtered to the two names, the screen text gives their order: 1100 before 1430.
        assertEquals(listOf("홍길동", "고길동"), AppHost.screenText(list).filter { it == "홍길동" || it == "고길동" })
        // The staff row rv_employee lists 김원장.
        assertTrue(find(main.findViewById(R.id.rv_employee), "김원장") != null)

        // the hours run down past the screen's fold; the user scrolls to 14
        (hours as RecyclerView).scrollToPosition((hours.adapter as WorkingTimeAdapter).currentList.indexOfFirst { it.time == 14 })
        assertTrue(AppHost.runUntil { find(hours, "14") != null })
        assertTrue(tapIn(hours, "14"))
        // Hour 14 holds only the 1430 booking, so 홍길동 at 1100 drops out.
        assertTrue(AppHost.runUntil { find(list, "홍길동") == null })
        assertTrue(find(list, "고길동") != null)

        assertTrue(tapIn(list, "고길동"))
        val info = opened(main)
        assertTrue(info is ReservationInfoDialog)
        val d = ReservationShop.today
        // today is yyyyMMdd, and the detail spells out the year, month and day, then 1430 as 14시
        // 30분.
        val at = "${d.substring(0, 4)}년 ${d.substring(4, 6)}월 ${d.substring(6, 8)}일 14시 30분"
        assertTrue(AppHost.runUntil { AppHost.screenText(info).contains(at) })
        assertTrue(AppHost.screenText(info).contains("고길동"))

        // closed unchanged, the list is kept; a booking made since shows on the next return to it
        info.finish()
        AppHost.back(main, info)
        shop.book("박길동", "1600")
        // The bell opens a screen that is closed at once, only so main is left and returned to.
        main.findViewById<View>(R.id.bt_notification).performClick()
        val news = opened(main)
        news.finish()
        AppHost.back(main, news)
        // listed last, below the fold
        assertTrue(AppHost.runUntil { (list as RecyclerView).scrollToPosition(list.adapter!!.itemCount - 1); find(list, "박길동") != null })
    }

    @Test
    fun theShopsDayOffRowOpensNoBooking() {
        val shop = ReservationShop()
        shop.book("고길동", "1430")
        // The holiday is posted with empno=0, starting today, and shows as a 휴무 row beside the
        // booking.
        AppHost.post("v1/shop/holiday?empno=0&startdate=${ReservationShop.today}&reason=${AppHost.enc("정기휴무")}", shop.token)
        SharedPreferences(RuntimeEnvironment.getApplication()).setRsvType("summary")
        val main = shop.signIn()
        val hours = main.findViewById<RecyclerView>(R.id.rv_time)
        val list = main.findViewById<View>(R.id.rv_content)
        assertTrue(AppHost.runUntil { find(list, "고길동") != null && find(list, "휴무") != null })

        // the booking's hour alone, then every hour again: the day off leads the list
        hours.scrollToPosition((hours.adapter as WorkingTimeAdapter).currentList.indexOfFirst { it.time == 14 })
        assertTrue(AppHost.runUntil { find(hours, "14") != null })
        assertTrue(tapIn(hours, "14"))
        // Under hour 14 the 휴무 row is gone.
        assertTrue(AppHost.runUntil { find(list, "휴무") == null })
        hours.scrollToPosition(0)
        assertTrue(AppHost.runUntil { find(hours, "ALL") != null })
        assertTrue(tapIn(hours, "ALL"))
        assertTrue(AppHost.runUntil { find(list, "휴무") != null })

        // The tap's result is not asserted; what matters is that no activity starts within the
        // following second.
        tapIn(list, "휴무")
        AppHost.runUntil(1_000) { false }
        // peekNextStartedActivity looks without taking from the queue and gives null when nothing
        // was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
