package com.eltazo.herren_dell1.eltazo.ui

import androidx.databinding.ViewDataBinding

/**
 * The main screen's base: ui.BaseActivity, whose content is the data-binding layout getLayoutId
 * names, with its sharedPreferences and its coroutine scope that ends when it is destroyed.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : BaseActivity<T>()
