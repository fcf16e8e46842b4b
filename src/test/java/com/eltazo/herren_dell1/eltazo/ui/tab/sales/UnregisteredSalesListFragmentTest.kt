/*
 * Follows two of today's bookings through the manage tab's unregistered-sales list. Both are
 * posted straight to the backend. One is turned into a cash sale through the register and payment
 * screens, and the other is moved and then dismissed. Returning from the register reloads the
 * list, so the sold booking disappears and the moved one shows its new time. The final checks read
 * the backend: the first booking is marked as a sale and carries the sale's number, and the second
 * is marked as deleted.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales

import android.view.View
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnregisteredSalesListFragmentTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun todaysBookingsWaitForASaleUntilOneIsRegisteredAndOneDismissed() {
        val shop = SalesShop()
        // Booking i uses the i-th customer, worker and menu, at 1100 + 200·i, so at 11:00 and
        // 13:00.
        val booknos = listOf(0, 1).map { i ->
            AppHost.post("v1/book?custno=${shop.custnos[i]}&bookdate=${SalesShop.day(0)}&booktime=${1100 + 200 * i}" +
                    "&charge=${shop.empnos[i]}&proctime=0100&bookprocno=${shop.procenos[i]}&kind=C" +
                    "&content=${enc(listOf("젤네일(원컬러)", "젤네일(그라데이션)")[i])}&memo=", shop.token).get("bookno").asString
        }
        val main = shop.signIn()
        AppHost.openTab(main, R.id.manage)
        assertNotNull(AppHost.rowOf(main, "이영희"))

        AppHost.rowOf(main, "김철수")!!.findViewById<View>(R.id.tv_itemUnregisteredSales_register).performClick()
        val register = AppHost.follow(main)
        // The register screen is filled in from the booking: its menu, worker, hour and price.
        assertTrue(AppHost.runUntil { AppHost.screenText(register).containsAll(listOf("원컬러", "김원장", "11시", "30,000원")) })
        AppHost.click(register, R.id.tv_next)
        val payment = AppHost.follow(register, 300)
        AppHost.click(payment, R.id.btn_cash)
        AppHost.click(payment, R.id.tv_ok)
        assertTrue(AppHost.runUntil { payment.isFinishing })
        AppHost.back(register, payment)
        // meanwhile 이영희's booking is moved to 15:00 on another of the shop's phones
        assertEquals("SUCCESS", AppHost.call("PATCH", "v1/book/${booknos[1]}/time?booktime=1500", shop.token).get("result").asString)
        AppHost.back(main, register)
        // Back on the list, the sold booking is gone.
        assertTrue(AppHost.runUntil { AppHost.rowOf(main, "김철수", 0) == null })
        val day = SalesShop.day(0)
        // The date and time read as yyyy.MM.dd HH:mm, for example 2026.12.17 15:00.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(main, "${day.substring(0, 4)}.${day.substring(4, 6)}.${day.substring(6)} 15:00") != null })

        AppHost.rowOf(main, "이영희")!!.findViewById<View>(R.id.iv_itemUnregisteredSales_delete).performClick()
        assertTrue(AppHost.tapDialog("취소"))
        assertNotNull(AppHost.rowOf(main, "이영희"))
        AppHost.rowOf(main, "이영희")!!.findViewById<View>(R.id.iv_itemUnregisteredSales_delete).performClick()
        assertTrue(AppHost.tapDialog("삭제"))
        assertTrue(AppHost.runUntil { AppHost.screenText(main).contains("미등록 매출이 없습니다") })

        val bookings = booknos.map { AppHost.call("GET", "v1/book/$it", shop.token).getAsJsonObject("booking") }
        val sale = shop.sales().single()
        // The first booking's state is sale and the second's is deleted.
        assertEquals(listOf("매출", "삭제"), bookings.map { it.get("state").asString })
        assertEquals(sale.get("saleno").asString, bookings[0].get("saleno").asString)
        // The sale's total and its cash part both equal the 30,000 menu price, paid in cash.
        assertEquals(listOf(30000, 30000), listOf(sale.get("saletotal").asInt, sale.get("cashamt").asInt))
    }
}
