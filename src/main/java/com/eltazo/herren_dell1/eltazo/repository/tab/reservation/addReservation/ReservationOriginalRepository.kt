/*
 * Fetches the customer list for a token by passing the service call to the inherited
 * coroutineFunc, labelled "getAllCustomers", whose nullable Customers result is returned
 * unchanged.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.addReservation

import com.eltazo.herren_dell1.eltazo.model.main.Customers
import com.eltazo.herren_dell1.eltazo.repository.BaseRepository
import com.eltazo.herren_dell1.eltazo.service.SearchCustomerService

import javax.inject.Inject

class ReservationOriginalRepository @Inject constructor(
    private val service: SearchCustomerService
) : BaseRepository() {
    suspend fun getAllCustomers(jwt:String) : Customers? =
        coroutineFunc("getAllCustomers") {
            service.getAllCustomers(jwt)
        }
}
