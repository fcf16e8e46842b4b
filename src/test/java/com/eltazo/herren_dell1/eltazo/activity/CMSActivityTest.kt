/*
 * Robolectric tests of the licence screens at each stage: a trial that just started, a shop
 * overdue by 7 days and one overdue by 8. owner signs up an owner and new shops through the
 * backend directly; some tests store auto-debit or deposit records the same way, and
 * ShopDates.dueDaysAgo moves the owner's due date into the past before signing in. A sign-in 7
 * days overdue shows a warning dialog, while 8 days overdue forces the billing screen, where a
 * deposit can be requested but the licence stays overdue. AppHost.later spaces out taps that the
 * screens would drop as too quick.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.LoginMessageDialog
import com.eltazo.herren_dell1.eltazo.fcm.FirebaseMessagingService
import com.eltazo.herren_dell1.eltazo.fragment.CMSHistoryFragment
import com.eltazo.herren_dell1.eltazo.fragment.CMSInfoFragment
import com.eltazo.herren_dell1.eltazo.standin.ShopDates
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.staffAsksToJoin
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The licence: its state in the trial and each shop's records, auto-debit, deposit on the forced billing screen, the expiry warning and the check after it. */
@RunWith(RobolectricTestRunner::class)
class CMSActivityTest {

    /**
     * Starts the backend before every test, before owner() signs anyone up.
     */
    @Before
    fun backend() = AppHost.startBackend()

    /**
     * The licence screens show dates as year.month.day with dots, which this pattern matches.
     */
    private val dots = DateTimeFormatter.ofPattern("yyyy.MM.dd")

    /** An owner with [shops] new shops (their trial starts today); returns the id and the shop numbers. */
    private fun owner(vararg shops: String): Pair<String, List<String>> {
        // The id takes the last eight digits of the nanosecond clock, so repeated runs sign up
        // different owners.
        val id = "cms" + System.nanoTime() % 100_000_000
        // Signing up uses the "base" token; the returned token belongs to the new owner.
        var token = AppHost.post("v1/signup/owner?hpno=&pwd=pass1234&name=${AppHost.enc("윤원장")}&id=$id", "base").get("token").asString
        // Each shop's sign-up answers with a fresh token, which the next shop's sign-up uses, and
        // the shop numbers are returned in the order given.
        val numbers = shops.map { name ->
            val shop = AppHost.post("v1/signup/shop?name=${AppHost.enc(name)}&addr=&postno=&addrdetail=&contact=&logourl=-1&regsendyn=N", token)
            token = shop.get("token").asString
            shop.get("activeShopNo").asString
        }
        return id to numbers
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun licenceInTheTrialShowsItsLastDayAndNoWarning() {
        val (id, _) = owner("윤네일")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "이용권정보"))
        // next() must be CMSActivity, or the cast fails the test.
        val cms = AppHost.next() as CMSActivity

        // A new shop's trial lasts 30 days from today, and the screen shows its last day.
        val trialEnd = LocalDate.now().plusDays(30).format(dots)
        assertTrue(AppHost.runUntil { AppHost.viewWithText(cms, "~${trialEnd}까지") != null })
        // With no auto-debit yet, the screen offers to apply for one, shows the no-CMS panel and
        // hides the deposit panel.
        assertEquals("+ CMS신청", text(cms, R.id.tv_add_cms))
        assertEquals(View.VISIBLE, cms.findViewById<View>(R.id.ll_no_cms).visibility)
        assertEquals(View.GONE, cms.findViewById<View>(R.id.ll_deposit).visibility)

        // the tabs open by their labels
        AppHost.later(1_100) // taps within a second of the last are dropped
        assertTrue(AppHost.tap(cms, "결제 내역"))
        // The tabs are framework fragments in cms_frame, so they are looked up through the
        // framework fragmentManager.
        assertTrue(AppHost.runUntil { cms.fragmentManager.findFragmentById(R.id.cms_frame) is CMSHistoryFragment })
        AppHost.later(1_100)
        assertTrue(AppHost.tap(cms, "결제 정보"))
        assertTrue(AppHost.runUntil { cms.fragmentManager.findFragmentById(R.id.cms_frame) is CMSInfoFragment })
    }

    @Test
    fun pastDueEachShopsBillingScreenShowsItsOwnRecords() {
        val (id, shops) = owner("윤네일", "윤헤어")
        val token = AppHost.signInToken(id, "pass1234")
        // the first shop's auto-debit and deposit, as the register and deposit screens send them
        AppHost.post("v1/shop/cms/${shops[0]}?shopno=${shops[0]}&name=${AppHost.enc("윤원장")}&cmsday=15&contact=01055556666" +
            "&bank=${AppHost.enc("신한은행")}&account=110123456789&holder=${AppHost.enc("윤원장")}&sn=850101&receiptyn=N" +
            "&shopnos=${shops[0]}&receiptno=&shopcnt=1&cmsamt=19800", token)
        // 21780 is 19800 × 1.1, the same amount the deposit screen asks for one basic shop in the
        // last test.
        AppHost.post("v1/shop/cms/deposit?shopno=${shops[0]}&amt=21780&name=${AppHost.enc("윤원장")}", token)
        // Eight days overdue, so the sign-in below lands on the billing screen itself.
        ShopDates.dueDaysAgo(id, 8)

        val cms = AppHost.signIn(id, "pass1234") as CMSActivity
        // The records load after the screen opens; the account number shows once they have.
        assertTrue(AppHost.runUntil { text(cms, R.id.tv_acount) == "110123456789" })
        // The first shop's texts, in the order of the ids below: cmsday 15 shows as 매월 15일, and
        // one shop is the basic plan.
        assertEquals(listOf("매월 15일", "윤원장", "신청", "19,800원", "베이직", "윤원장", "21,780원", "무통장입금 정보변경"),
            listOf(R.id.tv_cmsday, R.id.tv_holder, R.id.tv_state, R.id.tv_cmsamt, R.id.tv_shop_count, R.id.tv_deposit_name,
                R.id.tv_deposit_amt, R.id.tv_deposit_add).map { text(cms, it) })
        // The first shop has a deposit, so its deposit-sent panel shows.
        assertTrue(cms.findViewById<View>(R.id.ll_deposit_ok).isShown)

        // the second shop has neither: its deposit screen asks for no amount, which is refused
        AppHost.later(1_100) // taps within a second of the last are dropped
        // Switches the screen to the second shop through the shop picker dialog.
        cms.findViewById<View>(R.id.ll_shop_name).performClick()
        assertTrue(AppHost.tapDialog("윤헤어"))
        // A shop with no auto-debit shows 매월 말일 as its debit day.
        assertTrue(AppHost.runUntil { text(cms, R.id.tv_cmsday) == "매월 말일" })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.ll_no_cms, R.id.ll_deposit_ok).map { cms.findViewById<View>(it).visibility })
        assertTrue(AppHost.tap(cms, "무통장입금 신청"))
        val deposit = AppHost.next() as DepositActivity
        // The deposit screen is opened for the second shop.
        assertEquals(shops[1], deposit.intent.getStringExtra("shopno"))
        // The second shop has no plan, so the amount asked is 0원.
        assertEquals("0원", text(deposit, R.id.tv_amt))
        deposit.findViewById<EditText>(R.id.et_name).setText("윤원장")
        assertTrue(AppHost.tap(deposit, "확인"))
        assertTrue(AppHost.runUntil { deposit.isFinishing })
        // The backend has stored no deposit for the second shop.
        assertFalse(AppHost.call("GET", "v1/shop/cms/${shops[1]}", token).has("deposit"))
    }

    @Test
    fun autoDebitIsAppliedForTwoShopsWithABank() {
        val (id, shops) = owner("윤네일", "윤네일 2호점")
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.menu)
        assertTrue(AppHost.tap(main, "이용권정보"))
        val cms = AppHost.next()
        assertTrue(AppHost.tap(cms, "+ CMS신청"))
        val form = AppHost.next() as CMSRegisterActivity

        val rows = form.findViewById<RecyclerView>(R.id.lv_list)
        // One row per shop of the owner, two here.
        assertTrue(AppHost.runUntil { rows.childCount == 2 })
        for (i in 0 until 2) {
            // Selects both shops, 100 ms apart.
            rows.getChildAt(i).findViewById<View>(R.id.btn_shop).performClick()
            AppHost.later(100)
        }
        assertTrue(AppHost.tap(form, "베이직"))
        // The basic plan for two shops is 2 × 19,800 = 39,600원.
        assertEquals("39,600원", text(form, R.id.tv_cmsamt))
        assertTrue(AppHost.tap(form, "은행 선택"))
        val banks = AppHost.next()
        assertTrue(AppHost.tapRow(banks, "신한은행"))
        // Hands the picked bank back to the form as the bank screen's result.
        AppHost.returnResult(form, banks)
        mapOf(R.id.et_name to "윤원장", R.id.et_phonenum to "01055556666", R.id.et_holder to "윤원장",
            R.id.et_account to "110123456", R.id.et_sn to "850101").forEach { (field, value) -> form.findViewById<EditText>(field).setText(value) }
        form.findViewById<View>(R.id.btn_allagree).performClick()

        assertTrue(AppHost.tap(form, "확인"))
        // 110123456 has only nine digits, so it is refused.
        assertEquals("계좌번호는 10자리 이상 입력하셔야 합니다.", ShadowToast.getTextOfLatestToast())
        AppHost.later(3_100) // taps within 3 s of the last are dropped
        form.findViewById<EditText>(R.id.et_account).setText("110123456789")
        assertTrue(AppHost.tap(form, "확인"))
        // With a 12-digit account the application goes through and the completion screen opens.
        assertTrue(AppHost.next() is CMSRegisterCompleteActivity)

        val token = AppHost.signInToken(id, "pass1234")
        val applied = AppHost.call("GET", "v1/shop/cms/${shops[0]}", token).getAsJsonObject("cms")
        // The application is stored for both shops: 39600 for shopcnt 2, state 신청.
        assertEquals(listOf("신한은행", "110123456789", "윤원장", "39600", "2", "신청"),
            listOf("bank", "account", "holder", "cmsamt", "shopcnt", "state").map { applied.get(it).asString })
        // shopnos is comma-joined and its order is not checked, so it is compared as a set.
        assertEquals(setOf(shops[0], shops[1]), applied.get("shopnos").asString.split(",").toSet())
        // applying is not paying: the trial's last day stays
        val history = AppHost.call("GET", "v1/shop/cms/hist?size=100000", token).getAsJsonArray("list")
        assertEquals("CMS 자동이체 신청", history[0].asJsonObject.get("content").asString)
        // duedate is stored as yyyyMMdd and is still the trial's last day, 30 days from today.
        assertEquals(LocalDate.now().plusDays(30).format(DateTimeFormatter.BASIC_ISO_DATE),
            AppHost.call("GET", "v1/shop/cms/${shops[0]}", token).getAsJsonObject("shop").get("duedate").asString)
    }

    @Test
    fun sevenDaysPastDueTheWarningNamesTheLastDayToPay() {
        val (id, _) = owner("윤네일")
        // Seven days overdue: the sign-in answers with a warning dialog, not the forced billing
        // screen.
        ShopDates.dueDaysAgo(id, 7)
        val warning = AppHost.signIn(id, "pass1234")
        assertTrue(warning is LoginMessageDialog)
        // Seven days overdue, the last day to pay is today; a day later, as the other tests show,
        // the billing screen is forced.
        assertEquals("이용권이 만료되었습니다.\n${LocalDate.now().format(dots)}일까지 결제가 이루어지지 않으면 서비스 이용이 제한됩니다.",
            text(warning, R.id.tv_content))
    }

    @Test
    fun pastTheWeekBillingIsForcedAndADepositIsSent() {
        val (id, shops) = owner("윤네일")
        // a basic plan applied for earlier, as the register screen sends it
        AppHost.post("v1/shop/cms/${shops[0]}?shopno=${shops[0]}&name=${AppHost.enc("윤원장")}&cmsday=99&contact=01055556666" +
            "&bank=${AppHost.enc("신한은행")}&account=110123456789&holder=${AppHost.enc("윤원장")}&sn=850101&receiptyn=N" +
            "&shopnos=${shops[0]}&receiptno=&shopcnt=1&cmsamt=19800", AppHost.signInToken(id, "pass1234"))
        // two staff members ask to join: two pushes wait for the owner
        for (name in listOf("최직원", "박직원")) AppHost.staffAsksToJoin(AppHost.signInToken(id, "pass1234"), name, "pass1234")
        ShopDates.dueDaysAgo(id, 8)

        val cms = AppHost.signIn(id, "pass1234")
        assertTrue(cms is CMSActivity)
        // Eight days overdue, the sign-in opens the billing screen with this notice.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(cms, "결제일이 지나 서비스 이용이 제한됩니다. 아래 계좌로 이용료를 입금해 주세요.") != null })

        // the store link of the billing screen
        assertTrue(AppHost.tap(cms, "스토어 바로가기"))
        // The store link opens the app's base address followed by "store".
        assertEquals(BuildConfig.BASE_ADDRESS + "store", AppHost.browsed())

        assertTrue(AppHost.tap(cms, "무통장입금 신청"))
        val deposit = AppHost.next() as DepositActivity
        // One shop on the basic plan: 19,800 × 1.1 = 21,780원.
        assertEquals("21,780원", text(deposit, R.id.tv_amt))
        assertTrue(AppHost.tap(deposit, "확인"))
        // A deposit with no depositor name is refused.
        assertEquals("입금자명을 입력해주세요.", ShadowToast.getTextOfLatestToast())
        deposit.findViewById<EditText>(R.id.et_name).setText("윤원장")
        assertTrue(AppHost.tap(deposit, "확인"))
        assertTrue(AppHost.runUntil { deposit.isFinishing })

        // Signs in through the backend directly to read the licence state the app would receive.
        val token = AppHost.post("v1/signin?id=$id&pwd=pass1234&kind=ANDROID&fcm=", "base")
        assertEquals("OVER_DUE", token.get("state").asString) // a deposit asked for is not a payment
        val sent = AppHost.call("GET", "v1/shop/cms/${shops[0]}", token.getAsJsonObject("user").get("token").asString)
            .getAsJsonObject("deposit")
        // The deposit is stored as sent, with state "0".
        assertEquals(listOf("21780", "윤원장", "0"), listOf("amt", "name", "state").map { sent.get(it).asString })

        // each notification tapped closes the billing screen; main, restarted, checks the licence again and opens it anew
        val resumed = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED) }
        // single fails unless exactly one MainActivity is resumed.
        val main = resumed().single { it is MainActivity }
        var forced: android.app.Activity = cms
        val pushes = AppHost.call("GET", "fcm/messages/$id", "").getAsJsonArray("list")
        // One push per staff member who asked to join.
        assertEquals(2, pushes.size())
        for (push in pushes) {
            // Delivers each stored push to the app's messaging service, as a message bundle
            // holding its text.
            Robolectric.setupService(FirebaseMessagingService::class.java)
                .onMessageReceived(RemoteMessage(Bundle().apply { putString("message", push.asJsonObject.get("message").asString) }))
            // the push's screen (the staff roster) opens, and the billing screen over it
            assertTrue(AppHost.tapNotification(main, forced) is CMSActivity)
            // Keeps the new billing screen, so the next notification is tapped over it.
            forced = resumed().single { it is CMSActivity }
        }
    }
}
