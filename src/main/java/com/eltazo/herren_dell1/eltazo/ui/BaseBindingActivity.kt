package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is the data-binding layout that getLayoutId names; binding is set in
 * onCreate, before the subclass's own onCreate code runs after super.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }
}
