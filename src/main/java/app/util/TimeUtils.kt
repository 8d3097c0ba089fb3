/*
 * Turns millisecond durations into readable strings, and parses or formats dates with formatters
 * obtained from DateUtils. The duration helpers use integer arithmetic only, so any leftover
 * milliseconds or seconds are dropped. Parsed calendars are created in the fixed GMT+8 zone.
 */
package app.util

import android.text.TextUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 *    desc   :时间相关的工具类
 */
object TimeUtils {

    /**
     * 获取将毫秒转化成分秒
     */
    @JvmStatic
    fun formatMinutesSeconds(millisecond: Long): String {
        val stringBuilder = StringBuilder()
        // Minutes are not capped at 60: 3,725,000 ms gives 3725 s, which is 62 minutes and 5
        // seconds, and is shown as "62:05".
        val seconds = millisecond / 1000
        val minutes = seconds / 60
        if (minutes < 10) {
            stringBuilder.append('0')
        }
        stringBuilder.append(minutes)
        stringBuilder.append(":")
        if (seconds % 60 < 10) {
            stringBuilder.append('0')
        }
        stringBuilder.append(seconds % 60)
        return stringBuilder.toString()
    }


    /**
     * 获取将毫秒转化成小时分钟
     */
    @JvmStatic
    fun formatHoursMinutes(millisecond: Long): String {
        val seconds = millisecond / 1000
        val hours = seconds / 3600
        // For example, 5,400,000 ms gives 5400 s, which is 1 hour and 30 minutes, so the result is
        // "1小时30分钟". A zero part is left out entirely, so anything under one minute yields an
        // empty string.
        var minutes = (seconds - hours * 60 * 60) / 60
        val stringBuilder = StringBuilder()
        if (hours > 0) {
            stringBuilder.append(hours)
            stringBuilder.append("小时")
        }
        if (minutes > 0) {
            stringBuilder.append(minutes)
            stringBuilder.append("分钟")
        }
        return stringBuilder.toString()
    }


    /**
     * 将日期字符串，转化成格式话的Calendar
     * @param text 日期字符串
     * @param pattern 格式
     */
    @JvmStatic
    fun parseToCalendar(text: String, pattern: String): Calendar {
        // The calendar starts at the current time, so it is returned unchanged when the text or
        // pattern is empty or parsing yields null.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(pattern)) {
            //如果格式化返回日期不为空，设置转化后的时间
            DateUtils.stringToFormat(pattern).parse(text)?.apply {
                calendar.time = this
            }
        }
        return calendar
    }


    /**
     * 将Calendar日期字符串
     * @param calendar 日期
     * @param pattern 格式
     */
    @JvmStatic
    fun formatCalendar(calendar: Calendar, pattern: String): String {
        val dateFormat = DateUtils.stringToFormat(pattern)
        val dateTime = calendar.time
        return dateFormat.format(dateTime)
    }

    @JvmStatic
    fun formatDateTime(date:Date):String{
        // Always uses the fixed DateUtils date-time formatter and takes no pattern argument.
        return DateUtils.DATE_FORMAT_DATE_TIME_YYYY.format(date)
    }

    @JvmStatic
    fun parseDate(text: String, pattern: String): Date? = DateUtils.stringToFormat(pattern).parse(text)

    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String = if (date == null) "" else DateUtils.stringToFormat(pattern).format(date)


}
