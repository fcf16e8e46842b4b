/*
 * Gives a pet shop's customer two pets through the customer edit screen, then edits one and
 * deletes the other. It checks the results through the pet API, the customers tab row and the
 * booking form. The customer is created through the API and the shop is given the "애견" category
 * first, so the pet variants of the detail and edit screens open. Local helpers share detail:
 * edit() opens the edit screen from it, pet() fills the pet fields on a given screen, and pets()
 * reads the stored pets as "name/kind/weight". nextTap() is called before each tap, so taps are
 * not dropped.
 */
package com.eltazo.herren_dell1.eltazo.activity.Pet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.AppHost.enc
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.start.rowOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A pet shop's customer gets two pets from the edit screen; one is then edited and the other deleted.
 * The customers tab's row then shows the pet, and the customer's booking form offers it.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerAddPetActivityTest {

    /**
     * Runs before every test, so the owner and customer posted below exist on a backend.
     */
    @Before
    fun backend() = AppHost.startBackend()

    @Test
    fun twoPetsAreAddedThenOneEditedAndOneDeleted() {
        val id = AppHost.signUpOwnerWithShop("pass1234")
        val token = AppHost.signInToken(id, "pass1234")
        // The shop number is needed to give that shop the pet category.
        val shopno = AppHost.call("GET", "v1/shop", token).getAsJsonObject("shop").get("shopno").asString
        // With "애견" added, the customer's detail is the pet version, which the check below
        // confirms.
        AppHost.post("v1/signup/owner/add?shopno=$shopno&category=${enc("애견")}", token)
        val custno = AppHost.post("v1/cust?name=${enc("김철수")}&contact=01011112222&shopcustno=1&charge=0", token)
            .get("custno").asString
        val main = AppHost.signIn(id, "pass1234") as FragmentActivity
        AppHost.openTab(main, R.id.customer)
        assertTrue(AppHost.tap(main, "김철수"))
        val detail = AppHost.follow(main)
        assertTrue(detail is CustomerDetailPetActivity)
        val nextTap = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100)) } // taps within a second are dropped
        // Each call opens a new edit screen from the same detail and asserts it is the pet edit
        // form.
        fun edit(): android.app.Activity {
            detail.findViewById<View>(R.id.tv_modify).performClick()
            return AppHost.follow(detail).also { assertTrue(it is CustomerAddPetActivity) }
        }
        fun pet(screen: android.app.Activity, name: String, kind: String, weight: String) {
            screen.findViewById<EditText>(R.id.et_pet_name).setText(name)
            screen.findViewById<EditText>(R.id.et_pet_kind).setText(kind)
            screen.findViewById<EditText>(R.id.et_pet_weight).setText(weight)
        }
        // Reads the stored pets in backend order, each as name/kind/weight, so whole lists compare
        // in one assertion.
        fun pets() = AppHost.call("GET", "v1/cust/$custno/pet", token).getAsJsonArray("pList")
            .map { it.asJsonObject.run { get("name").asString + "/" + get("kind").asString + "/" + get("weight").asString } }

        val first = edit()
        // The counter reads current pet / number of pets, for example "2/2" after the second pet
        // is added.
        val count = { screen: android.app.Activity -> screen.findViewById<TextView>(R.id.id_tv_pet_count).text.toString() }
        // The edit screen loads the customer asynchronously; taps wait until the name field is
        // filled.
        assertTrue(AppHost.runUntil { first.findViewById<EditText>(R.id.et_name).text.toString() == "김철수" })
        // the empty pet form left empty: the app asks for the pet's details
        nextTap()
        // With the pet fields all empty, OK must refuse and toast.
        first.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("펫정보를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        pet(first, "초코", "푸들", "3.5")
        nextTap()
        // Adding a pet keeps the filled one and moves to a new blank entry, the second of two.
        first.findViewById<View>(R.id.tv_add_pet).performClick()
        assertEquals("2/2", count(first))
        pet(first, "보리", "말티즈", "2.1")
        nextTap()
        first.findViewById<View>(R.id.tv_ok).performClick()
        // Saving closes the screen once the backend has answered.
        assertTrue(AppHost.runUntil { first.isFinishing })
        // The pets are stored in the order they were added, with weights kept as typed.
        assertEquals(listOf("초코/푸들/3.5", "보리/말티즈/2.1"), pets())

        // the first pet's weight is changed and the second deleted
        val second = edit()
        // A reopened form starts on the first stored pet.
        assertTrue(AppHost.runUntil { second.findViewById<EditText>(R.id.et_pet_name).text.toString() == "초코" })
        // The new weight is typed while the first pet is shown, so the change applies to 초코.
        second.findViewById<EditText>(R.id.et_pet_weight).setText("4.0")
        nextTap()
        // Moves to the next pet; the counter stays "2/2" as the form is now on the second of two.
        second.findViewById<View>(R.id.iv_right).performClick()
        assertEquals("2/2", count(second))
        nextTap()
        // Deleting the shown pet, 보리, leaves one, so the counter reads "1/1".
        second.findViewById<View>(R.id.tv_delete_pet).performClick()
        assertEquals("1/1", count(second))
        nextTap()
        second.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(AppHost.runUntil { second.isFinishing })
        // Only the edited first pet is left, with its new weight.
        assertEquals(listOf("초코/푸들/4.0"), pets())

        // back on the customers tab, the row shows the pet's name, kind and weight
        detail.onBackPressed()
        // Brings the customers tab back to the front, so its rows can be read.
        AppHost.back(main, detail)
        // The row loads asynchronously, and its text must show the name, the kind and the weight
        // with "kg" added.
        assertTrue(AppHost.runUntil { AppHost.rowOf(main, "김철수", 300)?.let { AppHost.screenText(it) }?.containsAll(listOf("초코", "푸들", "4.0kg")) == true })

        // a booking from the detail's 예약하기: the pet form offers the pet, and no 삭제 (an edit's)
        assertTrue(AppHost.tap(main, "김철수"))
        val again = AppHost.follow(main)
        // Waits past the tap window before each click on the screens below.
        nextTap()
        again.findViewById<View>(R.id.tv_reservation).performClick()
        val manage = AppHost.follow(again)
        nextTap()
        manage.findViewById<View>(R.id.ll_add_reservation).performClick()
        val form = AppHost.follow(manage)
        assertTrue(form is AddReservationPetActivity2)
        // The booking form lists the pet as name, kind and weight joined by spaces.
        assertTrue(AppHost.runUntil { AppHost.viewWithText(form, "초코 푸들 4.0kg") != null })
        // A new booking's pet form has no delete control, unlike the edit form.
        assertTrue(AppHost.viewWithText(form, "삭제") == null)
    }
}
