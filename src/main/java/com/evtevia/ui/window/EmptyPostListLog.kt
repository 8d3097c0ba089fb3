/*
 * Singleton that logs a fixed debug message saying the post list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

object EmptyPostListLog : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "postList is empty")
    }

    override fun invoke() {
        logMessage()
    }
}
