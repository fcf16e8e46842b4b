/*
 * Declares the Retrofit calls for reservations: a list bounded by start and end dates, and a paged
 * B2C waiting list. Both send the JWT in the GD-Auth-Token header. create() builds the proxy from
 * NetRetrofit.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationWaitingList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MainReservationAPI {
    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * other endpoints here use absolute paths.
     */
    @GET("v1/book")
    fun getReservationList(
            @Header("GD-Auth-Token") jwt: String?,
            @Query("startdate") startDate: String,
            @Query("enddate") endDate: String
    ): Call<DataReservationList>

    @GET("v1/book/b2c/waiting")
    fun getReservationWaitingList(
            @Header("GD-Auth-Token") jwt: String?,
            @Query("page") page: Int,
            @Query("size") size: Int
    ): Call<DataReservationWaitingList>

    companion object {
        fun create(): MainReservationAPI = NetRetrofit.getRetrofit().create(MainReservationAPI::class.java)
    }
}
