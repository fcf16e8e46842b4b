package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty
import java.util.ArrayList

/**
 * state and clicked are var so a time slot can be updated in place, and subList starts empty.
 */
data class DataReservationByTime(val time: Int = -1, //  예약 시간
                                 var state: String = String.empty, // 예약 상태
                                 var clicked: Boolean = false, // 예약 버튼 클릭 여부
                                 val subList: ArrayList<DataReservationSub> = ArrayList()) // 예약 상세 정보
