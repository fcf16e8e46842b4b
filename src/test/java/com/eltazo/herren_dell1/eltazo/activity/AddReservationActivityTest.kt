/*
 * Robolectric tests of adding bookings from the reservation tab's add screen, whose three tabs
 * name an existing customer, a new customer or just a name. open taps the add button, selects a
 * tab and waits for that tab's page to have a view; next taps the page's next button and returns
 * the booking form; submitAndReturn submits the form and steps back to main, so every booking
 * starts again from main. ReservationShop supplies the signed-in shop and reads back the stored
 * bookings, customers and pets. later() is called before each click whose result the test then
 * waits on.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.Pet.AddReservationPetActivity2
import com.eltazo.herren_dell1.eltazo.fragment.Pet.ReservationNewPetFragment
import com.eltazo.herren_dell1.eltazo.fragment.ReservationNewFragment
import com.eltazo.herren_dell1.eltazo.fragment.ReservationNoRegisterFragment
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.choose
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.submit
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.addReservation.ReservationOriginalFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** "예약 추가" of tab 0: the three ways to name the customer, then the booking form. */
@RunWith(RobolectricTestRunner::class)
class AddReservationActivityTest {

    /**
     * Taps the add button, selects tab [tab] and returns the add screen with the first attached
     * fragment of class [page] whose view exists; the view check matters because callers go
     * straight to requireView, which throws without one.
     */
    private fun open(main: FragmentActivity, tab: Int, page: Class<out Fragment>): Pair<FragmentActivity, Fragment> {
        later()
        main.findViewById<View>(R.id.ll_add_reservation).performClick()
        val add = opened(main) as FragmentActivity
        add.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        var shown: Fragment? = null
        // firstOrNull keeps the match in shown through also, so the loop stops as soon as such a
        // fragment appears.
        AppHost.runUntil { add.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.view != null }?.also { shown = it } != null }
        // If runUntil gave up without a match, shown is still null and the !! fails the test here.
        return add to shown!!
    }

    /**
     * The form is the screen opened from [add], the activity that hosts [page].
     */
    private fun next(add: Activity, page: Fragment): Activity {
        later()
        page.requireView().findViewById<View>(R.id.tv_next).performClick()
        return opened(add)
    }

    /**
     * Backing from [add] to [main] leaves main resumed, so the next open() starts from the
     * reservation grid.
     */
    private fun submitAndReturn(main: Activity, add: Activity, form: Activity) {
        assertTrue(submit(form))
        AppHost.back(main, add)
    }

    @Test
    fun bookingsForAnExistingANewAndAnUnregisteredCustomerAreStoredAndShown() {
        val shop = ReservationShop()
        val main = shop.signIn()

        // 기존고객: a customer of the list, two services
        var (add, page) = open(main, 0, ReservationOriginalFragment::class.java)
        // Picks 김철수 from the customer list before moving on.
        assertTrue(AppHost.tap(add, "김철수"))
        var form = next(add, page)
        // Submitting an empty form must be refused first.
        form.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("항목을 모두 체크해주세요.", ShadowToast.getTextOfLatestToast())
        choose(form, R.id.spinner_hour, "11시", "00분")
        choose(form, R.id.spinner_large, "젤네일", "원컬러")
        choose(form, R.id.spinner_large, "젤네일", "그라데이션")
        // the duration is the sum of the services: 1 h + 1 h 30
        assertEquals("02시", form.findViewById<android.widget.TextView>(R.id.spinner_hour2).text.toString())
        assertEquals("30분", form.findViewById<android.widget.TextView>(R.id.spinner_minute2).text.toString())
        submitAndReturn(main, add, form)

        // 신규고객: a phone another customer has is refused
        open(main, 1, ReservationNewFragment::class.java).let { add = it.first; page = it.second }
        page.requireView().findViewById<EditText>(R.id.et_name).setText("이영수")
        page.requireView().findViewById<EditText>(R.id.et_phonenum).setText("01033334444")
        later()
        page.requireView().findViewById<View>(R.id.tv_next).performClick()
        // The duplicate phone is found by a lookup that answers later, so the test waits for the
        // toast instead of reading it at once.
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "휴대폰번호로 등록된 고객이 있습니다." })
        page.requireView().findViewById<EditText>(R.id.et_phonenum).setText("01077778888")
        form = next(add, page)
        choose(form, R.id.spinner_hour, "16시", "30분")
        choose(form, R.id.spinner_large, "젤네일", "원컬러")
        submitAndReturn(main, add, form)

        // 등록없이진행: a name only
        open(main, 2, ReservationNoRegisterFragment::class.java).let { add = it.first; page = it.second }
        page.requireView().findViewById<EditText>(R.id.et_name).setText("홍길동")
        form = next(add, page)
        choose(form, R.id.spinner_hour, "12시", "00분")
        choose(form, R.id.spinner_large, "젤네일", "그라데이션")
        // 12:00 falls in 김철수's booking with the same worker: refused
        later()
        form.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "예약 시간이 다른 예약과 겹칩니다." })
        // 14:00 starts after 김철수's 11:00 + 2 h 30 booking ends at 13:30, so this time is accepted.
        choose(form, R.id.spinner_hour, "14시", "00분")
        submitAndReturn(main, add, form)

        val kim = shop.booking("김철수")!!
        assertEquals(shop.custno("김철수"), kim.get("custno").asString)
        // Times are stored as HHmm strings: 11시 00분 becomes 1100, and 2 h 30 becomes 0230.
        assertEquals("1100", kim.get("booktime").asString)
        assertEquals("0230", kim.get("proctime").asString)
        // Each service is stored as category>service, joined with ", " in the order the services
        // were picked.
        assertEquals("젤네일>원컬러, 젤네일>그라데이션", kim.get("content").asString)
        val lee = shop.booking("이영수")!!
        assertEquals(shop.custno("이영수"), lee.get("custno").asString) // registered with the booking
        assertEquals("01077778888", lee.get("custContact").asString)
        assertEquals("1630", lee.get("booktime").asString)
        val hong = shop.booking("홍길동")!!
        // The name-only booking has no customer number and stores custno "0".
        assertEquals("0", hong.get("custno").asString)
        // 0130 is 그라데이션 alone, the one service of this booking.
        assertEquals("0130", hong.get("proctime").asString)
        // No worker was picked on the form, and the booking's charge is the shop's owner.
        assertEquals(shop.owner, kim.get("charge").asString)

        // back on the grid, all three show
        for (name in listOf("김철수", "이영수", "홍길동"))
            // A grid cell shows the name, a line break, then the content, so matching "name\n젤네일>"
            // finds the booking's cell; the name is the failure message.
            assertTrue(name, AppHost.runUntil { find(main.window.decorView, "$name\n젤네일>") != null })
    }

    @Test
    fun aPetShopsNewCustomerIsBookedWithTheirPetAndBookedAgainWithIt() {
        // pet = true makes it a pet shop, whose new-customer tab is ReservationNewPetFragment.
        val shop = ReservationShop(pet = true)
        val main = shop.signIn()

        // 신규고객 with a pet
        var (add, page) = open(main, 1, ReservationNewPetFragment::class.java)
        // Fills the customer's name and phone and the pet's name, breed and weight on the pet
        // page.
        for ((field, text) in listOf(R.id.et_name to "최민수", R.id.et_phonenum to "01055556666", R.id.et_pet_name to "초코",
                R.id.et_pet_kind to "푸들", R.id.et_pet_weight to "3.5"))
            page.requireView().findViewById<EditText>(field).setText(text)
        var form = next(add, page)
        // A pet shop's form is AddReservationPetActivity2.
        assertTrue(form is AddReservationPetActivity2)
        choose(form, R.id.spinner_hour, "11시", "00분")
        choose(form, R.id.spinner_large, "젤네일", "원컬러")
        submitAndReturn(main, add, form)
        val custno = shop.custno("최민수")
        val pets = AppHost.call("GET", "v1/cust/$custno/pet", shop.token).getAsJsonArray("pList").map { it.asJsonObject }
        // The pet was registered with the customer and stored as given: name 초코, kind 푸들, weight
        // 3.5.
        assertEquals(listOf("초코/푸들/3.5"), pets.map { it.run { get("name").asString + "/" + get("kind").asString + "/" + get("weight").asString } })
        val petno = pets[0].get("petno").asString
        // The booking carries the pet's number.
        assertEquals(petno, shop.booking("최민수")!!.get("petno").asString)

        // Adds two 젤네일 services, 45 and 20 minutes long, so the second booking's duration can be
        // checked as a sum.
        for ((name, time) in listOf("케어" to "0045", "파츠" to "0020"))
            AppHost.call("PUT", "v1/shop/cosmetic?category=${AppHost.enc("네일")}&kind=${AppHost.enc("젤네일")}" +
                "&name=${AppHost.enc(name)}&amt=10000&proctime=$time", shop.token)
        // 기존고객: the pet is theirs to pick; a time the first booking takes is refused
        open(main, 0, ReservationOriginalFragment::class.java).let { add = it.first; page = it.second }
        // The customer is searched by name, then that row of the list is tapped.
        page.requireView().findViewById<EditText>(R.id.et_customSearchView).setText("최민수")
        assertTrue(AppHost.tapRow(add, "최민수"))
        form = next(add, page)
        // The pet spinner fills after the form opens, showing name, breed and weight with kg.
        assertTrue(AppHost.runUntil { form.findViewById<android.widget.TextView>(R.id.spinner_pet).text.toString() == "초코 푸들 3.5kg" })
        choose(form, R.id.spinner_pet, "초코 푸들 3.5kg")
        // 11:30 falls inside the first booking, 11:00 for the 1 h of 원컬러, so the submit below must
        // be refused.
        choose(form, R.id.spinner_hour, "11시", "30분")
        choose(form, R.id.spinner_large, "젤네일", "원컬러")
        later()
        form.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "예약 시간이 다른 예약과 겹칩니다." })
        // 15:00 is clear of the 11:00 to 12:00 booking.
        choose(form, R.id.spinner_hour, "15시", "00분")
        // 1 h + 45 min + 20 min: 2 h 05
        choose(form, R.id.spinner_large, "젤네일", "케어")
        choose(form, R.id.spinner_large, "젤네일", "파츠")
        submitAndReturn(main, add, form)
        val both = shop.bookings().filter { it.get("custName").asString == "최민수" }
        // Both bookings are for the same pet, at 11:00 and 15:00.
        assertEquals(listOf("1100" to petno, "1500" to petno), both.map { it.get("booktime").asString to it.get("petno").asString })
        // The second booking's 60 + 45 + 20 = 125 minutes are stored as 0205.
        assertEquals("0205", both[1].get("proctime").asString)
    }

    @Test
    fun leavingTheNewCustomerFormWhileItsPhoneIsLookedUpOpensNothing() {
        val shop = ReservationShop()
        val main = shop.signIn()
        val (add, page) = open(main, 1, ReservationNewFragment::class.java)
        page.requireView().findViewById<EditText>(R.id.et_name).setText("이영수")
        page.requireView().findViewById<EditText>(R.id.et_phonenum).setText("01077778888")
        later()
        // The tap starts the phone lookup and the test leaves before its answer.
        page.requireView().findViewById<View>(R.id.tv_next).performClick()
        // Back at once: the screen is gone before the lookup answers
        add.finish()
        // Drives the add screen through pause, stop and destroy itself, so it is fully destroyed
        // while the lookup is still pending.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(add)
        instrumentation.callActivityOnStop(add)
        instrumentation.callActivityOnDestroy(add)
        // The condition is always false, so this just lets 1.5 s pass and gives the lookup time to
        // answer.
        AppHost.runUntil(1_500) { false }
        // A null nextStartedActivity means the application recorded no screen being started after
        // the lookup answered.
        assertEquals(null, org.robolectric.Shadows.shadowOf(main.application).nextStartedActivity)
    }
}
