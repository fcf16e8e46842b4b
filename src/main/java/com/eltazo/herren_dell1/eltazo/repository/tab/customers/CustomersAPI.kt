/*
 * Declares the customer REST endpoints for Retrofit. Each method sends the token in the
 * GD-Auth-Token header and returns an unstarted Call that the caller must enqueue or execute.
 * create() builds the implementation from NetRetrofit.getRetrofit().
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.customers

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.CustomerGroup
import com.eltazo.herren_dell1.eltazo.repository.model.CustomerList
import com.eltazo.herren_dell1.eltazo.repository.model.DataCustomer

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomersAPI {

    @GET("v1/cust/group")
    fun getCustomerGroup(
        @Header("GD-Auth-Token") jwt: String,
    ): Call<CustomerGroup>

    @GET("v1/cust")
    fun getCustomerGroupNo(
        @Header("GD-Auth-Token") jwt: String,
        @Query("page") page: Int,
        @Query("size") size: Long,
        @Query("groupno") groupno: String,
    ): Call<CustomerList>

    /**
     * hpno is placed in a path segment, which Retrofit URL-encodes by default.
     */
    @GET("v1/cust/search/phone/{hpno}")
    fun getCustomerInfo(
        @Header("GD-Auth-Token") jwt: String,
        @Path("hpno") hpno: String,
    ): Call<DataCustomer>

    /**
     * Put and delete responses are read as Any, so callers get no typed body.
     */
    @PUT("v1/cust/group/{path}")
    fun putCustomerInGroup(
        @Header("GD-Auth-Token") jwt: String,
        @Path("path") seq: String,
        @Query("custnos") customerNo: String,
        @Query("groupno") groupNo: String,
        @Query("isBlacklist") isBlacklist: Int,
    ): Call<Any>

    /**
     * This overload hits the same endpoint but omits isBlacklist; Kotlin picks the overload by the
     * number of arguments.
     */
    @PUT("v1/cust/group/{path}")
    fun putCustomerInGroup(
        @Header("GD-Auth-Token") jwt: String,
        @Path("path") seq: String,
        @Query("custnos") customerNo: String,
        @Query("groupno") groupNo: String,
    ): Call<Any>

    @DELETE("v1/cust")
    fun deleteCustomer(
        @Header("GD-Auth-Token") jwt: String,
        @Query("custnos") customerNo: String,
        @Query("delSaleYn") delSaleYn: String,
    ): Call<Any>

    companion object {
        // Returns a new proxy on every call; nothing here caches it.
        fun create(): CustomersAPI {
            return NetRetrofit.getRetrofit().create(CustomersAPI::class.java)
        }
    }
}
