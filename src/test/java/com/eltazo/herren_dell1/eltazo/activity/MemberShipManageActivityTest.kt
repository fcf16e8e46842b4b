/*
 * Adds membership and ticket products from the menu tab's management screens and checks them on
 * the list and in the backend. addProducts drives the add screen once per product: it first taps
 * OK with the fields half filled to see the validation toast, then fills in credit and months,
 * picks cash and saves. stored reads the shop's products back through the API, one line per
 * product, filtered by kind. The list screen and stored therefore check the same products from two
 * sides.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.widget.EditText
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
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
import org.robolectric.shadows.ShadowToast

/**
 * Each test builds its own SalesShop, so products from one test never show up in the other.
 */
@RunWith(RobolectricTestRunner::class)
class MemberShipManageActivityTest {

    /**
     * Runs before every test, so SalesShop can sign up and sign in against it.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /** From the menu entry [menu], adds the products (name, price, credit: won or uses) paid in cash for 12 months. */
    private fun addProducts(menu: String, products: List<Triple<String, String, String>>, shop: SalesShop): Activity {
        // Signs in as the shop's owner, landing on the main screen with its tabs.
        val main = shop.signIn()
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tapRow(main, menu))
        val list = AppHost.follow(main)
        for ((name, price, credit) in products) {
            AppHost.click(list, R.id.tv_add)
            val add = AppHost.follow(list)
            add.findViewById<EditText>(R.id.et_name).setText(name)
            add.findViewById<EditText>(R.id.et_amt).setText(price)
            // With the credit and months still empty, OK must refuse and toast instead of saving.
            AppHost.click(add, R.id.tv_ok)
            assertEquals("항목을 모두 채워주세요.", ShadowToast.getTextOfLatestToast())
            // The credit means won for a membership and a number of uses for a ticket, as the
            // callers' values show.
            add.findViewById<EditText>(R.id.et_charge_amt).setText(credit)
            add.findViewById<EditText>(R.id.et_month).setText("12")
            // Picks cash as the way of paying, which the backend stores as "현금".
            AppHost.click(add, R.id.ll_cash)
            AppHost.click(add, R.id.tv_ok)
            // Returns to the list; rowOf then finds the new product's row by name.
            AppHost.back(list, add)
            assertNotNull(AppHost.rowOf(list, name))
        }
        return list
    }

    /** The shop's products of [kind] as the stand-in holds them: name, pay kind, price, credit, months. */
    fun stored(shop: SalesShop, kind: String) = AppHost.call("GET", "v1/shop/ticket", shop.token).getAsJsonArray("tList")
        .map { it.asJsonObject }.filter { it.get("kind").asString == kind }
        .map { t -> listOf("name", "settlekind", "settleamt", "rechargeamt", "duemonth").joinToString(" ") { t.get(it).asString } }

    @Test
    fun membershipProductsAreAddedAndListed() {
        val shop = SalesShop()
        val list = addProducts("정액권관리", listOf(Triple("10만원권", "100000", "110000"), Triple("20만원권", "200000", "230000")), shop)
        // The list formats credits with thousands separators: 110000 shows as "110,000원".
        assertTrue(AppHost.screenText(list).containsAll(listOf("110,000원", "230,000원")))
        // Each line reads name, pay kind, price, credit and months; memberships are stored under
        // kind "M".
        assertEquals(listOf("10만원권 현금 100000 110000 12", "20만원권 현금 200000 230000 12"), stored(shop, "M"))
    }

    @Test
    fun ticketProductsAreAddedAndListed() {
        val shop = SalesShop()
        // Ticket credit is a count of uses, stored under kind "T" with the same 12 months.
        addProducts("티켓관리", listOf(Triple("10회권", "90000", "10"), Triple("5회권", "50000", "5")), shop)
        assertEquals(listOf("10회권 현금 90000 10 12", "5회권 현금 50000 5 12"), stored(shop, "T"))
    }
}
