/*
 * Shows one intro slide, inflating whatever layout id newInstance put into the arguments. Only the
 * fourth slide wires up an action: its start text writes two preference flags, opens the login
 * screen and then finishes the hosting activity. Other slides only display their layout and attach
 * no click listeners.
 */
package com.eltazo.herren_dell1.eltazo.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.activity.LoginActivity
import com.eltazo.herren_dell1.eltazo.util.SharedPreferences

/**
 * The layout comes only from newInstance, kept in the arguments so that a recreated page keeps it,
 * and defaults to the first slide page.
 */
class IntroFragment : Fragment() {
    /**
     * A getter rather than a stored value: it re-reads the arguments on every access, so
     * onCreateView and onViewCreated always agree on the same id.
     */
    private val layoutId get() = arguments?.getInt(LAYOUT_ID) ?: R.layout.fragment_intro_slide_page1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        // Comparing against the page4 layout id is what marks the last slide, so reordering slides
        // means changing this check too.
        if(layoutId==R.layout.fragment_intro_slide_page4){
            view.findViewById<TextView>(R.id.tv_start).setOnClickListener {
                val preferences = SharedPreferences(context)
                preferences.setIsUpdate(true)
                preferences.setFirst(false)
                startActivity(Intent(context, LoginActivity::class.java))
                // Finishing the host removes the intro from the back stack, so Back from login
                // does not return here; activity is null if the fragment is already detached.
                activity?.finish()
            }
        }
    }

    companion object {
        private const val LAYOUT_ID = "layoutId"

        /**
         * id must be a layout resource id; the arguments Bundle is restored by the framework when
         * the fragment is recreated.
         */
        fun newInstance(id: Int) : IntroFragment {
            return IntroFragment()
                .apply {
                    arguments = Bundle().apply { putInt(LAYOUT_ID, id) }
                }
        }
    }
}
