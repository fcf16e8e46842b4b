/*
 * Walks from a seeded shop through the menu tab, 샵통계현황, 매출 현황 and the detail arrow into
 * SaleCashActivity, then checks the cash breakdown it shows. The sales are posted before sign-in
 * so that the screens load them when they first open. Each AppHost.follow returns the screen
 * started by the tap before it, so the taps must run in this order.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaleCashActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun cashDetailOfTheReportSplitsCashAndTransfers() {
        val shop = SalesShop()
        // Service cash comes to 30,000 + 15,000 = 45,000원, the figure tv_proccash is polled for.
        // The second sale's 25,000 transfer is shown on its own, under 시술 계좌이체.
        shop.sale(customer = 0, service = 0, cash = 30000, card = 0)
        shop.sale(customer = 1, service = 1, cash = 15000, card = 0, tran = 25000, worker = 1)
        shop.prepaid("membership", customer = 0, amt = 50000, worker = 1)
        shop.prepaid("ticket", customer = 1, amt = 90000, worker = 0)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "샵통계현황"))
        val stats = AppHost.follow(main)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        AppHost.click(stats, R.id.ll_arrow_btn)
        AppHost.click(stats, R.id.ll_cash_detail)
        val cash = AppHost.follow(stats) as SaleCashActivity

        val proccash = cash.findViewById<TextView>(R.id.tv_proccash)
        // The figures arrive after the screen opens, so the check polls until the text matches.
        assertTrue(AppHost.runUntil { proccash.text.toString() == "45,000원" })
        val text = AppHost.screenText(cash) // each figure under its caption
        assertEquals("25,000원", text[text.indexOf("시술 계좌이체") + 1])
        assertEquals("0원", cash.findViewById<TextView>(R.id.tv_prodcash).text.toString())
        assertEquals("50,000원", cash.findViewById<TextView>(R.id.tv_membershipcash).text.toString())
        assertEquals("90,000원", cash.findViewById<TextView>(R.id.tv_ticketcash).text.toString())
        // The day string is cut into its first four characters, the next two and the last two,
        // then joined with dots to match the start date shown.
        assertEquals(SalesShop.day(0).let { "${it.take(4)}.${it.substring(4, 6)}.${it.takeLast(2)}" },
            cash.findViewById<TextView>(R.id.tv_start_date).text.toString())
    }
}
