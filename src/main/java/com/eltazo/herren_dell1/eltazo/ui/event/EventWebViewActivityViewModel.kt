/*
 * Gives the event screen an error message and a store event model as read-only LiveData. Each one
 * is backed by a private MutableLiveData, so only this class can change its value.
 */
package com.eltazo.herren_dell1.eltazo.ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltazo.herren_dell1.eltazo.repository.model.StoreEventModel
import com.eltazo.herren_dell1.eltazo.repository.storeEvent.StoreEventRepository
import javax.inject.Inject

/**
 * StoreEventRepository is supplied through constructor injection.
 */
class EventWebViewActivityViewModel @Inject constructor(
    private val repository: StoreEventRepository
) : ViewModel() {

    private val _errorMessage = MutableLiveData<String>()
        val errorMessage: LiveData<String>
            get() = _errorMessage

    private val _shoppingMallUrl = MutableLiveData<StoreEventModel>()
        val shoppingMallUrl: LiveData<StoreEventModel>
            get() = _shoppingMallUrl



}
