/*
 * Logs the captured status array length at info level; calling the instance as a function emits
 * it.
 */
package com.evtevia.ui.window

import android.util.Log

class PersonAdapterClickLog(private val statusArrayLength: Int) : () -> Unit {
    fun logMessage() {
        Log.i("MultipleTabPersonnelSelectionWindow", "personAdapter onItemClickListener-> statusArrayLength = $statusArrayLength")
    }

    override fun invoke() {
        logMessage()
    }
}
