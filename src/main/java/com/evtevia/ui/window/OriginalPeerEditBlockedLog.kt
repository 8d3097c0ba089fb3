/*
 * Logs at info level that an original peer cannot be modified.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 原始同行人不能修改的提示日志
 */
internal fun logOriginalPeerEditBlocked() {
    Log.i(TAG, "原始同行人不能修改")
}
