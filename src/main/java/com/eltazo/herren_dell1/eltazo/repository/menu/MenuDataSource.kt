package com.eltazo.herren_dell1.eltazo.repository.menu

/**
 * Calls only start requests; results arrive later as Any through callback, or as text through
 * errorFunc.
 */
interface MenuDataSource {

    fun getEmployeeAuth (jwt : String, errorFunc : (String) -> Unit, callback : (Any) -> Unit)

    fun getShoppingMall( jwt : String , errorFunc: (String) -> Unit, callback: (Any) -> Unit)
}
