/*
 * Logs a data item's index in the list and its adapter position, which is offset by the adapter's
 * header count.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 数据项在列表和适配器中的位置日志
 */
internal fun logListAdapterPosition(position: Int, window: PersonnelSelectionWindow) {
    Log.d(TAG, "该数据在${"list"}中的位置 = $position")
    Log.d(TAG, "该item在${"adapter"}中的位置 = ${position + PersonnelSelectionWindow.adapterOf(window).headerLayoutCount}")
}
