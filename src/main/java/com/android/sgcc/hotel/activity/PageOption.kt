package com.android.sgcc.hotel.activity

import android.app.Activity

/**
 * Options a hotel page reads from the extras of the intent that started it, by key.
 */
class PageOption {
    companion object {
        const val KEY_DATE = "date"
        const val KEY_FROM = "from"
        const val KEY_DATA = "dataBean"

        /**
         * The extra under key when it is present and of type T, else defaultValue.
         */
        @Suppress("DEPRECATION")
        inline fun <reified T, A : Activity> getOptionValue(key: String, defaultValue: T, activity: A): T {
            val value = activity.intent?.extras?.get(key)
            return value as? T ?: defaultValue
        }
    }
}
