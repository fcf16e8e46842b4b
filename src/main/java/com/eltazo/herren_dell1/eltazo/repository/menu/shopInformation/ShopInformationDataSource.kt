package com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation

/**
 * Callers must cast data from Any to the model each call returns; onError receives a failure
 * message instead.
 */
interface ShopInformationDataSource {
    fun getShop(onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
    fun getShopList(onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
    fun patchShop(shopNo: String, onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
    fun getUnRegisterShops(onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
    fun deleteShop(deleteShop: String, onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
    fun deleteShop(seq: String, state: String, onError: (msg : String) -> Unit, onComplete : (data : Any) -> Unit)
}
