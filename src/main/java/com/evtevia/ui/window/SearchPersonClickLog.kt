/*
 * Logs the captured status array length at info level for an item click on the search person
 * adapter.
 */
package com.evtevia.ui.window

import android.util.Log

class SearchPersonClickLog(private val statusArrayLength: Int) : () -> Unit {
    fun logMessage() {
        Log.i("MultipleTabPersonnelSelectionWindow", "searchPersonAdapter onItemClickListener-> statusArrayLength = $statusArrayLength")
    }

    override fun invoke() {
        logMessage()
    }
}
