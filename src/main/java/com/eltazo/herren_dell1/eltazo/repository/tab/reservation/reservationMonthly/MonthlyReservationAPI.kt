/*
 * Declares the Retrofit endpoints for the monthly reservation screen: a month's bookings and the
 * shop's business information. Each call is authenticated by the token sent in the GD-Auth-Token
 * header, and create() builds the implementation from the shared Retrofit setup.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataMonthlyList
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.BaseReservationAPI
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MonthlyReservationAPI : BaseReservationAPI {
    /**
     * The month string goes unchanged into the queryMonth query parameter, so its format is set by
     * the caller.
     */
    @GET("/v1/book/mon")
    fun getReservation(
        @Header("GD-Auth-Token") token: String,
        @Query("queryMonth") month: String
    ): Call<DataMonthlyList>

    @GET("/v1/shop/busi")
    fun getShopInfo(
        @Header("GD-Auth-Token") token: String
    ): Call<ShopInformation>

    companion object {
        fun create(): MonthlyReservationAPI = NetRetrofit.getRetrofit().create(MonthlyReservationAPI::class.java)
    }
}
