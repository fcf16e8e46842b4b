/*
 * Books two customers through ReservationShop, moves the second one to 시술중 with a PATCH to
 * AppHost, and signs in. Robolectric's AppWidgetManager shadow then creates CalendarWidget, and
 * the test polls until its counters show both bookings. It checks the five-day date strip centred
 * on today, the weekday label under the middle date, and the rows WidgetService's factory hands
 * out. After a click on the 시술중 counter, the rows must be narrowed to the started booking.
 */
package com.eltazo.herren_dell1.eltazo.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.start.AppHost
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop
import com.eltazo.herren_dell1.eltazo.ui.tab.reservation.ReservationShop.Companion.today
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget of a signed-in owner: the five days around today and today's bookings. */
@RunWith(RobolectricTestRunner::class)
class CalendarWidgetTest {

    /** The names the widget's list shows, as its list service hands out the rows. */
    private fun rows(): List<String> {
        val context = RuntimeEnvironment.getApplication()
        // setupService runs the service's lifecycle so that onGetViewFactory can be called.
        // onDataSetChanged is called before count, as a widget host does before reading rows.
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(Intent(context, WidgetService::class.java))
        factory.onDataSetChanged()
        return (0 until factory.count).map {
            // Each RemoteViews is inflated into a throwaway FrameLayout just to read the name it
            // shows.
            factory.getViewAt(it).apply(context, android.widget.FrameLayout(context)).findViewById<TextView>(R.id.tv_name).text.toString()
        }
    }

    @Test
    fun widgetShowsTheDaysAroundTodayAndTodaysBookingsByState() {
        val shop = ReservationShop()
        shop.book("홍길동", "1100")
        val started = shop.book("고길동", "1430")
        // The state names are Korean text inside a query string, hence the AppHost.enc calls;
        // bookno is the value that book() returned.
        AppHost.call("PATCH", "v1/book/state?bookno=$started&oldState=${AppHost.enc("예약")}&state=${AppHost.enc("시술중")}", shop.token)
        shop.signIn()

        // placed on the home screen: the launcher binds it and asks it to update
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widget = widgets.createWidget(CalendarWidget::class.java, R.layout.calendar__widget)
        val view = widgets.getViewFor(widget)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        // The widget fills itself asynchronously, so the 전체 label is polled until it reads 2. If
        // runUntil gives up, assertTrue fails before the other counters are read.
        assertTrue(AppHost.runUntil { text(R.id.tv_all) == "전체(2)" })
        assertEquals("예약(1)", text(R.id.tv_reservation))
        assertEquals("시술중(1)", text(R.id.tv_ing))

        val day = LocalDate.parse(today, DateTimeFormatter.BASIC_ISO_DATE)
        val strip = listOf(R.id.tv_date_1, R.id.tv_date_2, R.id.tv_date_3, R.id.tv_date_4, R.id.tv_date_5).map { text(it) }
        // If today is the 10th, this expects 08, 09, 10, 11, 12. Across a month end the day of
        // month wraps, e.g. 30, 31, 01, 02, 03.
        assertEquals((-2L..2L).map { "%02d".format(day.plusDays(it).dayOfMonth) }, strip)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, and the label must be whatever
        // CalendarWidget.getDay gives for that number.
        assertEquals(CalendarWidget.getDay(day.dayOfWeek.value), text(R.id.tv_day_3))
        // Booking order and time order (11:00, then 14:30) agree here, so this does not show which
        // of the two the list follows.
        assertEquals(listOf("홍길동", "고길동"), rows())

        // the 시술중 tab lists the started booking only
        view.findViewById<View>(R.id.tv_ing).performClick()
        // The click is handled asynchronously too, so the rows are polled until only the started
        // booking is left.
        assertTrue(AppHost.runUntil { rows() == listOf("고길동") })
    }
}
