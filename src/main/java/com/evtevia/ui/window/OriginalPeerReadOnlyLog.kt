/*
 * Writes one info log entry saying original peers cannot be changed.
 */
package com.evtevia.ui.window

import android.util.Log

/** 原始同行人只读日志 */
internal object OriginalPeerReadOnlyLog : () -> Unit {
    override fun invoke() {
        Log.i("PersonnelSelectionWindow", "原始同行人不能修改")
    }
}
