/*
 * Retrofit interface that lists shop employees as raw JSON.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface ShopService {

    @GET("v1/shop/empl")
    fun getEmplListResponse(
            @Header("GD-Auth-Token") token: String
    ): Call<JsonObject>


}
