/*
 * Checks the customer add, edit and delete screens against a running backend. Each test seeds data
 * over the API with the owner's token, drives the screens by typing and clicking, and then reads
 * the stored customer back through the same API. Each screen is taken with AppHost.follow from the
 * screen that opened it, so the steps run in the order the app opens them.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerAddActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun editingACustomerFromTheDetailScreenIsStored() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        val custno = AppHost.post("v1/cust?name=${AppHost.enc("김철수")}&contact=01011112222&shopcustno=1&charge=0", token)
            .get("custno").asString
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "김철수"))
        val detail = AppHost.follow(main)
        assertTrue(detail is CustomerDetailActivity)

        detail.findViewById<View>(R.id.tv_modify).performClick()
        val edit = AppHost.follow(detail)
        val name = edit.findViewById<EditText>(R.id.et_name)
        // Waits for the stored name to fill the form, because text typed before the load lands
        // could be overwritten.
        assertTrue(AppHost.runUntil { name.text.toString() == "김철수" })
        name.setText("김영희")
        edit.findViewById<View>(R.id.tv_ok).performClick()
        // the edit goes out as PATCH v1/cust/{custno}
        assertTrue(AppHost.runUntil { edit.isFinishing })
        assertEquals("김영희", AppHost.call("GET", "v1/cust/$custno", token).get("name").asString)
    }

    @Test
    fun customerTypedInFromTheTabIsAddedThenDeletedFromItsEditScreen() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // This customer holds shop number 1, so the add screen should offer 2 as the next number.
        AppHost.post("v1/cust?name=${AppHost.enc("김철수")}&contact=01011112222&shopcustno=1&charge=0", token)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "고객 등록"))
        assertTrue(AppHost.tapDialog("직접 입력"))
        val add = AppHost.follow(main)
        assertTrue(add is CustomerAddActivity)
        // the next customer number is offered; without a name the app asks for the required fields
        assertTrue(AppHost.runUntil { add.findViewById<EditText>(R.id.et_custno).text.toString() == "2" })
        // Idles the main looper for 1.1 s of virtual time, so the next click falls outside the
        // app's guard against repeated taps; without it the click is dropped.
        val waitOutTheDoubleTapGuard = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100)) }
        waitOutTheDoubleTapGuard()
        add.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("필수항목을 체크해주세요.", ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.et_name).setText("최지우")
        add.findViewById<EditText>(R.id.et_phonenum).setText("01077778888")
        waitOutTheDoubleTapGuard()
        add.findViewById<View>(R.id.spinner).performClick()
        val workers = AppHost.follow(add)
        assertTrue(AppHost.tapRow(workers, "김원장"))
        // Hands the picked worker back to the add screen.
        AppHost.returnResult(add, workers)
        waitOutTheDoubleTapGuard()
        add.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { add.isFinishing })
        // The name search must find the new customer with the typed number, the offered number 2
        // and the picked worker.
        val added = AppHost.call("GET", "v1/cust/search/${AppHost.enc("최지우")}", token).getAsJsonArray("list")[0].asJsonObject
        assertEquals("01077778888", added.get("contact").asString)
        assertEquals("2", added.get("shopcustno").asString)
        assertEquals("김원장", added.get("chargeName").asString)

        // deleted from the detail's edit screen; the other customer stays
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "최지우"))
        val detail = AppHost.follow(main)
        detail.findViewById<View>(R.id.tv_modify).performClick()
        val edit = AppHost.follow(detail)
        waitOutTheDoubleTapGuard()
        edit.findViewById<View>(R.id.ll_delete).performClick()
        val confirm = AppHost.follow(edit)
        AppHost.tap(confirm, "확인")
        // Once the confirm screen's answer goes back to the edit screen, the detail screen is
        // expected to close too.
        AppHost.returnResult(edit, confirm)
        assertTrue(AppHost.runUntil { detail.isFinishing })
        // Only 김철수 is left, so exactly the new customer was removed.
        val left = AppHost.call("GET", "v1/cust/search/%7Call%7C", token).getAsJsonArray("list")
        assertEquals(listOf("김철수"), left.map { it.asJsonObject.get("name").asString })
    }
}
