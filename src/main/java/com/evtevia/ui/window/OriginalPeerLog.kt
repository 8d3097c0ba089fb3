/*
 * Logs at debug level that the entry is an original peer.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 是原始同行人时的日志
 */
internal fun logIsOriginalPeer() {
    Log.d(TAG, "是原始同行人")
}
