/*
 * Contract for fetching a month's reservations and the shop information; results go to the
 * optional callback as untyped values and error text goes to errorFunc.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationMonthly

import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.BaseReservationDataSource

interface MonthlyReservationDataSource : BaseReservationDataSource {
    fun getReservation(
        jwt: String,
        month: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    )

    fun getShopInfo(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    )
}
