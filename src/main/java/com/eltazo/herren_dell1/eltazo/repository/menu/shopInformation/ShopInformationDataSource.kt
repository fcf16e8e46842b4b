package com.eltazo.herren_dell1.eltazo.repository.menu.shopInformation

/**
 * Callers must cast data from Any to the model each call returns; errorFunc receives a failure
 * message instead.
 */
interface ShopInformationDataSource {
    fun getShop(errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
    fun getShopList(errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
    fun patchShop(shopNo: String, errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
    fun getUnRegisterShops(errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
    fun deleteShop(deleteShop: String, errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
    fun deleteShop(seq: String, state: String, errorFunc: (msg : String) -> Unit, callback : (data : Any) -> Unit)
}
