/*
 * Tests the booking detail opened from the day grid: changing a booking's state, editing it
 * through the form, and deleting one. Each test books two customers at 11:00 and 14:30 through
 * ReservationShop, signs in, and opens a detail with open(). Every screen is left with back()
 * before its parent is used again, and results are read from the backend through shop.booking. The
 * edit path also checks the form's refusals: a booking with no service, and a time that overlaps
 * another booking.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.AddReservationActivity2
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.start.back
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.choose
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.later
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.opened
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.submit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A booking's detail, opened from the day grid: its state, its edit and its cancelling. */
@RunWith(RobolectricTestRunner::class)
class ReservationInfoDialogTest {

    /**
     * Finds the grid cell by the name followed by a line break, taps it, and waits until the
     * detail's text holds the name, so callers get a loaded ReservationInfoDialog.
     */
    private fun open(main: Activity, name: String): Activity {
        var booking: View? = null
        assertTrue(AppHost.runUntil { find(main.window.decorView, "$name\n")?.also { booking = it } != null })
        booking!!.performClick()
        val info = opened(main)
        assertTrue(info is ReservationInfoDialog)
        assertTrue(AppHost.runUntil { AppHost.screenText(info).contains(name) })
        return info
    }

    @Test
    fun stateChosenInTheDetailIsStored() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        shop.book("고길동", "1430")
        val main = shop.signIn()

        for ((name, state) in listOf("홍길동" to "완료", "고길동" to "시술중")) {
            val info = open(main, name)
            assertTrue(AppHost.screenText(info).contains("젤네일>원컬러"))
            // The state is checked absent first, so a later match shows that the change came from
            // the tap.
            assertFalse(AppHost.screenText(info).contains(state))
            info.findViewById<View>(R.id.rl_rsv_ing).performClick() // opens the choices
            assertTrue(AppHost.tap(info, state))
            // Choosing 완료 is stored as 예약완료, while other choices are stored as they are; the
            // detail then shows the stored word.
            val stored = if (state == "완료") "예약완료" else state
            assertTrue(AppHost.runUntil { shop.booking(name)!!.get("state").asString == stored })
            assertEquals(stored, info.findViewById<TextView>(R.id.tv_rsv_ing).text.toString())
            info.findViewById<View>(R.id.rl_top).performClick()
            AppHost.back(main, info)
        }
    }

    @Test
    fun editedBookingIsStoredAndACancelledOneLeavesTheDay() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        shop.book("고길동", "1430")
        val main = shop.signIn()

        var info = open(main, "홍길동")
        info.findViewById<View>(R.id.tv_modify).performClick()
        var form = opened(info)
        assertTrue(form is AddReservationActivity2)
        assertEquals("예약수정", form.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("11시", form.findViewById<TextView>(R.id.spinner_hour).text.toString())
        // without its service the booking has no length: the form refuses it
        val services = form.findViewById<ListView>(R.id.lv_list)
        later()
        services.performItemClick(services.getChildAt(0), 0, 0)
        form.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("항목을 모두 체크해주세요.", ShadowToast.getTextOfLatestToast())
        choose(form, R.id.spinner_large, "젤네일", "그라데이션")
        // 14:00-15:30 takes in 고길동's booking with the same worker: refused; its own old time is not a clash
        choose(form, R.id.spinner_hour, "14시", "00분")
        later()
        form.findViewById<View>(R.id.tv_ok).performClick()
        // The clash is found only after a round trip, so the toast is awaited rather than read at
        // once.
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "예약 시간이 다른 예약과 겹칩니다." })
        // 11:30 with a length of 1:30 ends at 13:00, before 고길동's 14:30, so this submit succeeds;
        // booktime 1130 and proctime 0130 below confirm it.
        choose(form, R.id.spinner_hour, "11시", "30분")
        assertTrue(submit(form))
        AppHost.back(info, form)
        assertTrue(info.isFinishing) // an edit closes the detail too
        AppHost.back(main, info)
        val edited = shop.booking("홍길동")!!
        assertEquals("1130", edited.get("booktime").asString)
        assertEquals("0130", edited.get("proctime").asString)
        // The content is stored as the large category, then >, then the chosen item.
        assertEquals("젤네일>그라데이션", edited.get("content").asString)

        info = open(main, "고길동")
        info.findViewById<View>(R.id.tv_modify).performClick()
        form = opened(info)
        later()
        form.findViewById<View>(R.id.tv_delete).performClick()
        val confirm = opened(form)
        // The confirmation names the booking's time and customer, 14시 30분 for 고길동.
        assertTrue(AppHost.screenText(confirm).any { it.contains("14시 30분 고길동 예약건을 삭제하시겠습니까?") })
        assertTrue(AppHost.tap(confirm, "확인"))
        AppHost.back(form, confirm)
        assertTrue(AppHost.runUntil { form.isFinishing })
        AppHost.back(info, form)
        AppHost.back(main, info)
        // shop.booking returns null once the backend no longer has the booking, and the grid must
        // drop 고길동 while still showing 홍길동.
        assertNull(shop.booking("고길동"))
        assertTrue(AppHost.runUntil { find(main.window.decorView, "고길동") == null && find(main.window.decorView, "홍길동") != null })
    }
}
