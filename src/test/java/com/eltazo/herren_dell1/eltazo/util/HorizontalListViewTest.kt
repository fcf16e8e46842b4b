/*
 * Lays out a HorizontalListView by hand at 1000×100 with three adapter items, then taps the middle
 * of the second child. tap sends a down and an up event at the same point, 50 ms apart. It then
 * idles the main looper so any posted click work runs before the check.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The worker pickers lay workers side by side and report the tapped one by position. */
@RunWith(RobolectricTestRunner::class)
class HorizontalListViewTest {

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapOnASecondRowReportsItsPosition() {
        val context = RuntimeEnvironment.getApplication()
        val list = HorizontalListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("김", "이", "박"))
        var clicked = -1
        list.setOnItemClickListener { _, _, position, _ -> clicked = position }
        // Exact measure specs let the view measure and lay out without being attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)

        // All three items fit into 1000 px, so each has a child view.
        assertEquals(3, list.childCount)
        val second = list.getChildAt(1)
        // Children sit edge to edge horizontally: the second starts where the first ends.
        assertEquals(list.getChildAt(0).right, second.left)
        tap(list, (second.left + second.right) / 2f, 50f)

        // The reported position is the adapter index 1, not a screen coordinate.
        assertEquals(1, clicked)
    }
}
