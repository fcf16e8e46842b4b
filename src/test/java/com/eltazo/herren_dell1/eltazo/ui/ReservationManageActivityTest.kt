/*
 * Walks from the customers tab into one customer's detail, then into that customer's reservation
 * screen, and books a slot there through the add form. ReservationShop seeds the backend and
 * supplies the helpers: opened gives the screen just started, later is called before each click
 * that opens a screen, and choose and submit fill in and send the form. The checks end on the
 * booking the backend stored and on the grid redrawing with the new entry.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.view.View
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.activity.CustomerDetailActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.choose
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.submit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reservation screen for one customer, opened by "예약" of the customer's detail. */
@RunWith(RobolectricTestRunner::class)
class ReservationManageActivityTest {

    @Test
    fun bookingFromTheCustomersDetailIsTheirs() {
        val shop = ReservationShop()
        // A booking for another customer at 1100 is made first, so the day's grid has an entry
        // before this customer books.
        shop.book("홍길동", "1100")
        val main = shop.signIn()
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "박영희"))
        val detail = opened(main)
        assertTrue(detail is CustomerDetailActivity)
        later()
        detail.findViewById<View>(R.id.tv_reservation).performClick()
        val manage = opened(detail)
        assertTrue(manage is ReservationManageActivity)
        // the day's grid, with the bookings of others
        assertTrue(AppHost.runUntil { find(manage.window.decorView, "홍길동\n") != null })

        // "예약 추가" goes straight to the form, for 박영희
        later()
        manage.findViewById<View>(R.id.ll_add_reservation).performClick()
        val form = opened(manage)
        assertTrue(form is AddReservationActivity2)
        choose(form, R.id.spinner_hour, "13시", "00분")
        choose(form, R.id.spinner_large, "젤네일", "원컬러")
        assertTrue(submit(form))
        // back closes the form and returns to the reservation screen.
        AppHost.back(manage, form)

        // The stored booking must carry this customer's custno and the chosen 13시 00분 as booktime
        // 1300.
        val booked = shop.booking("박영희")!!
        assertEquals(shop.custno("박영희"), booked.get("custno").asString)
        assertEquals("1300", booked.get("booktime").asString)
        // Back on the reservation screen, the grid must refresh and show the new booking with its
        // category path.
        assertTrue(AppHost.runUntil { find(manage.window.decorView, "박영희\n젤네일>원컬러") != null })
    }
}
