package com.eltazo.herren_dell1.eltazo.activity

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
        assertTrue(AppHost.runUntil { name.text.toString() == "김철수" })
        name.setText("김영희")
        edit.findViewById<View>(R.id.tv_ok).performClick()
        // the edit goes out as PATCH v1/cust/{custno}
        assertTrue(AppHost.runUntil { edit.isFinishing })
        assertEquals("김영희", AppHost.call("GET", "v1/cust/$custno", token).get("name").asString)
    }
}
