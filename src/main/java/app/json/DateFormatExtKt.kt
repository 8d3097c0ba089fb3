@file:JvmName("DateFormatExtKt")

/*
 * Parses date strings with a SimpleDateFormat and falls back to the current time, a given default,
 * or null when parsing throws. The failure is printed only when debug logging is on.
 */
package app.json

import java.text.SimpleDateFormat
import java.util.Date

/**
 * SimpleDateFormat 扩展函数
 * 安全解析日期字符串，失败时返回当前时间
 */
fun SimpleDateFormat.parseOrNow(source: String): Date {
    // The default Date() is created at call time, so the fallback is the moment of this call.
    return parseOrDefault(source)
}

/**
 * SimpleDateFormat 扩展函数
 * 解析日期字符串，失败时返回默认值
 */
fun SimpleDateFormat.parseOrDefault(source: String, defaultDate: Date = Date()): Date {
    return runCatching { this.parse(source) }
        .onFailure { it.printStackTraceIfDebug() }
        .getOrDefault(defaultDate)
}

/**
 * SimpleDateFormat 扩展函数
 * 解析日期字符串，失败时返回 null
 */
fun SimpleDateFormat.parseOrNull(source: String?): Date? {
    // A null source skips parsing and yields null without an exception. A ParseException also ends
    // in null.
    return runCatching { source?.let { this.parse(it) } }
        .onFailure { it.printStackTraceIfDebug() }
        .getOrNull()
}
