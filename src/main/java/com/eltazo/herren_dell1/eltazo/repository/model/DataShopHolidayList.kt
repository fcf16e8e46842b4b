/*
 * Wraps a list of shop holidays, empty by default, in a ResponseBaseLegacy response.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataShopHolidayList(
        val list: List<DataShopHoliday> = arrayListOf()
) : ResponseBaseLegacy()
