/*
 * Fills reservation.db directly through WidgetDBHelper and then lets WidgetService's factory load
 * it. It checks the row count and what the two rows show: the customer name with a start ~ end
 * time formatted from the HHmm fields, and for a group booking the class name in place of the
 * empty customer name.
 */
package com.eltazo.herren_dell1.eltazo.widget

import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.util.WidgetDBHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widget's list shows the reservations CalendarWidget cached in reservation.db. */
@RunWith(RobolectricTestRunner::class)
class WidgetServiceTest {

    /**
     * Only the fields the assertions depend on are parameters. Starttime 1340 and endtime 1510
     * give the expected 13:40 ~ 15:10.
     */
    private fun model(bookno: String, custName: String, isGroup: String, className: String) =
        ReservationModel(bookno, custName, "1340", "김원장", "20240305", "예약중", "0130", "1510", "", "3",
            "네일", "0", "", "", isGroup, className, "6")

    @Test
    fun listShowsCachedReservations() {
        val context = RuntimeEnvironment.getApplication()
        // The rows are written before the service is set up, so its first onDataSetChanged finds
        // both of them.
        WidgetDBHelper(context, "reservation.db", null, 1).insertAll(
            arrayListOf(model("12", "홍길동", "N", ""), model("13", "", "Y", "원데이 클래스")))

        val service = Robolectric.setupService(WidgetService::class.java)
        val factory = service.onGetViewFactory(Intent(context, WidgetService::class.java))
        factory.onDataSetChanged()

        assertEquals(2, factory.count)
        // Each RemoteViews is inflated into a throwaway FrameLayout to read its text views.
        val rows = (0 until 2).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
        assertEquals("홍길동", rows[0].findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("13:40 ~ 15:10", rows[0].findViewById<TextView>(R.id.tv_time).text.toString())
        // a group booking shows its class instead of a customer
        assertEquals("원데이 클래스", rows[1].findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
