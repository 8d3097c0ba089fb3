/*
 * Date parsing helpers that turn a parse failure into a fallback date or null, printing the stack
 * trace only when logging is enabled.
 */
@file:JvmName("DateExtKt")

package app.ext

import java.text.SimpleDateFormat
import java.util.Date

fun SimpleDateFormat.parseOrDefault(
    source: String,
    defaultDate: Date = Date()
) = runCatching {
    parse(source)
}.getOrElse {
    it.printStackIfDebug()
    defaultDate
}

fun SimpleDateFormat.parseOrNull(
    source: String?
) = runCatching {
    source?.let { parse(it) }
}.getOrElse {
    it.printStackIfDebug()
    null
}

fun SimpleDateFormat.parseOrNow(source: String) = parseOrDefault(source)
