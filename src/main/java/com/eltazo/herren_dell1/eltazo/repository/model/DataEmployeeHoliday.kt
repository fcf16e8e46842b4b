/*
 * Holds one employee's holiday entry: start and end dates and times, name, state, reason and
 * empno.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

import com.eltazo.herren_dell1.eltazo.extend.empty

/**
 * Only the dates and times are var and can change after construction; every field may be null.
 */
data class DataEmployeeHoliday(
    var enddate: String? = String.empty,
    var startdate: String? = String.empty,
    val empName: String? = String.empty,
    val state: String? = String.empty,
    val reason: String? = String.empty,
    val empno: String? = String.empty,
    var starttime: String? = String.empty,
    var endtime: String? = String.empty
)
