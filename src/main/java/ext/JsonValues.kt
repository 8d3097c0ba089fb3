/*
 * Kotlin extensions over org.json: each reader checks has and isNull before its opt call, the
 * parsers turn text into a JSONObject or JSONArray and give an empty one in place of a failure,
 * and toJsonObject converts any value. Many of the names only delegate to the same few readers, so
 * they behave alike.
 */
package ext

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/*
 * Reads and writes of org.json values that never throw: a missing or mistyped value reads as the
 * default, a text that is not JSON parses as an empty object or array.
 */

@JvmOverloads
fun JSONObject.getStringValue(key: String, defaultValue: String = ""): String =
    if (has(key) && !isNull(key)) optString(key, defaultValue) else defaultValue

/**
 * A key that holds JSON null skips optInt and gives the default, and a value optInt cannot read as
 * a number also gives it: {"n":"abc"} with default 5 gives 5.
 */
@JvmOverloads
fun JSONObject.getIntValue(key: String, defaultValue: Int = 0): Int =
    if (has(key) && !isNull(key)) optInt(key, defaultValue) else defaultValue

@JvmOverloads
fun JSONObject.getBooleanValue(key: String, defaultValue: Boolean = false): Boolean =
    if (has(key) && !isNull(key)) optBoolean(key, defaultValue) else defaultValue

@JvmOverloads
fun JSONObject.getDoubleValue(key: String, defaultValue: Double = 0.0): Double =
    if (has(key) && !isNull(key)) optDouble(key, defaultValue) else defaultValue

fun JSONObject.getStringOrNull(key: String): String? = if (has(key) && !isNull(key)) optString(key) else null

fun JSONObject.getStringWithDefault(key: String): String = getStringValue(key)

/**
 * A missing key, a null value and an empty string all give fallback: {"a":""} with fallback "x"
 * gives "x".
 */
fun JSONObject.getStringWithFallback(key: String, fallback: String): String =
    getStringOrNull(key)?.takeIf { it.isNotEmpty() } ?: fallback

/**
 * The empty object given for a missing or non-object value is new and is not put into this, so
 * writing to it leaves this unchanged.
 */
fun JSONObject.getObjectWithDefault(key: String): JSONObject = optJSONObject(key) ?: JSONObject()

fun JSONObject.optStringValue(key: String): String = getStringValue(key)

@JvmOverloads
fun JSONObject.optIntValue(key: String, defaultValue: Int = 0): Int = getIntValue(key, defaultValue)

fun JSONObject.optBooleanValue(key: String): Boolean = getBooleanValue(key)

fun JSONObject.optJsonObjectValue(key: String): JSONObject = getObjectWithDefault(key)

fun JSONObject.putString(key: String, value: String?): JSONObject = put(key, value)

fun JSONObject.putIntValue(key: String, value: Int): JSONObject = put(key, value)

/**
 * The same object comes back whether put succeeds or throws, so a chain of puts carries on.
 */
fun JSONObject.safePut(key: String, value: Any?): JSONObject = runCatching { put(key, value) }.getOrDefault(this)

fun JSONObject.safePutInt(key: String, value: Int): JSONObject = runCatching { put(key, value) }.getOrDefault(this)

fun JSONArray.safeAdd(value: Any?): JSONArray = put(value)

fun JSONArray.addValue(value: Any?): JSONArray = put(value)

fun JSONArray.getJSONObjectValue(index: Int): JSONObject = optJSONObject(index) ?: JSONObject()

fun JSONObject.getJSONObjectValue(key: String): JSONObject = optJSONObject(key) ?: JSONObject()

fun String?.parseObjectWithDefault(): JSONObject = toJSONObject()

fun String?.toJSONObject(): JSONObject = toJSONObjectOrNull() ?: JSONObject()

/**
 * Blank text gives null without parsing; text that parses only as an array, such as "[1]", gives
 * null too, which toJSONObject turns into {}.
 */
fun String?.toJSONObjectOrNull(): JSONObject? =
    if (this.isNullOrBlank()) null else runCatching { JSONObject(this) }.getOrNull()

fun String?.toJSONArray(): JSONArray = toJSONArrayOrNull() ?: JSONArray()

fun String?.toJSONArrayOrNull(): JSONArray? =
    if (this.isNullOrBlank()) null else runCatching { JSONArray(this) }.getOrNull()

/** A JSON text parsed, a map taken as it is, anything else through its Gson form. */
fun Any?.toJsonObject(): JSONObject = when (this) {
    // A JSONObject comes back as the same instance; any other value goes through Gson and must
    // serialize to an object, so listOf(1, 2) becomes "[1,2]" and ends as an empty object.
    null -> JSONObject()
    is JSONObject -> this
    is String -> toJSONObject()
    is Map<*, *> -> JSONObject(this)
    else -> Gson().toJson(this).toJSONObject()
}
