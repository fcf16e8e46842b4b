/*
 * Gives activities a shared base: onCreate inflates the subclass's layout into binding through
 * data binding. The activity also acts as a main-thread coroutine scope whose job is cancelled in
 * onDestroy.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.eltazo.herren_dell1.eltazo.extend.showToast
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<T: ViewDataBinding>: AppCompatActivity(), CoroutineScope {

    protected lateinit var binding: T

    private val job = Job()

    /**
     * Each coroutine launched from this activity runs on the main dispatcher as a child of job, so
     * cancelling job stops all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @LayoutRes
    abstract fun getLayoutId(): Int

    protected val sharedPreferences by lazy {
        SharedPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses must call super.onCreate before touching binding, because the lateinit
        // property is assigned only here.
        bind(getLayoutId())
    }

    private fun bind(@LayoutRes layoutId: Int) {
        binding = DataBindingUtil.setContentView(this, layoutId)
    }


    protected fun showToastOnError(error: String) {
        showToast(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJob()
    }

    private fun cancelJob() {
        job.cancel()
    }
}
