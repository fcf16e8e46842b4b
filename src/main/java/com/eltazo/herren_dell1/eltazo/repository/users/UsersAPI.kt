/*
 * Declares the user-related Retrofit endpoints: the chat authorization lookup and a paged customer
 * list. Both are authenticated by the GD-Auth-Token header, and create() builds them from the
 * shared Retrofit setup.
 */
package com.eltazo.herren_dell1.eltazo.repository.users

import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseDataChat
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UsersAPI {
    @GET("/v1/me/b2c-auth")
    fun getChatAuth(@Header("GD-Auth-Token") token: String): Call<ResponseDataChat>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike the absolute /v1/me/b2c-auth.
     */
    @GET("v1/cust")
    fun getCustomers(
        @Header("GD-Auth-Token") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<Customers>

    companion object {
        fun create(): UsersAPI = NetRetrofit.getRetrofit().create(UsersAPI::class.java)
    }
}
