/*
 * Drives the sale register screen end to end against the backend started before each test, then
 * checks what the server stored. Each test builds a fresh SalesShop, opens a one-colour sale for
 * 김철수 through the helper, and adds services, a discount, a product and workers by tapping and
 * picking on screen. It then moves on to payment, pays cash and waits until both screens finish.
 * The stored sale is read back through the sale and product routes and compared as flattened
 * strings.
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaleRegisterActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun saleOfTwoServicesAndAProductWithADiscountSplitBetweenTwoWorkersIsStored() {
        val shop = SalesShop()
        val register = saleOfOneColourFor김철수(shop)
        AppHost.click(register, R.id.tv_small)
        AppHost.pick(register, "그라데이션")
        // Discounts the first service row, 원컬러, so the services come to 30,000 + 40,000 − 5,000 =
        // 65,000원.
        discountFirstService(register, "5000")
        AppHost.click(register, R.id.tv_prod_large)
        AppHost.pick(register, "케어")
        AppHost.pick(register, "큐티클오일(5개)")
        AppHost.click(register, R.id.tv_worker)
        AppHost.pick(register, "박직원")

        // each worker starts with the whole 65,000원 of the services
        AppHost.click(register, R.id.tv_next)
        // Both workers' shares sum to 130,000원 against 65,000원 of services, so the register
        // refuses to go on and shows this toast.
        assertEquals("담당자 총 금액과 최종 결제 금액이 다릅니다.", ShadowToast.getTextOfLatestToast())
        // Row 0 is 김원장; giving them 35,000원 leaves 박직원 the 30,000원 that the stored charge list
        // expects, so the shares add up to 65,000원.
        register.findViewById<ListView>(R.id.lv_worker).getChildAt(0).findViewById<EditText>(R.id.et_amt).setText("35000")
        AppHost.click(register, R.id.tv_next)
        val payment = AppHost.follow(register, 300)
        // The total adds the 12,000원 product to the 65,000원 of services: 77,000원.
        assertTrue(AppHost.screenText(payment).containsAll(listOf("젤네일(원컬러), 젤네일(그라데이션)", "큐티클오일", "-5,000원", "77,000원")))
        AppHost.click(payment, R.id.btn_cash)
        AppHost.click(payment, R.id.tv_ok)
        // The sale is read only after both screens finish; reading earlier could find no sale and
        // make single() throw.
        assertTrue(AppHost.runUntil { payment.isFinishing && register.isFinishing })

        // single() also asserts that exactly one sale exists, since a fresh SalesShop sets up
        // none.
        val sale = shop.sales().single()
        assertEquals(listOf(77000, 77000, "김철수", "김원장,박직원"), listOf(sale.get("saletotal").asInt, sale.get("cashamt").asInt,
            sale.get("custName").asString, sale.get("chargeName").asString))
        val stored = AppHost.call("GET", "v1/sale/${sale.get("saleno").asString}", shop.token)
        // The discount is stored as its own detail with no procedure name, hence the two string
        // shapes built below.
        assertEquals(listOf("시술 원컬러 30000", "시술 그라데이션 40000", "할인 5000", "제품 큐티클오일 12000"),
            stored.getAsJsonArray("saleDetailList").map { it.asJsonObject }.map {
                val kind = it.get("kind").asString
                if (kind == "할인") "$kind ${it.get("amt").asString}" else "$kind ${it.get("procName").asString} ${it.get("amt").asString}"
            })
        // Service shares carry gubun C and the product share gubun P; with no product worker
        // picked, the stored product share is 김원장's 12,000원.
        assertEquals(listOf("김원장 C 35000", "박직원 C 30000", "김원장 P 12000"), stored.getAsJsonArray("saleChargeList").map {
            it.asJsonObject.run { "${get("chargeName").asString} ${get("gubun").asString} ${get("saleamt").asString}" }
        })
        val products = AppHost.call("GET", "v1/sale/product", shop.token).getAsJsonArray("list").map { it.asJsonObject }
        // Selling one 큐티클오일 takes its stock from the 5 that SalesShop set up down to 4.
        assertEquals("4", products.first { it.get("prodname").asString == "큐티클오일" }.get("stock").asString)
    }

    @Test
    fun aDiscountAfterTheWorkerIsSetAndAProductShareHandedOnAreStored() {
        val shop = SalesShop()
        val register = saleOfOneColourFor김철수(shop)

        // 김원장 holds the 30,000원 service; a discount given now lowers their amount with it
        discountFirstService(register, "5000")
        // Reads the amount field of every laid-out row of the given worker list as text, in row
        // order.
        fun amounts(list: Int) = register.findViewById<ListView>(list).let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<EditText>(R.id.et_amt).text.toString() } }
        // Polled until the worker row shows 30,000 − 5,000 = 25,000원.
        assertTrue(AppHost.runUntil { amounts(R.id.lv_worker) == listOf("25000") })

        // the product goes to both workers; clearing 김원장's share hands it all to 박직원
        AppHost.click(register, R.id.tv_prod_large)
        AppHost.pick(register, "케어")
        AppHost.pick(register, "큐티클오일(5개)")
        AppHost.click(register, R.id.tv_worker_product)
        AppHost.pick(register, "박직원")
        // Each of the two product workers starts with the full 12,000원.
        assertTrue(AppHost.runUntil { amounts(R.id.lv_worker_product) == listOf("12000", "12000") })
        register.findViewById<ListView>(R.id.lv_worker_product).getChildAt(0).findViewById<EditText>(R.id.et_amt).setText("")
        // An emptied field reads back as 0 while 박직원 keeps 12,000원, and the stored charge list
        // keeps that 0 share as its own row.
        assertTrue(AppHost.runUntil { amounts(R.id.lv_worker_product) == listOf("0", "12000") })

        AppHost.click(register, R.id.tv_next)
        val payment = AppHost.follow(register, 300)
        AppHost.click(payment, R.id.btn_cash)
        AppHost.click(payment, R.id.tv_ok)
        assertTrue(AppHost.runUntil { payment.isFinishing && register.isFinishing })
        val stored = AppHost.call("GET", "v1/sale/${shop.sales().single().asJsonObject.get("saleno").asString}", shop.token)
        assertEquals(listOf("김원장 C 25000", "김원장 P 0", "박직원 P 12000"), stored.getAsJsonArray("saleChargeList").map {
            it.asJsonObject.run { "${get("chargeName").asString} ${get("gubun").asString} ${get("saleamt").asString}" }
        })
    }

    /** From the sales tab: a new sale for 김철수 at 14:30 with 젤네일 › 원컬러 (30,000원). */
    private fun saleOfOneColourFor김철수(shop: SalesShop): Activity {
        // Signs in as the owner and opens the manage tab, whose add-sales button opens the
        // register form.
        val main = shop.signIn()
        AppHost.openTab(main, R.id.manage)
        AppHost.click(main, R.id.tv_sales_addSales)
        val register = AppHost.follow(main)
        SalesShop.chooseCustomer(register, "김철수")
        AppHost.click(register, R.id.tv_hour)
        AppHost.pick(register, "14시")
        AppHost.pick(register, "30분")
        AppHost.click(register, R.id.tv_large)
        AppHost.pick(register, "젤네일")
        AppHost.pick(register, "원컬러")
        return register
    }

    /** The first service row's discount of [won] 원. */
    private fun discountFirstService(register: Activity, won: String) {
        // Tapping the discount area of the first service row opens the discount screen, which is
        // then followed and filled in.
        register.findViewById<ListView>(R.id.lv_art).getChildAt(0).findViewById<View>(R.id.ll_discount).performClick()
        val discount = AppHost.follow(register, 300)
        discount.findViewById<EditText>(R.id.et_discount_amt).setText(won)
        AppHost.click(discount, R.id.tv_ok)
        AppHost.back(register, discount)
    }
}
