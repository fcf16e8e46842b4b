/*
 * Opens 알림 설정 from the menu and checks its switches. For the owner, two switches are turned off,
 * saved and read back from v1/shop/empl/push/set. For an employee added by staffJoins, the
 * employee-join row never appears. labels and keys are paired by position: each label's switch
 * matches the stored key at the same index.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.alarm

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.openMenu
import com.eltazo.herren_dell1.eltazo.start.staffJoins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Menu › 알림 설정: each switch is labelled with its notice and saving stores the choices. */
@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {

    private val labels = listOf("예약 알림", "네이버 예약 알림", "미등록 매출 알림", "직원 가입 알림")
    private val keys = listOf("bookNotiYn", "naverBookNotiYn", "unSaleNotiYn", "emplEnterNotiYn")

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun switchedOffNoticesAreStored() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        val alarm = AppHost.openMenu(AppHost.signIn(id, "pass1234") as FragmentActivity, "알림 설정")
        assertTrue(alarm is AlarmActivity)
        assertTrue(AppHost.screenText(alarm).containsAll(labels))
        AppHost.runUntil(500) { false } // the stored settings load
        // The switches of the first and third labels are clicked, so after saving the first and
        // third keys read N and the others read Y.
        switchOf(alarm, "예약 알림").performClick()
        switchOf(alarm, "미등록 매출 알림").performClick()
        assertTrue(AppHost.tap(alarm, "확인"))
        assertTrue(AppHost.runUntil { alarm.isFinishing })
        val stored = AppHost.call("GET", "v1/shop/empl/push/set", token)
        assertEquals(listOf("N", "Y", "N", "Y"), keys.map { stored.get(it).asString })
    }

    @Test
    fun anEmployeeWithoutStaffPermissionHasNoStaffJoinSwitch() {
        val owner = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(owner, "pass1234")
        val staff = AppHost.staffJoins(token, "김직원", "pass1234")
        val alarm = AppHost.openMenu(AppHost.signIn(staff, "pass1234") as FragmentActivity, "알림 설정")
        // Polls until the staff row is absent, then checks that the other three labels are all
        // shown.
        assertTrue(AppHost.runUntil { !AppHost.screenText(alarm).contains("직원 가입 알림") })
        assertTrue(AppHost.screenText(alarm).containsAll(labels - "직원 가입 알림"))
    }

    /** The on/off switch in the row labelled [label]. */
    private fun switchOf(screen: Activity, label: String): View =
        (AppHost.viewWithText(screen, label)!!.parent as ViewGroup).let { row -> row.getChildAt(row.childCount - 1) }
}
