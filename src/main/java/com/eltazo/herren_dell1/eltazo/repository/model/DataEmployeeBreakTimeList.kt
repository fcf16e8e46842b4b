/*
 * Wraps a list of break-time records in a ResponseBaseLegacy response.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

/**
 * Built without a list, it holds a new empty ArrayList.
 */
data class DataEmployeeBreakTimeList(
    val list: List<DataEmployeeBreakTime> = ArrayList()
) : ResponseBaseLegacy()
