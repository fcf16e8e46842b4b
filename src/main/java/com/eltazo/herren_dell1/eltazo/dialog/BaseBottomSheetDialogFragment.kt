/*
 * Base for bottom-sheet dialogs whose subclasses name a data-binding layout and wire their own
 * error messages. onCreateView inflates the binding. onViewCreated opens a SharedPreferences
 * wrapper and then calls setupErrorMessage, where onToastForError can turn error LiveData into
 * toasts. onStart moves the sheet only when a subclass picks a gravity other than the bottom.
 */
package com.eltazo.herren_dell1.eltazo.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    protected lateinit var binding: T

    /**
     * Null until onViewCreated runs.
     */
    protected var sharedPreferences: SharedPreferences? = null

    abstract val layoutResId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferences = SharedPreferences(context)

        setupErrorMessage()
    }

    fun onToastForError(error: LiveData<String>?) {
        // Removing this owner's earlier observers first means calling this twice for the same
        // LiveData does not toast each message twice.
        error?.removeObservers(viewLifecycleOwner)
        error?.observe(viewLifecycleOwner, {
            // Null or empty messages produce no toast.
            if (!TextUtils.isEmpty(it))
                showToast(it)
        })
    }

    abstract fun setupErrorMessage()

    /** Where the dialog sits on the screen; a sheet stays at the bottom unless a subclass says otherwise. */
    open fun getGravity(): Int = Gravity.BOTTOM

    override fun onStart() {
        super.onStart()
        // Elsewhere than the bottom, the window is only as tall as the sheet so the gravity can place it.
        if (getGravity() != Gravity.BOTTOM) dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(getGravity())
        }
    }

}
