/*
 * Contract for fetching the B2C waiting flag, with an error handler and an optional result
 * callback.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

interface BaseReservationDataSource {
    fun getB2cWaitingFlag(
        jwt: String,
        errorFunc: (error: String) -> Unit,
        callback: ((response: Any?) -> Unit)?
    )
}
