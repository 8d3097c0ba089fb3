/*
 * Writes one debug log entry marking that a listener ran.
 */
package com.evtevia.ui.window

import android.util.Log

/** 监听执行日志 */
internal object ListenerExecutedLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "监听执行")
    }
}
