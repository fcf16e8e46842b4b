/*
 * Drives the owner's staff screens from the menu tab against the backend. Each test starts from a
 * new owner whose shop holds two pending join requests. It acts on the screens as a user would,
 * then checks both what the screens show and what the backend returns through the routes the app
 * reads. The helpers fall into three groups: user steps, screen reads and backend reads. User
 * steps wait out the screens' tap guards before tapping. Employees are matched by display name
 * throughout, so names must be unique within a shop.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.alertText
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.start.openMenu
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.staffAsksToJoin
import com.eltazo.herren_dell1.eltazo.start.tapRowOf
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The owner's staff screens of the menu tab: roster, grade and hire date, permissions and
 * the roster run by an employee granted 직원 관리, incentives.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerManageTest {

    /**
     * The owner's login id, used for each sign-in as the owner.
     */
    private lateinit var owner: String
    private lateinit var token: String
    /**
     * Login ids of the two employees who asked to join, used when signing in as them.
     */
    private lateinit var kimId: String
    private lateinit var leeId: String

    /**
     * Each test gets a new owner and shop, with 김직원 and 이직원 waiting as 입사대기.
     */
    @Before
    fun ownerWithTwoJoinRequests() {
        AppHost.startBackend()
        owner = AppHost.signUpOwnerWithShop("pass1234")
        token = AppHost.signInToken(owner, "pass1234")
        kimId = AppHost.staffAsksToJoin(token, "김직원", "pass1234")
        leeId = AppHost.staffAsksToJoin(token, "이직원", "pass1234")
    }

    @Test
    fun rosterApprovesJoinRequestsAndRetiresAnEmployee() {
        val roster = AppHost.openMenu(AppHost.signIn(owner, "pass1234") as FragmentActivity, "직원 등록 현황")
        val list = roster.findViewById<ListView>(R.id.lv_current)
        // A pending request shows 입사대기. Confirming it approves the employee, whose button then
        // reads 퇴사처리.
        assertTrue(AppHost.runUntil { state(list, "김직원") == "입사대기" })
        assertEquals("입사대기", state(list, "이직원"))

        // cancelling the dialog changes nothing
        answer(roster, list, "이직원", "취소")
        assertEquals("입사대기", state(list, "이직원"))

        // 김직원 is approved and stays 등록, which the final backend read checks.
        answer(roster, list, "김직원", "확인")
        assertTrue(AppHost.runUntil { state(list, "김직원") == "퇴사처리" })
        answer(roster, list, "이직원", "확인")
        assertTrue(AppHost.runUntil { state(list, "이직원") == "퇴사처리" })

        // A second confirm on 이직원's 퇴사처리 retires them, and their row leaves the roster.
        answer(roster, list, "이직원", "확인")
        assertTrue(AppHost.runUntil { AppHost.viewWithText(roster, "이직원") == null })
        assertEquals(mapOf("김직원" to "등록"), staff().mapValues { it.value.get("state").asString })
    }

    @Test
    fun gradeAndHireDateAreStored() {
        approveBoth()
        val roster = AppHost.openMenu(AppHost.signIn(owner, "pass1234") as FragmentActivity, "직원 등록 현황")
        assertTrue(AppHost.tapRowOf(roster.findViewById(R.id.lv_current), "김직원"))
        val edit = AppHost.follow(roster, 500)
        assertTrue(edit is WorkerManageModifyActivity)
        edit.findViewById<EditText>(R.id.tv_grade).setText("실장")
        // Year, month and day are each picked from the list that opens when that part is tapped.
        pick(edit, R.id.tv_year, "2021년")
        pick(edit, R.id.tv_month, "02월")
        // there is no 31 February: the server refuses it
        pick(edit, R.id.tv_day, "31일")
        // 600 ms clears this screen's half-second guard.
        tapAfterGuard(edit, R.id.tv_ok, 600)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "수정이 실패하였습니다." })
        pick(edit, R.id.tv_day, "15일")
        tapAfterGuard(edit, R.id.tv_ok, 600)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "수정되었습니다." })

        // Finishing the edit screen returns to the roster so the second employee can be opened.
        edit.finish()
        assertTrue(AppHost.tapRowOf(roster.findViewById(R.id.lv_current), "이직원"))
        val second = AppHost.follow(roster, 500)
        second.findViewById<EditText>(R.id.tv_grade).setText("디자이너")
        tapAfterGuard(second, R.id.tv_ok, 600)
        assertTrue(AppHost.runUntil { staff()["이직원"]!!.get("grade").asString == "디자이너" })
        assertEquals("실장", staff()["김직원"]!!.get("grade").asString)
        // The hire date is stored as one yyyyMMdd string built from the three picks.
        assertEquals("20210215", staff()["김직원"]!!.get("hiredate").asString)
    }

    @Test
    fun permissionsAreSavedAndHoldWhenTheEmployeeSignsIn() {
        approveBoth()
        val auth = AppHost.openMenu(AppHost.signIn(owner, "pass1234") as FragmentActivity, "직원 권한 관리")
        val list = auth.findViewById<ListView>(R.id.lv_list)
        // the first employee is chosen; rows read "section - menu"
        assertTrue(AppHost.runUntil { list.adapter.count > 5 })
        // a new employee may edit today's sales; the two scopes exclude each other and need their gate
        assertEquals(true, switchOf(list, "매출 - 당일 매출만 수정/삭제"))
        // With the 매출 수정/삭제 gate off, 당일 is cleared and 전체 can't be turned on. With the gate on
        // again, turning 당일 off and 전체 on leaves only 전체 set.
        toggle(list, "매출 - 매출 수정/삭제")
        assertEquals(false, switchOf(list, "매출 - 당일 매출만 수정/삭제"))
        toggle(list, "매출 - 전체 매출 수정/삭제")
        assertEquals(false, switchOf(list, "매출 - 전체 매출 수정/삭제"))
        toggle(list, "매출 - 매출 수정/삭제")
        toggle(list, "매출 - 당일 매출만 수정/삭제")
        toggle(list, "매출 - 전체 매출 수정/삭제")
        assertEquals(true, switchOf(list, "매출 - 전체 매출 수정/삭제"))
        assertEquals(false, switchOf(list, "매출 - 당일 매출만 수정/삭제"))
        toggle(list, "메뉴 - 시술 메뉴 관리")
        tapAfterGuard(auth, R.id.tv_ok)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "저장되었습니다." })

        // a tap on the next employee before the first one's menus are in: only the last one's show
        val menus = list.adapter.count
        val workers = auth.findViewById<AdapterView<*>>(R.id.lv_worker)
        val rows = (0 until workers.childCount).map { workers.getChildAt(it) }
        for (name in listOf("이직원", "김직원"))
            // Clicks the row view at its own position, as a real tap would.
            rows.first { AppHost.screenText(it).contains(name) }.let { workers.performItemClick(it, workers.getPositionForView(it), 0) }
        AppHost.runUntil(1_000) { false }
        assertEquals(menus, list.adapter.count)

        // the second employee gets the memberships menu
        assertTrue(AppHost.tapRowOf(auth.findViewById(R.id.lv_worker), "이직원"))
        // 이직원's rows replace 김직원's, and 정액권/티켓 관리 starts off for them.
        assertTrue(AppHost.runUntil { switchOf(list, "메뉴 - 정액권/티켓 관리") == false })
        toggle(list, "메뉴 - 정액권/티켓 관리")
        tapAfterGuard(auth, R.id.tv_ok)
        assertTrue(AppHost.runUntil { granted("이직원").contains("membership") })
        // 김직원's stored menu numbers must come back exactly, and in this order.
        assertEquals(listOf("today", "B00", "B001", "procedure", "custList"), granted("김직원"))

        // 김직원 signs in on their own phone: the granted menu opens, a withheld one is refused
        val main = staffMenu(kimId)
        // 정액권관리 was granted only to 이직원, so 김직원 is refused.
        assertTrue(AppHost.tap(main, "정액권관리"))
        assertEquals("권한이 없습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.tap(main, "시술 관리"))
        assertTrue(AppHost.follow(main) is CosmeticMenuSettingActivity)
    }

    @Test
    fun anEmployeeGrantedStaffManagementApprovesAJoinAndLetsAnEmployeeGo() {
        approveBoth()
        val kim = staff()["김직원"]!!.get("empno").asString
        // Grants 김직원 five menus directly through the backend, including employee, which this test
        // relies on to open the roster.
        AppHost.post("v1/shop/empl/$kim/auth?menunos=today,B00,B0011,custList,employee&authyns=Y,Y,Y,Y,Y", token)
        AppHost.staffAsksToJoin(token, "박직원", "pass1234")

        // 이직원 holds no 직원 관리: the roster is refused
        val lee = staffMenu(leeId)
        // The identity check asserts that no new screen opened for the refused menu.
        assertTrue(AppHost.openMenu(lee, "직원 등록 현황") === lee)
        assertEquals("권한이 없습니다.", ShadowToast.getTextOfLatestToast())

        val roster = AppHost.openMenu(staffMenu(kimId), "직원 등록 현황")
        val list = roster.findViewById<ListView>(R.id.lv_current)
        assertTrue(AppHost.runUntil { state(list, "박직원") == "입사대기" })
        answer(roster, list, "박직원", "확인")
        assertTrue(AppHost.runUntil { state(list, "박직원") == "퇴사처리" })
        // 이직원 is already 등록, so confirming retires them from the roster.
        answer(roster, list, "이직원", "확인")
        assertTrue(AppHost.runUntil { AppHost.viewWithText(roster, "이직원") == null })
        assertEquals(mapOf("김직원" to "등록", "박직원" to "등록"), staff().mapValues { it.value.get("state").asString })
    }

    @Test
    fun incentivesAndMinimumSaleAreStored() {
        // The empnos of 김직원 and 이직원, in that order.
        val (kim, lee) = approveBoth()
        val screen = AppHost.openMenu(AppHost.signIn(owner, "pass1234") as FragmentActivity, "직원 인센티브 관리")
        val main = screen.findViewById<ListView>(R.id.lv_main)
        assertTrue(AppHost.runUntil { AppHost.rowOf(main, "시술") != null })
        AppHost.rowOf(main, "시술")!!.findViewById<EditText>(R.id.et_cash).setText("10")
        AppHost.rowOf(main, "시술")!!.findViewById<EditText>(R.id.et_card).setText("8")
        // Turns on the 시술 row's switch before saving, so 김직원's rate is saved as switched on.
        screen.findViewById<View>(R.id.iv_incentive_main).performClick()
        tapAfterGuard(screen, R.id.tv_ok)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "저장되었습니다." })
        AppHost.runUntil(1_000) { false } // the incentives reload

        // the minimum sale: ticked, 수정, typed, 저장
        assertTrue(AppHost.screenText(screen).containsAll(listOf("최소 매출", "최소 매출은 체크한 경우에만 저장됩니다.")))
        // Ticks the minimum sale box before 수정, because the value is saved only when ticked.
        screen.findViewById<View>(R.id.btn_sale).performClick()
        assertTrue(AppHost.tap(screen, "수정"))
        screen.findViewById<EditText>(R.id.et_sale).setText("300000")
        assertTrue(AppHost.tap(screen, "저장"))
        assertTrue(AppHost.runUntil { minSale(kim) == "300000" })

        assertTrue(AppHost.tapRowOf(screen.findViewById(R.id.lv_worker), "이직원"))
        // Choosing 이직원 shows their own minimum, 0, not the 300000 just saved for 김직원.
        assertTrue(AppHost.runUntil { screen.findViewById<EditText>(R.id.et_sale).text.toString() == "0" })
        AppHost.rowOf(main, "제품")!!.findViewById<EditText>(R.id.et_cash).setText("5")
        tapAfterGuard(screen, R.id.tv_ok)
        AppHost.runUntil(1_000) { false } // the incentives save and reload
        assertTrue(AppHost.tap(screen, "수정"))
        screen.findViewById<EditText>(R.id.et_sale).setText("200000")
        assertTrue(AppHost.tap(screen, "저장"))
        assertTrue(AppHost.runUntil { minSale(lee) == "200000" })
        assertEquals("300000", minSale(kim))
        assertEquals("10", rate(kim, "시술").get("cash").asString)
        assertEquals("8", rate(kim, "시술").get("card").asString)
        assertEquals("5", rate(lee, "제품").get("cash").asString)
        // 이직원's own switch was never turned on: the first worker's is not carried over
        assertTrue(rate(lee, "제품").get("state").asString != "등록")
    }

    @Test
    fun staffScreensWithNoEmployeeSayThereIsNobodyToSet() {
        val alone = AppHost.signUpOwnerWithShop("pass1234")
        val main = AppHost.signIn(alone, "pass1234") as FragmentActivity
        for (label in listOf("직원 등록 현황", "직원 권한 관리", "직원 인센티브 관리")) {
            val screen = AppHost.openMenu(main, label) as FragmentActivity
            // The label names the screen whose alert did not show.
            assertTrue(label, AppHost.runUntil { AppHost.alertText(screen).contains("설정할 직원이 없습니다.") })
            // Each screen is finished so that the next openMenu starts again from main.
            screen.finish()
        }
    }

    // ---- the user's steps

    /** [id] signs in on their own phone and opens the menu tab, once their permissions are in. */
    private fun staffMenu(id: String): FragmentActivity {
        SharedPreferences(RuntimeEnvironment.getApplication()).setHasLoggedIn(false)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        AppHost.runUntil(1_000) { false } // the employee's permissions load
        return main
    }

    /** Both join requests approved through the stand-in's route the roster calls; their empnos. */
    private fun approveBoth(): Pair<String, String> {
        for (link in staff().values) AppHost.post("v1/shop/emplshop/${link.get("seq").asString}/state/${AppHost.enc("등록")}", token)
        // Read after the posts, so both employees are 등록 when their empnos are returned.
        return staff()["김직원"]!!.get("empno").asString to staff()["이직원"]!!.get("empno").asString
    }

    /**
     * guardMs defaults to 1,100, above the one-second guard. The date parts pass 600 for the
     * half-second guard.
     */
    private fun tapAfterGuard(screen: Activity, id: Int, guardMs: Long = 1_100) {
        AppHost.later(guardMs) // the screens drop taps within a second (or half) of the last
        screen.findViewById<View>(id).performClick()
    }

    /** Taps a date part and picks [value] in the list it opens. */
    private fun pick(screen: Activity, id: Int, value: String) {
        tapAfterGuard(screen, id, 600)
        AppHost.pick(screen, value)
    }

    /**
     * Waits out the guard and taps the state button on [name]'s row. It then answers the dialog
     * that opens with [button] and returns to the roster. The !! fails the test if the row is
     * missing.
     */
    private fun answer(roster: Activity, list: ListView, name: String, button: String) {
        AppHost.later(1_100)
        AppHost.rowOf(list, name)!!.findViewById<View>(R.id.tv_state).performClick()
        val dialog = AppHost.follow(roster, 300)
        assertTrue(AppHost.tap(dialog, button))
        AppHost.back(roster, dialog)
    }

    // ---- what the screens show

    private fun state(list: ListView, name: String) = AppHost.rowOf(list, name)?.findViewById<TextView>(R.id.tv_state)?.text?.toString()

    /**
     * Taps the row's switch and waits a fixed 200 ms. The !! fails the test if no row has [label].
     */
    private fun toggle(list: ListView, label: String) {
        AppHost.rowOf(list, label)!!.findViewById<View>(R.id.btn_agree).performClick()
        AppHost.runUntil(200) { false } // the list redraws its switches
    }

    /**
     * Null when no row has [label]. Otherwise the switch's isSelected state.
     */
    private fun switchOf(list: ListView, label: String) = AppHost.rowOf(list, label)?.findViewById<View>(R.id.btn_agree)?.isSelected

    // ---- what the stand-in holds, read through the routes the app reads

    private fun staff() = AppHost.call("GET", "v1/shop/emplshop", token).getAsJsonArray("list")
        .map { it.asJsonObject }.associateBy { it.get("name").asString }

    /**
     * The menu numbers stored for the named employee, in the order the backend lists them.
     */
    private fun granted(name: String): List<String> {
        val empno = staff()[name]!!.get("empno").asString
        return AppHost.call("GET", "v1/shop/empl/$empno/auth", token).getAsJsonArray("authMenu").map { it.asJsonObject.get("menuno").asString }
    }

    /**
     * The incentive reply for one employee, holding both the rates and empList.
     */
    private fun incentives(empno: String) = AppHost.call("GET", "v1/shop/empl/incentive?empno=$empno", token)

    /**
     * Searches empList for this empno and returns its incenminsale as a string.
     */
    private fun minSale(empno: String) = incentives(empno).getAsJsonArray("empList").map { it.asJsonObject }
        .first { it.get("empno").asString == empno }.get("incenminsale").asString

    /**
     * The first MAIN rate row for [item].
     */
    private fun rate(empno: String, item: String) = incentives(empno).getAsJsonArray("list").map { it.asJsonObject }
        .first { it.get("item").asString == item && it.get("kind").asString == "MAIN" }
}
