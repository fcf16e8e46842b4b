/*
 * Retrofit interface that fetches store event data into PopupModel.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.PopupModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface PopupService {

    @GET("v1/api/store/event")
    fun getPopup(
            @Header("GD-Auth-Token") token: String
    ): Call<PopupModel>

}
