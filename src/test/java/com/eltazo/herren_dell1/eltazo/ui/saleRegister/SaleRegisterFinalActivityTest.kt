/*
 * Edits a stored sale that was paid by membership, starting from the sales list. It checks that a
 * refused payment leaves the original sale and the membership balance unchanged, and that a
 * card-and-cash payment then replaces the sale. The 50,000원 membership for 김철수 and the 30,000원
 * sale paid from it are set up through server routes, so only the edit and the payment go through
 * the screens.
 */
package com.eltazo.herren_dell1.eltazo.ui.saleRegister

import android.view.View
import android.widget.EditText
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.rowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaleRegisterFinalActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun saleEditedFromTheSalesListIsKeptWhenRefusedThenPaidByCardAndCash() {
        val shop = SalesShop()
        shop.prepaid("membership", customer = 0, amt = 50000, worker = 0)
        val saleno = shop.sale(customer = 0, service = 0, cash = 0, card = 0, membership = 30000)
        val main = shop.signIn()
        AppHost.openTab(main, R.id.manage)
        assertTrue(AppHost.tap(main, "매출목록"))
        // The row is found by its payment text, the 30,000원 membership part; !! fails the test if
        // no row shows it.
        AppHost.rowOf(main, "정액권 30,000원")!!.findViewById<View>(R.id.iv_itemRegisteredSales_modify).performClick()
        val edit = AppHost.follow(main)
        assertTrue(AppHost.runUntil { AppHost.screenText(edit).containsAll(listOf("매출수정", "원컬러", "30,000원")) })
        SalesShop.chooseCustomer(edit, "이영희")
        AppHost.click(edit, R.id.tv_next)
        val payment = AppHost.follow(edit, 300)

        // 이영희 has no membership to pay the 30,000원 with: the stand-in refuses, and 김철수's sale stays
        AppHost.click(payment, R.id.tv_ok)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "금액이 맞지 않습니다." })
        val kept = shop.sales().single { it.get("saleno").asString == saleno }
        assertEquals(listOf("김철수", "30000"), listOf(kept.get("custName").asString, kept.get("membershipamt").asString))
        // The balance is still 50,000 − 30,000 = 20,000원, so the refused edit left the membership
        // as it was.
        assertEquals("20000", AppHost.call("GET", "v1/cust/${shop.custnos[0]}/membership/balance", shop.token).get("balance").asString)

        AppHost.click(payment, R.id.btn_membership) // no payment left
        AppHost.click(payment, R.id.tv_ok)
        // With membership deselected, no method covers the 30,000원, so OK is refused.
        assertEquals("결제방법 총 금액과 최종 결제 금액이 다릅니다.", ShadowToast.getTextOfLatestToast())
        AppHost.click(payment, R.id.btn_card)
        AppHost.click(payment, R.id.btn_cash)
        payment.findViewById<EditText>(R.id.et_card).setText("10000")
        // Cash fills itself in with the rest: 30,000 − 10,000 = 20,000원.
        assertEquals("20000", payment.findViewById<EditText>(R.id.et_cash).text.toString())
        AppHost.click(payment, R.id.tv_ok)
        assertTrue(AppHost.runUntil { payment.isFinishing && edit.isFinishing })

        // The prepaid membership also shows in the sales list with content 정액권, so filtering it
        // out leaves the edited sale.
        val sale = shop.sales().single { it.get("content").asString != "정액권" }
        assertEquals(listOf(30000, 10000, 20000, 0), listOf("saletotal", "cardamt", "cashamt", "membershipamt").map { sale.get(it).asInt })
        assertEquals("이영희", sale.get("custName").asString)
        AppHost.back(edit, payment)
        AppHost.back(main, edit)
        assertTrue(AppHost.rowOf(main, "카드 10,000원, 현금 20,000원") != null)
    }
}
