/*
 * Retrofit interface that calls the same v1/shop/empl endpoint as ShopService and returns raw
 * JSON.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface WorkerListService {

    @GET("v1/shop/empl")
    fun getWorkerListResponse(
            @Header("GD-Auth-Token") token: String
    ): Call<JsonObject>

}
