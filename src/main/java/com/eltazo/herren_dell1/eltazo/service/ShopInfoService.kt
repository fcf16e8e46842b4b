/*
 * Retrofit interface that fetches shop business information into ShopInformation.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface ShopInfoService {

    @GET("v1/shop/busi")
    fun getShopInfo(
            @Header("GD-Auth-Token") token: String
    ): Call<ShopInformation>


}
