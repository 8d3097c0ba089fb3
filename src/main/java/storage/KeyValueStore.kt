package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * A named store of strings kept across runs (one preferences file per name).
 */
class KeyValueStore private constructor(private val preferences: SharedPreferences) {

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun open(context: Context, name: String): KeyValueStore =
            KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }
}
