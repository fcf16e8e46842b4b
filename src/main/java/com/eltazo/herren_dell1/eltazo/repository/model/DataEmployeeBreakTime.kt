/*
 * Holds one break-time record keyed by empno, with start and end times plus the busiyn, busiday,
 * restyn, reststart and restend values.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Every field is a nullable String, so readers must handle null as well as the String.empty
 * default.
 */
data class DataEmployeeBreakTime(
    val empno: String? = String.empty,
    val starttime: String? = String.empty,
    val endtime: String? = String.empty,
    val busiyn: String? = String.empty,
    val busiday: String? = String.empty,
    val restyn: String? = String.empty,
    val reststart: String? = String.empty,
    val restend: String? = String.empty
)
