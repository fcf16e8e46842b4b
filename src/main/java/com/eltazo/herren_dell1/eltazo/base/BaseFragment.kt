package com.eltazo.herren_dell1.eltazo.base

import androidx.databinding.ViewDataBinding
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

/**
 * A data-binding fragment with its view model: ui.BaseFragment plus the view model the subclass
 * provides (by viewModels()).
 */
abstract class BaseFragment<VM : BaseViewModel, T : ViewDataBinding> : com.eltazo.herren_dell1.eltazo.ui.BaseFragment<T>() {

    abstract val viewModel: VM
}
