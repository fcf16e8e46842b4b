/*
 * Hosts ShopRegisterInfoFragment in a frame layout and hands it the launching intent's extras as
 * arguments. On recreation it returns early, because the fragment manager restores the fragment it
 * added before.
 */
package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import android.os.Bundle

import com.eltazo.herren_dell1.eltazo.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopRegisterInfoActivity : Hilt_ShopRegisterInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        if (savedInstanceState != null) return

        val fragment = ShopRegisterInfoFragment().apply {
            arguments = intent.extras
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frame, fragment, "shopRegister")
            commitAllowingStateLoss()
        }
    }
}
