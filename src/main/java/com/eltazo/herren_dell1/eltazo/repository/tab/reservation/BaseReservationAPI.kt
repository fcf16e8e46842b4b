/*
 * Declares the Retrofit call that fetches the B2C waiting flag as DataB2CWaiting, authenticated by
 * the JWT in the GD-Auth-Token header.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface BaseReservationAPI {
    @GET("/v1/book/b2c/is/waiting")
    fun getB2cWaitingFlag(
        @Header("GD-Auth-Token") jwt: String
    ) : Call<DataB2CWaiting>

}
