/*
 * Builds one day's reservation board for the shop as a list of hourly rows, where the first row,
 * "ALL", collects every entry. getShopSetting reads the shop hours, clears the board and then runs
 * a chain: addLaunchAndHoliday builds the rows, getEmployeeHoliday adds holidays and
 * getShopReservation adds bookings. Each step works on the same list, and byTime gets the list
 * only at the end of the chain. When employees are requested, the staff filter request runs
 * alongside that chain rather than before it, so employeeList and byTime can arrive in either
 * order.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationByTime

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getWeekIndexInCalendar
import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployee
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeHolidayList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservation
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationByTime
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationSub
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel

import javax.inject.Inject

class ReservationByTimeViewModel @Inject constructor(
    private val dataSource: MainReservationManageDataSource
) : BaseViewModel() {

    // 전체 직원리스트 바꾸기
    private val _employeeList = MutableLiveData<ArrayList<DataEmployee>>()
    val employeeList: LiveData<ArrayList<DataEmployee>> = _employeeList

    /**
     * Exposed as byTime. getShopSetting sets it to an empty list when shop info arrives, and
     * getShopReservation sets it to the finished rows.
     */
    private val _time = MutableLiveData<ArrayList<DataReservationByTime>>()
    val byTime: LiveData<ArrayList<DataReservationByTime>> = _time

    private val _b2cWaiting = MutableLiveData<Boolean>()
    val b2cWaiting: LiveData<Boolean> = _b2cWaiting

    /**
     * holidayCharge is only passed through to getReservationList. curDate drives the shop info,
     * holiday and reservation requests and the weekday lookup.
     */
    fun getShopSetting(holidayCharge: String, curDate: String, withEmployees: Boolean = false) {
        dataSource.getShopInfo(Preferences.jwt, curDate, ::transferError) {
            if (it is ShopInformation) {
                it.busi?.run {
                    // Missing hours default to open all day, 0000 to 2400. The lunch defaults have
                    // no effect unless lunchyn is "Y".
                    val shopStartTime = starttime ?: "0000"
                    val shopEndTime = endtime ?: "2400"
                    val shopLunchStartTime =  lunchstart ?: "0000"
                    val shopLunchEndTime = lunchend ?: "0000"
                    val lunchYn = lunchyn ?: String.empty
                    val businessDay = busiday ?: String.empty
                    // Empties the board while the chain reloads it.
                    _time.value = arrayListOf()

                    if(withEmployees)
                        // nochargeyn "Y" adds the extra "담당자없음" entry to the staff list.
                        getEmployeeList(TextUtils.equals(nochargeyn,"Y"),holidayCharge, curDate, shopStartTime, shopEndTime, shopLunchStartTime, shopLunchEndTime, lunchYn, businessDay)
                    else
                        addLaunchAndHoliday(holidayCharge, curDate, shopStartTime, shopEndTime, shopLunchStartTime, shopLunchEndTime, lunchYn, businessDay)
                }
            }
        }
    }

    private fun getEmployeeList(isChargeYN: Boolean,holidayCharge: String, curDate: String, shopStartTime: String, shopEndTime: String, shopLunchStartTime: String, shopLunchEndTime: String, lunchYn: String, businessDay: String) {
        dataSource.getEmployeeList(Preferences.jwt, ::transferError) {
            // 새로운 배열을 추가
            val resultList = arrayListOf<DataEmployee>()

            // 전체를 새로운 리스트에 추가
            resultList.add(
                DataEmployee(
                    name = "전체",
                    empno = "",
                    select = true
                ))
            // empno "0" is also the value getEmployeeHoliday treats as a shop-wide holiday.
            if (isChargeYN) {
                resultList.add(
                    DataEmployee(
                        name = "담당자없음",
                        empno = "0"
                    )
                )
            }
            if (it is DataEmployeeList) {
                resultList.addAll(it.list)
            }
            // The "전체" entry always comes first and starts selected, with fetched staff after it.
            // If the response is not a DataEmployeeList, only the fixed entries appear.
            _employeeList.value = resultList
        }

        // Called right after the request is sent, not from its callback, so building the board
        // does not wait for the staff list.
        addLaunchAndHoliday(holidayCharge, curDate, shopStartTime, shopEndTime, shopLunchStartTime, shopLunchEndTime, lunchYn, businessDay)
    }

    // 직원 정보와 상관없이 넣어주는 점심, 브레이크타임 시간
    private fun addLaunchAndHoliday(holidayCharge: String, curDate: String, shopStartTime: String, shopEndTime: String, shopLunchStartTime: String, shopLunchEndTime: String, lunchYn: String, businessDay: String) {
        val securityTimeList = ArrayList<DataReservationByTime>()
        securityTimeList.add(DataReservationByTime(-1, "ALL"))
        // This is an alias to the "ALL" row's sub list, so adding to securityList fills row 0.
        val securityList = securityTimeList[0].subList
        // Each time string must start with two digits, or substring or toInt throws.
        var staTime = shopStartTime.substring(0, 2).toInt()
        // The +1 makes the closing hour a row of its own. For "0900" to "1800", staTime is 9 and
        // endTime is 19, giving rows 9 through 18, which is ten hourly rows. The defaults give 25
        // rows, 0 through 24.
        val endTime = shopEndTime.substring(0, 2).toInt() + 1
        val lunchTime = shopLunchStartTime.substring(0, 2).toInt()

        if (staTime < endTime) {
            do {
                // This is a post-increment, so fullTime is the current hour and staTime already
                // points at the next one.
                val fullTime = staTime++

                if (fullTime == lunchTime && lunchYn == "Y") {
                    // Only reached when lunch is enabled. Otherwise the lunch hour becomes an
                    // "off" row like any other hour.
                    val lunchTime = fullTime
                    // The lunch block is listed in "ALL" as well as in its own hourly row.
                    securityList.add(
                        DataReservationSub(
                            lunchTime, lunch = true,
                            data = DataReservation(booktime = shopLunchStartTime, proctime = shopLunchEndTime)
                        )
                    )
                    securityTimeList.add(
                        DataReservationByTime(
                            lunchTime,
                            "lunch"
                        ).apply {
                            subList.add(
                                DataReservationSub(
                                    fullTime, lunch = true,
                                    data = DataReservation(booktime = shopLunchStartTime, proctime = shopLunchEndTime)
                                )
                            )
                        })
                } else {
                    // Every other hour starts as "off". getShopReservation turns it to "has" if a
                    // booking falls in it.
                    securityTimeList.add(DataReservationByTime(fullTime, "off"))
                }
            } while (staTime < endTime)
        }

        // 쉬는 요일인 경우 추가
        if (!TextUtils.isEmpty(businessDay) && businessDay.length > 6) {
            // businessDay holds one digit per weekday. Character.getNumericValue gives -1 for a
            // non-digit, so such a day counts as not open.
            val strWeekList = businessDay.map { Character.getNumericValue(it) }
            // Only a value of exactly 1 marks the day as open. The length check above ensures
            // seven entries for the weekday index.
            if(strWeekList[curDate.getWeekIndexInCalendar()] != 1) {
                // sort -2 marks a shop-wide holiday in "ALL". getEmployeeHoliday checks this
                // marker so it is not added twice.
                securityList.add(DataReservationSub(-2, holiday = true))
            }
        }

        getEmployeeHoliday(holidayCharge, curDate, securityTimeList)
    }

    private fun getEmployeeHoliday(holidayCharge: String, curDate: String, timeList: ArrayList<DataReservationByTime>) {
        dataSource.getEmployeeHoliday(Preferences.jwt, curDate, ::transferError) {
            if (it is DataEmployeeHolidayList) {
                // Holidays with an empty empno are skipped. empno "0" adds the shop-wide -2 marker
                // once, and any other empno adds a -1 entry carrying that employee.
                it.list.sortedBy { holiday -> holiday.empno }.forEach { teacherHoliday ->
                    if (!TextUtils.isEmpty(teacherHoliday.empno)) {
                        val tmpSecurityList = timeList[0].subList
                        if (teacherHoliday.empno == "0") {
                            if (tmpSecurityList.none { holiday -> holiday.sort == -2 }) {
                                tmpSecurityList.add(DataReservationSub(-2, holiday = true))
                            }
                        } else tmpSecurityList.add(
                            DataReservationSub(-1, holiday = true, dataEmployee = teacherHoliday))
                    }
                }
            }
            // Runs from inside the callback even when the response is not a holiday list, so the
            // chain goes on.
            getShopReservation(holidayCharge, curDate, timeList)
        }
    }

    private fun getShopReservation(holidayCharge: String, curDate: String, timeList: ArrayList<DataReservationByTime>) {
        dataSource.getReservationList(Preferences.jwt, curDate, holidayCharge, ::transferError) {
            if (it is DataReservationList) {
                val securityList = timeList[0].subList
                it.list.forEach { reservation ->
                    val time = reservation.booktime?.substring(0, 2)?.toInt() ?: 0
                    securityList.add(
                    DataReservationSub(time, data = reservation))

                    // Row 0 has time -1, so the search only finds an hourly row. A booking outside
                    // opening hours appears only in "ALL".
                    val position = timeList.indexOfFirst { by -> by.time == time }
                    if(position > -1) {
                        // A booking in the lunch hour also marks the lunch row as "has".
                        timeList[position].state = "has"
                        timeList[position].subList.add(
                            DataReservationSub(time, data = reservation))
                    }
                }
            }
            // Published even when the response is not a reservation list. In that case the board
            // holds only hours and holidays.
            _time.value = timeList
        }
    }

    fun getB2cWaitingFlag() {
        Preferences.jwt.run {
            // Without a stored token no request is made, and b2cWaiting keeps its previous value.
            if(!TextUtils.isEmpty(this)) {
                dataSource.getB2cWaitingFlag(this, ::transferError) {
                    // A missing flag in the response is treated as false.
                    if(it is DataB2CWaiting) _b2cWaiting.value = it.b2cWaiting ?: false
                }
            }
        }
    }
}
