/*
 * Implements the reservation lookup by enqueueing an asynchronous Retrofit request. startDate is
 * sent as both ends of the range. Both the failure path and the response path are handed to
 * responseSeparationLegacy together with the caller's callback and errorFunc.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation

import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainAlarmDataSourceImpl @Inject constructor() : MainAlarmDataSource {

    override fun getReservationList(
        jwt: String,
        startDate: String,
        errorFunc: (String) -> Unit,
        callback: (data: Any) -> Unit
    ) {
        // startDate fills both the startdate and enddate queries, so the requested range starts
        // and ends on the same date.
        MainReservationAPI.create().getReservationList(jwt, startDate, startDate).enqueue(object : Callback<DataReservationList> {
            override fun onFailure(call: Call<DataReservationList>, t: Throwable) {
                responseSeparationLegacy(callback, errorFunc, msg = t.toString())
            }

            override fun onResponse(
                call: Call<DataReservationList>,
                data: Response<DataReservationList>
            ) {
                // Unlike the paging sources, this does not check isSuccessful. The whole Response,
                // including error responses, is passed on.
                responseSeparationLegacy(callback, errorFunc, data = data)
            }
        })
    }

}
