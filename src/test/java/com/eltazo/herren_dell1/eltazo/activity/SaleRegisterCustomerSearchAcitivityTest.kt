/*
 * Checks the customer picker over HTTP against BuildConfig.BASE_ADDRESS. The test signs up an
 * owner and a shop, signs in, creates one customer and puts that token into Preferences. It then
 * types the name, submits it with IME_ACTION_DONE and taps the single result. The screen must then
 * finish with RESULT_OK, custname and a non-empty custno.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.Preferences.initializePreference
import com.eltazo.herren_dell1.eltazo.standin.BackendStandIn
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sale screens' customer picker searches the shop's customers and hands the tapped one back. */
@RunWith(RobolectricTestRunner::class)
class SaleRegisterCustomerSearchAcitivityTest {

    /**
     * Encodes query values as UTF-8 so that the Korean names survive in the query string.
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /**
     * Sends a POST with no body and the token in the GD-Auth-Token header, then parses the reply
     * as one JSON object. For an error status, HttpURLConnection throws when inputStream is read,
     * which fails the test.
     */
    private fun post(pathAndQuery: String, token: String): com.google.gson.JsonObject {
        val c = URL(BuildConfig.BASE_ADDRESS + pathAndQuery).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("GD-Auth-Token", token)
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    @Test
    fun pickedCustomerGoesBackAsCustnoAndCustname() {
        // Started here, in Robolectric's class loader, it is stopped again so that the plain tests
        // can start their own; another test class's copy may already hold the port.
        val started = try {
            BackendStandIn.start(); true
        } catch (alreadyListening: IllegalStateException) {
            false
        }
        // The finally block releases the port even when a search assertion fails, but only if this
        // test was the one that bound it.
        try {
            searchAndPick()
        } finally {
            if (started) BackendStandIn.stop()
        }
    }

    private fun searchAndPick() {
        // An id taken from nanoTime keeps this sign-up from clashing with an account an earlier
        // run left on the same server.
        val id = "owner" + System.nanoTime()
        // The sign-up token authorises creating the shop. The later sign-in returns the token that
        // the customer post and the app itself use.
        val joinToken = post("v1/signup/owner?hpno=01012345678&pwd=pw&name=${enc("김원장")}&id=$id", "base").get("token").asString
        post("v1/signup/shop?name=${enc("네일샵")}&addr=&postno=&addrdetail=&contact=0212345678&logourl=-1&regsendyn=N", joinToken)
        val token = post("v1/signin?id=$id&pwd=pw&kind=ANDROID&fcm=", "base").getAsJsonObject("user").get("token").asString
        post("v1/cust?name=${enc("박고객")}&contact=01055556666", token)
        // Preferences is initialized before jwt is written, so the activity searches with the same
        // token the customer was created under.
        RuntimeEnvironment.getApplication().initializePreference()
        Preferences.jwt = token

        val activity = Robolectric.buildActivity(SaleRegisterCustomerSearchAcitivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_search)!!.setText("박고객")
        activity.findViewById<EditText>(R.id.et_search)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val list = activity.findViewById<ListView>(R.id.lv_search)!!
        // The reply comes back off the main thread. Each round drains the main looper and sleeps
        // 50 ms, for at most 100 rounds (about five seconds), until the list has a row.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter.count > 0) break
            Thread.sleep(50)
        }
        assertEquals(1, list.adapter.count)

        // A click at position 0 with a null view reaches the list's item click listener, which
        // picks the first customer.
        list.performItemClick(null, 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("박고객", shadowOf(activity).resultIntent.getStringExtra("custname"))
        assertEquals(true, shadowOf(activity).resultIntent.getStringExtra("custno")!!.isNotEmpty())
        assertEquals(true, activity.isFinishing)
    }
}
