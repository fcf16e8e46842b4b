/*
 * Retrofit interface that posts device data to the device path with no auth token header.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceInfoService {
    /**
     * The converter writes the map as a JSON object body.
     */
    @POST("device")
    @Headers("accept: application/json", "content-type: application/json")
    fun requestDeviceInfo(@Body params: HashMap<String, String>): Call<JsonObject>

}
