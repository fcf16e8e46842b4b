/*
 * Declares Retrofit endpoints for reading and updating push-notification settings and for fetching
 * employee authorization. Each endpoint is authenticated by the GD-Auth-Token header, and create()
 * builds the proxy from the Retrofit returned by NetRetrofit.getRetrofit().
 */
package com.eltazo.herren_dell1.eltazo.repository.menu.alarm

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataAlarmSet
import com.eltazo.herren_dell1.eltazo.repository.model.DataAuth
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface AlarmSetAPI {

    @GET("/v1/shop/empl/push/set")
    fun getPushSet(
        @Header("GD-Auth-Token") token : String,
    ) : Call<DataAlarmSet>

    /**
     * The five flags are sent as query parameters on the PATCH, not in a body, in the order in
     * which callers pass them.
     */
    @PATCH("/v1/shop/empl/push/set")
    fun patchPushSet(
        @Header("GD-Auth-Token") token : String,
        @Query("bookNotiYn") bookNotiYn : String,
        @Query("unSaleNotiYn") unSaleNotiYn : String,
        @Query("emplEnterNotiYn") emplEnterNotiYn : String,
        @Query("naverBookNotiYn") naverBookNotiYn : String,
        @Query("chatNotiYn") chatNotiYn : String,

    ) : Call<ResponseBaseLegacy>

    @GET("/v1/shop/empl/auth")
    fun getEmployeeAuth(
        @Header("GD-Auth-Token") token: String
    ) : Call<DataAuth>

    companion object{
        // Builds and returns a new proxy on every call.
        fun create() : AlarmSetAPI{
            return NetRetrofit.getRetrofit().create(AlarmSetAPI::class.java)
        }
    }
}
