/*
 * Shows reservations in a bottom sheet, in one of two modes set by the "type" argument. With
 * "main" it loads the reservations for a start date into a CalendarReservationAdapter; any other
 * value loads the waiting list into a WaitingReservationAdapter. onCreate reads the arguments.
 * onViewCreated then sizes the sheet, installs the adapter, requests data from the activity-scoped
 * view model, and observes the matching LiveData, which it forwards to the adapter. Dismissal
 * notifies both registered listeners, and returning from the detail screen reloads the list when
 * the preferences flag reports a change.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.calendarPopup

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.FragmentPopupDialogBinding
import com.eltazo.herren_dell1.eltazo.dialog.BaseBottomSheetDialogFragment
import com.eltazo.herren_dell1.eltazo.dialog.ReservationInfoDialog
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.displayMetrics
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation
import com.eltazo.herren_dell1.eltazo.ui.MainActivity
import com.eltazo.herren_dell1.eltazo.ui.tab.notificationList.NotificationListActivityViewModel
import com.eltazo.herren_dell1.eltazo.util.OnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CalendarPopUpDialog : Hilt_CalendarPopUpDialog() {
    override val layoutResId = R.layout.fragment_popup_dialog

    /**
     * Scoped to the host activity, so this dialog reads and triggers loads on the same view model
     * instance as the activity.
     */
    private val viewModelList: NotificationListActivityViewModel by activityViewModels()

    /**
     * Only "main" selects the date mode; any other value, including empty when the argument is
     * missing, selects waiting-list mode.
     */
    private var type = String.empty
    private var startDate: String = String.empty
    /**
     * Set through the dismissListener overloads; both may be set, and both fire in onDismiss.
     */
    private var dismissListener: ((result: Any) -> Unit)? = null
    private var onSingleClickListener: OnSingleClickListener? = null

    override fun setupErrorMessage() {
        onToastForError(viewModelList.errorLiveData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Missing keys fall back to empty strings, which puts the dialog in waiting-list mode
            // with no date.
            type = getString("type") ?: String.empty
            startDate = getString("date") ?: String.empty
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a BottomSheetDialog; any other dialog type
        // throws here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(activity, R.layout.fragment_popup_dialog, null)
        dialog.setContentView(view)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI must run before observeItemStatus, because the update methods cast rv.adapter to
        // the adapter for the same mode; a null adapter silently drops the list.
        setupUI()
        loadData()
        observeItemStatus(type)
    }

    fun dismissListener(listener: ((result: Any) -> Unit)?) {
        dismissListener = listener
    }

    /**
     * Same name as the lambda overload, but this one stores a click listener that onDismiss calls
     * with the root view.
     */
    fun dismissListener(listener: OnSingleClickListener) {
        onSingleClickListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires with true on every dismissal, whatever caused it.
        dismissListener?.invoke(true)
        onSingleClickListener?.onClick(binding.root)
    }

    private fun loadData() {
        if (type == "main") {
            viewModelList.getReservationList(startDate)
        } else {
            viewModelList.getReservationWaitingList(12)
        }
    }

    private fun setupUI() {
        view?.run {
            // Assumes the content's parent is the sheet container inside a CoordinatorLayout. With
            // a 2000px screen, the sheet is 1600px tall and peeks at 860px.
            val params = (this.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val displayMetrics = this@CalendarPopUpDialog.displayMetrics
            params.height = (displayMetrics.heightPixels * 0.8f).toInt()
            // The behavior is force-unwrapped on the next line, so a parent without a
            // BottomSheetBehavior throws.
            val behavior = params.behavior as BottomSheetBehavior<*>?
            behavior!!.setPeekHeight((displayMetrics.heightPixels * 0.43f).toInt())
            (this.parent as View).setBackgroundColor(Color.TRANSPARENT)
            if (type == "main") {
                this@CalendarPopUpDialog.binding.run {
                    // Tapping the title dismisses the sheet, stores "day" as the reservation view
                    // type, and refreshes the main screen at startDate.
                    tvTitle.setOnClickListener {
                        dialog?.dismiss()
                        sharedPreferences?.setRsvViewType("day")
                        MainActivity.refreshFragment(activity, startDate)
                    }
                    // show the date as MM.dd
                    if (startDate.length > 7) {
                        // The length check keeps substring(6, 8) in range; it shows characters 4–5
                        // and 6–7, so shorter dates leave tvDate unchanged.
                        this.tvDate.text =
                            "${startDate.substring(4, 6)}.${startDate.substring(6, 8)}"
                    }
                    tvTitle.text = getString(R.string.calendar_pop_title)
                    iv.visibility = View.GONE
                    ivMove.visibility = View.VISIBLE
                }
            } else {
                this@CalendarPopUpDialog.binding.run {
                    tvDate.visibility = View.INVISIBLE
                    tvTitle.text = getString(R.string.calendar_pop_title_b2c)
                    iv.visibility = View.VISIBLE
                    ivMove.visibility = View.GONE
                }
            }
            this@CalendarPopUpDialog.binding.run {
                rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                rv.itemAnimator = null
                rv.adapter = if (type == "main") {
                    CalendarReservationAdapter(type) {
                        if (it is DataReservation) {
                            // Rows whose proctime is "DAY" or whose state is "lunch" ignore taps
                            // in both modes.
                            if (it.proctime != "DAY" && it.state != "lunch") {
                                val intent = Intent(activity, ReservationInfoDialog::class.java)
                                intent.putExtra("bookno", it.bookno)
                                intent.putExtra("type", it.state)
                                // Request code 1000 is the one onActivityResult checks before
                                // reloading.
                                startActivityForResult(intent, 1000)
                            }
                        }
                    }
                } else {
                    WaitingReservationAdapter(type) {
                        if (it is DataReservation) {
                            if (it.proctime != "DAY" && it.state != "lunch") {
                                // bookdate, bookno and state are force-unwrapped, so a tapped
                                // waiting row with any of them null throws.
                                MainActivity.refreshFragmentB2C(
                                    activity,
                                    it.bookdate!!,
                                    it.bookno!!,
                                    it.state!!
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeItemStatus(type: String) {
        viewModelList.run {
            if (type == "main") {
                // The fragment itself is the lifecycle owner, so updates arrive while it is at
                // least started.
                reservationList.observe(this@CalendarPopUpDialog, Observer { items ->
                    updateRecyclerView(items)
                })
            } else {
                reservationWaitingList.observe(this@CalendarPopUpDialog, Observer { items ->
                    updateWaitingRecyclerView(items)
                })
            }
        }
    }

    private fun updateRecyclerView(items: List<DataReservation>) {
        binding.run {
            (this.rv.adapter as CalendarReservationAdapter?)?.submitList(items)
        }
    }

    /**
     * The waiting list arrives paged, matching WaitingReservationAdapter's submitList.
     */
    private fun updateWaitingRecyclerView(items: PagedList<DataReservation>) {
        binding.run {
            (this.rv.adapter as WaitingReservationAdapter?)?.submitList(items)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only if the preferences' changed flag is true; otherwise the current list stays
        // as is.
        if (requestCode == 1000) {
            if (sharedPreferences?.changed == true) {
                loadData()
            }
        }
    }
}
