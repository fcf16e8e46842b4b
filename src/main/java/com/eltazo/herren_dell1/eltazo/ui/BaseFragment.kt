/*
 * Gives fragments a shared base. It builds a SharedPreferences helper in onCreate, then inflates
 * the subclass's layout through data binding in onCreateView and returns the binding root as the
 * fragment's view.
 */
package com.eltazo.herren_dell1.eltazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences

abstract class BaseFragment<T: ViewDataBinding>: Fragment() {

    lateinit var binding: T
        protected set

    lateinit var sharedPreferences: SharedPreferences
        protected set

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = SharedPreferences(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to container to the fragment manager, and
        // binding is usable only from onCreateView onward.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding.root
    }
}
