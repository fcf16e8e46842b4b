/*
 * Checks the date-range picker that AirCalendarIntent launches: two days are picked on its
 * DayPickerView, and the done button either returns the range or keeps the screen open. launch
 * builds the intent for range selection between 2016 and 2100. It starts the activity fully set
 * up, so the picker view already exists when a test looks it up.
 */
package com.eltazo.herren_dell1.eltazo.calendar

import android.app.Activity
import android.view.View
import com.eltazo.herren_dell1.eltazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The sales screens pick a period through AirCalendarIntent and read it back as yyyyMMdd extras. */
@RunWith(RobolectricTestRunner::class)
class DatePickerActivityTest {

    /**
     * clear() drops the time-of-day fields, so two Calendars for the same day compare equal; month
     * is 1-based here and shifted by one for Calendar, so day(2024, 3, 5) is March 5.
     */
    private fun day(year: Int, month: Int, dayOfMonth: Int) = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, dayOfMonth)
    }

    private fun launch(): DatePickerActivity {
        val intent = AirCalendarIntent(RuntimeEnvironment.getApplication()).apply {
            isSingleSelect(false)
            setMinYear(2016)
            setMaxYear(2100)
        }
        return Robolectric.buildActivity(DatePickerActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickedPeriodComesBackAsStartAndEndDate() {
        val activity = launch()
        val picker = activity.findViewById<DayPickerView>(R.id.pickerView)
        picker.pick(day(2024, 3, 5))
        picker.pick(day(2024, 3, 10))

        activity.findViewById<View>(R.id.rl_done_btn).performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Dates come back as yyyyMMdd strings: March 5 and March 10 of 2024 read 20240305 and
        // 20240310.
        assertEquals("20240305", result.getStringExtra("start_date_view"))
        assertEquals("20240310", result.getStringExtra("end_date_view"))
    }

    @Test
    fun doneWithoutAnEndShowsTheNoticeAndADayBeforeTheStartStartsOver() {
        val activity = launch()
        val picker = activity.findViewById<DayPickerView>(R.id.pickerView)
        picker.pick(day(2024, 3, 10))
        // The second pick falls before the first, so it becomes the new start and the end is left
        // empty, as the asserts below check.
        picker.pick(day(2024, 3, 5))

        // With no end chosen, done shows the notice popup and the activity stays open.
        activity.findViewById<View>(R.id.rl_done_btn).performClick()

        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_checkout_select_info_popup).visibility)
        assertEquals(day(2024, 3, 5), picker.start)
        assertEquals(null, picker.end)
    }
}
