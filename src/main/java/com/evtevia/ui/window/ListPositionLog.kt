/*
 * Logs a data item's index in the list at debug level.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 数据项在列表中的位置日志
 */
internal fun logListPosition(position: Int) {
    Log.d(TAG, "数据项在列表中的位置 = $position")
}
