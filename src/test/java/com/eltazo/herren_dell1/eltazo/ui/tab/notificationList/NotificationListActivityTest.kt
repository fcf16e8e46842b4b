/*
 * Sets up a shop with ReservationShop and creates news for it. There are two online requests, one
 * moved from 예약대기 to 예약 and one to 삭제, plus a booking at 14:00 and a 20,000 sale tied to that
 * booking. The owner opens the notification list from bt_notification. The test checks each item's
 * text, built from the customer's name, MM/dd and time, then taps the booking and sale items to
 * check which screen each starts and what it carries.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import android.view.View
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A booking made, its sale and online requests confirmed or rejected each leave news in the
 * bell's list, titled for what happened; each opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {

    @Test
    fun bookingSaleAndRequestNewsListAndOpenTheirScreens() {
        val shop = ReservationShop()
        val token = shop.token
        val custno = shop.custno("김철수")
        val shopno = AppHost.call("GET", "v1/shop", token).getAsJsonObject("shop").get("shopno").asString
        // two requests from the online booking side, one confirmed and one rejected from the waiting list
        for ((name, contact, state) in listOf(Triple("온라인손님", "01099990000", "예약"), Triple("늦은손님", "01055550000", "삭제"))) {
            // b2c requests are posted with an empty token; the returned bookno is then moved out
            // of 예약대기 with the shop's token.
            val asked = AppHost.post("b2c/v1/book?shopno=$shopno&name=${AppHost.enc(name)}&contact=$contact" +
                "&bookdate=$today&booktime=1600&proceno=${shop.menu("원컬러")}", "").get("bookno").asString
            AppHost.call("PATCH", "v1/book/state?bookno=$asked&oldState=${AppHost.enc("예약대기")}&state=${AppHost.enc(state)}", token)
        }
        // a booking and its sale, as the booking and sale screens send them
        val bookno = AppHost.post("v1/book?custno=$custno&bookdate=$today&booktime=1400&proctime=0030&charge=0" +
            "&holidaybookyn=Y", token).get("bookno").asString
        AppHost.post("v1/sale?custno=$custno&saledate=$today&saleregtime=1500&saletotal=20000&cashamt=20000&kind=C" +
            "&saleprocno=0&cnt=1&amt=20000&charge=0&gubun=C&saleamt=20000&bookno=$bookno", token)

        val main = shop.signIn()
        // Waits for the bell to exist before clicking it.
        assertTrue(AppHost.runUntil { main.findViewById<View>(R.id.bt_notification) != null })
        main.findViewById<View>(R.id.bt_notification).performClick()
        val news = AppHost.follow(main)
        assertTrue(news is NotificationListActivity)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(news, "매출 등록") != null })
        val shown = AppHost.screenText(news)
        assertTrue(shown.toString(), shown.contains("예약 등록"))
        // today is yyyyMMdd, so substring(4, 6) and substring(6) give the month and day shown as
        // MM/dd.
        assertTrue(shown.contains("김철수님 ${today.substring(4, 6)}/${today.substring(6)} 14:00 예약 등록"))
        assertTrue(shown.contains("김철수님 매출 20,000원이 등록되었습니다."))
        // Both online requests were for 1600, so they share this time text.
        val at = "${today.substring(4, 6)}/${today.substring(6)} 16:00"
        assertTrue(shown.toString(), shown.containsAll(listOf("온라인손님님 $at 예약 확정", "늦은손님님 $at 예약 취소")))

        assertTrue(AppHost.tap(news, "예약 등록"))
        val bookings = AppHost.follow(news)
        assertTrue(bookings is ReservationManageActivity)
        // The booking item opens ReservationManageActivity on today's date.
        assertEquals(today, bookings.intent.getStringExtra("date"))

        assertTrue(AppHost.tap(news, "매출 등록"))
        val sale = AppHost.follow(news)
        assertTrue(sale is SaleRegisterActivity)
        // The sale item opens SaleRegisterActivity for the booking the sale was tied to.
        assertEquals(bookno, sale.intent.getStringExtra("bookno"))
    }
}
