/*
 * Gives activities and fragments one-call ways to show alerts. alertShow builds a platform
 * AlertDialog directly and reports which button was pressed through OnAlertListener. Every
 * showCustomAlert overload, whether on a Fragment, an AppCompatActivity or a nullable Activity,
 * forwards its arguments to the private customAlert, which shows an AlertBaseDialog through the
 * activity's support fragment manager. showCustomListAlert does the same for AlertListBaseDialog.
 * Both dialog paths do nothing when the activity is null or is not a FragmentActivity, and the
 * callback is then never called.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.app.Activity
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.dialog.AlertBaseDialog
import com.eltazo.herren_dell1.eltazo.dialog.AlertListBaseDialog

import java.util.ArrayList

private var alert: AlertDialog? = null
fun Activity.alertShow(
    title: String = "알림",
    message: String,
    cancelable: Boolean = true,
    textPositive: String = "OK",
    textNegative: String = "cancel",
    isOneButton: Boolean = false,
    listener: OnAlertListener? = null
) {
    // When the activity is finishing or has no base context, no dialog is built and the listener
    // is never called.
    if (baseContext != null && !isFinishing) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            this,
            R.style.Theme_MaterialComponents_Light_Dialog_Alert
        )
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        // The positive button reports true and the negative button reports false. Cancelling with
        // back or an outside tap calls no button handler, so the listener gets no answer.
        builder.setPositiveButton(textPositive) { dialog, which -> listener?.onListener(true) }
        // With isOneButton set, no negative button is added, so true is the only answer the
        // listener can receive.
        if (!isOneButton)
            builder.setNegativeButton(textNegative) { dialog, which ->
                listener?.onListener(false)
            }
        val dialog = builder.create()
        dialog?.show()
        dialog?.setOnDismissListener {
            alert = null
        }
    }
}
/**
 * Uses a no-op callback. The fragment's activity is null when the fragment is not attached, and
 * then customAlert shows nothing.
 */
fun Fragment.showCustomAlert(
    content: String,
    title: String = String.empty,
    contentGravity: Int = -1,
    hasCancel: Boolean = false,
    okName: String = String.empty,
    cancelName: String = String.empty,
    contentSub: String = String.empty
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        contentGravity = contentGravity,
        hasCancel = hasCancel,
        okName = okName,
        cancelName = cancelName,
        contentSub = contentSub,
        func = {_, _ ->}
    )
}
fun Fragment.showCustomAlert(
    content: String,
    title: String = String.empty,
    contentGravity: Int = -1,
    hasCancel: Boolean = false,
    okName: String = String.empty,
    cancelName: String = String.empty,
    contentSub: String = String.empty,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        contentGravity = contentGravity,
        hasCancel = hasCancel,
        okName = okName,
        cancelName = cancelName,
        contentSub = contentSub,
        func = func
    )
}
fun AppCompatActivity.showCustomAlert(
    content: String,
    title: String = String.empty,
    contentGravity: Int = -1,
    hasCancel: Boolean = false,
    okName: String = String.empty,
    cancelName: String = String.empty,
    contentSub: String = String.empty,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = this,
        content = content,
        title = title,
        contentGravity = contentGravity,
        hasCancel = hasCancel,
        okName = okName,
        cancelName = cancelName,
        contentSub = contentSub,
        func = func
    )
}
/**
 * These Activity overloads each fill a fixed subset of customAlert's parameters and leave the rest
 * at its defaults. For example, this one shows only content, with an empty title and no cancel
 * button.
 */
fun showCustomAlert(
    activity: Activity?,
    content: String
) {
    customAlert(
        activity = activity,
        content = content,
        func = {_,_ ->}
    )
}
fun showCustomAlert(
    activity: Activity?,
    content: String,
    title: String
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        func = {_,_ ->}
    )
}
/**
 * hasCancel is passed as false, which matches customAlert's default. The call therefore behaves
 * the same as passing only content, title and func.
 */
fun showCustomAlert(
    activity: Activity?,
    content: String,
    title: String,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        hasCancel = false,
        func = func
    )
}
fun showCustomAlert(
    activity: Activity?,
    content: String,
    title: String,
    hasCancel: Boolean,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        hasCancel = hasCancel,
        func = func
    )
}
fun showCustomAlert(
    activity: Activity?,
    content: String,
    title: String,
    contentSub: String,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        hasCancel = false,
        contentSub = contentSub,
        func = func
    )
}
fun showCustomAlert(
    activity: Activity?,
    content: String,
    title: String = String.empty,
    contentGravity: Int = -1,
    hasCancel: Boolean = false,
    okName: String = String.empty,
    cancelName: String = String.empty,
    contentSub: String = String.empty,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    customAlert(
        activity = activity,
        content = content,
        title = title,
        contentGravity = contentGravity,
        hasCancel = hasCancel,
        okName = okName,
        cancelName = cancelName,
        contentSub = contentSub,
        func = func
    )
}
/**
 * Every public showCustomAlert overload ends here.
 */
private fun customAlert(
    activity: Activity?,
    content: String,
    title: String = String.empty,
    contentGravity: Int = -1,
    hasCancel: Boolean = false,
    okName: String = String.empty,
    cancelName: String = String.empty,
    contentSub: String = String.empty,
    func: (isTrue: Boolean, any: Any?) -> Unit
) {
    // Only a FragmentActivity has the supportFragmentManager that the dialog needs. A plain
    // Activity or null is skipped silently.
    if (activity != null && activity is FragmentActivity) {
        AlertBaseDialog.newInstance(
            content = content,
            title = title,
            contentGravity = contentGravity,
            hasCancel = hasCancel,
            okName = okName,
            cancelName = cancelName,
            contentSub = contentSub,
            // The dialog reports no answer (null) as a negative one.
            func = { isPositive, key -> func(isPositive == true, key) }
        )
            .run {
                // The dialog is shown under AlertBaseDialog.TAG in the activity's fragment
                // manager.
                show(activity.supportFragmentManager, AlertBaseDialog.TAG)
            }
    }
}
fun showCustomListAlert(
    activity: Activity?,
    list: ArrayList<String>,
    func: (any: Any?) -> Unit
) {
    // Uses the same FragmentActivity guard as customAlert. The caller's func goes to the list
    // dialog unchanged, so whatever value the dialog passes reaches the caller directly.
    if (activity != null && activity is FragmentActivity) {
        AlertListBaseDialog.newInstance(
            list = list,
            func = func
        )
            .run {
                show(activity.supportFragmentManager, AlertListBaseDialog.TAG)
            }
    }
}
