/*
 * Inflates the shop information layout with data binding and ties it to this activity's lifecycle,
 * while Hilt's generated base class injects the activity before onCreate runs.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityShopInformationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The shop information screen: its layout and view model. Nothing in the app opens it yet.
 */
@AndroidEntryPoint
class ShopInformationActivity : Hilt_ShopInformationActivity() {

    /**
     * Assigned in onCreate, so reading it any earlier throws.
     */
    private lateinit var binding: ActivityShopInformationBinding

    private val viewModel by viewModels<ShopInformationActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_information)
        // Without a lifecycle owner, LiveData bound in the layout would never update the views.
        binding.lifecycleOwner = this
    }
}
