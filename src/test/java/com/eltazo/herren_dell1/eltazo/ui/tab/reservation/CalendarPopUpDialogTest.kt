/*
 * Sends online booking requests on the b2c route and handles them as the owner on tab 0. request
 * posts one request for the shop. openRequest opens the waiting sheet from bt_reservation, finds a
 * request's row and clicks it to open ReservationInfoDialog. badge reads the resource the platform
 * icon was drawn from, which the test expects to switch between ic_platform_on and ic_platform.
 * One request is confirmed and another rejected, and after each step the test checks the backend's
 * waiting list, the bookings, the grid and the icon.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.answerAlert
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.sheet
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.tabFragment
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Online booking requests: asked for on the booking side, confirmed or rejected from tab 0. */
@RunWith(RobolectricTestRunner::class)
class CalendarPopUpDialogTest {

    /** A customer's request to the owner from the online booking side (the stand-in's route for that client). */
    private fun request(shop: ReservationShop, shopno: String, name: String, contact: String, time: String) =
        AppHost.post("b2c/v1/book?shopno=$shopno&name=${AppHost.enc(name)}&contact=$contact&bookdate=$today" +
            "&booktime=$time&proceno=${shop.menu("원컬러")}&charge=${shop.owner}", "")

    /** Opens the waiting list from the platform icon and taps [name]'s request: its detail opens. */
    private fun openRequest(main: FragmentActivity, name: String): FragmentActivity {
        later()
        main.findViewById<View>(R.id.bt_reservation).performClick()
        val list = sheet(tabFragment(main), name)
        var row: View = find(list, name)!!
        // Climbs from the text view up to the row that is a direct child of the RecyclerView, so
        // that row's own R.id.view can be clicked.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.view).performClick()
        val info = opened(main) as FragmentActivity
        assertTrue(info is ReservationInfoDialog)
        // The detail fills in after it opens, so the wait is on the name showing in it.
        assertTrue(AppHost.runUntil { AppHost.screenText(info).contains(name) })
        return info
    }

    /**
     * createdFromResId gives the resource the drawable was built from, which is how the icon's
     * state is compared.
     */
    private fun badge(main: FragmentActivity) =
        shadowOf(main.findViewById<ImageView>(R.id.iv_reservation).drawable).createdFromResId

    @Test
    fun onlineRequestsAreConfirmedOrRejected() {
        val shop = ReservationShop()
        val shopno = AppHost.call("GET", "v1/shop", shop.token).getAsJsonObject("shop").get("shopno").asString
        // A request at 2000 is refused with result NOT_TIME, so only the other two end up waiting.
        assertEquals("NOT_TIME", request(shop, shopno, "늦은손님", "01055550000", "2000").get("result").asString)
        assertEquals("예약대기", request(shop, shopno, "온라인손님", "01099990000", "1300").get("state").asString)
        request(shop, shopno, "김철수", "01011112222", "1500")
        val main = shop.signIn()
        // The icon shows ic_platform_on while requests wait.
        assertTrue(AppHost.runUntil { badge(main) == R.drawable.ic_platform_on })
        // waiting requests are not on the grid yet
        assertNull(find(main.window.decorView, "온라인손님"))

        var info = openRequest(main, "온라인손님")
        assertTrue(AppHost.tap(info, "확인"))
        assertTrue(AppHost.runUntil { info.isFinishing })
        // Confirming turns the request into a booking whose state is 예약.
        assertEquals("예약", shop.booking("온라인손님")!!.get("state").asString)
        // Returns to main once the dialog has closed, so the next request is opened from there.
        AppHost.back(main, info)

        info = openRequest(main, "김철수")
        assertTrue(AppHost.tap(info, "삭제"))
        // With ok = false the alert is cancelled; its first text is the title 예약 삭제.
        assertEquals("예약 삭제", AppHost.answerAlert(info, ok = false)[0])
        AppHost.runUntil(300) { false }
        // One request still waits: cancelling the alert deleted nothing.
        assertEquals(1, AppHost.call("GET", "v1/book/b2c/waiting?page=1&size=12", shop.token).getAsJsonArray("bookList").size())
        assertTrue(AppHost.tap(info, "삭제"))
        // This time the alert is accepted, and its second text names the customer.
        assertTrue(AppHost.answerAlert(info)[1].contains("김철수 예약건을 삭제 하시겠습니까?"))
        assertTrue(AppHost.runUntil { info.isFinishing })
        AppHost.back(main, info)
        assertEquals(0, AppHost.call("GET", "v1/book/b2c/waiting?page=1&size=12", shop.token).getAsJsonArray("bookList").size())
        // A rejected request leaves no booking for that name.
        assertNull(shop.booking("김철수"))
        // the confirmed one is a booking of the day now, and nothing waits any more
        assertTrue(AppHost.runUntil { find(main.window.decorView, "온라인손님\n") != null && badge(main) == R.drawable.ic_platform })
    }
}
