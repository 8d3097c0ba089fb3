/*
 * Typed get and put helpers for org.json objects that never throw. Each one wraps a single
 * org.json call in runCatching, hands any failure to printStackTraceIfDebug, and falls back to a
 * default or null. Getters check has(key) first, so a missing key returns the default without
 * logging, and only a failed read, such as a value that cannot convert, is logged. Put helpers
 * return the receiver so calls can be chained; a null result means the put failed. For example,
 * org.json rejects non-finite numbers, so putDouble("k", Double.NaN) returns null. The short
 * getters use each OrDefault form's zero, false, empty string or new empty container.
 */
package app.json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Puts an integer [value] for [key] in this [JSONObject], overwriting any
 * existing value for that key.
 *
 * Returns this [JSONObject] so calls can be chained, or `null` if the put
 * operation fails. Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.putInt(key: String, value: Int): JSONObject? =
        runCatching { put(key, value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Puts a long [value] for [key] in this [JSONObject], overwriting any
 * existing value for that key.
 *
 * Returns this [JSONObject] so calls can be chained, or `null` if the put
 * operation fails. Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.putLong(key: String, value: Long): JSONObject? =
        runCatching { put(key, value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Puts [value] for [key] in this [JSONObject], overwriting any existing
 * value for that key.
 *
 * Returns this [JSONObject] so calls can be chained, or `null` if the put
 * operation fails. Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `jsonObject.putObject("key", value)`
 */
fun JSONObject.putObject(key: String, value: Any?): JSONObject? =
        runCatching { put(key, value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Puts a boolean [value] for [key] in this [JSONObject], overwriting any
 * existing value for that key.
 *
 * Returns this [JSONObject] so calls can be chained, or `null` if the put
 * operation fails. Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.putBoolean(key: String, value: Boolean): JSONObject? =
        runCatching { put(key, value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Parses this [String] into a [JSONObject], or returns `null` if parsing fails.
 */
fun String.parseObjectOrNull(): JSONObject? =
        runCatching { JSONObject(this) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * Parses this [String] as a [JSONObject], returning a new empty [JSONObject]
 * if parsing fails. Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val jsonObject = jsonString.parseObject()`
 */
fun String.parseObject(): JSONObject = parseObjectOrDefault()

/**
 * Parses this [String] as a [JSONObject]. Returns [defaultJSONObject] if the
 * string is empty or parsing fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val jsonObject = jsonString.parseObjectOrDefault()`
 */
fun String.parseObjectOrDefault(defaultJSONObject: JSONObject = JSONObject()): JSONObject =
        runCatching {
                    // The empty check returns the default before any parsing, so an empty string
                    // never reaches onFailure. Any other text goes to JSONObject, and a parse
                    // failure there gives the same default after it is logged. For example, ""
                    // gives the default without a log, "{\"a\":1}" gives an object with a = 1, and
                    // "[1]" or "  " fail to parse and give the default. Without a caller-supplied
                    // default, each call gets its own new JSONObject.
                    if (isEmpty()) defaultJSONObject else JSONObject(this)
                }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultJSONObject)

/**
 * Returns the boolean value for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val value = jsonObject.getBooleanOrDefault("key")`
 */
fun JSONObject.getBooleanOrDefault(key: String, defaultValue: Boolean = false): Boolean =
        runCatching { if (has(key)) getBoolean(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the boolean value for [key] in this [JSONObject], or `false` if the key
 * is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getBooleanOrFalse(key: String): Boolean = getBooleanOrDefault(key)

/**
 * Returns the double value for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val value = jsonObject.getDoubleOrDefault("key")`
 */
fun JSONObject.getDoubleOrDefault(key: String, defaultValue: Double = 0.0): Double =
        runCatching { if (has(key)) getDouble(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the double value for [key] in this [JSONObject], or `0.0` if the key
 * is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getDoubleOrZero(key: String): Double = getDoubleOrDefault(key)

/**
 * Returns the integer value for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val value = jsonObject.getIntOrDefault("key")`
 */
fun JSONObject.getIntOrDefault(key: String, defaultValue: Int = 0): Int =
        runCatching { if (has(key)) getInt(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the integer value for [key] in this [JSONObject], or `0` if the key
 * is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getIntOrZero(key: String): Int = getIntOrDefault(key)

/**
 * Returns the child [JSONArray] for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val array = jsonObject.getArrayOrDefault("key")`
 */
fun JSONObject.getArrayOrDefault(key: String, defaultValue: JSONArray = JSONArray()): JSONArray =
        runCatching { if (has(key)) getJSONArray(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the child [JSONArray] for [key] in this [JSONObject], or an empty [JSONArray] if the key
 * is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getArray(key: String): JSONArray = getArrayOrDefault(key)

/**
 * Returns the child [JSONObject] for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val child = jsonObject.getObjectOrDefault("key")`
 */
fun JSONObject.getObjectOrDefault(key: String, defaultValue: JSONObject = JSONObject()): JSONObject =
        runCatching { if (has(key)) getJSONObject(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the child [JSONObject] for [key] in this [JSONObject], or an empty
 * [JSONObject] if the key is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getObject(key: String): JSONObject = getObjectOrDefault(key)

/**
 * Returns the long value for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val value = jsonObject.getLongOrDefault("key")`
 */
fun JSONObject.getLongOrDefault(key: String, defaultValue: Long = 0L): Long =
        runCatching { if (has(key)) getLong(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the long value for [key] in this [JSONObject], or `0L` if the key
 * is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getLongOrZero(key: String): Long = getLongOrDefault(key)

/**
 * Returns the string value for [key] in this [JSONObject], or [defaultValue]
 * if the key is missing or access fails.
 * Failures are passed to [printStackTraceIfDebug].
 *
 * Usage: `val text = jsonObject.getStringOrDefault("key")`
 */
fun JSONObject.getStringOrDefault(key: String, defaultValue: String = ""): String =
        runCatching { if (has(key)) getString(key) else defaultValue }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrDefault(defaultValue)

/**
 * Returns the string value for [key] in this [JSONObject], or an empty [String]
 * if the key is missing or access fails.
 *
 * Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.getStringOrEmpty(key: String): String = getStringOrDefault(key)
/**
 * Puts a double [value] for [key] in this [JSONObject], overwriting any
 * existing value for that key.
 *
 * Returns this [JSONObject] so calls can be chained, or `null` if the put
 * operation fails. Failures are passed to [printStackTraceIfDebug].
 */
fun JSONObject.putDouble(key: String, value: Double): JSONObject? =
        runCatching { put(key, value) }
                .onFailure { it.printStackTraceIfDebug() }
                .getOrNull()

/**
 * The same helpers called with the object first, as Java code and older callers write them:
 * JsonObjects.putObject(json, "key", value). Reads never throw and give the default.
 */
object JsonObjects {
    @JvmStatic fun putObject(json: JSONObject, key: String, value: Any?): JSONObject? = json.putObject(key, value)
    @JvmStatic fun put(json: JSONObject, key: String, value: Any?): JSONObject? = json.putObject(key, value)
    @JvmStatic fun putInt(json: JSONObject, key: String, value: Int): JSONObject? = json.putInt(key, value)
    @JvmStatic fun putLong(json: JSONObject, key: String, value: Long): JSONObject? = json.putLong(key, value)
    @JvmStatic fun putDouble(json: JSONObject, key: String, value: Double): JSONObject? = json.putDouble(key, value)
    @JvmStatic fun parseObject(text: String?): JSONObject = (text ?: "").parseObjectOrDefault()
    @JvmStatic fun parse(text: String?): JSONObject = (text ?: "").parseObjectOrDefault()
    @JvmStatic fun parseObjectWithDefault(text: String?): JSONObject = (text ?: "").parseObjectOrDefault()
    @JvmStatic @JvmOverloads fun parseObjectOrDefault(text: String?, defaultValue: JSONObject = JSONObject()): JSONObject =
        (text ?: "").parseObjectOrDefault(defaultValue)
    @JvmStatic fun parseObjectOrNull(text: String?): JSONObject? = text?.parseObjectOrNull()
    @JvmStatic fun getString(json: JSONObject, key: String): String = json.getStringOrDefault(key)
    @JvmStatic fun getStringWithDefault(json: JSONObject, key: String): String = json.getStringOrDefault(key)
    @JvmStatic @JvmOverloads fun getStringOrDefault(json: JSONObject, key: String, defaultValue: String = ""): String =
        json.getStringOrDefault(key, defaultValue)
    @JvmStatic fun getIntWithDefault(json: JSONObject, key: String): Int = json.getIntOrDefault(key)
    @JvmStatic fun getInt(json: JSONObject, key: String, defaultValue: Int): Int = json.getIntOrDefault(key, defaultValue)
    @JvmStatic @JvmOverloads fun getIntOrDefault(json: JSONObject, key: String, defaultValue: Int = 0): Int =
        json.getIntOrDefault(key, defaultValue)
    @JvmStatic fun getBoolean(json: JSONObject, key: String): Boolean = json.getBooleanOrDefault(key)
    @JvmStatic fun getBooleanWithDefault(json: JSONObject, key: String): Boolean = json.getBooleanOrDefault(key)
    @JvmStatic @JvmOverloads fun getBooleanOrDefault(json: JSONObject, key: String, defaultValue: Boolean = false): Boolean =
        json.getBooleanOrDefault(key, defaultValue)
    @JvmStatic fun getObject(json: JSONObject, key: String): JSONObject = json.getObjectOrDefault(key)
    @JvmStatic fun getJSONObject(json: JSONObject, key: String): JSONObject = json.getObjectOrDefault(key)
    @JvmStatic fun getObjectWithDefault(json: JSONObject, key: String): JSONObject = json.getObjectOrDefault(key)
    @JvmStatic fun getObjectOrDefault(json: JSONObject, key: String): JSONObject = json.getObjectOrDefault(key)
    @JvmStatic fun getArray(json: JSONObject, key: String): JSONArray = json.getArrayOrDefault(key)
    @JvmStatic fun getArrayWithDefault(json: JSONObject, key: String): JSONArray = json.getArrayOrDefault(key)
    @JvmStatic fun getArrayOrDefault(json: JSONObject, key: String): JSONArray = json.getArrayOrDefault(key)
}
