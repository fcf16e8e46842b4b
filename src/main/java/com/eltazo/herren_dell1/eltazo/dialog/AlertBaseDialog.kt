/*
 * Shows a centered alert with an optional title, main text, sub-text, an OK button and an optional
 * cancel button. newInstance writes every text and option into the arguments Bundle, and
 * onViewCreated reads them back, showing an optional view only when its string is non-empty. The
 * result callback is stored in the companion object rather than the Bundle. Only the callback from
 * the latest newInstance call is reached, by any instance showing. OK reports true and cancel
 * reports false, both with a non-null key, while the dismiss listener reports false with a null
 * key.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.DialogAlertBaseBinding
import com.eltazo.herren_dell1.eltazo.extend.empty

class AlertBaseDialog : BaseDialogFragment<DialogAlertBaseBinding>() {
    companion object {
        const val TAG = "alertDialog"
        private const val TITLE = "TITLE"
        private const val CONTENT = "CONTENT"
        private const val CONTENT_SUB = "CONTENT_SUB"
        private const val CONTENT_GRAVITY = "CONTENT_GRAVITY"
        private const val HAS_CANCEL = "HAS_CANCEL"
        private const val OK_NAME = "OK_NAME"
        private const val CANCEL_NAME = "CANCEL_NAME"
        /**
         * Shared by all instances and never saved to the Bundle. After the process is recreated it
         * stays uninitialized, which is why every use is guarded.
         */
        private lateinit var callBackListener: (isPositive: Boolean?, key: Any?) -> Unit

        /**
         * Reading a lateinit before it is assigned throws, so callers check this first.
         */
        private fun hasCallBackListener(): Boolean = ::callBackListener.isInitialized

        /**
         * An empty string keeps the layout's own text or hidden view. A contentGravity of -1
         * leaves gravity untouched; for example, Gravity.START is applied, but -1 is skipped.
         */
        fun newInstance(
            content: String,
            title: String = String.empty,
            contentGravity: Int = -1,
            hasCancel: Boolean = false,
            okName: String = String.empty,
            cancelName: String = String.empty,
            contentSub: String = String.empty,
            func: (isPositive: Boolean?, key: Any?) -> Unit
        ): AlertBaseDialog {
            callBackListener = func
            val args = Bundle().apply {
                putString(TITLE, title)
                putString(CONTENT, content)
                putInt(CONTENT_GRAVITY, contentGravity)
                putBoolean(HAS_CANCEL, hasCancel)
                putString(OK_NAME, okName)
                putString(CANCEL_NAME, cancelName)
                putString(CONTENT_SUB, contentSub)
            }
            return AlertBaseDialog().apply { arguments = args }
        }
    }

    /**
     * Returns early when the fragment is no longer attached, so in that case no listener, text or
     * button is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment가 추가되지 않았으면 return
        if (!isAdded) return

        // Dialog 닫기
        dialog?.setOnDismissListener { if (hasCallBackListener()) callBackListener(false, null) }

        // 타이틀
        arguments?.getString(TITLE)?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.tvTitle.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        // 내용
        binding.tvContent.apply {
            text = arguments?.getString(CONTENT)
            // getInt falls back to -1 when the key is missing, the same value newInstance defaults
            // to. Only an explicit gravity overrides the layout.
            arguments?.getInt(CONTENT_GRAVITY, -1)?.let { g -> if (g != -1) this.gravity = g }
        }

        // 보조 내용
        arguments?.getString(CONTENT_SUB)?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.tvContentSub.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }

        // 확인 버튼
        binding.tvOk.let {

            arguments?.getString(OK_NAME)?.let { name -> if (!TextUtils.isEmpty(name)) it.text = name }
            // OK reports isPositive as true.
            setupButton(it, true)
        }

        // 취소 버튼
        arguments?.getBoolean(HAS_CANCEL)?.let {
            // Without HAS_CANCEL the cancel view keeps its layout visibility and gets no click
            // listener.
            if (it) {
                binding.tvCancel.apply {
                    visibility = View.VISIBLE
                    arguments?.getString(CANCEL_NAME)?.let { name -> if (!TextUtils.isEmpty(name)) text = name }
                    // Cancel reports false, the same value the dismiss listener sends. A caller
                    // can tell them apart only by the non-null key.
                    setupButton(this, false)
                }
            }
        }
    }

    /**
     * A click invokes the callback first, then closes the dialog. Allowing state loss keeps a
     * click after the state is saved from throwing.
     */
    private fun setupButton(button: TextView, isPositive: Boolean) {

        button.setOnClickListener {
            if (hasCallBackListener()) callBackListener(isPositive,"bb")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Supplies the layout and centered placement to the base class.
     */
    override val layoutId: Int
        get() = R.layout.dialog_alert_base
    override val gravity: Int
        get() = Gravity.CENTER
}
