/*
 * Declares the Retrofit endpoints behind the time-based reservation screen: patching a booking's
 * time, and reading staff breaks, holidays, shop business info, shop holidays, bookings in a date
 * range and the B2C waiting flag. Every method takes the auth token as the GD-Auth-Token header
 * and returns an unexecuted Call, so the caller decides whether to execute or enqueue it.
 * Instances come from create().
 */
package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime

import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.employee.BaseEmployeesAPI
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeBreakTimeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeHolidayList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopHolidayList
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBaseLegacy

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface MainReservationManageAPI: BaseEmployeesAPI {

    /**
     * 예약 시간을 변경합니다.
     *
     * @param bookNo 예약 번호
     */
    @PATCH("/v1/book/{bookno}/time")
    fun patchReservation(@Header("GD-Auth-Token") jwt:String,
                     @Path("bookno") bookNo: String,
                     @Query(value = "charge") charge: String,
                     @Query(value = "booktime") bookTime: String,
                     @Query(value = "version") version :String) : Call<ResponseBaseLegacy>

    @GET("/v1/shop/empl/stop")
    fun getEmployeeBreakTime(@Header("GD-Auth-Token") jwt:String,
                             @Query(value = "bookdate") bookDate: String) : Call<DataEmployeeBreakTimeList>

    /**
     * The date goes in the path here, unlike the break-time and shop-info lookups, which send it
     * as a query parameter.
     */
    @GET("/v1/shop/holiday/{curDate}")
    fun getEmployeeHoliday(@Header("GD-Auth-Token") jwt:String,
                           @Path("curDate") curDate: String) : Call<DataEmployeeHolidayList>

    /**
     * No leading slash, so Retrofit appends this path to the base URL's path, whereas
     * slash-prefixed paths resolve from the host root.
     */
    @GET("v1/shop/busi")
    fun getShopInfo(@Header("GD-Auth-Token") jwt:String,
                    @Query(value = "bookdate") curDate: String) : Call<ShopInformation>

    @GET("/v1/shop/holiday")
    fun getShopHoliday(@Header("GD-Auth-Token") jwt:String,
                       @Query(value = "empno") empNo: Long) : Call<DataShopHolidayList>

    /**
     * Bookings are requested for the span from startdate to enddate, filtered by charge.
     */
    @GET("v1/book")
    fun getReservationList(@Header("GD-Auth-Token") jwt:String,
                           @Query(value = "startdate") startDate: String,
                           @Query(value = "enddate") endDate: String,
                           @Query(value = "charge") charge: String) : Call<DataReservationList>

    @GET("/v1/book/b2c/is/waiting")
    fun getB2cWaitingFlag(@Header("GD-Auth-Token") jwt:String) : Call<DataB2CWaiting>


    companion object {
        // Builds the implementation with Retrofit's create on the instance returned by
        // NetRetrofit.getRetrofit().
        fun create(): MainReservationManageAPI =
            NetRetrofit.getRetrofit().create(MainReservationManageAPI::class.java)
    }
}
