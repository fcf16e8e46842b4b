package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J61: a booking made and its sale each leave news in the bell's list; each opens its screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun bookingAndSaleNewsListAndOpenTheirScreens() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        val today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val custno = AppHost.post("v1/cust?name=${AppHost.enc("김철수")}&contact=01011112222&charge=0", token).get("custno").asString
        // a booking and its sale, as the booking and sale screens send them
        val bookno = AppHost.post("v1/book?custno=$custno&bookdate=$today&booktime=1400&proctime=0030&charge=0" +
            "&holidaybookyn=Y", token).get("bookno").asString
        AppHost.post("v1/sale?custno=$custno&saledate=$today&saleregtime=1500&saletotal=20000&cashamt=20000&kind=C" +
            "&saleprocno=0&cnt=1&amt=20000&charge=0&gubun=C&saleamt=20000&bookno=$bookno", token)

        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        assertTrue(AppHost.runUntil { main.findViewById<View>(R.id.bt_notification) != null })
        main.findViewById<View>(R.id.bt_notification).performClick()
        val news = AppHost.follow(main)
        assertTrue(news is NotificationListActivity)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(news, "매출 등록") != null })
        val shown = AppHost.screenText(news)
        assertTrue(shown.toString(), shown.contains("예약 등록"))
        assertTrue(shown.contains("김철수님 ${today.substring(4, 6)}/${today.substring(6)} 14:00 예약 등록"))
        assertTrue(shown.contains("김철수님 매출 20,000원이 등록되었습니다."))

        assertTrue(AppHost.tap(news, "예약 등록"))
        val bookings = AppHost.follow(news)
        assertTrue(bookings is ReservationManageActivity)
        assertEquals(today, bookings.intent.getStringExtra("date"))

        assertTrue(AppHost.tap(news, "매출 등록"))
        val sale = AppHost.follow(news)
        assertTrue(sale is SaleRegisterActivity)
        assertEquals(bookno, sale.intent.getStringExtra("bookno"))
    }
}
