package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.extend.getTodayString
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.ui.IntroActivity
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The operator's store event opens as a popup over the main screen; it closes, or closes until a later day. */
@RunWith(RobolectricTestRunner::class)
class PopUpActivityTest {

    private var eventno: String? = null

    @Before
    fun backend() = AppHost.startBackend()

    /** The event ends, so no later start of this run finds it. */
    @After
    fun endEvent() {
        eventno?.let { AppHost.call("DELETE", "operator/event/$it", "") }
    }

    /** The event page's button named [label], pressed: the page logs the message its onclick names, as the WebView reports it. */
    private fun press(popup: Activity, label: String) {
        val web = popup.findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val message = Regex("""onclick="console\.log\('([^']*)'\)">$label<""").find(page)!!.groupValues[1]
        shadowOf(web).webChromeClient!!.onConsoleMessage(ConsoleMessage(message, "", 1, ConsoleMessage.MessageLevel.LOG))
    }

    /** The app started again from the launcher; a signed-in user passes the intro and is signed in again. */
    private fun restart(): Activity {
        val first = AppHost.start(SplashActivity::class.java)
        if (first !is IntroActivity) return first
        first.findViewById<View>(R.id.tv_skip).performClick()
        return AppHost.follow(first)
    }

    @Test
    fun eventPopupShowsOverTheMainScreenAndClosesForADay() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        eventno = AppHost.post("operator/event?title=${enc("봄맞이 할인")}&content=${enc("염색 20% 할인")}&popNotSeeDay=1", "")
            .get("eventno").asString
        val prefs = SharedPreferences(RuntimeEnvironment.getApplication())

        val popup = AppHost.signIn(id, "pass1234")
        assertTrue(popup is PopUpActivity)
        val page = URL(shadowOf(popup.findViewById<WebView>(R.id.webView)).lastLoadedUrl).readText()
        assertTrue(page.contains("봄맞이 할인") && page.contains("염색 20% 할인"))
        // its link goes through the store's address to the browser
        val web = popup.findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("""href="([^"]+)"""").find(page)!!.groupValues[1])
        assertEquals(BuildConfig.BASE_ADDRESS + "store/event/$eventno", AppHost.browsed())
        press(popup, "닫기")
        assertTrue(popup.isFinishing)
        assertEquals("", prefs.popUpDate)

        // closed only: the next start shows it again; closed for the day, it stays away
        val again = restart()
        assertTrue(again is PopUpActivity)
        press(again, "오늘 하루 보지 않기")
        assertTrue(again.isFinishing)
        assertEquals(getTodayString(), prefs.popUpDate)
        assertTrue(restart() is MainActivity)
    }
}
