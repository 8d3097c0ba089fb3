/*
 * Writes an error-level log when a clicked list item has no data.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 列表项点击时无数据的日志
 */
internal fun logItemClickNoData() {
    Log.e(TAG, "onItemClickListener()-> 无数据")
}
