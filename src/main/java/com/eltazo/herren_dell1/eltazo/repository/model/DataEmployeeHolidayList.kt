/*
 * Wraps a list of employee holiday entries in a ResponseBaseLegacy response.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

/**
 * Built without a list, it holds a new empty ArrayList.
 */
data class DataEmployeeHolidayList(
    val list: List<DataEmployeeHoliday> = ArrayList()
) : ResponseBaseLegacy()
