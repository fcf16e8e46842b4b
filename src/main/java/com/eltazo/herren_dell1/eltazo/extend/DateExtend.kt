/*
 * Parses and reformats date and time strings for display, using commons-lang3 FastDateFormat in
 * one time zone. Most converters first check that the input length equals the pattern length,
 * which rejects short input before parsing, and otherwise return a fallback. Several outputs are
 * Korean text built from Calendar fields, without leading zeros. convertDateForChat picks a label
 * by how long ago a timestamp was. The private Date helpers and returnWeekWord supply the wording.
 */
package com.eltazo.herren_dell1.eltazo.extend

import android.text.TextUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.apache.commons.lang3.time.FastDateFormat

const val formatAll = "yyyy-MM-dd HH:mm:ss"
const val formatFull = "yyyyMMddHHmmss"
const val formatDate = "yyyyMMdd"
const val formatYMD = "yyyy-MM-dd"
const val formatHour = "HHmm"
const val formatHourText = "HH:mm"
const val formatMD = "MM.dd"
const val formatMonthDay = "MM/dd"
private const val formatYearMonthText = "yyyy년 MM월"
private const val formatYearMonthDayText = "yyyy년 MM월 dd일"
private const val formatTimeText = "a h:mm"

/**
 * The zone is read once when this file is first used, so later changes to the default zone are not
 * seen.
 */
private val TIME_ZONE = TimeZone.getDefault()

/**
 * A matching length does not make the text valid, and a non-date string of the right length still
 * throws from parse. For example, an 8-char formatDate value converted to formatMD comes out as
 * "01.05".
 */
fun String.convertDate(originalPattern: String, convertPattern: String, defaultValue: String = String.empty): String {
    if (this.isNotEmpty() && this.length == originalPattern.length) {
        val originalDate = FastDateFormat.getInstance(originalPattern, TIME_ZONE).parse(this)
        return FastDateFormat.getInstance(convertPattern, TIME_ZONE).format(originalDate)
    }
    return defaultValue
}

fun String.convertTime(): String {
    // A literal "null" string also has 4 characters, so it is excluded explicitly. "0930" becomes
    // "09:30".
    if (this.isNotEmpty() && this.length == 4 && this != "null") {
        val originalDate = FastDateFormat.getInstance(formatHour, TIME_ZONE).parse(this)
        return FastDateFormat.getInstance(formatHourText, TIME_ZONE).format(originalDate)
    }
    return this
}

/**
 * Returns the start time and the start plus the procedure duration, both as HHmm input, or two
 * empty strings when either length is not 4. For example, "1000" with "0130" adds HOUR 1 and
 * MINUTE 30, giving ["10:00", "11:30"].
 */
fun String.bookTimeAddProcedureTime(procedure: String?, type: String = "HH:mm"): List<String> {
    var firstTimeText = String.empty
    var secondTimeText = String.empty
    if (this.length == 4 && procedure?.length == 4) {
        val procedureTime = Calendar.getInstance().apply {
            time = FastDateFormat.getInstance(formatHour, TIME_ZONE).parse(procedure)
        }
        val calTime = Calendar.getInstance().apply {
            time = FastDateFormat.getInstance(formatHour, TIME_ZONE).parse(this@bookTimeAddProcedureTime)
        }
        firstTimeText = FastDateFormat.getInstance(type, TIME_ZONE).format(calTime)
        calTime.add(Calendar.HOUR, procedureTime[Calendar.HOUR])
        calTime.add(Calendar.MINUTE, procedureTime[Calendar.MINUTE])
        secondTimeText = FastDateFormat.getInstance(type, TIME_ZONE).format(calTime)
    }
    return arrayListOf(firstTimeText, secondTimeText)
}

fun employeeHolidayTime(startDate: String?, startTime: String?, endDate: String?, endTime: String?): String {
    // A null time becomes "00:00", and a null or malformed date becomes an empty string. Non-null
    // times must have at least 4 characters, or substring throws.
    val startDayText = "${TextUtils.concat((startDate ?: String.empty).convertDate(formatDate, formatMD, String.empty))} ${(startTime ?: "0000").substring(0, 2)}:${(startTime ?: "0000").substring(2, 4)}"
    val endDayText = "${TextUtils.concat((endDate ?: String.empty).convertDate(formatDate, formatMD, String.empty))} ${(endTime ?: "0000").substring(0, 2)}:${(endTime ?: "0000").substring(2, 4)}"
    return "$startDayText ~ $endDayText"
}

/**
 * The comparison is plain string equality, so the receiver must use the same pattern as type.
 */
fun String.checkToday(type: String = formatDate): Boolean {
    val today = FastDateFormat.getInstance(type, TIME_ZONE).format(Calendar.getInstance())
    return this == today
}

/**
 * Calls with no arguments resolve to this overload rather than the default-argument one below.
 */
fun getTodayString(): String {
    return getTodayString(formatDate)
}

/**
 * Despite the name, the output includes the day, such as "… 1월 5일".
 */
fun getYearMonthText(date: String): String {
    if (date.length == 8) {
        val dateTime = FastDateFormat.getInstance(formatDate, TIME_ZONE).parse(date)
        return dateTime.removeZeroYearMonthDay()
    }
    return date
}

fun getTodayString(type: String = formatDate): String {
    return FastDateFormat.getInstance(type, TIME_ZONE).format(Calendar.getInstance())
}

fun Calendar.getDayString(type: String = formatDate): String {
    return FastDateFormat.getInstance(type, TIME_ZONE).format(this)
}

fun getAddMonthReturnMonth(cal: Calendar): String {
    return FastDateFormat.getInstance(formatDate, TIME_ZONE).format(cal)
}

fun Calendar.removeZeroYearMonth(): String {
    // MONTH is zero-based, hence the +1.
    return "${this[Calendar.YEAR]}년 ${(this[Calendar.MONTH] + 1)}월"
}

fun String.getWeekIndexInCalendar(format: String = formatDate): Int {
    val calendar = Calendar.getInstance()
    calendar.time = FastDateFormat.getInstance(format, TIME_ZONE).parse(this)
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
    // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the index is Monday-first: Monday gives
    // 0, Saturday gives 5 and Sunday, the only value below MONDAY, gives 6.
    return if (dayOfWeek < Calendar.MONDAY) {
        6
    } else {
        dayOfWeek - 2
    }
}

fun getTimeStampString(): String {
    val dateFormat = "yyyyMMdd_HHmmss"
    return FastDateFormat.getInstance(dateFormat, TIME_ZONE).format(Calendar.getInstance().time)
}

/**
 * Rounds the current minute down to the half hour, so 14:45 gives "1430" and 14:10 gives "1400".
 */
fun getTimeHour(): String {
    return FastDateFormat.getInstance("HH", TIME_ZONE).format(Calendar.getInstance().time) +
            if (FastDateFormat.getInstance("mm", TIME_ZONE).format(Calendar.getInstance().time).toInt() > 29) "30" else "00"
}

/** 채팅리스트에서 날짜 계산하는 메소드
 * - 오늘 기준으로 날짜 계산해 월/일/시/분 값을 반환 */
fun String.convertDateForChat(time: String): String {
    // The receiver is a yyyy-MM-dd date and time is HH:mm:ss. Together with the space they must
    // make 19 characters, or an empty string is returned.
    if (this.isNotEmpty()) {
        val originalTime = "$this $time"
        if (originalTime.length == 19) {
            val originalDate = FastDateFormat.getInstance(formatAll, TIME_ZONE).parse(originalTime)
            val differentTime = System.currentTimeMillis() - originalDate.time

            val calcMinute = differentTime / (60 * 1000L)      //분
            val calcHour = differentTime / (60 * 60 * 1000L)   //시
            val calcDay = differentTime / (24 * 60 * 60 * 1000L)    //일
            // Months are counted as 30 days and years as 365 days.
            val calcMonth = differentTime / (30 * 24 * 60 * 60 * 1000L)    //월
            val calcYear = differentTime / (365 * 24 * 60 * 60 * 1000L)     //년
            // Branches are checked from the largest unit down. For example, 26 hours ago gives
            // calcDay 1 and calcMonth 0, so the result is "M월 d일". 45 minutes ago, or a future
            // time with a negative difference, gives the AM/PM "a h:mm" form.
            return when {
                calcYear > 0 -> {
                    // Only the date part is converted here, so the receiver must be exactly 10
                    // characters.
                    convertDate(formatYMD, formatYearMonthDayText)
                }
                calcMonth > 0 && calcYear < 1 -> {
                    originalDate.removeZeroMonthDay()
                }
                calcDay > 0 && calcMonth < 1 -> {
                    originalDate.removeZeroMonthDay()
                }
                calcHour > 0 && calcDay < 1 -> {
                    originalTime.convertDate(formatAll, formatTimeText)
                }
                calcMinute > 0 && calcHour < 1 -> {
                    originalTime.convertDate(formatAll, formatTimeText)
                }
                calcMinute < 1 -> {
                    originalTime.convertDate(formatAll, formatTimeText)
                }
                else -> this
            }
        }
    }
    return String.empty
}

fun String.convertDateToYMDWeek(): String {
    // Produces "M. d X", where X is the weekday character, or an empty string for input that is
    // not 8 characters.
    if (this.isNotEmpty() && this.length == 8) {
        val dateTime = FastDateFormat.getInstance(formatDate, TIME_ZONE).parse(this)
        return dateTime.removeZeroMonthDayWeek()
    }
    return ""
}

private fun Date.removeZeroMonthDay(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return "${(calendar[Calendar.MONTH] + 1)}월 ${calendar[Calendar.DATE]}일"
}

private fun Date.removeZeroYearMonthDay(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return "${calendar[Calendar.YEAR]}년 ${(calendar[Calendar.MONTH] + 1)}월 ${calendar[Calendar.DATE]}일"
}

private fun Date.removeZeroMonthDayWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return "${(calendar[Calendar.MONTH] + 1)}. ${calendar[Calendar.DATE]} ${returnWeekWord(calendar[Calendar.DAY_OF_WEEK])}"
}

/**
 * Maps Calendar DAY_OF_WEEK constants to one-character Korean weekday names, and any other value
 * to an empty string.
 */
fun returnWeekWord(dayOfWeek: Int): String {
    return when (dayOfWeek) {
        Calendar.SUNDAY -> "일"
        Calendar.MONDAY -> "월"
        Calendar.TUESDAY -> "화"
        Calendar.WEDNESDAY -> "수"
        Calendar.THURSDAY -> "목"
        Calendar.FRIDAY -> "금"
        Calendar.SATURDAY -> "토"
        else -> ""
    }
}
