@file:JvmName("JsonExtensions")

package app.ext

import app.json.logError
import org.json.JSONArray
import org.json.JSONObject

//将字符串转化为JSONArray
fun String.toJsonArrayOrNull(): JSONArray? {
    // Returns null on invalid JSON, and unlike the other helpers it does not log.
    return try {
        JSONArray(this)
    } catch (e: Throwable) {
        null
    }
}

fun String.toJsonArrayOrDefault(defaultValue: JSONArray = JSONArray()): JSONArray {
    return try {
        JSONArray(this)
    } catch (e: Throwable) {
        e.logError()
        defaultValue
    }
}

fun String.toJsonArray(): JSONArray {
    // Never throws; invalid text gives a new empty JSONArray.
    return toJsonArrayOrDefault()
}

fun JSONArray.getJsonObjectOrNull(index: Int): JSONObject? {
    return try {
        getJSONObject(index)
    } catch (e: Throwable) {
        e.logError()
        null
    }
}

fun JSONArray.getJsonObjectOrDefault(index: Int, defaultValue: JSONObject = JSONObject()): JSONObject {
    return try {
        getJSONObject(index)
    } catch (e: Throwable) {
        e.logError()
        defaultValue
    }
}

fun JSONArray.getJsonObjectOrEmpty(index: Int): JSONObject {
    return getJsonObjectOrDefault(index, JSONObject())
}

fun JSONArray.putValue(value: Any?): JSONArray? {
    // Returns the same array on success, or null if put throws.
    return try {
        put(value)
    } catch (e: Throwable) {
        e.logError()
        null
    }
}

//List(String) 转化为 JsonArray
fun List<String>.listToJsonArray(): JSONArray {
    val jsonArray = JSONArray()
    // The strings are added in order. A failed put is logged and that entry is skipped.
    forEach {
        jsonArray.putValue(it)
    }
    return jsonArray
}
