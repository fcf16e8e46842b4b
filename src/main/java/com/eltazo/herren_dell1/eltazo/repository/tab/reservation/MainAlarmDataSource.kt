/*
 * Contract for fetching reservations for a start date, with error and result callbacks.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

interface MainAlarmDataSource {
    fun getReservationList(jwt: String, startDate: String, errorFunc: (String) -> Unit, callback: (data: Any) -> Unit)
}
