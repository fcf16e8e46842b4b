/*
 * Exposes read-only LiveData views of private MutableLiveData holders for the mode, the old and
 * current shop information, and an updated flag, so only this class can write them. The class sets
 * none of them, so observers receive nothing until a value is posted.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu.shopInformation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

import javax.inject.Inject

class ShopInformationActivityViewModel @Inject constructor() : BaseViewModel() {

    private val _mode = MutableLiveData<Mode>()
    val mode: LiveData<Mode> = _mode

    private val _oldShopInformation = MutableLiveData<ShopInformation>()
    val oldShopInformation: LiveData<ShopInformation> = _oldShopInformation

    /**
     * Built on first access as a ShopInformation with every field at its default.
     */
    private val newShopInformation: ShopInformation by lazy {
        ShopInformation()
    }

    private val _shopInformation = MutableLiveData<ShopInformation>()
    val shopInformation: LiveData<ShopInformation> = _shopInformation

    private val _hasShopInformationUpdated = MutableLiveData<Boolean>()
    val hasShopInformationUpdated: LiveData<Boolean> = _hasShopInformationUpdated
}
