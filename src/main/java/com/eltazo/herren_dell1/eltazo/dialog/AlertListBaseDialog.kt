/*
 * Shows a centered dialog listing strings, passes the tapped item to a callback, then closes. The
 * list travels in the arguments Bundle. The callback lives in the companion object, so the latest
 * newInstance call decides who is notified, and after process recreation it is unset.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.DialogCommonListBinding
import com.eltazo.herren_dell1.eltazo.util.CommonListAdapter

class AlertListBaseDialog : BaseDialogFragment<DialogCommonListBinding>() {

    companion object {
        const val TAG = "alertListDialog"
        private const val LIST = "LIST"
        private lateinit var callBackListener: (Any?) -> Unit

        private fun hasCallBackListener(): Boolean = ::callBackListener.isInitialized

        fun newInstance(
            list: ArrayList<String> = arrayListOf(),
            func: (Any?) -> Unit
        ): AlertListBaseDialog {
            callBackListener = func
            val args = Bundle().apply {
                putStringArrayList(LIST, list)
            }
            return AlertListBaseDialog().apply { arguments = args }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment가 추가되지 않았으면 return
        if (!isAdded) return
        // A missing list falls back to empty, which shows a blank list without error.
        val list = arguments?.getStringArrayList(LIST) ?: arrayListOf()
        binding.rv.isNestedScrollingEnabled = false
        // Whatever the adapter hands over on a tap is forwarded unchanged before the dialog
        // closes.
        val adapter = CommonListAdapter {
            if (hasCallBackListener()) callBackListener(it)
            dismissAllowingStateLoss()
        }
        binding.rv.adapter = adapter
        adapter.submitList(list)
    }

    override val layoutId: Int
        get() = R.layout.dialog_common_list

    override val gravity: Int
        get() = Gravity.CENTER
}
