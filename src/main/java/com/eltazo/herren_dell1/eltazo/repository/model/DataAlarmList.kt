/*
 * Extends ResponseBaseLegacy with a list of DataAlarm entries that defaults to empty.
 */
package com.eltazo.herren_dell1.eltazo.repository.model

data class DataAlarmList(
    val list: List<DataAlarm> = ArrayList()
) : ResponseBaseLegacy()
