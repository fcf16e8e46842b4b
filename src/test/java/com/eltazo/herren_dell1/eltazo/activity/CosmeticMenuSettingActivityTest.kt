package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.pick
import com.eltazo.herren_dell1.eltazo.start.openMenu
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Menu › 시술 관리: a group of services with two items, then used in the sale form. */
@RunWith(RobolectricTestRunner::class)
class CosmeticMenuSettingActivityTest {

    @Test
    fun servicesAddedToTheMenuAreSoldInTheSaleForm() {
        AppHost.startBackend()
        val owner = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(owner, "pass1234")
        // the industry chosen at sign-up (the survey the join screens post)
        val shopno = AppHost.call("GET", "v1/shop", token).getAsJsonObject("shop").get("shopno").asString
        AppHost.post("v1/signup/owner/add?shopno=$shopno&category=${AppHost.enc("네일")}", token)
        val main = AppHost.signIn(owner, "pass1234") as FragmentActivity
        val setting = AppHost.openMenu(main, "시술 관리")
        assertTrue(setting is CosmeticMenuSettingActivity)

        // a new group under the industry; its name is required
        assertTrue(AppHost.runUntil { AppHost.viewWithText(setting, "네일") != null })
        (AppHost.viewWithText(setting, "네일")!!.parent as ViewGroup).findViewById<View>(R.id.iv_add).performClick()
        val name = AppHost.follow(setting, 300)
        assertTrue(AppHost.tap(name, "확인"))
        assertEquals("메뉴이름을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        name.findViewById<EditText>(R.id.et_content).setText("젤네일")
        assertTrue(AppHost.tap(name, "확인"))
        AppHost.back(setting, name)

        // its items: name, price, time; all are required
        AppHost.later(1_100) // the group row drops taps within a second of the last
        assertTrue(AppHost.tap(setting, "젤네일"))
        val items = AppHost.follow(setting, 500)
        assertTrue(items is CosmeticMenuChangeActivity)
        tapAfterGuard(items, R.id.tv_add)
        tapAfterGuard(items, R.id.tv_ok)
        assertEquals("항목을 모두 입력해주세요.", ShadowToast.getTextOfLatestToast())
        item(items, "원컬러", "30000", "01시", "30분")
        assertTrue(AppHost.runUntil { AppHost.screenText(items).contains("원컬러") })
        tapAfterGuard(items, R.id.tv_add)
        item(items, "그라데이션", "45000", "02시", "00분")
        assertTrue(AppHost.runUntil { AppHost.screenText(items).contains("그라데이션") })

        val menu = AppHost.call("GET", "v1/shop/cosmetic", token).getAsJsonArray("list").map { it.asJsonObject }
            .filter { it.get("proceno").asString != "0" }
        assertEquals(listOf(listOf("네일", "젤네일", "원컬러", "30000", "0130"), listOf("네일", "젤네일", "그라데이션", "45000", "0200")),
            menu.map { m -> listOf("category", "kind", "name", "amt", "proctime").map { m.get(it).asString } })

        // the sale form offers the group and its items
        items.finish()
        setting.finish()
        AppHost.openTab(main, R.id.manage)
        assertTrue(AppHost.tap(main, "매출 등록"))
        val sale = AppHost.follow(main, 1_000)
        assertTrue(sale is SaleRegisterActivity)
        tapAfterGuard(sale, R.id.btn_no_cust)
        tapAfterGuard(sale, R.id.tv_hour)
        AppHost.pick(sale, "14시")
        AppHost.pick(sale, "00분")
        tapAfterGuard(sale, R.id.tv_large)
        AppHost.pick(sale, "젤네일")
        AppHost.later(1_100)
        tapAfterGuard(sale, R.id.tv_small)
        AppHost.pick(sale, "그라데이션")
        // the sale gets a line of that item at its price
        assertTrue(AppHost.runUntil { AppHost.screenText(sale).containsAll(listOf("그라데이션", "45,000원")) })
    }

    private fun tapAfterGuard(screen: Activity, id: Int, view: View = screen.findViewById(id)) {
        AppHost.later(600) // the screens drop taps within half a second of the last
        view.performClick()
    }

    /** The add form's own view [id] (the rows of the item list above it carry the same ids). */
    private fun form(screen: Activity, id: Int): View {
        val form = screen.findViewById<View>(R.id.tv_add).parent as ViewGroup
        val root = form.parent.parent as ViewGroup
        return (form.children + root.children).first { it.id == id }
    }

    private fun item(screen: Activity, name: String, amt: String, hour: String, minute: String) {
        (form(screen, R.id.et_name) as EditText).setText(name)
        (form(screen, R.id.et_amt) as EditText).setText(amt)
        tapAfterGuard(screen, R.id.tv_hour, form(screen, R.id.tv_hour))
        AppHost.pick(screen, hour)
        tapAfterGuard(screen, R.id.tv_minute, form(screen, R.id.tv_minute))
        AppHost.pick(screen, minute)
        tapAfterGuard(screen, R.id.tv_ok, form(screen, R.id.tv_ok))
    }
}
