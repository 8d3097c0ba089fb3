/*
 * Writes a debug log marking that a listener has run.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 监听执行的日志
 */
internal fun logListenerExecution() {
    Log.d(TAG, "监听执行")
}
