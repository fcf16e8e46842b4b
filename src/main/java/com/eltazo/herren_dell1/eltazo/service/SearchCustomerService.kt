/*
 * Retrofit interface that loads every customer for the book menu, as either a suspend call or a
 * Call.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface SearchCustomerService {

    /**
     * The path holds the literal |all| segment and a fixed menu=book query; on a non-2xx reply the
     * suspend form throws instead of returning.
     */
    @GET("v1/cust/search/|all|?menu=book")
    suspend fun getAllCustomers(@Header("GD-Auth-Token") token: String
    ):Customers

    @GET("v1/cust/search/|all|?menu=book")
    fun getAllCustomerResponse(
            @Header("GD-Auth-Token") token: String
    ):Call<Customers>

    companion object {
        fun create(): SearchCustomerService {
            return NetRetrofit.getRetrofit().create(SearchCustomerService::class.java)
        }
    }


}
