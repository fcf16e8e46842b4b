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
        // 박직원 earns 10% of cash and 5% of card service sales, as the incentive settings store it
        AppHost.post("v1/shop/empl/incentive?empno=${shop.empnos[1]}&kind=MAIN&item=${enc("시술")}&cash=10&card=5" +
                "&membership=0&state=${enc("등록")}", shop.token)
        shop.sale(customer = 0, service = 0, cash = 30000, card = 0)
        shop.sale(customer = 1, service = 1, cash = 0, card = 40000, worker = 1)
        shop.sale(customer = 0, service = 0, cash = 20000, card = 0, worker = 1)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "샵통계현황"))
        val stats = AppHost.follow(main)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).contains("실매출 합계 30,000원") })
        assertTrue(AppHost.tapRow(stats, "박직원"))
        val incentive = stats.findViewById<TextView>(R.id.tv_incentive_all)
        assertTrue(AppHost.runUntil { incentive.text.toString() == "4,000원" })

        AppHost.click(stats, R.id.ll_incentive_more)
        val detail = AppHost.follow(stats) as IncentiveActivity
        assertTrue(AppHost.runUntil { AppHost.screenText(detail).contains("인센티브 합계 4,000원") })
        val text = AppHost.screenText(detail)
        assertEquals("박직원의 매출인센티브", text[0])
        // 젤네일: cash, card, membership
        assertEquals(listOf("20,000원", "40,000원", "0원"), text.subList(text.indexOf("젤네일") + 1, text.indexOf("젤네일") + 4))
    }
}
