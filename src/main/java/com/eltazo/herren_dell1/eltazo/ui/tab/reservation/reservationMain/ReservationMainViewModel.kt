/*
 * Loads one day's reservation-board data for the shop through a fixed chain of data-source calls
 * and publishes it as LiveData of string maps. getShopInfo starts the chain, and each success
 * callback starts the next request in this order: shop info, employees, employee break times,
 * reservations, employee vacations, shop holidays, then the two holiday-merging passes.
 * Reservations are posted as soon as they are built. Employees are posted after vacation fields
 * are merged into them, and shop information is posted last, after its holiday fields are set.
 * Intermediate results sit in the private lists and the shopInfo map between callbacks, so each
 * later step depends on the earlier ones having run for the same date.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.reservation.reservationMain

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltazo.herren_dell1.eltazo.extend.Preferences
import com.eltazo.herren_dell1.eltazo.extend.bookTimeAddProcedureTime
import com.eltazo.herren_dell1.eltazo.extend.decodeXSS
import com.eltazo.herren_dell1.eltazo.extend.empty
import com.eltazo.herren_dell1.eltazo.extend.getWeekIndexInCalendar
import com.eltazo.herren_dell1.eltazo.model.main.ShopInformation
import com.eltazo.herren_dell1.eltazo.repository.model.DataB2CWaiting
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeBreakTimeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeHolidayList
import com.eltazo.herren_dell1.eltazo.repository.model.DataEmployeeList
import com.eltazo.herren_dell1.eltazo.repository.model.DataReservationList
import com.eltazo.herren_dell1.eltazo.repository.model.DataShopHolidayList
import com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime.MainReservationManageDataSource
import com.eltazo.herren_dell1.eltazo.ui.BaseViewModel
import javax.inject.Inject
import kotlin.text.replace

class ReservationMainViewModel @Inject constructor(private val dataSource: MainReservationManageDataSource) : BaseViewModel() {

    /**
     * Set only by getB2cWaitingFlag, which runs independently of the loading chain.
     */
    private val _b2cWaiting = MutableLiveData<Boolean>()
    val b2cWaiting: LiveData<Boolean> get() = _b2cWaiting

    /**
     * Working copy of the shop's hours. getShopInfo replaces it only when the response carries
     * business data; otherwise the previous map, including holiday keys added by an earlier
     * shopHolidayAdd, is kept and written to again.
     */
    private var shopInfo = mutableMapOf<String, String>()
    private val _shopInformation = MutableLiveData<MutableMap<String, String>>()
    val shopInformation: LiveData<MutableMap<String, String>> get() = _shopInformation

    /**
     * Employee maps built by getEmployeeInfo; employeeHolidayAdd writes break and holiday keys
     * into these same map objects before posting the list.
     */
    var _employeesTemp = arrayListOf<MutableMap<String, String>>()
    private val _employees = MutableLiveData<ArrayList<MutableMap<String, String>>>()
    val employees: LiveData<ArrayList<MutableMap<String, String>>> get() = _employees

    /**
     * Each list is filled by its own fetch step and read only by the two holiday-merging passes.
     */
    private var _employeeHolidayList = arrayListOf<MutableMap<String, String>>()
    private var _shopHolidayList = arrayListOf<MutableMap<String, String>>()
    private var _employeesBreakTime = arrayListOf<MutableMap<String, String>>()

    private val _reservations = MutableLiveData<ArrayList<MutableMap<String, String>>>()
    val reservations: LiveData<ArrayList<MutableMap<String, String>>> get() = _reservations

    /**
     * Starts the whole chain for curDate and does nothing when no jwt is stored. type is carried
     * through to getRsvInfo, where "pet" changes the reservation text.
     */
    fun getShopInfo(curDate: String, type: String) {
        if (!TextUtils.isEmpty(Preferences.jwt)) {
            dataSource.getShopInfo(Preferences.jwt,
                curDate,
                ::transferError,
                { data ->
                    var noChargeYn = String.empty
                    if (data is ShopInformation) {
                        data.busi?.let { busi ->
                            val shopInfo = mutableMapOf<String, String>().apply {
                                noChargeYn = busi.nochargeyn ?: String.empty
                                // Times are kept as HHmm-style strings, with "0000" when absent;
                                // busiday defaults to all ones, which checkHoliday treats as a
                                // working day for every weekday index.
                                this["starttime"] = busi.starttime ?: "0000"
                                this["endtime"] = busi.endtime ?: "0000"
                                this["lunchstart"] = busi.lunchstart ?: "0000"
                                this["lunchend"] = busi.lunchend ?: "0000"
                                this["nochargeyn"] = noChargeYn
                                this["lunchyn"] = busi.lunchyn ?: String.empty
                                this["busiday"] = busi.busiday ?: "1111111"
                                this["timeunit"] = busi.timeunit ?: String.empty
                            }

                            this.shopInfo = shopInfo
                        }
                    }

                    // Called even when the response is not ShopInformation, so the chain continues
                    // with the previous shopInfo.
                    getEmployeeInfo(noChargeYn, curDate, type)
                })
        }
    }

    private fun getEmployeeInfo(noChargeYn: String, curDate: String, type: String) {
        dataSource.getEmployeeList(Preferences.jwt,
            ::transferError,
            { data ->
                val employees = arrayListOf<MutableMap<String, String>>()
                if (data is DataEmployeeList && data.list.isNotEmpty()) {
                    // When noChargeYn is "Y", a placeholder with empno "0" is put first so that
                    // reservations whose charge is "0" have a column; it is added only if the
                    // employee list itself is non-empty.
                    if (noChargeYn == "Y") {
                        mutableMapOf<String, String>().apply {
                            this["name"] = "담당자 없음"
                            this["empno"] = "0"
                        }.also {
                            employees.add(it)
                        }
                    }

                    data.list.forEach { emp ->
                        mutableMapOf<String, String>().apply {
                            this["name"] = emp.name ?: String.empty
                            this["empno"] = emp.empno ?: String.empty
                        }.also {
                            employees.add(it)
                        }
                    }
                }

                // Replaces the list outright; a non-list or empty response leaves an empty list.
                _employeesTemp = employees

                getEmployeeBreakTime(curDate, type)
            })

    }

    /**
     * Public, so it can restart the chain from break times, but it then reuses _employeesTemp and
     * shopInfo from the last full load.
     */
    fun getEmployeeBreakTime(curDate: String, type: String) {
        dataSource.getEmployeeBreakTime(Preferences.jwt,
            curDate,
            ::transferError,
            { data ->
                val empBreak = arrayListOf<MutableMap<String, String>>()
                if (data is DataEmployeeBreakTimeList) {
                    data.list.forEach { emp ->
                        mutableMapOf<String, String>().apply {
                            // A missing empno becomes "0", which employeeHolidayAdd never matches.
                            this["empno"] = emp.empno ?: "0"
                            this["starttime"] = emp.starttime ?: "0000"
                            this["endtime"] = emp.endtime ?: "0000"
                            this["busiyn"] = emp.busiyn ?: String.empty
                            this["busiday"] = emp.busiday ?: "1111111"
                            this["restyn"] = emp.restyn ?: String.empty
                            this["reststart"] = emp.reststart ?: "0000"
                            this["restend"] = emp.restend ?: "0000"
                        }.also {
                            empBreak.add(it)
                        }
                    }
                }

                // Clearing empties the previous list object before the field is pointed at the new
                // one.
                _employeesBreakTime.clear()
                _employeesBreakTime = empBreak

                getRsvInfo(curDate, type)
            })
    }

    private fun getRsvInfo(curDate: String, type: String) {
        dataSource.getReservationList(Preferences.jwt, curDate, "",
            ::transferError,
            { data ->
                val resultTemp = arrayListOf<MutableMap<String, String>>()
                if (data is DataReservationList) {
                    data.list.forEach { rsv ->
                        mutableMapOf<String, String>().apply {

                            this["bookno"] = rsv.bookno ?: "0"
                            val cCustomerName = rsv.custName?.decodeXSS() ?: String.empty
                            val cCustomerNo = rsv.custno?.toString() ?: "0"

                            var bookTime = rsv.booktime ?: "0000"
                            var proctime = rsv.proctime ?: "0000"

                            this["custno"] = cCustomerNo
                            this["memo"] = rsv.memo ?: String.empty

                            this["booktime"] = bookTime
                            this["state"] = rsv.state ?: String.empty

                            this["proctime"] = proctime

                            // Element 1 of the returned value is used as the reservation end time
                            // in the same HHmm form; an empty end falls back to "0000".
                            val sumTime = bookTime.bookTimeAddProcedureTime(proctime, "HHmm")

                            this["bookTimeSum"] = if (TextUtils.isEmpty(sumTime[1])) "0000" else sumTime[1]

                            // Reservations carrying the no-staff charge name are filed under
                            // charge "0", the same key as the placeholder employee.
                            this["charge"] = if (rsv.chargeName == "담당자없음") "0" else rsv.charge?.toString() ?: "0"

                            val cReservationContent = rsv.isGroup ?: String.empty
                            val customerContent = rsv.content?.decodeXSS() ?: String.empty
                            val cReservationGroup = rsv.className ?: String.empty
                            val cReservationGroupNumber = rsv.classMaxNum ?: String.empty
                            // Builds the display text and the length of its leading name. A group
                            // class (isGroup "Y") shows the class name and max count, e.g.
                            // "Yoga\n(8)" with length 4. Pet mode puts the getPetInfo output plus
                            // "kg" between name and content. All other cases show the name, then
                            // the content.
                            val contentValues: Pair<String, Int> = when {
                                cReservationContent == "Y" -> {
                                    val customerContent = "${cReservationGroup}\n(${cReservationGroupNumber})"
                                    customerContent to cReservationGroup.length
                                }
                                type == "pet" -> {
                                    val petInfo = rsv.petInfo ?: String.empty
                                    val petEtc = rsv.petetc ?: String.empty

                                    "${cCustomerName}\n${getPetInfo(petInfo, petEtc)}kg\n${customerContent}" to cCustomerName.length
                                }
                                else -> {
                                    "${cCustomerName}\n${customerContent}" to cCustomerName.length
                                }
                            }

                            this["content"] = contentValues.first
                            this["customerNameLength"] = contentValues.second.toString()

                            this["isGroup"] = cReservationContent
                            this["naverbookid"] = rsv.naverbookid ?: String.empty
                            this["isB2CBook"] = rsv.isB2CBook?.toString() ?: "false"


                        }.also {
                            resultTemp.add(it)
                        }
                    }
                }

                // Groups the same map objects by charge, so the group and overlap keys written
                // below appear in resultTemp, which is what gets posted.
                val result = resultTemp.groupBy { it["charge"] }

                // Only charges with two or more reservations are scanned; a lone reservation gets
                // no group, overlapIndex or overlapCount key.
                result.forEach { (_, rsvData) ->
                    if (rsvData.size > 1) {
                        var maxOverlappableRsv = 0

                        // 시간이 겹치면 "group" 에 인덱스 부여
                        rsvData.forEach { rsv ->
                            val startTime = rsv["booktime"]?.toInt() ?: 0
                            // Times are compared as integers, so "0930" becomes 930; endTime can
                            // grow as overlapping reservations are absorbed.
                            var endTime = rsv["bookTimeSum"]?.toInt() ?: 0

                            // A reservation already placed in a group is skipped as the anchor.
                            if (TextUtils.isEmpty(rsv["group"])) {
                                var isOverlapped = false
                                rsvData.forEach { rsvEach ->
                                    val startTimeEach = rsvEach["booktime"]?.toInt() ?: 0
                                    val endTimeEach = rsvEach["bookTimeSum"]?.toInt() ?: 0

                                    // Another ungrouped reservation overlaps when it starts at or
                                    // after this one's start and before the current end. Example,
                                    // in list order A 1000–1100, B 1030–1130, C 1100–1200: B
                                    // starts before 1100, so A and B get group 0 and endTime grows
                                    // to 1130; C then starts before 1130 and also joins group 0.
                                    val isOverlapping = rsv["bookno"] != rsvEach["bookno"] && TextUtils.isEmpty(rsvEach["group"]) &&
                                        (startTime <= startTimeEach && startTimeEach < endTime)

                                    if (isOverlapping) {
                                        rsv["group"] = maxOverlappableRsv.toString()
                                        rsvEach["group"] = maxOverlappableRsv.toString()

                                        if (endTime < endTimeEach) endTime = endTimeEach

                                        isOverlapped = true
                                    }
                                }

                                // The group number advances only when this anchor actually
                                // collected another reservation.
                                if (isOverlapped){
                                    maxOverlappableRsv++
                                }
                            }
                        }

                        // Each reservation in group g gets overlapIndex 0, 1, 2… in list order and
                        // overlapCount equal to the group's size. In the example above, A, B and C
                        // get indexes 0 to 2 and count 3.
                        if (maxOverlappableRsv > 0) {
                            for (overlappedGroup in 0 until maxOverlappableRsv) {
                                val overlappedRsvCount = rsvData.filter{it["group"] == overlappedGroup.toString()}.size
                                var index = 0
                                rsvData.filter{it["group"] == overlappedGroup.toString()}.map {
                                    it["overlapIndex"] = index.toString()
                                    it["overlapCount"] = overlappedRsvCount.toString()

                                    index++
                                }
                            }
                        }
                    }
                }

                // Posted before the holiday steps run, so observers see reservations before the
                // employee and shop lists update.
                _reservations.value = resultTemp

                getEmployeeHoliday(curDate)
            })
    }

    /**
     * When petInfo is empty or the literal "null", petEtc is shown with each "^^^" replaced by a
     * space, e.g. "a^^^b" becomes "a b"; otherwise petInfo is used as is.
     */
    private fun getPetInfo(petInfo: String, petEtc: String): String = if (petInfo == "null" || petInfo == "") petEtc.replace("^^^", " ") else petInfo

    private fun getEmployeeHoliday(curDate: String) {
        dataSource.getEmployeeHoliday(Preferences.jwt,
            curDate,
            ::transferError,
            { data ->
                val holiday = arrayListOf<MutableMap<String, String>>()
                if (data is DataEmployeeHolidayList) {
                    data.list.forEach { emp ->
                        mutableMapOf<String, String>().apply {

                            this["empno"] = emp.empno ?: "0"
                            // A missing date becomes "0", so the integer parse in
                            // employeeHolidayAdd still succeeds.
                            this["startdate"] = emp.startdate ?: "0"
                            this["starttime"] = emp.starttime ?: "0000"
                            this["enddate"] = emp.enddate ?: "0"
                            this["endtime"] = emp.endtime ?: "0000"
                        }.also {
                            holiday.add(it)
                        }
                    }
                }

                _employeeHolidayList.clear()
                _employeeHolidayList = holiday

                getShopHoliday(curDate)
            })
    }

    private fun getShopHoliday(curDate: String) {
        // The shop holiday request passes 0 rather than curDate; matching against the day happens
        // in shopHolidayAdd.
        dataSource.getShopHoliday(Preferences.jwt, 0,
            ::transferError,
            { data ->
                val holiday = arrayListOf<MutableMap<String, String>>()
                if (data is DataShopHolidayList) {
                    data.list.forEach { shop ->
                        mutableMapOf<String, String>().apply {
                            this["startdate"] = shop.startdate ?: "0"
                            this["holistarttime"] = shop.starttime ?: "0000"
                            this["enddate"] = shop.enddate ?: "0"
                            this["holiendtime"] = shop.endtime ?: "0000"
                        }.also {
                            holiday.add(it)
                        }
                    }
                }

                _shopHolidayList.clear()
                _shopHolidayList = holiday

                employeeHolidayAdd(curDate)
            })
    }

    private fun employeeHolidayAdd(curDate: String) {
        // curDate must parse as an Int, because vacation dates are compared against it
        // numerically.
        val todayInt = curDate.toInt()
        // This weekday index selects one digit of a busiday string in checkHoliday.
        val holidayCheckWeekNumber = curDate.getWeekIndexInCalendar()

        // 직원 휴무일 시작
        _employeesTemp.forEach { emp ->

            // 직원번호
            val eNo = emp["empno"] ?: "0"

            // 직원 고정휴무, 소정근로 여부
            _employeesBreakTime.forEach eb@{ breakTime ->
                // 직원번호 + curDate 오늘 휴무 데이터
                val employeeNo = breakTime["empno"] ?: "0"

                // Matching skips empno "0", so the placeholder employee gets no break or holiday
                // fields. return@eb leaves only this lambda call, so later break entries are still
                // visited, and another entry for the same employee would overwrite these fields.
                if (employeeNo != "0" && eNo == employeeNo) {
                    emp["restyn"] = breakTime["restyn"] ?: String.empty
                    emp["reststart"] = breakTime["reststart"] ?: String.empty
                    emp["restend"] = breakTime["restend"] ?: String.empty
                    emp["starttime"] = breakTime["starttime"] ?: String.empty
                    emp["endtime"] = breakTime["endtime"] ?: String.empty

                    // 소정근로가 있을 때만 확인
                    if (breakTime["busiyn"] == "Y") {
                        // Reached only when busiyn is "Y"; a fixed weekly day off sets offyn "Y",
                        // marking the whole day off.
                        val holidayCheckBusiDay = breakTime["busiday"] ?: String.empty
                        // 고정휴무
                        if (checkHoliday(holidayCheckBusiDay, holidayCheckWeekNumber)) {
                            emp["offyn"] = "Y"
                        }
                    }
                    return@eb
                }
            }
            // 휴일 갯수
            var cnt = 0

            // 휴가
            for (holiday in _employeeHolidayList) {

                val employeeNo = holiday["empno"] ?: "0"

                // 직원 일치 성공
                if (employeeNo != "0" && eNo == employeeNo) {

                    // 휴가시작 날짜 int
                    val holiStartDate = if(holiday["startdate"]  != null) holiday["startdate"].toString().toInt() else 0
                    // 휴가종료 날짜 int
                    val holiEndDate = if(holiday["enddate"] != null) holiday["enddate"].toString().toInt() else 0

                    // 휴가시작 시간
                    val holiStartTime = holiday["starttime"] ?: String.empty
                    // 휴가종료 시간
                    val holiEndTime = holiday["endtime"] ?: String.empty

                    // Cases, using start 5 and end 8. Today 6 or 7 lies strictly inside, so the
                    // day is fully off (type 0) and the scan stops. Start equal to end equal to
                    // today is a partial day with both times (type 1). Today equal only to the
                    // start gives type 2 with the start time, and equal only to the end gives type
                    // 3 with the end time. Each hit increments cnt, which numbers the holiType,
                    // holistarttime and holiendtime keys and is stored as "cnt".
                    when {
                        holiStartDate + 1 <= todayInt && todayInt < holiEndDate -> {
                            cnt++
                            emp["offyn"] = "Y"
                            emp["cnt"] = cnt.toString()
                            emp["holiType$cnt"] = "0"
                            break
                        }
                        holiStartDate == todayInt && holiEndDate == todayInt -> {
                            // A partial day sets offyn "H" unless a fixed weekly holiday or an
                            // earlier full-day match already set "Y".
                            cnt++
                            if (emp["offyn"] != "Y") emp["offyn"] = "H"
                            emp["cnt"] = cnt.toString()
                            emp["holiType$cnt"] = "1"
                            emp["holistarttime$cnt"] = holiStartTime
                            emp["holiendtime$cnt"] = holiEndTime
                        }
                        holiStartDate == todayInt -> {
                            cnt++
                            if (emp["offyn"] != "Y") emp["offyn"] = "H"
                            emp["cnt"] = cnt.toString()
                            emp["holiType$cnt"] = "2"
                            emp["holistarttime$cnt"] = holiStartTime
                        }
                        holiEndDate == todayInt -> {
                            cnt++
                            if (emp["offyn"] != "Y") emp["offyn"] = "H"
                            emp["cnt"] = cnt.toString()
                            emp["holiType$cnt"] = "3"
                            emp["holiendtime$cnt"] = holiEndTime
                        }
                    }
                }
            }
        }

        // The map objects changed above are posted as they are; the shop pass then runs with the
        // already-parsed date and weekday index.
        _employees.value = _employeesTemp
        shopHolidayAdd(todayInt, holidayCheckWeekNumber)
    }

    /**
     * 가게 휴무 추가
     * @param todayInt(Int) : 오늘 날짜
     * @param holidayCheckWeekNumber(Int) : 주간 요일 가져오기
     */
    private fun shopHolidayAdd(todayInt: Int, holidayCheckWeekNumber: Int) {
        var cnt = 0

        // If getShopInfo never stored business data, busiday is empty and checkHoliday reports a
        // working day.
        val businessDay = shopInfo["busiday"].orEmpty()
        val holidayCheckBusiDay = businessDay // 오늘 요일 휴무 true

        // A fixed weekly closure sets holiYn "Y" and skips the period holidays entirely.
        if (checkHoliday(holidayCheckBusiDay, holidayCheckWeekNumber)) { //가게 요일 휴무
            shopInfo["holiYn"] = "Y"
        } else { // 기간 휴무 or 휴무 없음
            for (shopHoli in _shopHolidayList) {
                // 가게 휴가 시작 날짜
                val holiStartDate = if (shopHoli["startdate"] != null) shopHoli["startdate"].toString().toInt() else 0

                // 가게 휴가 종료 날짜
                val holiEndDate = if (shopHoli["enddate"] != null) shopHoli["enddate"].toString().toInt() else 0

                // 휴가 시작시간
                val holistarttime = shopHoli["holistarttime"] ?: String.empty

                // 휴가 종료시간
                val holiendtime = shopHoli["holiendtime"] ?: String.empty

                // Same date cases as for employees, but every partial case writes holiYn "H" over
                // any earlier value, and a full-day match sets "Y" and stops the scan.
                when {
                    // 가게 휴무
                    holiStartDate + 1 <= todayInt && todayInt < holiEndDate -> {
                        cnt++
                        shopInfo["holiYn"] = "Y"
                        shopInfo["cnt"] = cnt.toString()
                        shopInfo["holiType$cnt"] = "0"
                        break
                    }
                    // 시작일 = 종료일 ? 일부휴무
                    holiStartDate == todayInt && holiEndDate == todayInt -> {
                        cnt++
                        shopInfo["holiYn"] = "H"
                        shopInfo["cnt"] = cnt.toString()
                        shopInfo["holiType$cnt"] = "1"
                        shopInfo["holistarttime$cnt"] = holistarttime
                        shopInfo["holiendtime$cnt"] = holiendtime
                    }
                    // 시작일만 존재할 때 ? 일부휴무
                    holiStartDate == todayInt -> {
                        cnt++
                        shopInfo["holiYn"] = "H"
                        shopInfo["cnt"] = cnt.toString()
                        shopInfo["holiType$cnt"] = "2"
                        shopInfo["holistarttime$cnt"] = holistarttime
                    }
                    // 종료일만 존재할 때 ? 일부휴무
                    holiEndDate == todayInt -> {
                        cnt++
                        shopInfo["holiYn"] = "H"
                        shopInfo["cnt"] = cnt.toString()
                        shopInfo["holiType$cnt"] = "3"
                        shopInfo["holiendtime$cnt"] = holiendtime
                    }
                }
            }
            // With no matching period, holiYn is "N"; numbered holiday keys from an earlier load
            // stay in the map when it was not replaced.
            if (cnt == 0) {
                shopInfo["holiYn"] = "N"
            }
        }

        _shopInformation.value = shopInfo
    }

    /**
     * 요일 휴무 체크
     * @param holidayCheckBusiDay(String) : 요일 휴무 체크 할 소정 근로/고정 휴무 비트
     * @param holidayCheckWeekNumber(Int) : 요일값
     * @return false(소정근로함) true(휴무)
     */
    private fun checkHoliday(holidayCheckBusiDay: String, holidayCheckWeekNumber: Int): Boolean {
        // A string shorter than seven characters counts as a working day. Otherwise each character
        // becomes its digit value, and any value other than 1 at the weekday index means a day
        // off; e.g. "1111101" with index 5 gives true.
        return if (TextUtils.isEmpty(holidayCheckBusiDay) || holidayCheckBusiDay.length < 7) false
        else {
            val convertBinaryNumber = IntArray(holidayCheckBusiDay.length) { i ->
                Character.getNumericValue(holidayCheckBusiDay[i])
            }
            convertBinaryNumber[holidayCheckWeekNumber] != 1
        }
    }

    /**
     * Does nothing when no jwt is stored.
     */
    fun getB2cWaitingFlag() {
        val jwt = Preferences.jwt

        if (!TextUtils.isEmpty(jwt)) {
            dataSource.getB2cWaitingFlag(
                jwt,
                ::transferError,
                { data ->
                    if (data is DataB2CWaiting) {
                        // A missing flag is posted as false; a response of another type leaves the
                        // current value unchanged.
                        _b2cWaiting.value = data.b2cWaiting ?: false
                    }
                }
            )
        }
    }
}
