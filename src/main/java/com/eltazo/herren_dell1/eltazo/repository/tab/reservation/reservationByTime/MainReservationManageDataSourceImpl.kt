/*
 * Fetches the data a reservation-by-time screen needs: shop information, employees, employee break
 * times and holidays, reservations, shop holidays and the B2C waiting flag. Each method builds a
 * fresh API client through MainReservationManageAPI.create() and queues one asynchronous Retrofit
 * call, so it returns before any result exists. Both Retrofit outcomes go to
 * responseSeparationLegacy: onResponse passes the Response, and onFailure passes the throwable's
 * text as errorMsg. That helper receives the caller's errorFunc and callback and decides which of
 * them is invoked. The class holds no state, so calls are independent and may run in any order or
 * overlap.
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeBreakTimeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeHolidayList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopHolidayList
import com.eltazo.herren_dell1.eltazo.repository.responseSeparationLegacy
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainReservationManageDataSourceImpl @Inject constructor(): MainReservationManageDataSource {

    /**
     * Only this method calls responseSeparationLegacy without success200, so that flag keeps its
     * default here. Every other method passes false. Keep this difference in mind when moving
     * calls between the two forms.
     */
    override fun getShopInfo(jwt: String, curDate: String, errorFunc: (String) -> Unit, callback: (Any) -> Unit) {
        // The callback is typed (Any) -> Unit, so callers must cast the delivered value to the
        // type they expect, such as ShopInformation.
        MainReservationManageAPI.create().getShopInfo(jwt, curDate).enqueue(object: Callback<ShopInformation> {
            // Retrofit calls onResponse for any HTTP reply, including error codes like 404 or 500.
            // Sorting success from error is left to responseSeparationLegacy, which receives the
            // whole Response.
            override fun onResponse(
                call: Call<ShopInformation>,
                data: Response<ShopInformation>
            ) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data
                )
            }

            // Retrofit calls onFailure when no HTTP reply arrives or the call fails, for example
            // on a timeout. Throwable.toString() produces the class name plus the message, such as
            // "java.net.SocketTimeoutException: timeout".
            override fun onFailure(call: Call<ShopInformation>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString()
                )
            }
        })
    }

    override fun getEmployeeList(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // create() runs again for every request rather than reusing a stored client; the same
        // pattern repeats in each method below.
        MainReservationManageAPI.create().getEmployeeList(jwt).enqueue(object: Callback<DataEmployeeList> {
            override fun onResponse(
                call: Call<DataEmployeeList>,
                data: Response<DataEmployeeList>
            ) {
                // success200 = false here and in every remaining call changes how
                // responseSeparationLegacy treats the reply compared with getShopInfo.
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            override fun onFailure(call: Call<DataEmployeeList>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }

    override fun getEmployeeBreakTime(
        jwt: String,
        bookDate: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // bookDate is passed through unchanged, so its format must match what the API expects.
        MainReservationManageAPI.create().getEmployeeBreakTime(jwt, bookDate).enqueue(object: Callback<DataEmployeeBreakTimeList> {
            override fun onResponse(
                call: Call<DataEmployeeBreakTimeList>,
                data: Response<DataEmployeeBreakTimeList>
            ) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            override fun onFailure(call: Call<DataEmployeeBreakTimeList>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }

    override fun getEmployeeHoliday(
        jwt: String,
        curDate: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // curDate goes to the request as given; the same string also drives getShopInfo and
        // getReservationList.
        MainReservationManageAPI.create().getEmployeeHoliday(jwt, curDate).enqueue(object: Callback<DataEmployeeHolidayList> {
            override fun onResponse(
                call: Call<DataEmployeeHolidayList>,
                data: Response<DataEmployeeHolidayList>
            ) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            override fun onFailure(call: Call<DataEmployeeHolidayList>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }

    override fun getReservationList(
        jwt: String,
        curDate: String,
        charge: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // curDate fills two argument positions, so both receive the same day. Requesting several
        // days would need separate values here and a change to this method's parameters.
        MainReservationManageAPI.create().getReservationList(jwt, curDate, curDate, charge).enqueue(object: Callback<DataReservationList> {
            override fun onResponse(
                call: Call<DataReservationList>,
                data: Response<DataReservationList>
            ) {
                // The Response carries a DataReservationList, which reaches the caller as Any
                // through callback.
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            override fun onFailure(call: Call<DataReservationList>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }

    override fun getShopHoliday(
        jwt: String,
        empNo: Int,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    ) {
        // The API takes a Long. Widening an Int never overflows, so empNo 42 becomes 42L with the
        // same value, and negative numbers keep their sign.
        MainReservationManageAPI.create().getShopHoliday(jwt, empNo.toLong()).enqueue(object: Callback<DataShopHolidayList> {
            override fun onResponse(
                call: Call<DataShopHolidayList>,
                data: Response<DataShopHolidayList>
            ) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            override fun onFailure(call: Call<DataShopHolidayList>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }

    override fun getB2cWaitingFlag(jwt: String, errorFunc: (String) -> Unit, callback: (Any) -> Unit) {
        // Takes only the jwt, unlike the other requests here, which also send a date or an
        // employee number.
        MainReservationManageAPI.create().getB2cWaitingFlag(jwt).enqueue(object: Callback<DataB2CWaiting> {
            override fun onResponse(
                call: Call<DataB2CWaiting>,
                data: Response<DataB2CWaiting>
            ) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    data = data,
                    success200 = false
                )
            }

            // On failure, errorMsg is the only detail passed on. The Call object is not used, so
            // the request is not retried here.
            override fun onFailure(call: Call<DataB2CWaiting>, t: Throwable) {
                responseSeparationLegacy(
                    callback = callback,
                    errorFunc = errorFunc,
                    errorMsg = t.toString(),
                    success200 = false
                )
            }
        })
    }
}
