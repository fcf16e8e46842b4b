/*
 * Forwards a click to onSingleClick only when at least 1000 ms have passed since the last accepted
 * click on the same instance; the timestamp is updated even when the view is null.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {
    var mLastClickTime: Long = 0

    override fun onClick(v: View?) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }

        mLastClickTime = SystemClock.elapsedRealtime()

        v?.let {
            onSingleClick(it)
        }
    }

    abstract fun onSingleClick(v: View)
}
