package com.eltazo.herren_dell1.eltazo.repository.menu

/**
 * Calls only start requests; results arrive later as Any through isSuccess, or as text through
 * error.
 */
interface MenuDataSource {

    fun getEmployeeAuth (jwt : String, error : (String) -> Unit, isSuccess : (Any) -> Unit)

    fun getShoppingMall( jwt : String , error: (String) -> Unit, isSuccess: (Any) -> Unit)
}
