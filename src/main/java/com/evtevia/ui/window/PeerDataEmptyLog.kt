/*
 * Writes one error log entry saying the peer data is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/** 同行人数据为空日志 */
internal object PeerDataEmptyLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "同行人数据为空")
    }
}
