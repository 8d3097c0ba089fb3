/*
 * Singleton that logs a fixed debug message saying the person list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

object EmptyPersonListLog : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "personList is empty")
    }

    override fun invoke() {
        logMessage()
    }
}
