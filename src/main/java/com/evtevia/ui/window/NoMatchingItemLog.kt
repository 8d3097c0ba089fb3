/*
 * Logs an error when no matching data item is found.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 未找到对应数据项的日志
 */
internal fun logNoMatchingItem() {
    Log.e(TAG, "未找到对应的数据项")
}
