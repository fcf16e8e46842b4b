/*
 * Retrofit interface that replaces a customer's pet data in one PATCH with a JSON body.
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

interface PetService {

    /**
     * The return type is declared nullable, so callers must handle a null Call.
     */
    @PATCH ("v1/cust/{custno}/pet/all")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun patchPetInfo(
        @Header("GD-Auth-Token") token: String,
        @Path("custno") custno: String,
        @Body params: RequestBody
    ): Call<JsonObject>?
}
