/*
 * Writes one debug log entry noting that the person is an original peer.
 */
package com.evtevia.ui.window

import android.util.Log

/** 原始同行人日志 */
internal object PeerOriginalLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "是原始同行人")
    }
}
