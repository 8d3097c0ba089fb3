/*
 * Singleton that logs one fixed debug message under the window tag.
 */
package com.evtevia.ui.window

import android.util.Log

object ContinueSelectionBlockedLog : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "不能继续选择")
    }

    override fun invoke() {
        logMessage()
    }
}
