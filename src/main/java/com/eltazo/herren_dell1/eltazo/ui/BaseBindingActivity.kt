package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * An activity whose content is the data-binding layout that getLayoutId names; binding is set in
 * onCreate, before the subclass's own onCreate code runs after super. Coroutines it launches run
 * on the main thread and end when it is destroyed.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity(), CoroutineScope {

    protected lateinit var binding: T

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    protected val sharedPreferences by lazy {
        SharedPreferences(this)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
