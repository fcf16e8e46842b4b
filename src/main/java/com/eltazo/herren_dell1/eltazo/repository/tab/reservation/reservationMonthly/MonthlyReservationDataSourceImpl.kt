/*
 * Implements the monthly data source by enqueuing Retrofit calls and routing every outcome through
 * responseSeparationLegacy. Each method follows the same path: build the API with create(),
 * enqueue asynchronously, then pass either the Response when it arrives or, on transport failure,
 * a null response plus the Throwable's text. getB2cWaitingFlag takes its endpoint from
 * MainReservationManageAPI rather than MonthlyReservationAPI.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthlyList
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageAPI
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonthlyReservationDataSourceImpl @Inject constructor() : MonthlyReservationDataSource {
    override fun getReservation(
        jwt: String,
        month: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    ) {
        // Returns immediately, and callback or errorFunc runs later from Retrofit's Callback, so
        // callers must not expect a result when this method returns.
        MonthlyReservationAPI.create().getReservation(jwt, month).enqueue(
            object : Callback<DataMonthlyList> {
                override fun onResponse(call: Call<DataMonthlyList>, data: Response<DataMonthlyList>) {
                    responseSeparationLegacy(callback, errorFunc, data)
                }

                override fun onFailure(call: Call<DataMonthlyList>, t: Throwable) {
                    // No Response exists on a network or conversion failure, so null plus the
                    // throwable's text is passed instead.
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
            }
        )
    }

    override fun getShopInfo(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    ) {
        // Same shape as getReservation; only the endpoint and body type differ, and the token is
        // the only request parameter.
        MonthlyReservationAPI.create().getShopInfo(jwt).enqueue(
            object : Callback<ShopInformation> {
                override fun onResponse(call: Call<ShopInformation>, data: Response<ShopInformation>) {
                    responseSeparationLegacy(callback, errorFunc, data)
                }

                override fun onFailure(call: Call<ShopInformation>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
            }
        )
    }

    // Extended
    override fun getB2cWaitingFlag(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    ) {
        // The waiting flag comes from a different API interface, so this data source also depends
        // on MainReservationManageAPI.
        MainReservationManageAPI.create().getB2cWaitingFlag(jwt).enqueue(
            object : Callback<DataB2CWaiting> {
                override fun onResponse(call: Call<DataB2CWaiting>, data: Response<DataB2CWaiting>) {
                    responseSeparationLegacy(callback, errorFunc, data)
                }

                override fun onFailure(call: Call<DataB2CWaiting>, t: Throwable) {
                    responseSeparationLegacy(callback, errorFunc, null, t.toString())
                }
            }
        )
    }
}
