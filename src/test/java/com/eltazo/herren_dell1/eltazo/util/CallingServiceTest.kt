/*
 * Starts CallingService with the extras a call receiver would pass, then inspects what it has
 * added to the window manager through Robolectric's shadow. start builds the service, creates it
 * and sends one start command, so each test sees it right after onStartCommand. The overlay
 * permission is set before each start. One test covers the path that shows the popup; the other
 * covers the path that only enters the foreground and stops.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Caller-ID popup: the receiver's extras for a known customer, shown over other apps. */
@RunWith(RobolectricTestRunner::class)
class CallingServiceTest {

    private fun start(): CallingService {
        val intent = Intent(RuntimeEnvironment.getApplication(), CallingService::class.java)
            .putExtra("call_number", "01012345678").putExtra("name", "홍길동")
            .putExtra("memo", "염색 예약").putExtra("job", "교사").putExtra("black", "1")
        // create, then startCommand, runs the lifecycle the system would, with flags 0 and start
        // id 1.
        return Robolectric.buildService(CallingService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * The views currently added to the application's WindowManager, which here are the overlay
     * popups.
     */
    private fun popups(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(
        RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager).views

    @Test
    fun ringingCustomerShowsPopupUntilClosed() {
        // With the overlay permission granted, the service may draw over other apps.
        ShadowSettings.setCanDrawOverlays(true)
        val service = start()

        // The service posted a foreground notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val popup = popups().single()
        assertEquals("홍길동", popup.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("01012345678", popup.findViewById<TextView>(R.id.tv_call_number).text.toString())
        assertEquals("염색 예약", popup.findViewById<TextView>(R.id.tv_memo).text.toString())
        // The extra black set to "1" makes iv_black visible.
        assertEquals(View.VISIBLE, popup.findViewById<ImageView>(R.id.iv_black).visibility)

        popup.findViewById<View>(R.id.btn_close).performClick()
        // Closing removes the popup view and stops the service from within.
        assertTrue(popups().isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun withoutOverlayPermissionOnlyTheForegroundNoticeRunsAndStops() {
        // Without the permission no popup is added, yet the service still enters the foreground
        // before stopping.
        ShadowSettings.setCanDrawOverlays(false)
        val service = start()

        // it was in the foreground (the notice is gone once it stops)
        assertTrue(shadowOf(service).lastForegroundNotificationId != 0)
        assertTrue(popups().isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
