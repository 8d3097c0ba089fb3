package app.ext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs transform on each object element of the array (elements that are not objects are skipped)
 * and returns what it gave for each.
 */
inline fun <R> JSONArray.mapEach(transform: JSONObject.() -> R): List<R> {
    val out = ArrayList<R>(length())
    for (i in 0 until length()) {
        val item = optJSONObject(i) ?: continue
        out.add(item.transform())
    }
    return out
}
