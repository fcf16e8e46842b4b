/*
 * Records two store orders' points straight through the API for a shop, one earning and one
 * spending. It then opens the menu tab's point history, whose first lines must show the expiring
 * balance followed by each entry, newest first, with its running balance.
 */
package com.eltazo.herren_dell1.eltazo.activity

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A fresh SalesShop per test keeps other tests' points out of the history.
 */
@RunWith(RobolectricTestRunner::class)
class PointManageActivityTest {

    /**
     * Runs before every test, so the store's point calls have a backend to reach.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun storeOrdersPointsShowAsTheShopsHistoryBalanceAndExpiry() {
        val shop = SalesShop()
        // the store records its orders' points: one earns 1,500P, the next spends 500P
        val order = "store/shop/${shop.shopno}/point"
        // The store call carries no token, and a "SUCCESS" result shows the earn was taken.
        assertEquals("SUCCESS", AppHost.post("$order?orderno=A100&orderdata=${enc("네일팁 3박스")}&reserve=1500&content=${enc("주문 적립")}", "")
            .get("result").asString)
        AppHost.post("$order?orderno=A101&orderdata=${enc("젤 세트")}&reserve=-500&content=${enc("포인트 사용")}", "")

        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tapRow(main, "공비서 포인트 내역"))
        val history = AppHost.follow(main)
        // Both days are reformatted from SalesShop.day's 8-digit form into "yyyy.MM.dd" by cutting
        // at 4, 6 and the last 2 characters.
        val today = SalesShop.day(0).let { "${it.take(4)}.${it.substring(4, 6)}.${it.takeLast(2)}" }
        val expiry = SalesShop.day(-365).let { "${it.take(4)}.${it.substring(4, 6)}.${it.takeLast(2)}" }
        // The balance after +1,500 and −500 is 1,000, and the test waits for it before reading the
        // list.
        assertTrue(AppHost.runUntil { AppHost.screenText(history).contains("1,000 P") })
        // The newest entry comes first: the spend, taking the balance to 1,000P, then the earn at
        // 1,500P.
        assertEquals(listOf("$expiry 소멸예정포인트", "1,000P", today, "포인트 사용", "-500P", "1,000P", today, "주문 적립", "+1,500P", "1,500P"),
            AppHost.screenText(history).take(10))
    }
}
