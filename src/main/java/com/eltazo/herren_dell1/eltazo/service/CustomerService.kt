/*
 * Retrofit interface that pages through customers; page and size go as query parameters, and the
 * reply is parsed into Customers.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.Customers
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CustomerService {

    @GET("v1/cust")
    fun getCustomers(
            @Header("GD-Auth-Token") token: String,
            @Query("page") page: Int,
            @Query("size") size: Int
    ): Call<Customers>

}
