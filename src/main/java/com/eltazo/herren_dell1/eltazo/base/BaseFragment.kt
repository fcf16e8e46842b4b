package com.eltazo.herren_dell1.eltazo.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

/**
 * A data-binding fragment with its view model: ui.BaseFragment plus the view model the subclass
 * provides (by viewModels()). As in BaseCoroutineFragment, the subclass wires its error handling
 * in setupErrorMessage once the view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, T : ViewDataBinding> : com.eltazo.herren_dell1.eltazo.ui.BaseFragment<T>() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupErrorMessage()
    }

    abstract fun setupErrorMessage()
}
