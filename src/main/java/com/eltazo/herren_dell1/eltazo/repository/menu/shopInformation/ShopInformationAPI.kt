/*
 * Declares the shop endpoints for Retrofit. Each method sends the given token in the GD-Auth-Token
 * header and returns a Call that does nothing until it is executed or enqueued. create() turns the
 * interface into a working client using the Retrofit instance from NetRetrofit.
 */
package com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataShop
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopInformationPatch
import com.eltazo.herren_dell1.eltazo.repository.model.DataShops
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ShopInformationAPI {
    @GET("/v1/shop")
    fun getShop(@Header("GD-Auth-Token") token: String): Call<DataShop>

    @GET("/v1/shop/list")
    fun getShopList(@Header("GD-Auth-Token") token: String): Call<DataShopInformationList>

    /**
     * Only the path carries shopNo; no request body is sent.
     */
    @PATCH("/v1/shop/change/{shopNo}")
    fun patchShop(@Header("GD-Auth-Token") token: String, @Path("shopNo")shopNo: String): Call<DataShopInformationPatch>

    @GET("/v1/shop/cms/unreg")
    fun getUnRegisterShops(@Header("GD-Auth-Token") token: String): Call<DataShops>

    @DELETE("/v1/shop/{shopNo}")
    fun deleteShop(@Header("GD-Auth-Token") token: String, @Path("shopNo")shopNo: String): Call<DataShopInformation>

    /**
     * Shares the deleteShop name with the DELETE above, but posts to a different path. encoded =
     * true makes Retrofit insert state as given, without percent-encoding it.
     */
    @POST("/v1/shop/emplshop/{seq}/state/{state}")
    fun deleteShop(@Header("GD-Auth-Token") token: String, @Path("seq")seq: String,
                   @Path(value = "state", encoded = true)state: String)
            : Call<DataShopInformationPatch>

    companion object {
        // Builds a new proxy on every call.
        fun create(): ShopInformationAPI {
            return NetRetrofit.getRetrofit().create(ShopInformationAPI::class.java)
        }
    }
}
