/*
 * Declares the callback-style contract for listing unregistered sales and changing a booking's
 * state, reporting through error or callback.
 */
package com.eltazo.herren_dell1.eltazo.repository.sale

interface UnregisteredSalesDataSource{
    fun getUnregisteredSalesList(jwt: String, error: (String) -> Unit, callback: (Any) -> Unit)
    fun patchUnregisteredSales(jwt: String, reservationNo: String, oldState: String, newState: String,
                               error: (String) -> Unit, callback: (Any) -> Unit)
}
