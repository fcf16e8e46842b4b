/*
 * Retrofit interface for group classes: a paged GET list, a form-encoded POST that creates a
 * class, and a DELETE by class number, all with the GD-Auth-Token header.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupClassService {

    @GET("v1/book/group/class")
    fun getGroupClassResponse(
            @Header("GD-Auth-Token") token: String,
            @Query("page") page: Int,
            @Query("size") size: Int
    ): Call<JsonObject>

    /**
     * The four values are sent as application/x-www-form-urlencoded fields rather than as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("v1/book/group/class")
    fun postGroupClassResponse(
            @Header("GD-Auth-Token") token: String,
            @Field("classname") classname: String,
            @Field("maxnumber") maxnumber: String,
            @Field("charge") charge: String,
            @Field("memo") memo: String
    ):Call<JsonObject>

    /**
     * classno is placed in the path, so the request has no query and no body.
     */
    @DELETE ("v1/book/group/class/{classno}")
    fun deleteGroupClassResponse(
            @Header("GD-Auth-Token") token: String,
            @Path("classno") classno: String
    ):Call<JsonObject>


}
