package com.eltazo.herren_dell1.eltazo.repository.tab.reservation.reservationByTime

import com.eltazo.herren_dell1.eltazo.repository.employee.BaseEmployeesDataSource

/**
 * Every fetch reports through callbacks rather than a return value. errorFunc receives a String
 * message, and callback receives Any, so callers must cast the result to the type they expect. In
 * getReservationList, curDate comes before charge, unlike the order in its doc comment, so pass
 * these by name.
 */
interface MainReservationManageDataSource: BaseEmployeesDataSource {

    /**
     * 직원들의 쉬는시간을 GET하는 함수입니다.
     *
     * @param jwt Json Web Token
     * @param bookDate 예약일자
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getEmployeeBreakTime(
        jwt: String,
        bookDate: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    /**
     * 직원들의 휴일을 GET하는 함수입니다.
     *
     * @param jwt Json Web Token
     * @param curDate 예약일자
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getEmployeeHoliday(
        jwt: String,
        curDate: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    /**
     * 샵의 정보를 GET하는 함수입니다.
     *
     * @param jwt Json Web Token
     * @param curDate 예약일자
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getShopInfo(
        jwt: String,
        curDate: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    /**
     * 샵 휴무일을 알아오는 함수입니다.
     *
     * @param jwt Json Web Token
     * @param empNo 직원번호
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getShopHoliday(
        jwt: String,
        empNo: Int,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    /**
     * 예약리스트를 알아오는 함수입니다.
     *
     * @param jwt Json Web Token
     * @param charge 디자이너
     * @param curDate 예약일자
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getReservationList(
        jwt: String,
        curDate: String,
        charge: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

    /**
     * 예약대기 알람 여부를 서버로 부터 요청합니다.
     *
     * @param jwt Json Web Token
     * @param errorFunc 에러 반환 함수
     * @param callback 정상 반환 콜백함수
     */
    fun getB2cWaitingFlag(
        jwt: String,
        errorFunc: (String) -> Unit,
        callback: (Any) -> Unit
    )

}
