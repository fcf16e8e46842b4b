/*
 * Declares the Retrofit endpoints for sales with no registration yet: a GET that returns the list
 * and a PATCH that moves a booking from oldState to state. Both send the token in the
 * GD-Auth-Token header.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataPatchUnregisteredSalesResult
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnregisteredSalesList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface UnregisteredSalesAPI {
    /**
     * The leading slash makes this path resolve from the host root of the base URL, while the
     * PATCH path below is resolved relative to the base URL.
     */
    @GET("/v1/sale/unregistered")
    fun getUnregisteredSalesList(@Header("GD-Auth-Token") token: String): Call<DataUnregisteredSalesList>

    @PATCH("v1/book/state")
    fun patchUnregisteredSales(@Header("GD-Auth-Token") token: String,
                               @Query("bookno") reservationNo: String,
                               @Query("oldState") oldState: String,
                               @Query("state") newState: String): Call<DataPatchUnregisteredSalesResult>

    companion object {
        fun create(): UnregisteredSalesAPI {
            return NetRetrofit.getRetrofit().create(UnregisteredSalesAPI::class.java)
        }
    }
}
