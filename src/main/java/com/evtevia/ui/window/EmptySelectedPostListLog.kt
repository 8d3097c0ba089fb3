/*
 * Singleton that logs, at debug level, that the current selected post list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

object EmptySelectedPostListLog : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "currentSelectedPostList is empty")
    }

    override fun invoke() {
        logMessage()
    }
}
