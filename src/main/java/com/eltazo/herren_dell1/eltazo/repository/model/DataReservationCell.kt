/*
 * Holds one reservation grid cell's booking number, state and styled display text.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import android.text.SpannableString
import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * All fields are mutable; contents defaults to null rather than empty text.
 */
data class DataReservationCell(var bookNo: String = String.empty, // 예약번호
                               var state: String = String.empty, // 예약상태
                               var contents: SpannableString? = null // 그리드 내용
)
