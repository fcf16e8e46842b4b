/*
 * Base for fragments that show a data-binding layout. onCreateView inflates the layout named by
 * getLayoutResId and keeps its binding for getBinding. onCreate builds a SharedPreferences wrapper
 * from the context for subclasses.
 */
package com.eltazo.herren_dell1.eltazo.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences

/**
 * A fragment whose view is the data-binding layout getLayoutResId names; the subclass reads its
 * binding with the type it knows, getBinding<XBinding>().
 */
abstract class BaseFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    protected var sharedPreferences: SharedPreferences? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * This is an unchecked cast. Asking for a binding type other than the one the layout generates
     * still compiles, but it fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapper is built in onCreate, so it stays null until then.
        sharedPreferences = SharedPreferences(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding?.root
    }
}
