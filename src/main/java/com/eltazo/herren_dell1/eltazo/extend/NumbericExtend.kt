/*
 * Converts between dp and px using the system display density, and formats numbers as grouped
 * money strings with a unit suffix.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.fragment.app.Fragment

import java.text.DecimalFormat

/**
 * The Int forms truncate, so 10 px at density 3.0 gives 3 dp.
 */
val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Float.toDp: Float get() = this / Resources.getSystem().displayMetrics.density
val Float.toPx: Float get() = this * Resources.getSystem().displayMetrics.density

/**
 * Groups digits with commas and appends the suffix character. For example, 1234567 gives 1,234,567
 * followed by that character.
 */
val Number.toMoneyUnit: String get() = DecimalFormat("###,###,###\uc6d0").format(this)

val Fragment.displayMetrics: DisplayMetrics get() = resources.displayMetrics

/**
 * Uses the fragment's own resources rather than the system's, and returns 0 when the fragment is
 * not attached to a context.
 */
fun Fragment.dpToPx(dp: Float): Int {
    val context = context ?: return 0
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources?.displayMetrics
    ).toInt()
}
