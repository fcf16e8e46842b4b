/*
 * Checks that a ringing call from a number on the shop's customer list starts CallingService with
 * that customer's name, and that the service lays a card over other apps. Two customers are posted
 * to the backend and the owner signs in. The phone-state broadcast is then fired by hand, with the
 * number set on the shadow TelephonyManager. An unlisted number must start no service within a
 * second; the listed one must, and closing its card stops the service and removes the card from
 * the window manager.
 */
package com.eltazo.herren_dell1.eltazo.broadcast

import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.util.CallingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A call from a customer the app has listed rings up their card over other apps; an unknown number shows none. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallBroadcastReceiverTest {

    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun ringingFromAListedCustomerShowsTheirCard() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        AppHost.post("v1/cust?name=${enc("김철수")}&contact=01011112222&charge=0", token)
        AppHost.post("v1/cust?name=${enc("이영희")}&contact=01033334444&memo=${enc("염색 예약")}&job=${enc("교사")}&charge=0", token)
        AppHost.signIn(id, "pass1234") // the main screen keeps the shop's customers on the phone
        // The condition is never true, so this only lets the main screen run for 2 seconds to load
        // the customers before any call rings.
        AppHost.runUntil(2_000) { false }

        val app = RuntimeEnvironment.getApplication()
        // Both phone permissions and overlay drawing are granted before any ring.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG)
        ShadowSettings.setCanDrawOverlays(true)
        val phone = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // The number is set on the shadow before the broadcast, so the receiver can read it when
        // the ringing state arrives.
        fun ring(number: String) {
            phone.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        }

        ring("01099990000")
        // An unknown number is given a full second and must start no service in that time.
        assertFalse(AppHost.runUntil(1_000) { shadowOf(app).peekNextStartedService() != null })

        ring("01033334444")
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedService() != null })
        val started = shadowOf(app).nextStartedService
        assertEquals("이영희", started.getStringExtra("name"))
        // Robolectric records a started service without running it, so the captured intent is
        // built into CallingService and given a start command here.
        val service = Robolectric.buildService(CallingService::class.java, started).create().startCommand(0, 1).get()
        // The card is the view added to the window manager that holds tv_call_number; after
        // closing, none remains, so card() returns null.
        fun card() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .views.firstOrNull { it.findViewById<View>(R.id.tv_call_number) != null }
        val card = card()!!
        assertEquals("이영희", card.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("염색 예약", card.findViewById<TextView>(R.id.tv_memo).text.toString())
        assertEquals("01033334444", card.findViewById<TextView>(R.id.tv_call_number).text.toString())
        card.findViewById<View>(R.id.btn_close).performClick()
        // Closing the card makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(card())
    }
}
