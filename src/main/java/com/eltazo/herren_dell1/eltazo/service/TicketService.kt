/*
 * Retrofit interface that updates a shop ticket through one PATCH returning raw JSON.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface TicketService {

    /**
     * Every ticket field, including seq, amounts and duemonth, goes as a query parameter, and
     * there is no request body.
     */
    @PATCH ("v1/shop/ticket")
    fun patchTicketResponse(
            @Header("GD-Auth-Token") token: String,
            @Query("seq") seq: String,
            @Query("kind") kind: String,
            @Query("name") name: String,
            @Query("settlekind") settlekind: String,
            @Query("settleamt") settleamt: String,
            @Query("rechargeamt") rechargeamt: String,
            @Query("duemonth") duemonth: String,
            @Query("state") state: String
    ): Call<JsonObject>

}
