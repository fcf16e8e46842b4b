/*
 * Tests the schedule screens from end to end. Before each test, an owner signs up with a shop and
 * two employees. Each test opens a menu screen, sets times and dates through picker screens and
 * saves. It then reads the stored values back from the backend through the routes the app uses.
 * The helpers page, holidayTab, hours and holiday wrap the repeated steps. Taps that follow other
 * taps are delayed through AppHost.later, because the screens ignore a tap that comes too soon
 * after the last one. Times are compared as HHmm strings and dates as BASIC_ISO_DATE strings.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.fragment.SettingShopHolidayFragment
import com.eltazo.herren_dell1.eltazo.fragment.SettingShopTimeFragment
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerHolidayFragment
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerTimeFragment
import com.eltazo.herren_dell1.eltazo.fragment.SettingWorkerTimeOriginFragment
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.start.openMenu
import com.eltazo.herren_dell1.eltazo.start.pickDate
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.start.staffJoins
import com.eltazo.herren_dell1.eltazo.start.tapRowOf
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.ReservationByTimeFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime.WorkingTimeAdapter
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter.BASIC_ISO_DATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The hours and holidays of the shop (Menu › 샵 운영설정) and of each employee
 * (Menu › 직원 영업시간 관리).
 */
@RunWith(RobolectricTestRunner::class)
class ShopAndStaffScheduleTest {

    /**
     * The owner's token, used for the direct backend reads and posts in the helpers at the bottom.
     */
    private lateinit var token: String
    /**
     * The owner's signed-in main screen. Menu screens are opened from it, except in the test that
     * signs in an employee.
     */
    private lateinit var main: FragmentActivity

    /**
     * Runs before each test, so each test starts with a new owner and shop that have 김직원 and 이직원
     * joined.
     */
    @Before
    fun ownerWithTwoEmployees() {
        AppHost.startBackend()
        val owner = AppHost.signUpOwnerWithShop("pass1234")
        token = AppHost.signInToken(owner, "pass1234")
        AppHost.staffJoins(token, "김직원", "pass1234")
        AppHost.staffJoins(token, "이직원", "pass1234")
        main = AppHost.signIn(owner, "pass1234") as FragmentActivity
    }

    @Test
    fun hoursAndLunchAreStoredAndTheReservationTabShowsTheHours() {
        val screen = AppHost.openMenu(main, "샵 운영설정")
        val page = page(screen, SettingShopTimeFragment::class.java)
        // A fixed one-second wait on a condition that is never true. It lets the loaded settings
        // land before the times are picked, so they don't overwrite the picks.
        AppHost.runUntil(1_000) { false } // the shop's settings load
        lunchFromTwoToThree(screen, page, "점심시간을 확인하세요.")
        // The ll_lunch_visible tap comes after the lunch times are set. The stored lunchyn is
        // checked below as Y.
        page.findViewById<View>(R.id.ll_lunch_visible).performClick()

        page.findViewById<View>(R.id.tv_start_time).performClick()
        // Picking 09:00 makes the end picker open by itself, so the second pick is the end time.
        AppHost.pick(screen, "09:00")
        AppHost.pick(screen, "19:00")
        // the reservation tab lists the day by time
        page.findViewById<View>(R.id.ll_rsvtype_summary).performClick()
        page.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { screen.isFinishing })

        val busi = AppHost.call("GET", "v1/shop/busi", token).getAsJsonObject("busi")
        // Times are stored without the colon, so 09:00 becomes 0900 and the 14:00 lunch start
        // becomes 1400.
        assertEquals(listOf("0900", "1900", "Y", "1400", "1500"),
            listOf("starttime", "endtime", "lunchyn", "lunchstart", "lunchend").map { busi.get(it).asString })

        assertTrue(AppHost.openTab(main, R.id.home) is ReservationByTimeFragment)
        // the hour rows of the day (the first row is the whole day)
        val hours = main.findViewById<RecyclerView>(R.id.rv_time).adapter as WorkingTimeAdapter
        assertTrue(AppHost.runUntil { hours.currentList.size > 1 })
        // Dropping the whole-day row leaves the hours 9 through 19 inclusive, eleven rows,
        // matching the 09:00 to 19:00 that was saved.
        assertEquals((9..19).toList(), hours.currentList.map { it.time }.drop(1))
        // The 14 o'clock row must hold exactly one entry, and it must be marked as lunch.
        assertTrue(hours.currentList.single { it.time == 14 }.subList.single().lunch)
    }

    @Test
    fun holidaysAreStoredAndCanBeDeleted() {
        val (screen, page) = holidayTab("샵 운영설정", SettingShopHolidayFragment::class.java)
        // Five days ahead keeps the holiday in the future. The second holiday, seven days after
        // that, stays apart from the first.
        val day = LocalDate.now().plusDays(5)
        // an end before the start
        holiday(screen, page, day, "10:00", day.minusDays(1), "12:00", "워크숍")
        // Only the latest toast is read, so no other toast may come between this save and the
        // check.
        assertEquals("휴가 등록 날짜를 확인해주세요.", ShadowToast.getTextOfLatestToast())
        holiday(screen, page, day, "10:00", day.plusDays(1), "18:00", "워크숍")
        val list = page.findViewById<ListView>(R.id.lv_list)
        assertTrue(AppHost.runUntil { AppHost.rowOf(list, "워크숍") != null })
        // 00:00 to 24:00 on one date covers the whole day and is stored as 0000 and 2400.
        holiday(screen, page, day.plusDays(7), "00:00", day.plusDays(7), "24:00", "정기휴무")
        assertTrue(AppHost.runUntil { AppHost.rowOf(list, "정기휴무") != null })

        // The refused holiday must be absent, and the two saved ones must come back in this order,
        // each with dates in BASIC_ISO_DATE.
        assertEquals(listOf(listOf(day.format(BASIC_ISO_DATE), day.plusDays(1).format(BASIC_ISO_DATE), "1000", "1800", "워크숍"),
            listOf(day.plusDays(7).format(BASIC_ISO_DATE), day.plusDays(7).format(BASIC_ISO_DATE), "0000", "2400", "정기휴무")),
            shopHolidays().map { h -> listOf("startdate", "enddate", "starttime", "endtime", "reason").map { h.get(it).asString } })

        AppHost.rowOf(list, "워크숍")!!.findViewById<View>(R.id.iv_delete).performClick()
        // Polls the backend and the list together, because the row disappears only once the list
        // reloads.
        assertTrue(AppHost.runUntil { shopHolidays().size == 1 && AppHost.rowOf(list, "워크숍") == null })
    }

    @Test
    fun eachEmployeeGetsTheHoursPicked() {
        var screen = AppHost.openMenu(main, "직원 영업시간 관리")
        var page = page(screen, SettingWorkerTimeFragment::class.java)
        assertTrue(AppHost.tapRowOf(page.findViewById(R.id.lv_worker_list), "김직원"))
        lunchFromTwoToThree(screen, page, "휴식시간을 확인하세요.")

        // 11:00 to 18:00 is saved for 김직원 together with the 14:00 to 15:00 rest set just before
        // it.
        hours(screen, page, "11:00", "18:00")
        assertTrue(AppHost.runUntil { screen.isFinishing })

        // Saving finished the screen, so it is opened again before 이직원 is chosen.
        screen = AppHost.openMenu(main, "직원 영업시간 관리")
        page = page(screen, SettingWorkerTimeFragment::class.java)
        assertTrue(AppHost.tapRowOf(page.findViewById(R.id.lv_worker_list), "이직원"))
        hours(screen, page, "12:00", "19:30")
        assertTrue(AppHost.runUntil { screen.isFinishing })

        // Employee hours come from the emplStop object, and the rest is kept in reststart and
        // restend.
        assertEquals(listOf("1100", "1800", "1400", "1500"), stop("김직원").let { s -> listOf("starttime", "endtime", "reststart", "restend").map { s.get(it).asString } })
        assertEquals(listOf("1200", "1930"), stop("이직원").let { s -> listOf("starttime", "endtime").map { s.get(it).asString } })
    }

    @Test
    fun eachEmployeeGetsHolidaysThatCanBeDeleted() {
        val (screen, page) = holidayTab("직원 영업시간 관리", SettingWorkerHolidayFragment::class.java)
        val workers = page.findViewById<AdapterView<*>>(R.id.lv_worker_list)
        // Waits for the worker list to fill before a name is tapped, so the tap does not race the
        // load.
        assertTrue(AppHost.runUntil { workers.childCount == 3 })
        val day = LocalDate.now().plusDays(3)
        assertTrue(AppHost.tapRowOf(workers, "김직원"))
        // a holiday that ends before it starts
        holiday(screen, page, day, "15:00", day, "10:00", "병원")
        assertEquals("휴가 등록 시간을 확인해주세요.", ShadowToast.getTextOfLatestToast())
        holiday(screen, page, day, "10:00", day, "15:00", "병원")
        val list = page.findViewById<ListView>(R.id.lv_list)
        assertTrue(AppHost.runUntil { AppHost.rowOf(list, "병원") != null })

        assertTrue(AppHost.tapRowOf(workers, "이직원"))
        holiday(screen, page, day, "09:00", day.plusDays(1), "18:00", "연차")
        // Choosing 이직원 must replace the list, so 김직원's 병원 row has to disappear.
        assertTrue(AppHost.runUntil { AppHost.rowOf(list, "연차") != null && AppHost.rowOf(list, "병원") == null })

        assertEquals(listOf("병원"), holidays("김직원").map { it.get("reason").asString })
        val leave = holidays("이직원").single()
        assertEquals(listOf(day.format(BASIC_ISO_DATE), day.plusDays(1).format(BASIC_ISO_DATE), "0900", "1800"),
            listOf("startdate", "enddate", "starttime", "endtime").map { leave.get(it).asString })

        AppHost.rowOf(list, "연차")!!.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(AppHost.runUntil { holidays("이직원").isEmpty() && AppHost.rowOf(list, "연차") == null })
    }

    @Test
    fun anEmployeesOwnHoursPageBearsSlowShopHoursAndARetirement() {
        // A third employee joins; their id is used to sign in as them.
        val id = AppHost.staffJoins(token, "박직원", "pass1234")
        SharedPreferences(RuntimeEnvironment.getApplication()).setHasLoggedIn(false) // on their own phone
        val staff = AppHost.signIn(id, "pass1234") as FragmentActivity
        // the shop's hours are slow to come: a start time tapped meanwhile offers no time, and later the shop's
        val (screen, page) = AppHost.whileTasksWait {
            val screen = AppHost.openMenu(staff, "직원 영업시간 관리")
            val page = page(screen, SettingWorkerTimeOriginFragment::class.java)
            page.findViewById<View>(R.id.tv_start_time).performClick()
            val picker = AppHost.follow(screen, 300)
            assertEquals(0, picker.findViewById<ListView>(R.id.lv_list).adapter.count)
            // Tapping relativeLayout closes the picker without a choice, and back returns to the
            // hours screen.
            picker.findViewById<View>(R.id.relativeLayout).performClick()
            AppHost.back(screen, picker)
            screen to page
        }
        assertTrue(AppHost.runUntil { page.findViewById<android.widget.TextView>(R.id.tv_start_time).text.isNotEmpty() }) // their hours show
        page.findViewById<View>(R.id.tv_start_time).performClick()
        AppHost.back(screen, AppHost.follow(screen, 300).also {
            // Once the hours are in, the same picker lists times.
            assertTrue(it.findViewById<ListView>(R.id.lv_list).adapter.count > 0)
            it.findViewById<View>(R.id.relativeLayout).performClick()
        })

        // retired by the owner, 박직원 is no longer on the shop's list: the page opens without them
        val link = AppHost.call("GET", "v1/shop/emplshop", token).getAsJsonArray("list").map { it.asJsonObject }.first { it.get("name").asString == "박직원" }
        // Posting state 퇴사 on the link's seq retires 박직원 from the shop.
        AppHost.post("v1/shop/emplshop/${link.get("seq").asString}/state/${AppHost.enc("퇴사")}", token)
        val again = page(AppHost.openMenu(staff, "직원 영업시간 관리"), SettingWorkerTimeOriginFragment::class.java)
        // A fixed wait, because the check below is that the list stays empty rather than that
        // something appears.
        AppHost.runUntil(1_500) { false }
        assertEquals(0, again.findViewById<AdapterView<*>>(R.id.lv_worker_list).adapter.count)
    }

    /** The menu row [menu] opened at its 휴일 설정 tab: the screen and the tab's page. */
    private fun holidayTab(menu: String, type: Class<*>): Pair<Activity, View> {
        val screen = AppHost.openMenu(main, menu)
        // Half a second for the screen's first load before its 휴일 설정 tab is tapped.
        AppHost.runUntil(500) { false }
        assertTrue(AppHost.tap(screen, "휴일 설정"))
        return screen to page(screen, type)
    }

    /**
     * Polls the fragment manager until a fragment of [type] is attached and has a view, and
     * returns that view. The !! throws if none appears before runUntil gives up.
     */
    private fun page(screen: Activity, type: Class<*>): View {
        var view: View? = null
        AppHost.runUntil { (screen as FragmentActivity).supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.also { view = it } != null }
        return view!!
    }

    /**
     * A lunch (rest) from 14:00: first its end picker, which opens by itself, is left without a
     * pick, so it ends before it starts and saving is refused with [refusal]; then it ends at 15:00.
     */
    private fun lunchFromTwoToThree(screen: Activity, page: View, refusal: String) {
        page.findViewById<View>(R.id.tv_lunch_start_time).performClick()
        AppHost.pick(screen, "14:00")
        // The end picker that opens by itself is closed with no pick. That leaves the end unset,
        // so the tv_ok tap that follows is refused.
        AppHost.back(screen, AppHost.follow(screen, 300).also { it.findViewById<View>(R.id.relativeLayout).performClick() })
        page.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.tv_lunch_end_time).performClick()
        AppHost.pick(screen, "15:00")
    }

    /** Picks the start, then the end picker that opens by itself. */
    private fun hours(screen: Activity, page: View, start: String, end: String) {
        // Waits out the tap guard, since the previous step ended with a tap.
        AppHost.later(1_100)
        page.findViewById<View>(R.id.tv_start_time).performClick()
        AppHost.pick(screen, start)
        AppHost.pick(screen, end)
        page.findViewById<View>(R.id.tv_ok).performClick()
    }

    /**
     * Every tap that may follow another goes through here so that it lands after the guard window.
     */
    private fun tapAfterGuard(page: View, id: Int) {
        AppHost.later(1_100) // the pages drop taps within a second (staff) or half a second (shop) of the last
        page.findViewById<View>(id).performClick()
    }

    /** The start date (its start time picker opens by itself), the end date (likewise), a reason. */
    private fun holiday(screen: Activity, page: View, from: LocalDate, fromTime: String, to: LocalDate, toTime: String, reason: String) {
        // Each date tap leads to a date pick and then to a time picker. The second wait spaces the
        // date pick from the tap.
        tapAfterGuard(page, R.id.tv_date)
        AppHost.later(1_100)
        AppHost.pickDate(from)
        AppHost.pick(screen, fromTime)
        tapAfterGuard(page, R.id.tv_date2)
        AppHost.later(1_100)
        AppHost.pickDate(to)
        AppHost.pick(screen, toTime)
        // The reason is typed before the final tap, which saves the holiday.
        page.findViewById<EditText>(R.id.et_reason).setText(reason)
        tapAfterGuard(page, R.id.tv_ok)
    }

    /**
     * Looks up an employee's empno by name in the owner's list. first throws
     * NoSuchElementException if no one has that name.
     */
    private fun empno(name: String) = AppHost.call("GET", "v1/shop/emplshop", token).getAsJsonArray("list")
        .map { it.asJsonObject }.first { it.get("name").asString == name }.get("empno").asString

    /**
     * Reads the stored working hours and rest of the named employee.
     */
    private fun stop(name: String) = AppHost.call("GET", "v1/shop/empl/${empno(name)}/stop", token).getAsJsonObject("emplStop")

    /**
     * Holidays of one employee, fetched through their empno.
     */
    private fun holidays(name: String) = AppHost.call("GET", "v1/shop/holiday?empno=${empno(name)}", token)
        .getAsJsonArray("list").map { it.asJsonObject }

    /**
     * empno=0 asks for the shop's own holidays rather than an employee's.
     */
    private fun shopHolidays() = AppHost.call("GET", "v1/shop/holiday?empno=0", token).getAsJsonArray("list").map { it.asJsonObject }
}
