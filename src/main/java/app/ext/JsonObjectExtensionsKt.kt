/*
 * Wraps org.json put, parse and get calls in runCatching, so a thrown exception is logged through
 * printStackIfDebug and replaced by null or a default the caller passes in. The put helpers return
 * the JSONObject itself on success and null on failure. The getters check has(key) first and
 * return the default when the key is absent.
 */
@file:JvmName("JsonObjectExtensionsKt")

package app.ext

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.putInt(key: String, value: Int) = runCatching { put(key, value) }.onFailure { it.printStackIfDebug() }.getOrNull()

fun JSONObject.putLong(key: String, value: Long) = runCatching { put(key, value) }.onFailure { it.printStackIfDebug() }.getOrNull()

/**
 * In org.json, a null value removes the key instead of storing null.
 */
fun JSONObject.putObject(key: String, value: Any?) = runCatching { put(key, value) }.onFailure { it.printStackIfDebug() }.getOrNull()

fun JSONObject.putBoolean(key: String, value: Boolean) = runCatching { put(key, value) }.onFailure { it.printStackIfDebug() }.getOrNull()

/**
 * A NaN or infinite value makes put throw, so this returns null and the object is left unchanged.
 */
fun JSONObject.putDouble(key: String, value: Double) = runCatching { put(key, value) }.onFailure { it.printStackIfDebug() }.getOrNull()

fun String.parseJsonObject() = runCatching { JSONObject(this) }.onFailure { it.printStackIfDebug() }.getOrNull()

/**
 * An empty string returns the default without trying to parse; text that is not valid JSON also
 * returns the default, after logging.
 */
fun String.parseJsonObjectOrDefault(defaultJSONObject: JSONObject) = runCatching { if (this.isEmpty()) defaultJSONObject else JSONObject(this) }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultJSONObject)

/**
 * A new empty JSONObject is created on each call, so callers can change the result freely.
 */
fun String.parseJsonObjectOrEmpty() = this.parseJsonObjectOrDefault(JSONObject())

/**
 * getBoolean also accepts the strings "true" and "false"; any other value type throws, and the
 * default is returned instead.
 */
fun JSONObject.getBooleanOrDefault(key: String, defaultValue: Boolean) = runCatching { if (has(key)) getBoolean(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getBooleanOrFalse(key: String) = this.getBooleanOrDefault(key, false)

fun JSONObject.getDoubleOrDefault(key: String, defaultValue: Double) = runCatching { if (has(key)) getDouble(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getDoubleOrZero(key: String) = this.getDoubleOrDefault(key, 0.0)

/**
 * getInt coerces numbers and numeric strings by truncating, e.g. 3.9 becomes 3; values that are
 * not numeric return the default.
 */
fun JSONObject.getIntOrDefault(key: String, defaultValue: Int) = runCatching { if (has(key)) getInt(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getIntOrZero(key: String) = this.getIntOrDefault(key, 0)

fun JSONObject.getJsonArrayOrDefault(key: String, defaultValue: JSONArray) = runCatching { if (has(key)) getJSONArray(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getJsonArray(key: String) = this.getJsonArrayOrDefault(key, JSONArray())

fun JSONObject.getJsonObjectOrDefault(key: String, defaultValue: JSONObject) = runCatching { if (has(key)) getJSONObject(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getJsonObject(key: String) = this.getJsonObjectOrDefault(key, JSONObject())

fun JSONObject.getLongOrDefault(key: String, defaultValue: Long) = runCatching { if (has(key)) getLong(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getLongOrZero(key: String) = this.getLongOrDefault(key, 0L)

/**
 * Values that are not strings are converted, e.g. 5 becomes "5".
 */
fun JSONObject.getStringOrDefault(key: String, defaultValue: String) = runCatching { if (has(key)) getString(key) else defaultValue }.onFailure { it.printStackIfDebug() }.getOrDefault(defaultValue)

fun JSONObject.getStringOrEmpty(key: String) = this.getStringOrDefault(key, "")
