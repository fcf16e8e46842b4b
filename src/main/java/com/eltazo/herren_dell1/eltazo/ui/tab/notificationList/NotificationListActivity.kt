/*
 * Shows a paged list of alarm notifications and, on a tap, opens a screen chosen by the
 * notification's kind. onCreate asks the view model for the alarms, then registers observers, the
 * toolbar and the RecyclerView. Each emitted PagedList goes to the adapter created in
 * initializeRecyclerView. Non-empty error strings from the view model are shown as toasts.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.notificationList

import com.eltazo.herren_dell1.eltazo.BuildConfig
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil

import androidx.activity.viewModels
import androidx.paging.PagedList

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.CustomerCenterActivity
import com.eltazo.herren_dell1.eltazo.activity.WorkerManageCurrentActivity
import com.eltazo.herren_dell1.eltazo.databinding.ActivityNotificationListBinding
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarm
import com.eltazo.herren_dell1.eltazo.ui.BaseActivity
import com.eltazo.herren_dell1.eltazo.ui.ReservationManageActivity
import com.eltazo.herren_dell1.eltazo.ui.saleRegister.SaleRegisterActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationListActivity : Hilt_NotificationListActivity() {

    private val viewModel: NotificationListActivityViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_notification_list


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getAlarmList(12)

        // LiveData delivers only once the activity is started, which is after onCreate returns, so
        // the adapter exists before updateRecyclerViewItems casts it.
        initializeLiveDataObservers()
        initializeToolbar()
        initializeRecyclerView()
    }

    private fun initializeLiveDataObservers() {
        viewModel.notificationList.observe(this) { list ->
            updateRecyclerViewItems(list)
        }
        viewModel.errorLiveData.observe(this) { error ->
            if (error.isNotEmpty()) showToastOnError(error)
        }
    }

    private fun initializeToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initializeRecyclerView() {
        binding.recyclerView.run {
            setHasFixedSize(false)
            adapter = getInitializedRecyclerViewAdapter()
        }
    }

    private fun getInitializedRecyclerViewAdapter(): NotificationListAdapter {
        return NotificationListAdapter { notification ->
            if (notification is DataAlarm) {
                // Kinds "B", "E" and "AB2C" all open the reservation screen, "C" opens the sale
                // register, "D" opens the worker screen without the link, and "A" opens a notice.
                // Any other kind gives null.
                val intent = when (notification.kind) {
                    "A" -> getIntentAboutNotice(notification.link)
                    "B" -> getIntentAboutReservationManageActivity(notification.link)
                    "C" -> getIntentAboutSalesRegisterActivity(notification.link)
                    "D" -> getIntentAboutWorkerManageCurrentActivity()
                    "E" -> getIntentAboutReservationManageActivity(notification.link)
                    "AB2C" -> getIntentAboutReservationManageActivity(notification.link)
                    else -> null
                }
                // A null intent, from an unknown kind or an unusable notice link, makes the tap do
                // nothing.
                intent?.let(::startActivity)
            }
        }
    }

    /**
     * A null link gives null. A link containing "cs/notice" opens the customer center and the rest
     * of the link is not used. Any other non-blank link opens in a viewer, and a link that is not
     * a valid URL is prefixed with BuildConfig.BASE_ADDRESS, so "event/3" becomes BASE_ADDRESS +
     * "event/3". A blank link gives null.
     */
    private fun getIntentAboutNotice(link: String?): Intent? = link?.run {
        when {
            contains("cs/notice") -> Intent(baseContext, CustomerCenterActivity::class.java)
            isNotBlank() -> {
                val uri = if (URLUtil.isValidUrl(this)) this else BuildConfig.BASE_ADDRESS + "${this}"
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            }
            else -> null
        }
    }

    /**
     * The link is passed as the "date" extra. "type" is "pet" only when the stored category equals
     * the literal shown, and "normal" otherwise.
     */
    private fun getIntentAboutReservationManageActivity(link: String?): Intent {
        return Intent(baseContext, ReservationManageActivity::class.java).apply {
            putExtra("date", link)
            putExtra("type",
                if (sharedPreferences.getCategory() == "애견") "pet" else "normal"
            )
        }
    }

    /**
     * The link, which may be null, is passed unchanged as the "bookno" extra.
     */
    private fun getIntentAboutSalesRegisterActivity(link: String?): Intent {
        return Intent(baseContext, SaleRegisterActivity::class.java).apply {
            putExtra("bookno", link)
        }
    }

    private fun getIntentAboutWorkerManageCurrentActivity(): Intent {
        return Intent(baseContext, WorkerManageCurrentActivity::class.java)
    }

    /**
     * Assumes the adapter is the NotificationListAdapter set in initializeRecyclerView, and
     * replaces the displayed list with the new one.
     */
    private fun updateRecyclerViewItems(list: PagedList<DataAlarm>) {
        (binding.recyclerView.adapter as NotificationListAdapter).submitList(list)
    }
}
