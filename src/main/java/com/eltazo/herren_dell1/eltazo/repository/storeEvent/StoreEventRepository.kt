package com.eltazo.herren_dell1.eltazo.repository.storeEvent

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.repository.model.StoreEventModel
import com.eltazo.herren_dell1.eltazo.util.Resource
import javax.inject.Inject

class StoreEventRepository @Inject constructor(private val dataSource: StoreEventDataSource) {
    suspend fun postShoppingMallUrl(productCode: Long): Resource<StoreEventModel> =
        dataSource.postShoppingMallUrl(Preferences.jwt, productCode)
}
