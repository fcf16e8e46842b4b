/*
 * Checks the menu tab's account rows from the signed-in main activity: editing name, phone and
 * password on JoinModifyActivity, logging out, and the store and PC-site links. It also covers the
 * terms and privacy pages and the newest-version row. Each test builds its own owner and shop
 * through menu, which signs up with an id and phone derived from System.nanoTime and lands on the
 * menu tab. Rows below the fold are reached with showRow before they are tapped, and AppHost.later
 * spaces out taps that the screens would otherwise drop.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu

import android.app.Activity
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.JoinModifyActivity
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.activity.WebViewActivity
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The menu tab's account rows and links: edit account, log out, store, app info and the newest version. */
@RunWith(RobolectricTestRunner::class)
class MenuAccountTest {

    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Builds an 11-digit number from "010" plus the microsecond clock modulo 100,000,000,
     * left-padded to 8 digits; for example, 1,234,567 µs gives "01001234567".
     */
    private fun phone() = "010" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')

    /** An owner with a shop, signed in, on the menu tab. */
    private fun menu(id: String = "menu" + System.nanoTime() % 100_000_000, hpno: String = phone()): FragmentActivity {
        // The owner is signed up with the "base" token. The token it returns is used for the shop
        // sign-up, whose empty fields and logourl=-1 are sent as they stand.
        val token = AppHost.post("v1/signup/owner?hpno=$hpno&pwd=pass1234&name=${AppHost.enc("정원장")}&id=$id", "base")
            .get("token").asString
        AppHost.post("v1/signup/shop?name=${AppHost.enc("정네일")}&addr=&postno=&addrdetail=&contact=&logourl=-1&regsendyn=N", token)
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        // Waits until more than three menu rows are drawn, so callers can look for rows right
        // away.
        assertTrue(AppHost.runUntil { main.findViewById<RecyclerView>(R.id.rvMenu).childCount > 3 })
        return main
    }

    /** Scrolls the menu until the row showing [text] is drawn. */
    private fun showRow(main: Activity, text: String): Boolean {
        val list = main.findViewById<RecyclerView>(R.id.rvMenu)
        // Checks first, then walks the positions from the last up to 0, giving each scroll 150 ms
        // to draw the row. A row is found whether it sits near the end or near the top, and false
        // comes back only after every position was tried.
        for (p in list.adapter!!.itemCount - 1 downTo 0) {
            if (AppHost.runUntil(150) { AppHost.viewWithText(main, text) != null }) return true
            list.scrollToPosition(p)
        }
        return false
    }

    /**
     * Reads the URL the WebView last loaded and fetches that page through AppHost.page, so a test
     * can check its title.
     */
    private fun webPage(screen: Activity): String =
        AppHost.page(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

    @Test
    fun accountNamePasswordAndPhoneAreChanged() {
        // The id is kept so the edit screen's tv_id can be matched and the changed account signed
        // into afterwards.
        val id = "edit" + System.nanoTime() % 100_000_000
        val main = menu(id)
        assertTrue(showRow(main, "가입 정보 변경"))
        assertTrue(AppHost.tap(main, "가입 정보 변경"))
        val edit = AppHost.next() as JoinModifyActivity
        assertTrue(AppHost.runUntil { edit.findViewById<TextView>(R.id.tv_id).text.toString() == id })
        assertEquals("정원장", edit.findViewById<EditText>(R.id.et_name).text.toString())

        val newPhone = phone()
        edit.findViewById<EditText>(R.id.et_name).setText("한원장")
        edit.findViewById<EditText>(R.id.et_phonenum).setText(newPhone)
        assertTrue(AppHost.tap(edit, "인증번호 받기"))
        AppHost.later(3_100) // taps within 3 s of the last are dropped
        // A password of "short" is refused with the rule's toast before anything else is checked.
        for (field in listOf(R.id.et_password, R.id.et_password_re)) edit.findViewById<EditText>(field).setText("short")
        assertTrue(AppHost.tap(edit, "다음"))
        assertEquals("비밀번호 영문+숫자 8~20자를 입력해주세요.", ShadowToast.getTextOfLatestToast())

        // a confirmation that doesn't match changes nothing
        AppHost.later(3_100)
        edit.findViewById<EditText>(R.id.et_password).setText("newpass99")
        edit.findViewById<EditText>(R.id.et_password_re).setText("newpass98")
        // The code sent to newPhone comes from AppHost.smsCode, so the mismatched confirmation is
        // the only thing left to stop this step.
        edit.findViewById<EditText>(R.id.et_certification).setText(AppHost.smsCode(newPhone))
        assertTrue(AppHost.tap(edit, "다음"))
        // There is nothing to wait for, so the full second passes before checking that the screen
        // stayed open.
        AppHost.runUntil(1_000) { false }
        assertFalse(edit.isFinishing)

        AppHost.later(3_100)
        for (field in listOf(R.id.et_password, R.id.et_password_re)) edit.findViewById<EditText>(field).setText("newpass99")
        assertTrue(AppHost.tap(edit, "다음"))
        assertTrue(AppHost.runUntil { edit.isFinishing })

        // Signing in with the new password shows it was stored; v1/me then returns the new name
        // and phone in that order.
        val me = AppHost.call("GET", "v1/me", AppHost.signInToken(id, "newpass99"))
        assertEquals(listOf("한원장", newPhone), listOf("name", "hpno").map { me.get(it).asString })
    }

    @Test
    fun logOutAsksFirstThenForgetsTheSignIn() {
        val main = menu()
        assertTrue(showRow(main, "로그아웃"))
        assertTrue(AppHost.tap(main, "로그아웃"))
        // Cancelling the dialog keeps the sign-in stored.
        assertTrue(AppHost.tapDialog("취소"))
        assertTrue(SharedPreferences(main).hasLoggedIn())

        AppHost.later(600)
        assertTrue(AppHost.tap(main, "로그아웃"))
        assertTrue(AppHost.tapDialog("확인"))
        val login = AppHost.next()
        assertTrue(login is LoginActivity)
        // The login screen opens with an empty id field and hasLoggedIn false.
        assertEquals("", login.findViewById<EditText>(R.id.et_id).text.toString())
        assertFalse(SharedPreferences(login).hasLoggedIn())
        // the next start no longer signs in by itself
        assertTrue(AppHost.start(SplashActivity::class.java) is LoginActivity)
    }

    @Test
    fun storeLinkOpensTheStorePage() {
        val main = menu()
        // The store link leaves the app: browsed gives the address handed on, which is
        // BASE_ADDRESS followed by "store".
        assertTrue(AppHost.tap(main, "스토어"))
        val store = AppHost.browsed()!!
        assertEquals(BuildConfig.BASE_ADDRESS + "store", store)
        assertTrue(AppHost.page(store).contains("<title>스토어</title>"))
    }

    @Test
    fun appInfoLinksOpenTermsPrivacyAndThePcSite() {
        val main = menu()
        assertTrue(showRow(main, "PC버전"))
        // The app-info rows show this build's VERSION_NAME.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(main, BuildConfig.VERSION_NAME) != null })

        assertTrue(AppHost.tap(main, "이용약관"))
        assertTrue(webPage(AppHost.next() as WebViewActivity).contains("<title>이용약관</title>"))
        AppHost.later(600)
        assertTrue(AppHost.tap(main, "개인정보취급방침"))
        assertTrue(webPage(AppHost.next() as WebViewActivity).contains("<title>개인정보처리방침</title>"))
        AppHost.later(600)
        assertTrue(AppHost.tap(main, "PC버전"))
        val site = AppHost.browsed()!!
        // The PC link is BASE_ADDRESS itself, without a path.
        assertEquals(BuildConfig.BASE_ADDRESS, site)
        assertTrue(AppHost.page(site).contains("<title>PC 버전</title>"))
    }

    @Test
    fun aNewerVersionTheOperatorPublishesShowsAndLeadsToTheStore() {
        // the store has this build: nothing newer to download
        AppHost.post("operator/version?version=${BuildConfig.VERSION_NAME}", "")
        val main = menu()
        assertTrue(showRow(main, "최신 버전 다운로드"))
        assertTrue(AppHost.runUntil { text(main, R.id.tv_new_version) == BuildConfig.VERSION_NAME })
        // When the published version equals this build, tv_app_down is disabled.
        assertFalse(main.findViewById<TextView>(R.id.tv_app_down).isEnabled)

        // A higher version is published, and reopening the tab makes the menu show it in
        // tv_new_version.
        AppHost.post("operator/version?version=6.5.0", "")
        AppHost.openTab(main, R.id.menu)
        assertTrue(showRow(main, "최신 버전 다운로드"))
        assertTrue(AppHost.runUntil { text(main, R.id.tv_new_version) == "6.5.0" })
        assertEquals(BuildConfig.VERSION_NAME, text(main, R.id.tv_current_version))
        AppHost.later(1_100) // the menu drops taps within a second of the last
        assertTrue(AppHost.tap(main, "최신 버전 다운로드"))
        var store: String? = null
        // The tap starts an activity; runUntil keeps taking nextStartedActivity, saving its data
        // string, until one appears.
        assertTrue(AppHost.runUntil { shadowOf(main).nextStartedActivity?.also { store = it.dataString } != null })
        // The store address is the market details URI for this app's own package.
        assertEquals("market://details?id=${main.packageName}", store)
    }

    /**
     * Returns null when the view is absent, so a wait can compare before the row is drawn.
     */
    private fun text(main: Activity, id: Int) = main.findViewById<TextView>(id)?.text?.toString()
}
