/*
 * Restarts the app at SplashActivity and finishes the hosting activity. It does nothing when the
 * fragment has no activity.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.content.Intent

import androidx.fragment.app.Fragment

import com.eltazo.herren_dell1.eltazo.ui.SplashActivity

fun Fragment.restartApplication() {
    val context = activity ?: return
    context.startActivity(Intent(context, SplashActivity::class.java))
    context.finish()
}
