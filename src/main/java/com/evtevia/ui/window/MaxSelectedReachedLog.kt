/*
 * Logs at debug level that an item click found the maximum selection count reached.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 列表项点击时已选最大数量的日志
 */
internal fun logMaxSelectedReached() {
    Log.d(TAG, "onItemClickListener-> 已选最大数量")
}
