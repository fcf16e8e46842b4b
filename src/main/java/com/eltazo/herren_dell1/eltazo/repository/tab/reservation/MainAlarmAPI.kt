/*
 * Declares the Retrofit GET call for one page of the alarm list. It takes the JWT as a header and
 * page and size as query parameters. create() builds the call from NetRetrofit's shared Retrofit
 * instance.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarmList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MainAlarmAPI {

    @GET("/v1/shop/mynews")
    fun getAlarmList(
        @Header("GD-Auth-Token") jwt: String?,
        @Query("page") page: Number,
        @Query("size") size: Number
    ): Call<DataAlarmList>

    companion object {
        // Calls Retrofit.create each time, so every call returns a new proxy.
        fun create(): MainAlarmAPI = NetRetrofit.getRetrofit().create(MainAlarmAPI::class.java)
    }
}
