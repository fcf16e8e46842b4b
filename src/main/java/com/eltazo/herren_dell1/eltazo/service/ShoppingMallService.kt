/*
 * Retrofit interface that fetches shopping mall data, built by its companion from NetRetrofit.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.ShoppingMallModel
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface ShoppingMallService {

    /**
     * Sent as a POST that carries only the auth header and no body.
     */
    @POST("v1/api/shoppingmall")
    fun getShoppingMall(
            @Header("GD-Auth-Token") token: String
    ): Call<ShoppingMallModel>


    companion object {
        fun create(): ShoppingMallService {
            return NetRetrofit.getRetrofit().create(ShoppingMallService::class.java)
        }
    }


}
