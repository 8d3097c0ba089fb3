/*
 * Logs the captured status array length at info level for a child click on the person adapter.
 */
package com.evtevia.ui.window

import android.util.Log

class PersonAdapterChildClickLog(private val statusArrayLength: Int) : () -> Unit {
    fun logMessage() {
        Log.i("MultipleTabPersonnelSelectionWindow", "personAdapter onItemChildClickListener-> statusArrayLength = $statusArrayLength")
    }

    override fun invoke() {
        logMessage()
    }
}
