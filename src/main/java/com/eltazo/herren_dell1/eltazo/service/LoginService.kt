/*
 * Retrofit interface for sign-in, which parses the reply into LoginModel.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.model.main.LoginModel
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    /**
     * POST with no body: id, pwd, kind and fcm all go as URL query parameters.
     */
    @POST("v1/signin")
    fun getLogin(
            @Header("GD-Auth-Token") token: String,
            @Query("id") id: String,
            @Query("pwd") pwd: String,
            @Query("kind") kind: String,
            @Query("fcm") fcm: String
    ): Call<LoginModel>

}
