/*
 * Shows a short toast from an activity or fragment, and does nothing when no context is available.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Activity.showToast(message: String?) {
    baseContext?.let {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(message: String?) {
    context?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}
