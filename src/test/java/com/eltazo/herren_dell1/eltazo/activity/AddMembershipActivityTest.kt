/*
 * Robolectric tests that sell a prepaid membership and a ticket from a customer's detail screen,
 * then edit that sale from the sales list and check what the backend stored. shopWithProducts
 * registers the two products through the same PATCH the product screens send, sell drives the
 * customer tab through the sale screen back to main, and edit opens the sales list's edit screen
 * for one sale. stored reduces the shop's only sale (single() fails if there are none or several)
 * and the customer's balance to one line, so each check compares one string.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.click
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.start.rowOf
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SalesShop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Selling a customer a prepaid membership (정액권) or a ticket, and editing the sale from the sales list. */
@RunWith(RobolectricTestRunner::class)
class AddMembershipActivityTest {

    /**
     * Runs before every test, so each test's backend calls have a backend to reach.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /** The shop's products, as the product screens store them: 10만원권 (100,000원 for 110,000원) and 10회권 (90,000원). */
    private fun shopWithProducts() = SalesShop().apply {
        // kind=M is the membership: settleamt 100000 is what the customer pays and rechargeamt
        // 110000 is what is credited, which is why the first test expects total 100000 and balance
        // 110000.
        AppHost.call("PATCH", "v1/shop/ticket?seq=&kind=M&name=${enc("10만원권")}&settlekind=${enc("현금")}&settleamt=100000" +
                "&rechargeamt=110000&duemonth=12&state=${enc("등록")}", token)
        // kind=T is the ticket: rechargeamt 10 is the count credited, which the ticket test reads
        // back as balance 10.
        AppHost.call("PATCH", "v1/shop/ticket?seq=&kind=T&name=${enc("10회권")}&settlekind=${enc("현금")}&settleamt=90000" +
                "&rechargeamt=10&duemonth=6&state=${enc("등록")}", token)
    }

    /** From 김철수's detail, the button [add] opens the sale screen: a checked empty save, then [product] by 박직원. */
    private fun sell(main: FragmentActivity, add: Int, product: String): FragmentActivity {
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "김철수"))
        val detail = AppHost.follow(main)
        AppHost.click(detail, add)
        val sell = AppHost.follow(detail)
        // Saving before a product and a worker are picked must be refused with the toast below,
        // proving the form's check runs first.
        AppHost.click(sell, R.id.tv_ok)
        assertEquals("항목을 모두 입력해주세요.", ShadowToast.getTextOfLatestToast())
        AppHost.click(sell, R.id.tv_select)
        AppHost.pick(sell, product)
        AppHost.click(sell, R.id.tv_worker)
        AppHost.pick(sell, "박직원")
        save(sell)
        // Steps back from the sale screen to the detail, then closes the detail and returns to
        // main, so main is the resumed screen when edit() opens the manage tab.
        AppHost.back(detail, sell)
        detail.finish()
        AppHost.back(main, detail)
        return main
    }

    /** The sales list's edit of the sale whose product is [content]. */
    private fun edit(main: FragmentActivity, content: String): Activity {
        AppHost.openTab(main, R.id.manage)
        assertTrue(AppHost.tap(main, "매출목록"))
        // rowOf returns null when no row shows [content]; the !! then fails the test right here.
        AppHost.rowOf(main, content)!!.findViewById<View>(R.id.iv_itemRegisteredSales_modify).performClick()
        return AppHost.follow(main)
    }

    /** The sale as the stand-in holds it: content, total, worker; and the customer's balance of [type]. */
    private fun stored(shop: SalesShop, type: String) = shop.sales().single().run {
        "${get("content").asString} ${get("saletotal").asString} ${get("chargeName").asString} " +
            AppHost.call("GET", "v1/cust/${shop.custnos[0]}/$type/balance", shop.token).get("balance").asString
    }

    /**
     * Waits until the edit screen finishes, which happens only after the save has gone through;
     * the stored() checks that follow depend on that.
     */
    private fun save(edit: Activity) {
        AppHost.click(edit, R.id.tv_ok)
        assertTrue(AppHost.runUntil { edit.isFinishing })
    }

    @Test
    fun membershipIsSoldFromTheCustomerAndEditedFromTheSalesList() {
        val shop = shopWithProducts()
        val main = sell(shop.signIn(), R.id.tv_membership_add, "10만원권(현금)")
        // Reads as content, total, worker and balance: 100000 paid by 박직원, 110000 credited.
        assertEquals("정액권 100000 박직원 110000", stored(shop, "membership"))

        val edit = edit(main, "정액권")
        assertTrue(edit is AddMembershipActivity)
        val credit = edit.findViewById<EditText>(R.id.et_all_amt)
        // The form fills in the stored credit after it opens, so the test waits for it; typing
        // earlier could be overwritten by that fill.
        assertTrue(AppHost.runUntil { credit.text.toString() == "110000" })
        edit.findViewById<EditText>(R.id.et_transamt).setText("90000")
        credit.setText("100000")
        AppHost.click(edit, R.id.tv_worker)
        AppHost.pick(edit, "김원장")
        save(edit)
        // The edited amount paid (et_transamt 90000) becomes the total, and the edited credit
        // (et_all_amt 100000) becomes the balance.
        assertEquals("정액권 90000 김원장 100000", stored(shop, "membership"))
    }

    @Test
    fun ticketIsSoldFromTheCustomerAndEditedFromTheSalesList() {
        val shop = shopWithProducts()
        val main = sell(shop.signIn(), R.id.tv_ticket_add, "10회권(현금)")
        // The ticket sale is stored as 티켓(10회권) for 90000, and its balance is the 10 uses from
        // rechargeamt.
        assertEquals("티켓(10회권) 90000 박직원 10", stored(shop, "ticket"))

        val edit = edit(main, "티켓(10회권)")
        // A ticket sale opens AddTicketActivity2 rather than the membership screen.
        assertTrue(edit is AddTicketActivity2)
        val count = edit.findViewById<EditText>(R.id.et_count)
        assertTrue(AppHost.runUntil { count.text.toString() == "10" })
        // On the ticket screen, et_all_amt holds the price, not the credit, so 80000 becomes the
        // total while the count 8 becomes the balance.
        edit.findViewById<EditText>(R.id.et_all_amt).setText("80000")
        count.setText("8")
        save(edit)
        assertEquals("티켓(10회권) 80000 박직원 8", stored(shop, "ticket"))
    }
}
