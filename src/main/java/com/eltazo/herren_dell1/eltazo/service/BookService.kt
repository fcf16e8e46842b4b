/*
 * Retrofit interface for booking updates, each sent as a PATCH with the GD-Auth-Token header and
 * parsed into a raw Gson JsonObject.
 */
package com.eltazo.herren_dell1.eltazo.service

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface BookService {
    /**
     * Moves booking bookno from oldState to state, with all three values sent as URL query
     * parameters and no body.
     */
    @PATCH("v1/book/state")
    fun patchBookStateResponse(
        @Header("GD-Auth-Token") token: String,
        @Query("bookno") bookno: String,
        @Query("oldState") oldState: String,
        @Query("state") state: String
    ): Call<JsonObject>


    /**
     * Updates group booking bookno: every booking field is sent as a query parameter, params goes
     * as the request body, and the fixed headers declare JSON.
     */
    @PATCH("v1/book/{bookno}/group")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun patchGroupBookResponse(
        @Header("GD-Auth-Token") token: String,
        @Path("bookno") bookno: String,
        @Query("custno") custno: String,
        @Query("bookdate") bookdate: String,
        @Query("booktime") booktime: String,
        @Query("charge") charge: String,
        @Query("proctime") proctime: String,
        @Query("memo") memo: String,
        @Query("state") state: String,
        @Query("isGroup") isGroup: String,
        @Query("classno") classno: String,
        @Query("classmax") classmax: String,
        @Query("bookprocno") bookprocno: String,
        @Query("kind") kind: String,
        @Query("version") version: String,
        @Body params: RequestBody
    ): Call<JsonObject>


}
