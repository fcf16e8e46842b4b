/*
 * Retrofit interface that checks an id through a GET on a path segment and returns raw JSON.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CheckIdService {
    @GET("v1/id/check/{id}")
    fun getIdResponse(@Header("GD-Auth-Token") token: String, @Path("id") id: String): Call<JsonObject>

}
