/*
 * Date helpers that read year, month and day from the receiver in a GMT+8 calendar, shift one or
 * two of them inside a year-month-day string, and parse that string back with
 * DateUtils.DATE_FORMAT.parseOrDefault.
 */
@file:JvmName("DateExtensions")

package app.ext

import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 返回当前Date的前一天的Date对象
 * @receiver 当前Date对象
 *
 * @return Date(the)前一天
 */
fun Date.getPreviousDay():Date {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    calendar.setTime(this)
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so it is raised by one before going into the string: field
    // 2 is written as 3.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return DateUtils.DATE_FORMAT.parseOrDefault("$year-$month-${day-1}")
}
fun Date.getNextDay():Date{
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    calendar.setTime(this)
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return DateUtils.DATE_FORMAT.parseOrDefault("$year-$month-${day+1}")
}

fun Date.shiftYearForward() :Date{
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    calendar.setTime(this)
    val year  = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val day   = calendar.get(Calendar.DAY_OF_MONTH)
    // Two fields shift here, the year by plus one and the day by minus one.
    val Tm    = "${year+1}-${month}-${day - 1}"
    val date  = DateUtils.DATE_FORMAT.parseOrDefault(Tm)
    return  date
}

/** * 返回当前系统时间的格式化字符串，失败时返回时间戳 */
fun Date.getCurrentTimeString(): String {
    // The receiver is not read; the current moment is formatted, and on any failure the epoch
    // milliseconds are returned as text.
    try {
        return DateUtils.DATE_TIME_FORMAT.format(Date())
    } catch (e: Throwable) {
        e.logErrorMessage()
        return System.currentTimeMillis().toString()
    }
}
