/*
 * Wraps org.json array parsing, indexed reads and appends in runCatching so that none of them
 * throws. Each failure goes to printStackTraceIfDebug and becomes a default value or null. The
 * short forms delegate to the OrDefault forms, so every failure takes the same path. A default
 * argument like JSONArray() is built fresh on each call. A default the caller passes in is handed
 * back as that same instance. parseArrayOrNull alone calls JSONArray directly and does not pass
 * its failure to printStackTraceIfDebug.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses a JSON string into a [JSONArray], returning [defaultValue] if parsing
 * fails. Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val jsonArray = jsonString.parseArrayOrDefault()`
 */
fun String.parseArrayOrDefault(defaultValue: JSONArray = JSONArray()): JSONArray =
        runCatching { JSONArray(this) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Parses this [String] as a [JSONArray], or returns an empty [JSONArray] if parsing fails.
 */
fun String.parseArray(): JSONArray = parseArrayOrDefault()

/**
 * Returns the [JSONObject] at [index], or [defaultValue] if access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val obj = jsonArray.getObjectAtOrDefault(0)`
 */
fun JSONArray.getObjectAtOrDefault(
        index: Int,
        defaultValue: JSONObject = JSONObject()
): JSONObject =
        runCatching { getJSONObject(index) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the [JSONObject] at [index] of this [JSONArray], or an empty object on failure.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONArray.getObjectAt(index: Int): JSONObject = getObjectAtOrDefault(index)

/**
 * Returns the [JSONObject] at [index], or `null` if access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val obj = jsonArray.getObjectAtOrNull(0)`
 */
fun JSONArray.getObjectAtOrNull(index: Int): JSONObject? =
        runCatching { getJSONObject(index) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Appends [value] to this [JSONArray].
 *
 * Returns this [JSONArray] after the append, or `null` if the append fails. Failures are
 * passed to [printStackTraceIfDebug].
 */
fun JSONArray.addToArray(value: Any?): JSONArray? =
        runCatching { put(value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Converts this list of [String] items to a [JSONArray].
 */
fun List<String>.fromStrings(): JSONArray {
    val jsonArray = JSONArray()
    // The result of addToArray is ignored, so an element whose append fails is skipped and the
    // rest still follow in list order. For example, listOf("a", "b") gives ["a","b"], and an empty
    // list gives an empty array.
    forEach { jsonArray.addToArray(it) }
    return jsonArray
}

/**
 * Parses this [String] into a [JSONArray], or returns `null` if parsing fails.
 */
fun String.parseArrayOrNull(): JSONArray? = runCatching { JSONArray(this) }.getOrNull()

/** The same helpers called with the array first: JsonArrays.addToArray(array, value). */
object JsonArrays {
    @JvmStatic fun parseArray(text: String?): JSONArray = (text ?: "").parseArrayOrDefault()
    @JvmStatic fun addToArray(array: JSONArray, value: Any?): JSONArray? = array.addToArray(value)
    @JvmStatic fun add(array: JSONArray, value: Any?): JSONArray? = array.addToArray(value)
    @JvmStatic fun getObjectAt(array: JSONArray, index: Int): JSONObject = array.getObjectAtOrDefault(index)
    @JvmStatic fun getObjectAtOrDefault(array: JSONArray, index: Int): JSONObject = array.getObjectAtOrDefault(index)
    @JvmStatic fun getObjectAtWithDefault(array: JSONArray, index: Int): JSONObject = array.getObjectAtOrDefault(index)
}
