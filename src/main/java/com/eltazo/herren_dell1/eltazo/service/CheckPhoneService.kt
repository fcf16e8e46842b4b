/*
 * Retrofit interface that checks hpno through a GET on a path segment and returns raw JSON.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CheckPhoneService {
    @GET("v1/hpno/check/{hpno}")
    fun getPhoneResponse(@Header("GD-Auth-Token") token: String, @Path("hpno") hpno: String): Call<JsonObject>

}
