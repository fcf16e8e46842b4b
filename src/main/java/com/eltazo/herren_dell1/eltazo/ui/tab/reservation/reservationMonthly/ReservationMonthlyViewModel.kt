/*
 * Loads a shop's monthly reservations, its shop information and a B2C waiting flag through
 * MonthlyReservationDataSource, each request carrying the JWT read from Preferences. Each result
 * is published to a private MutableLiveData and exposed read-only. All three requests pass
 * transferError as the error handler. The requests are independent of one another, so no call
 * order is required.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMonthly

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthly
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthlyList
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly.MonthlyReservationDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

import java.util.ArrayList

import javax.inject.Inject

class ReservationMonthlyViewModel @Inject constructor(
    private val dataSource: MonthlyReservationDataSource
) : BaseViewModel() {
    private val _shopInfoModel = MutableLiveData<ShopInformation>()
    val shopInformation: LiveData<ShopInformation>
        get() = _shopInfoModel

    private val _reservationList = MutableLiveData<ArrayList<DataMonthly>>()
    val reservationList: LiveData<ArrayList<DataMonthly>>
        get() = _reservationList

    private val _b2cWaiting = MutableLiveData<Boolean>()
    val b2cWaiting: LiveData<Boolean>
        get() = _b2cWaiting

    /**
     * If the response is not a DataMonthlyList, an empty list is published instead, so observers
     * still receive a value for that response.
     */
    fun getReservation(month: String) {
        dataSource.getReservation(Preferences.getJwt(), month, ::transferError) {
            if (it is DataMonthlyList) {
                _reservationList.value = it.list
            } else {
                _reservationList.value = arrayListOf()
            }
        }
    }

    fun getShopInfo() {
        // Responses of any other type are ignored, so the last published shop information stays in
        // place.
        dataSource.getShopInfo(Preferences.getJwt(), ::transferError) {
            if (it is ShopInformation) {
                _shopInfoModel.value = it
            }
        }
    }

    fun getB2cWaitingFlag() {
        val jwt = Preferences.getJwt()
        // With no stored JWT the request is skipped entirely, and b2cWaiting keeps whatever value
        // it already had, or none.
        if (TextUtils.isEmpty(jwt)) return
        dataSource.getB2cWaitingFlag(jwt, ::transferError) {
            if (it is DataB2CWaiting) {
                // A null flag in the response is published as false.
                _b2cWaiting.value = it.b2cWaiting ?: false
            }
        }
    }
}
