/*
 * Acts as the uncaught exception handler and, through activity lifecycle callbacks, remembers the
 * last screen that was created or started, ignoring ErrorActivity and the listed dialog
 * activities. On a crash it passes the throwable to fabricExceptionHandler first. If no tracked
 * screen is started, it then hands the throwable to defaultExceptionHandler; otherwise it opens
 * ErrorActivity from that screen with the stack trace text and the screen's intent. Either way the
 * process is killed afterwards. The callbacks are registered in the constructor, so tracking
 * covers only activities created after it runs.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.eltazo.herren_dell1.eltazo.dialog.AddCosmeticMenuDialog
import com.eltazo.herren_dell1.eltazo.dialog.CustomerDeleteDialog
import com.eltazo.herren_dell1.eltazo.dialog.CustomerImportContactDialog
import com.eltazo.herren_dell1.eltazo.dialog.CustomerManageGroupDialog
import com.eltazo.herren_dell1.eltazo.dialog.JoinJobDialog
import com.eltazo.herren_dell1.eltazo.dialog.LoginMessageDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationAddDeleteDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationDeleteDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationDeleteDialog2
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.dialog.ReservationShopHoliDialog
import com.eltazo.herren_dell1.eltazo.dialog.SaleNoticeDialog
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterDiscountDialog
import com.eltazo.herren_dell1.eltazo.dialog.SaleRegisterPlusDialog
import com.eltazo.herren_dell1.eltazo.dialog.ShopDeleteDialog
import com.eltazo.herren_dell1.eltazo.dialog.WorkerManageDialog
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

class ExceptionHandler(
    application: Application,
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?,
    private val fabricExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    private var lastActivity: Activity? = null
    /**
     * Counts tracked activities between onActivityStarted and onActivityStopped; moving from A to
     * B gives B started (2) then A stopped (1), so lastActivity stays B.
     */
    private var activityCount = 0 // 액티비티 스택 수

    init {
        // [1] 액티비티 생명주기 콜백
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            // Setting lastActivity on creation covers a crash inside onCreate, before
            // onActivityStarted runs.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Excluded classes never become lastActivity, so a crash while one is shown is
                // reported from the tracked screen under it. The same list is repeated in all
                // three callbacks and has to stay identical there, or activityCount drifts.
                if ((activity is ErrorActivity) || (activity is AddCosmeticMenuDialog) || (activity is CustomerDeleteDialog)
                    || (activity is CustomerManageGroupDialog) || (activity is JoinJobDialog) || (activity is LoginMessageDialog)
                    || (activity is ReservationAddDeleteDialog) || (activity is ReservationCommonDialog) || (activity is ReservationDeleteDialog2)
                    || (activity is ReservationDeleteDialog) || (activity is ReservationShopHoliDialog)|| (activity is SaleNoticeDialog)
                    || (activity is SaleRegisterDiscountDialog) || (activity is SaleRegisterPlusDialog) || (activity is ShopDeleteDialog)
                    || (activity is WorkerManageDialog) || (activity is CustomerImportContactDialog) || (activity is ReservationInfoDialog)
                ) {
                    // skip
                } else {
                    lastActivity = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if ((activity is ErrorActivity) || (activity is AddCosmeticMenuDialog) || (activity is CustomerDeleteDialog)
                    || (activity is CustomerManageGroupDialog) || (activity is JoinJobDialog) || (activity is LoginMessageDialog)
                    || (activity is ReservationAddDeleteDialog) || (activity is ReservationCommonDialog) || (activity is ReservationDeleteDialog2)
                    || (activity is ReservationDeleteDialog) || (activity is ReservationShopHoliDialog)|| (activity is SaleNoticeDialog)
                    || (activity is SaleRegisterDiscountDialog) || (activity is SaleRegisterPlusDialog) || (activity is ShopDeleteDialog)
                    || (activity is WorkerManageDialog) || (activity is CustomerImportContactDialog) || (activity is ReservationInfoDialog)
                ) {
                    // skip
                } else {
                    activityCount += 1
                    lastActivity = activity
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if ((activity is ErrorActivity) || (activity is AddCosmeticMenuDialog) || (activity is CustomerDeleteDialog)
                    || (activity is CustomerManageGroupDialog) || (activity is JoinJobDialog) || (activity is LoginMessageDialog)
                    || (activity is ReservationAddDeleteDialog) || (activity is ReservationCommonDialog) || (activity is ReservationDeleteDialog2)
                    || (activity is ReservationDeleteDialog) || (activity is ReservationShopHoliDialog)|| (activity is SaleNoticeDialog)
                    || (activity is SaleRegisterDiscountDialog) || (activity is SaleRegisterPlusDialog) || (activity is ShopDeleteDialog)
                    || (activity is WorkerManageDialog) || (activity is CustomerImportContactDialog) || (activity is ReservationInfoDialog)
                ) {
                    // skip
                } else {
                    // When the app goes to the background every tracked activity stops and the
                    // count reaches 0, so a later crash goes to defaultExceptionHandler instead of
                    // ErrorActivity.
                    activityCount -= 1
                    // lastActivity is cleared once no tracked activity remains started.
                    if (activityCount <= 0) {
                        lastActivity = null
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }
        })
    }

    /**
     * With a null thread neither handler is called and the process is simply killed.
     */
    override fun uncaughtException(thread: Thread?, throwable: Throwable) {
        if (thread != null) {
            // fabricExceptionHandler sees every throwable that has a non-null thread before either
            // path below.
            fabricExceptionHandler?.uncaughtException(thread, throwable)
            if (lastActivity == null) {
                defaultExceptionHandler?.uncaughtException(thread, throwable)
            } else {
                // Renders the full stack trace into a String, which ErrorActivity receives as
                // EXTRA_ERROR_TEXT.
                val writer = StringWriter()
                val printWriter = PrintWriter(writer)
                throwable.printStackTrace(printWriter)
                val error = writer.toString()

                lastActivity?.let {
                    startErrorActivity(it, error)
                }
            }
        }
        // Runs after both paths, so the process ends here unless a handler above has already ended
        // it.
        Process.killProcess(Process.myPid())
        exitProcess(-1)
    }

    /**
     * Passes the tracked activity's own intent so ErrorActivity's refresh button can relaunch that
     * screen, then finishes the activity. FLAG_ACTIVITY_CLEAR_TOP clears activities above an
     * ErrorActivity already in the task.
     */
    private fun startErrorActivity(activity: Activity, errorText: String) {
        val intent = Intent(activity, ErrorActivity::class.java).apply {
            putExtra(ErrorActivity.EXTRA_INTENT, activity.intent)
            putExtra(ErrorActivity.EXTRA_ERROR_TEXT, errorText)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
