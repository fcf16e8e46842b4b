/*
 * Implements the unregistered-sales contract by enqueueing the matching Retrofit call from
 * UnregisteredSalesAPI, which create() builds afresh on each request. An HTTP response of any
 * status goes to responseSeparationLegacy with only callback, error and response. A transport
 * failure skips that function and calls error with the Throwable's text.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.repository.model.DataPatchUnregisteredSalesResult
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSalesList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnregisteredSalesDataSourceImpl @Inject constructor() : UnregisteredSalesDataSource {
    override fun getUnregisteredSalesList(jwt: String, error: (String) -> Unit, callback: (Any) -> Unit) {
        UnregisteredSalesAPI.create().getUnregisteredSalesList(jwt).enqueue(object : Callback<DataUnregisteredSalesList> {
            override fun onResponse(call: Call<DataUnregisteredSalesList>, response: Response<DataUnregisteredSalesList>) {
                responseSeparationLegacy(callback, error, response)
            }
            override fun onFailure(call: Call<DataUnregisteredSalesList>, t: Throwable) {
                // No response exists on this path, so callback is not reached for this request.
                error(t.toString())
            }
        })
    }

    override fun patchUnregisteredSales(jwt: String, reservationNo: String, oldState: String, newState: String,
                                        error: (String) -> Unit, callback: (Any) -> Unit) {
        // reservationNo is sent as the bookno query parameter and newState as the state parameter.
        UnregisteredSalesAPI.create().patchUnregisteredSales(jwt, reservationNo, oldState, newState).enqueue(object: Callback<DataPatchUnregisteredSalesResult>{
            override fun onResponse(call: Call<DataPatchUnregisteredSalesResult>, response: Response<DataPatchUnregisteredSalesResult>) {
                responseSeparationLegacy(callback, error, response)
            }
            override fun onFailure(call: Call<DataPatchUnregisteredSalesResult>, t: Throwable) {
                error(t.toString())
            }
        })
    }

}
