/*
 * Saves point rates through the menu tab's settings screen, then checks them in the backend and
 * spends earned points in a later sale. A sale made through SalesShop earns the customer 5% of a
 * 30,000원 cash payment. The sale register then carries a 40,000원 service to the payment screen,
 * where points and cash are split and the points to be earned are shown before saving.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.widget.EditText
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A fresh SalesShop per test gives the shop its own customer 김철수 and services.
 */
@RunWith(RobolectricTestRunner::class)
class PointSettingActivityTest {

    /**
     * Runs before every test, so the settings and sales below are stored.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun savedPointRulesEarnPointsThatALaterSaleSpends() {
        val shop = SalesShop()
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tapRow(main, "포인트 적립 설정"))
        val rules = AppHost.follow(main)
        // Sets the rates at 5 for cash and 3 for card; the stored set below reads these back as
        // "5" and "3".
        rules.findViewById<EditText>(R.id.et_coprcash).setText("5")
        rules.findViewById<EditText>(R.id.et_coprcard).setText("3")
        // iv_point is clicked before saving; the stored state then reads "등록".
        AppHost.click(rules, R.id.iv_point)
        AppHost.click(rules, R.id.tv_ok)
        // Saving finishes the screen after the backend answers, then shows the toast checked next.
        assertTrue(AppHost.runUntil { rules.isFinishing })
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast())
        AppHost.back(main, rules)
        val set = AppHost.call("GET", "v1/shop/point/set", shop.token).getAsJsonObject("pointSet")
        assertEquals(listOf("5", "3", "등록"), listOf("coprcash", "coprcard", "state").map { set.get(it).asString })

        // 김철수's earlier sale, paid 30,000원 in cash, earned 5%
        shop.sale(customer = 0, service = 0, cash = 30000, card = 0, reservePoints = "Y")
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "김철수"))
        val detail = AppHost.follow(main)
        AppHost.click(detail, R.id.tv_sale)
        val register = AppHost.follow(detail)
        AppHost.click(register, R.id.tv_hour)
        AppHost.pick(register, "15시")
        AppHost.pick(register, "00분")
        AppHost.click(register, R.id.tv_large)
        AppHost.pick(register, "젤네일")
        AppHost.pick(register, "그라데이션")
        // The time and the service picked above are carried to the payment screen.
        AppHost.click(register, R.id.tv_next)
        val payment = AppHost.follow(register)
        val balance = payment.findViewById<TextView>(R.id.tv_point)
        assertTrue(AppHost.runUntil { balance.text.toString() == "1500" })

        // The point button fills in the whole balance, 1,500, and cash covers the rest: 40,000 −
        // 1,500 = 38,500.
        AppHost.click(payment, R.id.btn_point)
        AppHost.click(payment, R.id.btn_cash)
        assertEquals(listOf("1500", "38500"), listOf(R.id.et_point, R.id.et_cash).map { payment.findViewById<EditText>(it).text.toString() })
        // Typing 2,000 points is refused with a toast.
        payment.findViewById<EditText>(R.id.et_point).setText("2000")
        assertEquals("결제금액을 초과할 수 없습니다.", ShadowToast.getTextOfLatestToast())
        payment.findViewById<EditText>(R.id.et_point).setText("1500")
        AppHost.click(payment, R.id.tv_point_view)
        val toEarn = payment.findViewById<TextView>(R.id.tv_point_pre)
        // Cash of 38,500 at 5% earns 1,925, and the spent 1,500 leaves nothing else, so the
        // balance after the sale is 1,925.
        assertTrue(AppHost.runUntil { toEarn.text.toString() == "1925" })
        AppHost.click(payment, R.id.tv_ok)
        assertTrue(AppHost.runUntil { payment.isFinishing })

        // The sale is found by its total, 40,000 = 1,500 in points + 38,500 in cash.
        val sale = shop.sales().first { it.get("saletotal").asInt == 40000 }
        assertEquals(listOf(1500, 38500), listOf(sale.get("point").asInt, sale.get("cashamt").asInt))
        assertEquals("1925", AppHost.call("GET", "v1/cust/${shop.custnos[0]}", shop.token).get("point").asString)
    }
}
