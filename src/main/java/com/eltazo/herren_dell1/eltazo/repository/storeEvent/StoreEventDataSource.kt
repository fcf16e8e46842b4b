package com.eltazo.herren_dell1.eltazo.repository.storeEvent

import com.eltazo.herren_dell1.eltazo.repository.BaseDataSource
import com.eltazo.herren_dell1.eltazo.repository.model.StoreEventModel
import com.eltazo.herren_dell1.eltazo.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StoreEventDataSource @Inject constructor(private val service: StoreEventService) :
    BaseDataSource() {

    private val _storeEventSharedFlow: MutableStateFlow<StoreEventModel> =
        MutableStateFlow(getInitializedStoreEventModel())

    private val storeEventSharedFlow: SharedFlow<StoreEventModel> = _storeEventSharedFlow.asSharedFlow()

    private fun getInitializedStoreEventModel(): StoreEventModel {
        return StoreEventModel("", "")
    }

    suspend fun postShoppingMallUrl(jwt: String, productCode: Long): Resource<StoreEventModel> =
        getResult { service.postShoppingMallUrl(jwt,productCode)}

}
