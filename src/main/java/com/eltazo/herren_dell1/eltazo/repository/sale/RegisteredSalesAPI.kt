/*
 * Declares the Retrofit endpoints for listing registered sales, deleting one sale by number and
 * fetching an employee's authorized menus. Each method returns an unexecuted Call that the caller
 * must enqueue or execute, and every request sends the auth token in the GD-Auth-Token header.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataDeleteRegisteredSales
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeAuthMenus
import com.eltazo.herren_dell1.eltazo.repository.model.DataRegisteredSalesList
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface RegisteredSalesAPI{

    /**
     * Retrofit leaves null query arguments out of the URL, so passing null drops that filter from
     * the request.
     */
    @GET("/v1/sale")
    fun getRegisteredSalesList(
        @Header("GD-Auth-Token") token : String,
        @Query("page") page : Int?,
        @Query("size") size : Int?,
        @Query("custno") customerNo : Long?,
        @Query("startdate") startDate : String?,
        @Query("enddate") endDate : String?,
        @Query("timeKind") timeKind : String?,
        @Query("timeValue") timeValue : Int?
    ) : Call<DataRegisteredSalesList>

    @DELETE("/v1/sale/{saleno}")
    fun deleteRegisteredSales(
            @Header("GD-Auth-Token") token: String,
            @Path("saleno") salesNo: String
    ): Call<DataDeleteRegisteredSales>

    @GET("/v1/shop/empl/{employeeNo}/auth")
    fun getEmployeeAuth(
            @Header("GD-Auth-Token") token: String,
            @Path("employeeNo") employeeNo : String
    ): Call<DataEmployeeAuthMenus>

    companion object {
        fun create(): RegisteredSalesAPI {

            // Each call builds a new proxy from the Retrofit instance that NetRetrofit.getRetrofit
            // returns.
            return NetRetrofit.getRetrofit().create(RegisteredSalesAPI::class.java)
        }
    }
}
