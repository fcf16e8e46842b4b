package com.eltazo.herren_dell1.eltazo.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragments that show a data-binding layout: the subclass names the layout and where the
 * dialog sits on the screen.
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: T

    abstract val layoutId: Int

    abstract val gravity: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout draws its own box, so the window is transparent and as wide as the screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
        }
    }
}
