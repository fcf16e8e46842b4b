/*
 * Retrofit interface for the employee auth lookup, built by its companion from the NetRetrofit
 * instance.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuth
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface EmployeeAuthAPI {
    /**
     * The token is nullable; Retrofit leaves out a header whose value is null.
     */
    @GET("v1/shop/empl/auth")
    fun getEmployeeAuth(@Header("GD-Auth-Token") token: String?): Call<DataEmployeeAuth>

    companion object {
        fun create(): EmployeeAuthAPI {
            return NetRetrofit.getRetrofit().create(EmployeeAuthAPI::class.java)
        }
    }
}
