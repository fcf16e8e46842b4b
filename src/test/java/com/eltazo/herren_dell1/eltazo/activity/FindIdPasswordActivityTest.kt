/*
 * Registers an owner and a shop over the API, then starts from the splash screen and goes through
 * find id and find password as a user would. Each flow sends a code to the phone and types it back
 * through the confirm helper, and the next screen is taken with AppHost.next. The password texted
 * at the end is proven by signing in with it.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The id found and a new password set by the codes the phone receives. */
@RunWith(RobolectricTestRunner::class)
class FindIdPasswordActivityTest {

    @Before
    fun backend() = AppHost.startBackend()

    /** Sends a code to [phone] from [screen], then taps its button with [code] or, when null, the code received. */
    private fun confirm(screen: Activity, phone: String, code: String? = null) {
        screen.findViewById<EditText>(R.id.et_phone_num).setText(phone)
        AppHost.later(1_100) // taps within a second of the last are dropped
        assertTrue(AppHost.tap(screen, "인증번호 받기"))
        AppHost.later(1_100)
        screen.findViewById<EditText>(R.id.et_certification).setText(code ?: AppHost.smsCode(phone))
        screen.findViewById<View>(R.id.tv_next).performClick() // the button shows the title's text
    }

    @Test
    fun idIsFoundAndANewPasswordTextedByTheCodesThePhoneReceives() {
        // The id and phone come from the nano clock, so each run registers a new account; the
        // phone is 010 followed by eight digits, zero padded.
        val id = "find" + System.nanoTime() % 100_000_000
        val phone = "010" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')
        val token = AppHost.post("v1/signup/owner?hpno=$phone&pwd=pass1234&name=${AppHost.enc("정원장")}&id=$id", "base")
            .get("token").asString
        AppHost.post("v1/signup/shop?name=${AppHost.enc("정네일")}&addr=&postno=&addrdetail=&contact=&logourl=-1&regsendyn=N", token)
        // Set before the splash starts; the test then expects the screen it reaches to offer 아이디
        // 찾기.
        SharedPreferences(RuntimeEnvironment.getApplication()).setFirst(false)
        val login = AppHost.start(SplashActivity::class.java)

        assertTrue(AppHost.tap(login, "아이디 찾기"))
        val findId = AppHost.next() as FindIdPasswordActivity
        // A wrong code goes first: the app must answer with the toast asking to check the code,
        // and the test stays on this screen.
        confirm(findId, phone, "12345")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "인증번호를 다시 확인해주세요." })
        findId.findViewById<EditText>(R.id.et_certification).setText(AppHost.smsCode(phone))
        // Waited out again, or the second click on the button would be dropped.
        AppHost.later(1_100)
        findId.findViewById<View>(R.id.tv_next).performClick()
        val found = AppHost.next() as FindIDActivity
        assertEquals("고객님께서는 ${id}로\n가입하셨습니다.", found.findViewById<TextView>(R.id.tv_send_ment).text.toString())

        assertTrue(AppHost.tap(found, "비밀번호 찾기"))
        val findPassword = AppHost.next() as FindIdPasswordActivity
        findPassword.findViewById<EditText>(R.id.et_id).setText(id)
        // The id is typed first; confirm then adds the phone and the received code.
        confirm(findPassword, phone)
        val sent = findPassword.findViewById<TextView>(R.id.tv_send_ment)
        assertTrue(AppHost.runUntil { sent.visibility == View.VISIBLE })
        assertTrue(sent.text.startsWith("입력하신 휴대폰 번호로 임시 비밀번호를"))

        // the password texted is the one signing in takes now
        val password = Regex("\\[([a-z0-9]+)]").find(AppHost.lastSms(phone))!!.groupValues[1]
        assertTrue(AppHost.signIn(id, password) is MainActivity)
    }
}
