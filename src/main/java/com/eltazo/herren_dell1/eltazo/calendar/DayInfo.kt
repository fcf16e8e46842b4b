package com.eltazo.herren_dell1.eltazo.calendar

import java.util.Date

/**
 * One cell of the monthly calendar grid: its date, and whether it belongs to the month shown (the
 * leading and trailing days of the neighbouring months do not).
 */
class DayInfo {
    var date: Date = Date()

    @get:JvmName("isInMonth")
    var inMonth: Boolean = false
}
