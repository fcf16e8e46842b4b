/*
 * Books a group class through the reservation tab, then follows it through member enrolment and
 * ticket deduction, checking the backend after each stage. Setup posts a class with a limit of 3
 * charged to the owner and gives two customers a ten-visit ticket that starts today. The screens
 * then run from type select through class pick and the time form, then the booking's detail and
 * its group edit screen. opened() takes the activity that each tap starts, and back() returns from
 * it, so each screen is left before its parent is used again.
 */
package com.eltazo.herren_dell1.eltazo.activity.group

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationTypeSelectDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.answerAlert
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.choose
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.submit
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A group class booked from "예약 추가" (그룹 예약), its members added in its edit screen, and a
 * visit taken from each member's ticket.
 */
@RunWith(RobolectricTestRunner::class)
class GroupReservationTest {

    @Test
    fun groupClassIsBookedGetsItsMembersAndTheirVisitsDeducted() {
        val shop = ReservationShop(group = true)
        AppHost.post("v1/book/group/class?classname=${AppHost.enc("요가반")}&maxnumber=3&charge=${shop.owner}&memo=", shop.token)
        val members = listOf("김철수", "박영희")
        for (name in members)
            // Each member's ticket holds 10 visits, so after one deduction the balance read at the
            // end must be 9.
            AppHost.post("v1/cust/${shop.custno(name)}/ticket?ticketname=${AppHost.enc("요가10회")}&rechargeamt=10" +
                "&procdate=$today&startdate=$today&enddate=20991231&tranamt=100000&settlekind=${AppHost.enc("현금")}" +
                "&charge=${shop.owner}&saleyn=N", shop.token)
        val main = shop.signIn()

        later()
        main.findViewById<View>(R.id.ll_add_reservation).performClick()
        val type = opened(main)
        assertTrue(type is ReservationTypeSelectDialog)
        type.findViewById<View>(R.id.ll_group).performClick()
        val classes = opened(type)
        assertTrue(AppHost.tap(classes, "요가반"))
        classes.findViewById<View>(R.id.tv_ok).performClick()
        val form = opened(classes)
        assertTrue(form is AddReservationActivity2)
        // A start of 15시 00분 is what the stored booktime must read as 1500 below.
        choose(form, R.id.spinner_hour, "15시", "00분")
        choose(form, R.id.spinner_hour2, "01시", "00분")
        assertTrue(submit(form))
        AppHost.back(main, type)
        // single() also asserts that the shop holds exactly one booking after the submit.
        val booked = shop.bookings().single()
        assertEquals("Y", booked.get("isGroup").asString)
        assertEquals("1500", booked.get("booktime").asString)

        // members, from the booking's edit screen
        var group: View? = null
        // The grid cell shows the class name with its limit in brackets on a second line; 3 is the
        // maxnumber posted in setup.
        assertTrue(AppHost.runUntil { find(main.window.decorView, "요가반\n(3)")?.also { group = it } != null })
        group!!.performClick()
        var info = opened(main) as FragmentActivity
        assertTrue(info is ReservationInfoDialog)
        later()
        info.findViewById<View>(R.id.tv_modify).performClick()
        val modify = opened(info)
        assertTrue(modify is ModifyGroupReservationActivity)
        modify.findViewById<View>(R.id.tv_search).performClick()
        val search = opened(modify)
        for (name in members) {
            assertTrue(AppHost.tap(search, name))
            val tickets = opened(search)
            // A member is added by choosing their ticket row, whose label still shows all 10
            // visits left.
            assertTrue(AppHost.tapRow(tickets, "요가10회 (잔여10회)"))
            AppHost.back(search, tickets)
        }
        search.findViewById<View>(R.id.tvDone).performClick()
        AppHost.back(modify, search)
        // a limit below the members is refused
        modify.findViewById<EditText>(R.id.et_max).setText("1")
        modify.findViewById<View>(R.id.tv_patch).performClick()
        assertEquals("최대 인원보다 회원이 많습니다.", ShadowToast.getTextOfLatestToast())
        modify.findViewById<EditText>(R.id.et_max).setText("5")
        modify.findViewById<View>(R.id.tv_patch).performClick()
        assertTrue(AppHost.runUntil { modify.isFinishing })
        AppHost.back(info, modify)
        AppHost.back(main, info)
        // bookGroup is compared as a set, so the order in which the members were added does not
        // matter.
        val detail = AppHost.call("GET", "v1/book/${booked.get("bookno").asString}", shop.token)
        assertEquals(members.toSet(), detail.getAsJsonArray("bookGroup").map { it.asJsonObject.get("name").asString }.toSet())

        // a visit from each member's ticket; the grid and the detail show the booking's new limit
        assertTrue(AppHost.runUntil { find(main.window.decorView, "요가반\n(5)")?.also { group = it } != null })
        group!!.performClick()
        info = opened(main) as FragmentActivity
        // The detail lists the members by name with the booking's limit; here 박영희 comes before
        // 김철수.
        assertTrue(AppHost.runUntil { AppHost.screenText(info).contains("박영희, 김철수 (5)") })
        info.findViewById<View>(R.id.tv_membership_deduction).performClick()
        // The deduction asks for confirmation first; the alert's second text is the question.
        assertEquals("회원권 차감을 하시겠습니까?", AppHost.answerAlert(info)[1])
        assertTrue(AppHost.runUntil { info.isFinishing })
        for (name in members)
            // 10 - 1 = 9: exactly one visit is taken from each member's ticket.
            assertEquals("9", AppHost.call("GET", "v1/cust/${shop.custno(name)}/ticket/balance", shop.token).get("balance").asString)
        // Once the visits are deducted, the booking's state reads 매출.
        assertEquals("매출", shop.bookings().single().get("state").asString)
    }
}
