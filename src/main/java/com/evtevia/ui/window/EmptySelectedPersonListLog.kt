/*
 * Singleton that logs, at debug level, that the current selected person list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

object EmptySelectedPersonListLog : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "currentSelectedPersonList is empty")
    }

    override fun invoke() {
        logMessage()
    }
}
