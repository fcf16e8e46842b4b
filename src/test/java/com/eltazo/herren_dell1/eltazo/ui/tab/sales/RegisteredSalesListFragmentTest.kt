/*
 * Checks the registered-sales list on the manage tab. SalesShop stores two sales: one today in
 * cash, and one three days ago by card with the second worker. The list starts on today only, and
 * widening the period through the preset popup brings the older sale in. Deleting it is tried once
 * with cancel and once with delete, after which both the list and the backend's stored sales keep
 * only today's sale.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.sales

import android.view.View
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.start.tapPopup
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisteredSalesListFragmentTest {

    /**
     * Starts the backend before each test, ahead of SalesShop's setup calls.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun listShowsThePeriodsSalesAndDeletesOne() {
        val shop = SalesShop()
        shop.sale(customer = 0, service = 0, cash = 30000, card = 0)
        shop.sale(customer = 1, service = 1, cash = 0, card = 40000, daysAgo = 3, worker = 1)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.manage)
        assertTrue(AppHost.tap(main, "매출목록"))

        // today's sales first
        assertNotNull(AppHost.rowOf(main, "현금 30,000원"))
        assertNull(AppHost.rowOf(main, "이영희", 1_000))
        AppHost.click(main, R.id.tvCustomDatePresetViewPreset)
        assertTrue(AppHost.tapPopup("최근 7일"))
        val row = AppHost.rowOf(main, "이영희")!!
        assertTrue(AppHost.screenText(main).containsAll(listOf("카드 40,000원", "박직원", "7일")))

        // The first tap on delete is cancelled, so the row must still be listed afterwards.
        row.findViewById<View>(R.id.iv_itemRegisteredSales_delete).performClick()
        assertTrue(AppHost.tapDialog("취소"))
        assertNotNull(AppHost.rowOf(main, "이영희"))
        AppHost.rowOf(main, "이영희")!!.findViewById<View>(R.id.iv_itemRegisteredSales_delete).performClick()
        assertTrue(AppHost.tapDialog("삭제"))
        // Polls until the deleted row leaves the list.
        assertTrue(AppHost.runUntil { AppHost.rowOf(main, "이영희", 0) == null })
        assertNotNull(AppHost.rowOf(main, "김철수"))
        // The backend now holds only today's sale.
        assertEquals(listOf("김철수"), shop.sales().map { it.get("custName").asString })
    }
}
