/*
 * Logs, at debug level, the target position passed in; invoking the object runs logMessage.
 */
package com.evtevia.ui.window

import android.util.Log

class SmoothMoveToPositionLog(private val position: Int) : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "smoothMoveToPosition()，目标位置:$position")
    }

    override fun invoke() {
        logMessage()
    }
}
