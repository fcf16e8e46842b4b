package com.eltazo.herren_dell1.eltazo.model.main

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Times are four-digit HHmm strings; by default the shop spans the whole day, with a zero-length
 * lunch break.
 */
data class Busi(
    val starttime: String? = "0000", // 시작 시간(ex. 0700)
    val endtime: String? = "2400", // 끝 시간(ex. 1900)
    val nochargeyn: String? = "Y", // 미결제 허용 여부
    val lunchstart: String? = "0000", // 점심시간 시작시간(ex. 1230)
    val lunchend: String? = "0000", // 점심시간 끝시간(ex. 1400)
    val lunchyn: String? = String.empty, // 점심시간 있는지
    val busiday: String? = String.empty, // 0501110 이런식으로 해서 1~ 7 = 월~일
    val bookgroupyn: String? = "Y",
    val timeunit: String? = "30" // 30분, 60분 이런 단위

)
