/*
 * Logs a clicked item's list position, its adapter position and its view type, then a separator
 * line.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 列表项点击事件的位置日志
 */
internal fun logItemClickDetails(position: Int, window: PersonnelSelectionWindow, itemViewType: Int) {
    Log.d(TAG, "onItemClickListener-> position = $position")
    // The adapter position adds the header count; for example, position 2 with one header logs
    // realPosition 3.
    Log.d(TAG, "onItemClickListener-> realPosition = ${position + PersonnelSelectionWindow.adapterOf(window).headerLayoutCount}")
    Log.d(TAG, "onItemClickListener-> itemViewType = $itemViewType")
    Log.d(TAG, "------------------------------------------------------")
}
