/*
 * Writes one debug log entry saying the original peer data is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/** 原始同行人数据为空日志 */
internal object OriginalPeerDataEmptyLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "原始同行人数据为空")
    }
}
