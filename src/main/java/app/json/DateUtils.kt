/*
 * Date extensions that shift a date by a day or a year. Each one rebuilds a year-month-day string
 * in GMT+8 and parses it with DateUtils.dateFormat through parseOrDefault.
 */
package app.json

import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Date.getPreviousDay(): Date? {
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    cal.time = this
    val year = cal[Calendar.YEAR]
    // Calendar months start at 0, so 1 is added; 15 March 2024 becomes the string 2024-3-14.
    val month = cal[Calendar.MONTH] + 1
    val day = cal[Calendar.DAY_OF_MONTH]
    val preDay = day - 1
    val preDayStr = "$year-$month-$preDay"
    return  DateUtils.dateFormat.parseOrDefault(preDayStr)
}

fun Date.getNextDay(): Date? {
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    cal.time = this
    val year = cal[Calendar.YEAR]
    val month = cal[Calendar.MONTH] + 1
    val day = cal[Calendar.DAY_OF_MONTH]
    // Builds the following day in the same way; for example, 15 March 2024 gives 2024-3-16.
    val nextDay = day + 1
    val nextDayStr = "$year-$month-$nextDay"
    return DateUtils.dateFormat.parseOrDefault(nextDayStr)
}

fun Date.getNextYearDayBefore(): Date? {
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    cal.time = this
    // Adds one year and subtracts one day, so 15 March 2024 gives 2025-3-14.
    val year = cal[Calendar.YEAR]+1
    val month = cal[Calendar.MONTH] + 1
    val day = cal[Calendar.DAY_OF_MONTH]
    val nextYearDayBefore = day - 1
    val preDayStr = "$year-$month-$nextYearDayBefore"
    return  DateUtils.dateFormat.parseOrDefault(preDayStr)
}

/**
 * 获取格式化后的时间字符串
 */
fun Date.getTimeStamp() = runCatching { DateUtils.dateTimeFormat.format(this) }
        .onFailure { it.printStackTraceIfDebug() }
        .getOrDefault(System.currentTimeMillis().toString())
