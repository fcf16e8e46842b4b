/*
 * Signs users up through the real screens under Robolectric, starting each test from a signed-out
 * splash screen and going through login, the join choice and the account form, then on to an
 * owner's shop form or an employee's shop search. The helpers build on one another. accountForm
 * opens the form, fillAccount fills it and ticks agree-all, pick opens a picker and hands its
 * result back, and signUpOwner strings these into a whole owner sign-up. The helpers wait before
 * taps because the screens ignore a tap that comes too soon after the last one. Each outcome is
 * checked on screen and again through API calls to the backend AppHost starts, with ids from
 * unique() so that fresh accounts don't collide with taken ones.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.JoinJobDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.SplashActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Signing up from the login screen: account data, an owner's shop with its address, an employee. */
@RunWith(RobolectricTestRunner::class)
class JoinTest {

    /**
     * Runs before every test, so the sign-ups and API calls below have a backend to reach.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /**
     * Takes microseconds from nanoTime, keeps the last 8 digits and zero-pads them. For example
     * 123,456,789,000 ns gives 123,456,789 µs, then 23,456,789, then "23456789", while 4,321 µs
     * becomes "00004321". The value wraps every 100 seconds, and "010" + unique() always has 11
     * digits.
     */
    private fun unique() = (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')

    /** Login › 가입 › owner or staff: the account form. */
    private fun accountForm(kind: String): Activity {
        // a phone where nobody is signed in
        SharedPreferences(RuntimeEnvironment.getApplication()).apply { setFirst(false); setHasLoggedIn(false) }
        // With the first-run flag cleared and no sign-in stored, the splash is expected to land on
        // the login screen that carries "가입".
        val login = AppHost.start(SplashActivity::class.java)
        assertTrue(AppHost.tap(login, "가입"))
        val joinMain = AppHost.next()
        assertTrue(AppHost.tap(joinMain, kind))
        // The cast throws if the chosen kind leads elsewhere; both kinds are expected to open
        // JoinOwnerActivity, and the staff version is told apart by its title.
        return AppHost.next() as JoinOwnerActivity
    }

    private fun fillAccount(form: Activity, id: String, phone: String, name: String) {
        form.findViewById<EditText>(R.id.et_id).setText(id)
        form.findViewById<EditText>(R.id.et_password).setText("pass1234")
        form.findViewById<EditText>(R.id.et_password_re).setText("pass1234")
        form.findViewById<EditText>(R.id.et_name).setText(name)
        form.findViewById<EditText>(R.id.et_phone_num).setText(phone)
        // setText is not a tap, so the wait only spaces out the click on agree-all from any tap
        // made before this helper ran.
        AppHost.later(400) // the form drops taps within 300 ms of the last
        // Clicking only when agree-all is unselected keeps the helper from switching agreement off
        // on a form that already shows it on.
        if (!form.findViewById<View>(R.id.btn_allagree).isSelected) form.findViewById<View>(R.id.btn_allagree).performClick()
        // Gives the caller's next tap, usually "다음", the required gap after the agree-all click.
        AppHost.later(400)
    }

    /** The page a WebView screen the app opened loads, as that WebView gets it. */
    private fun webPage(screen: Activity): String =
        AppHost.page(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

    /**
     * The assertion message is the label, so a failure names the text that was not found on
     * screen.
     */
    private fun tapLater(screen: Activity, text: String) {
        AppHost.later(600) // the form drops taps within 500 ms of the last
        assertTrue(text, AppHost.tap(screen, text))
    }

    /** Opens a picker of [form] by [label], picks [rows] and returns there. */
    private fun pick(form: Activity, label: String, vararg rows: String) {
        // The picker opens as a new screen, which AppHost.next() picks up.
        tapLater(form, label)
        val picker = AppHost.next()
        // JoinJobDialog rows are plain views with text and allow several picks; other pickers are
        // lists whose row tap picks one entry.
        for (row in rows) if (picker is JoinJobDialog) assertTrue(AppHost.tap(picker, row)) else assertTrue(AppHost.tapRow(picker, row))
        // Only the job dialog needs "확인" to close; the list pickers are expected to close when a
        // row is tapped.
        if (picker is JoinJobDialog) assertTrue(AppHost.tap(picker, "확인"))
        // The picker must have finished before its result can be handed back.
        assertTrue(picker.isFinishing)
        // Passes the finished picker's result to the form, which then shows the picked values.
        AppHost.returnResult(form, picker)
    }

    @Test
    fun accountDataIsCheckedAndTermsAndPrivacyOpen() {
        // Signs up an owner first, so its id is already taken when the form checks it.
        val taken = AppHost.signUpOwnerWithShop("pass1234")
        val form = accountForm("원장으로 가입")

        assertTrue(AppHost.tap(form, "이용약관 보기"))
        assertTrue(webPage(AppHost.next()).contains("<title>이용약관</title>"))
        // Spaces the second link tap from the first so it is not dropped.
        AppHost.later(400)
        assertTrue(AppHost.tap(form, "개인정보취급방침 보기"))
        assertTrue(webPage(AppHost.next()).contains("<title>개인정보처리방침</title>"))

        // an id someone has is refused at "다음"
        val phone = "010" + unique()
        fillAccount(form, taken, phone, "이원장")
        assertTrue(AppHost.tap(form, "다음"))
        // The duplicate check answers asynchronously, so the test polls until the id field shows
        // the error instead of checking once.
        assertTrue(AppHost.runUntil { form.findViewById<TextInputLayout>(R.id.til_id).error == "아이디가 중복됩니다" })

        val id = "new" + unique()
        form.findViewById<EditText>(R.id.et_id).setText(id)
        // Wait after editing the id so the second "다음" is not dropped.
        AppHost.later(400)
        assertTrue(AppHost.tap(form, "다음"))
        val shopForm = AppHost.next()
        assertTrue(shopForm is JoinOwnerActivity2)
        // The shop form receives the account data as the extras "id", "hpNo" and "name", in that
        // order here.
        assertEquals(listOf(id, phone, "이원장"), listOf("id", "hpNo", "name").map { shopForm.intent.getStringExtra(it) })
    }

    /** An owner signs up with a shop whose address comes from the address search; returns the main screen. */
    private fun signUpOwner(id: String, phone: String, shop: String, shopPhone: String, keyword: String,
                            address: String, jobs: List<String>): Activity {
        // Builds on the same account form as the checks above, so the whole owner path is
        // exercised end to end.
        val form = accountForm("원장으로 가입")
        fillAccount(form, id, phone, "김원장")
        assertTrue(AppHost.tap(form, "다음"))
        val shopForm = AppHost.next() as JoinOwnerActivity2
        shopForm.findViewById<EditText>(R.id.et_name).setText(shop)

        if (shopPhone.isNotEmpty()) { // the shop's number as SMS sender, confirmed with the code texted to it
            shopForm.findViewById<EditText>(R.id.et_phone_num).setText(shopPhone)
            tapLater(shopForm, "인증번호 받기")
            // The toast appears only after the backend replies, hence runUntil.
            assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "인증번호가 전송되었습니다." })
            // Types the code the backend sent to shopPhone, so the check that follows succeeds.
            shopForm.findViewById<EditText>(R.id.et_certification).setText(AppHost.smsCode(shopPhone))
            tapLater(shopForm, "인증 확인")
            assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "인증되었습니다." })
        }

        // The address comes only from the search screen; the test never types it into the shop
        // form.
        tapLater(shopForm, "주소 찾기")
        val search = AppHost.next() as FindAddressCustomActivity
        search.findViewById<EditText>(R.id.et_address).setText(keyword)
        assertTrue(AppHost.tap(search, "검색"))
        // Search results load asynchronously; the row is tapped only once the expected address is
        // on screen.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(search, address) != null })
        assertTrue(AppHost.tapRow(search, address))
        // Returns the picked address to the shop form; the next line proves it arrived there.
        AppHost.returnResult(shopForm, search)
        assertEquals(address, shopForm.findViewById<TextView>(R.id.tv_address).text.toString())
        shopForm.findViewById<EditText>(R.id.et_address_detail).setText("2층")

        // without a business category the shop is not taken
        tapLater(shopForm, "다음")
        // The category check runs on the tap itself without a network call, so the toast is read
        // at once.
        assertEquals("업종을 선택해주세요.", ShadowToast.getTextOfLatestToast())

        pick(shopForm, "업종", *jobs.toTypedArray())
        // The label counts the picks: with "네일" and "헤어" picked it reads "2개 선택".
        assertEquals("${jobs.size}개 선택", shopForm.findViewById<TextView>(R.id.tv_job).text.toString())
        pick(shopForm, "사용 프로그램", "엑셀")
        pick(shopForm, "가입 경로", "인터넷 검색")
        // Only the exact list ["애견"] skips the group-class question; any other set of jobs goes
        // through it.
        if (jobs != listOf("애견")) { // group classes, with their guide page
            tapLater(shopForm, "예")
            // The guide dialog opens after the tap, so the test waits until one is showing.
            assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val guide = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
            assertTrue(AppHost.page(shadowOf(guide).lastLoadedUrl).contains("그룹 수업 예약 안내"))
            // Dismissed so the next tap on the shop form reaches it.
            ShadowDialog.getLatestDialog().dismiss()
        }

        tapLater(shopForm, "다음")
        val start = AppHost.next() as JoinStartActivity
        // The trial period reads as two bracketed 8-digit days joined by " ~ ".
        assertTrue(start.findViewById<TextView>(R.id.tv_date).text.matches(Regex("\\[\\d{8}] ~ \\[\\d{8}]")))
        assertTrue(AppHost.tap(start, "확인"))
        // Returns whatever screen follows "확인"; the callers check that it is MainActivity.
        return AppHost.next()
    }

    @Test
    fun ownersSignUpWithShopsAddressedBySearch() {
        val nail = "nail" + unique()
        val nailPhone = "010" + unique()
        // The first owner gives a shop phone, so this run goes through the SMS check and picks two
        // jobs.
        val main = signUpOwner(nail, nailPhone, "손끝네일", "02" + unique(), "테헤란로",
            "서울특별시 강남구 테헤란로 427", listOf("네일", "헤어"))
        assertTrue(main is MainActivity)
        val pet = "pet" + unique()
        // An empty shop phone skips the SMS check, and the jobs ["애견"] skip the group-class
        // question.
        assertTrue(signUpOwner(pet, "010" + unique(), "멍멍살롱", "", "해운대", "부산광역시 해운대구 해운대해변로 264",
            listOf("애견")) is MainActivity)
        // The stored category is the one from the last sign-up on this device, the pet owner's.
        assertEquals("애견", SharedPreferences(RuntimeEnvironment.getApplication()).category)

        // Signs in through the API as the first owner and reads the first shop in its list.
        val shop = AppHost.call("GET", "v1/shop/list", AppHost.signInToken(nail, "pass1234")).getAsJsonArray("list")[0].asJsonObject
        // Of the two jobs picked, the shop's category field holds "헤어". The postal code was never
        // typed, so it must have come from the address search.
        assertEquals(listOf("손끝네일", "서울특별시 강남구 테헤란로 427", "06159", "2층", "헤어"),
            listOf("name", "addr", "postno", "addrdetail", "category").map { shop.get(it).asString })
        val petShop = AppHost.call("GET", "v1/shop/list", AppHost.signInToken(pet, "pass1234")).getAsJsonArray("list")[0].asJsonObject
        // The pet shop's postal code likewise comes from its address search.
        assertEquals(listOf("48058", "애견"), listOf("postno", "category").map { petShop.get(it).asString })
    }

    @Test
    fun employeeJoinsAShopFoundByName() {
        // Both shop names contain brand, so one search on brand must list both.
        val brand = "해피" + unique()
        for (name in listOf(brand, "$brand 2호점")) {
            // Each shop gets its own owner, created directly through the API; the returned token
            // then creates that owner's shop.
            val token = AppHost.post("v1/signup/owner?hpno=010${unique()}&pwd=pass1234&name=${AppHost.enc("박원장")}&id=o${unique()}", "base")
                .get("token").asString
            // The address fields are sent empty; only the name matters for the search below.
            AppHost.post("v1/signup/shop?name=${AppHost.enc(name)}&addr=&postno=&addrdetail=&contact=&logourl=-1&regsendyn=N", token)
        }

        val form = accountForm("직원으로 가입")
        // The staff path reuses JoinOwnerActivity, told apart only by this title.
        assertEquals("직원 회원가입", form.findViewById<TextView>(R.id.tv_title).text.toString())
        val id = "staff" + unique()
        fillAccount(form, id, "010" + unique(), "최직원")
        assertTrue(AppHost.tap(form, "다음"))
        val shops = AppHost.next() as JoinWorkerActivity
        shops.findViewById<EditText>(R.id.et_shopname).setText(brand)
        // Waits until both shops are listed, so the tap that follows picks between two matches.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(shops, "$brand 2호점") != null && AppHost.viewWithText(shops, brand) != null })
        // Picks the branch rather than the shop named exactly brand.
        assertTrue(AppHost.tapRow(shops, "$brand 2호점"))
        // Confirms the choice in the dialog the tap opens.
        assertTrue(AppHost.tapDialog("확인"))
        assertTrue(AppHost.tap(shops, "확인"))
        // The screen after joining is not checked; the request is verified through the API below.
        AppHost.next()

        // the owner of the second shop sees the request, waiting for approval
        val owner = AppHost.call("GET", "v1/shop/name/${AppHost.enc("$brand 2호점")}", "base").getAsJsonArray("list")[0].asJsonObject
        // The new employee's shop list must hold exactly one link: to the second shop, in state
        // "대기".
        val links = AppHost.call("GET", "v1/shop/list", AppHost.signInToken(id, "pass1234")).getAsJsonArray("list")
        assertEquals(1, links.size())
        assertEquals(listOf(owner.get("shopno").asString, "대기"), listOf("shopno", "state").map { links[0].asJsonObject.get(it).asString })
    }
}
