/*
 * Retrofit interface that fetches sales of a given kind for one customer, passing kind in the path
 * and custno as a query parameter.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CustTicketService {

    @GET("v1/sale/kind/{kind}")
    fun getTicketResponse(
            @Header("GD-Auth-Token") token: String,
            @Path("kind") kind: String,
            @Query("custno") custno: String
            ): Call<JsonObject>

}
