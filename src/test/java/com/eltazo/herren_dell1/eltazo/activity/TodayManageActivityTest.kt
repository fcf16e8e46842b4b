package com.eltazo.herren_dell1.eltazo.activity

import android.widget.TextView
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
class TodayManageActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /** Today's sales: 김철수 30,000원 cash with 김원장, 이영희 40,000원 card with 박직원. */
    private fun shopWithTodaysSales() = SalesShop().apply {
        sale(customer = 0, service = 0, cash = 30000, card = 0)
        sale(customer = 1, service = 1, cash = 0, card = 40000, worker = 1)
    }

    private fun statistics(shop: SalesShop): TodayManageActivity {
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "샵통계현황"))
        return AppHost.follow(main) as TodayManageActivity
    }

    @Test
    fun shopStatusShowsTodaysSalesAndThisWeeksBookingsPerWorker() {
        val shop = shopWithTodaysSales()
        for (i in 0..1)
            AppHost.post("v1/book?custno=${shop.custnos[i]}&bookdate=${SalesShop.day(0)}&booktime=${1100 + 200 * i}" +
                    "&charge=${shop.empnos[1]}&proctime=0100&bookprocno=${shop.procenos[i]}&kind=C&content=${enc("젤네일")}", shop.token)
        val stats = statistics(shop)
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).containsAll(listOf("오늘 매출", "70,000원", "2회")) })
        val text = AppHost.screenText(stats)
        assertEquals("30,000원", text[text.indexOf("김원장") + 1])
        assertEquals("40,000원", text[text.indexOf("박직원") + 1])
        assertEquals(listOf("김원장", "0회", "박직원", "2회"), text.takeLast(4))
    }

    @Test
    fun salesReportShowsThePeriodsShopWorkerAndCustomerFigures() {
        val shop = shopWithTodaysSales()
        shop.sale(customer = 1, service = 0, cash = 0, card = 0, tran = 25000, daysAgo = 40)
        val stats = statistics(shop)
        assertTrue(AppHost.tap(stats, "매출 현황"))
        var total: TextView? = null
        assertTrue(AppHost.runUntil { stats.findViewById<TextView>(R.id.tv_total)?.also { total = it }?.text.toString() == "실매출 합계 70,000원" })
        assertTrue(AppHost.runUntil { AppHost.screenText(stats).containsAll(listOf("김원장", "박직원", "실매출 합계 30,000원")) })
        assertNotNull(AppHost.rowOf(stats, "01033334444"))

        AppHost.click(stats, R.id.ll_3month)
        assertTrue(AppHost.runUntil { total!!.text.toString() == "실매출 합계 95,000원" })
        assertTrue(AppHost.rowOf(stats, "2회 방문") != null)

        AppHost.click(stats, R.id.iv_question)
        val notice = AppHost.follow(stats)
        assertTrue(AppHost.screenText(notice).contains("매출 등록 안내"))
        AppHost.click(notice, R.id.ll_back)
        AppHost.back(stats, notice)
    }
}
