package com.eltazo.herren_dell1.eltazo.repository.storeEvent

import com.eltazo.herren_dell1.eltazo.repository.model.StoreEventModel
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreEventService {
    @POST("v1/api/shoppingmall")
    suspend fun postShoppingMallUrl(
        @Header("GD-Auth-Token") token: String,
        @Query("productcode") productCode: Long
    ): Response<StoreEventModel>
}
