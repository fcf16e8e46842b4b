/*
 * Checks the day grid that opens after sign-in. Bookings are made through ReservationShop, then
 * the test walks the activity's view tree for the TableRow tagged with a start time and the text
 * inside its worker cell. cell and ReservationShop.find are recursive searches over views already
 * inflated, so every check that depends on loading goes through AppHost.runUntil. The second test
 * imitates Android's drag and drop by dispatching DragEvents to the target cell. It reads each
 * outcome from the latest toast and from the bookings the backend holds.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation

import android.content.ClipData
import android.content.ClipDescription
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.find
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.tomorrow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowToast

/** The day grid of tab 0: a column per worker, a row per half hour, each booking in its cells. */
@RunWith(RobolectricTestRunner::class)
class ReservationMainFragmentTest {

    /** The grid cell (worker [column]) of the row starting at [hhmm]. */
    private fun cell(root: View, hhmm: String, column: Int = 0): ViewGroup? {
        // Rows are matched by their tag, a four-digit start time such as 1100, not by their text;
        // the worker cell is cast to ViewGroup.
        if (root is TableRow && root.tag == hhmm) return root.getChildAt(column) as ViewGroup
        // Depth-first, so the first matching row in child order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) cell(root.getChildAt(i), hhmm, column)?.let { return it }
        return null
    }

    @Test
    fun gridShowsTheDaysBookingsInTheirHoursAndTheWeekStripChangesTheDay() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        shop.book("고길동", "1430")
        shop.book("이몽룡", "1500", tomorrow)
        val main = shop.signIn()
        val grid = main.window.decorView

        assertTrue(AppHost.runUntil { cell(grid, "1100")?.let { find(it, "홍길동") } != null })
        // The cell text is the customer name, a newline, then the booking content that
        // ReservationShop.book stores.
        assertEquals("홍길동\n젤네일>원컬러", find(cell(grid, "1100")!!, "홍길동")!!.text.toString())
        assertTrue(find(cell(grid, "1430")!!, "고길동") != null)
        // Tomorrow's booking is absent from today's grid.
        assertNull(find(grid, "이몽룡"))

        // tomorrow in the week strip
        assertTrue(AppHost.tap(main, tomorrow.substring(6).trimStart('0')))
        assertTrue(AppHost.runUntil { cell(grid, "1500")?.let { find(it, "이몽룡") } != null })
        assertNull(find(grid, "홍길동"))
    }

    @Test
    fun draggingABookingMovesItButNotIntoLunchAnotherBookingOrTheWorkersRest() {
        // lunch = true sets lunch to 12:00-13:00, so the later drop at 12:30 falls inside it.
        val shop = ReservationShop(lunch = true)
        val bookno = shop.book("홍길동", "1000")
        shop.book("고길동", "1400")
        // the owner's own hours as the worker-hours screen stores them: a rest 17:00-18:00
        AppHost.post("v1/shop/empl/stop?starttime=1000&endtime=2000&busiyn=Y&busiday=1111111&restyn=Y&reststart=1700" +
            "&restend=1800&empno=${shop.owner}&isSetYoil=0&yoilseq=0", shop.token)
        val main = shop.signIn()
        val grid = main.window.decorView
        var booking: View? = null
        // Keeps the booking's view so drop can long-press it and pass it as the drag's local
        // state.
        assertTrue(AppHost.runUntil { find(grid, "홍길동")?.also { booking = it } != null })

        // a long press picks the booking up; the drop lands on a cell as Android hands it the drag
        fun drop(hhmm: String) {
            assertTrue(booking!!.performLongClick())
            val target = cell(grid, hhmm)!!
            // The clip carries the booking number as plain text, both as the description's label
            // and as its single item.
            val description = ClipDescription(bookno, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN))
            // The cell is sent the start of the drag before the drop, in the order Android
            // delivers them.
            for (action in listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP))
                target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setLocalState(booking)
                    .setClipDescription(description).setClipData(ClipData(description, ClipData.Item(bookno))).build())
        }

        drop("1230")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "점심시간을 확인하세요." })
        drop("1400")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "예약 시간이 다른 예약과 겹칩니다." })
        drop("1700")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "직원 휴식 시간을 확인하세요." })
        // None of the three refused drops changed the stored time.
        assertEquals("1000", shop.booking("홍길동")!!.get("booktime").asString)

        // 15:30 is free: it lies outside lunch, outside the 17:00 rest and after the other
        // booking's 14:00-15:00 hour.
        drop("1530")
        assertTrue(AppHost.runUntil { shop.booking("홍길동")!!.get("booktime").asString == "1530" })
        // the grid reloads with the booking in its new row
        assertTrue(AppHost.runUntil { cell(grid, "1530")?.let { find(it, "홍길동") } != null })
        // Moving one booking leaves the other booking's time unchanged.
        assertEquals("1400", shop.booking("고길동")!!.get("booktime").asString)
    }
}
