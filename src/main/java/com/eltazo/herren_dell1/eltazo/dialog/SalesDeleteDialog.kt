/*
 * Asks the user to confirm deletion of either a sale waiting to be registered, keyed by
 * reservationNo, or a registered sale, keyed by salesNo. The identifiers are read from the
 * arguments in onCreate. They then pick the message text and the delete calls made on accept.
 * Deletion is handed to the activity-scoped SalesViewModel, so it continues after the dialog
 * dismisses itself.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.DialogSalesDeleteBinding
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.ui.tab.sales.SalesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalesDeleteDialog : Hilt_SalesDeleteDialog() {

    /**
     * Bundle keys callers put into the fragment arguments.
     */
    companion object {
        const val BUNDLE_RESERVATION_NO = "reservationNo"
        const val BUNDLE_SALES_NO = "salesNo"
    }

    /**
     * Scoped to the host activity, this is the same SalesViewModel the sales screens observe, and
     * it outlives this dialog.
     */
    private val viewModel: SalesViewModel by activityViewModels()

    private var reservationNo: String = String.empty // 매출 등록 대기 delete에 필요한 변수
    private var salesNo: String = String.empty // 등록된 매출  delete에 필요한 변수

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    /**
     * Null arguments leave both fields empty, and a missing key falls back to the empty default.
     */
    private fun initArgs() = with(arguments) {
        this?.let { bundle ->
            reservationNo = bundle.getString(BUNDLE_RESERVATION_NO, String.empty)
            salesNo = bundle.getString(BUNDLE_SALES_NO, String.empty)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips wiring the views when the fragment is no longer attached.
        if (!isAdded) {
            return
        }
        initContent()
        initCancelButton()
        initAcceptButton()
    }

    private fun initContent() {
        // reservationNo wins when both are set. When neither is set, the message is blank.
        binding.tvDialogSalesDeleteContent.text = when {
            reservationNo.isNotBlank() -> "매출 등록 대기 목록을 삭제하면 해당 예약도 삭제됩니다."
            salesNo.isNotBlank() -> "해당 매출을 삭제하시겠습니까?"
            else -> String.empty
        }
    }

    private fun initCancelButton() = with(binding.tvDialogSalesDeleteCancel) {
        setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initAcceptButton() = with(binding.tvDialogSalesDeleteAccept) {
        setOnClickListener {
            // The two checks are independent: with reservationNo "12" and salesNo blank, only the
            // unregistered deletion runs. With both set, both deletions run.
            if (reservationNo.isNotBlank()) {
                deleteUnregisteredSales(reservationNo)
            }
            if (salesNo.isNotBlank()) {
                deleteRegisteredSales(salesNo)
            }
            // Allowing state loss lets the dismissal go through even after the host's state was
            // saved.
            dismissAllowingStateLoss()
        }
    }

    private fun deleteUnregisteredSales(reservationNo: String) {
        viewModel.deleteUnregisteredSales(reservationNo)
    }

    private fun deleteRegisteredSales(salesNo: String) {
        viewModel.deleteRegisteredSales(salesNo)
    }

    /**
     * Layout the inherited dialog base inflates for this dialog.
     */
    override val layoutResId = R.layout.dialog_sales_delete

    // The outcome of a deletion reaches the sales lists through SalesViewModel; this dialog is
    // gone by then, so it has no error to show.
    override fun setupErrorMessage() = Unit

    /**
     * Centers the dialog on screen.
     */
    override fun getGravity(): Int = Gravity.CENTER

}
