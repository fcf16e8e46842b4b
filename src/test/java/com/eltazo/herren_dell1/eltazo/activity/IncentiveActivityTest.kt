/*
 * Sets incentive rates per worker, records sales and prepaid sales through SalesShop, and reads
 * the incentives from the shop statistics screen and its per-worker detail. Each figure therefore
 * checks both the stored rates and which worker each sale was counted for.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncentiveActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun workersIncentiveIsTheirRatesOfTheirShareOfSales() {
        val shop = SalesShop()
        // Posts one rate for a worker picked by index into shop.empnos; cash and card are
        // percentages, and membership is always 0 here.
        fun rate(worker: Int, kind: String, item: String, cash: Int, card: Int) = AppHost.post("v1/shop/empl/incentive?" +
                "empno=${shop.empnos[worker]}&kind=$kind&item=${enc(item)}&cash=$cash&card=$card&membership=0&state=${enc("등록")}", shop.token)
        // as the incentive settings store them: 박직원 earns 10% of cash and 5% of card service sales and 10% of
        // memberships sold in cash; 김원장 2% of tickets sold by card and, the group rates being on, 20% of cash 젤네일
        // sales in place of the 시술 rate
        rate(1, "MAIN", "시술", 10, 5)
        rate(1, "MAIN", "정액권판매", 10, 0)
        rate(0, "MAIN", "시술", 50, 50)
        rate(0, "MAIN", "티켓판매", 0, 2)
        rate(0, "DETAIL", "젤네일", 20, 0)
        // This sale has no worker argument; 김원장's 6,000 below is 20% of its 30,000 cash at the 젤네일
        // rate.
        shop.sale(customer = 0, service = 0, cash = 30000, card = 0)
        shop.sale(customer = 1, service = 1, cash = 0, card = 40000, worker = 1)
        shop.sale(customer = 0, service = 0, cash = 20000, card = 0, worker = 1)
        shop.prepaid("membership", customer = 0, amt = 50000, worker = 1)
        shop.prepaid("ticket", customer = 1, amt = 90000, worker = 0, card = true)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "샵통계현황"))
        val stats = AppHost.follow(main)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).contains("실매출 합계 120,000원") })
        val incentive = stats.findViewById<TextView>(R.id.tv_incentive_all)
        // That is 6,000 from the 젤네일 sale plus 2% of the 90,000 ticket sold by card, which is
        // 1,800.
        assertTrue(AppHost.runUntil { incentive.text.toString() == "7,800원" }) // 6,000 + 1,800
        assertTrue(AppHost.tapRow(stats, "박직원"))
        // That is 10% of the 20,000 cash sale, 5% of the 40,000 card sale and 10% of the 50,000
        // membership sold in cash.
        assertTrue(AppHost.runUntil { incentive.text.toString() == "9,000원" }) // 2,000 + 2,000 + 5,000

        // The detail opens from the statistics screen while 박직원 is still selected, so its title
        // and its sum are that worker's.
        AppHost.click(stats, R.id.ll_incentive_more)
        val detail = AppHost.follow(stats) as IncentiveActivity
        assertTrue(AppHost.runUntil { AppHost.screenText(detail).contains("인센티브 합계 9,000원") })
        val text = AppHost.screenText(detail)
        assertEquals("박직원의 매출인센티브", text[0])
        // 젤네일: cash, card, membership; memberships sold: cash
        assertEquals(listOf("20,000원", "40,000원", "0원"), text.subList(text.indexOf("젤네일") + 1, text.indexOf("젤네일") + 4))
        assertEquals("50,000원", detail.findViewById<TextView>(R.id.tv_membership_cash).text.toString())
    }
}
