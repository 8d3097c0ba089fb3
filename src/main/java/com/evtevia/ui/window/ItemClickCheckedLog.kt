/*
 * Writes debug logs after a list item click: the position and checkbox state, then each user
 * returned by the window's selected-list accessor.
 */
package com.evtevia.ui.window

import android.util.Log
import android.widget.CheckBox

private const val TAG = "PersonnelSelectionWindow"

/**
 * 列表项点击后复选框状态与已选用户的日志
 */
internal fun logItemClickChecked(position: Int, checkBox: CheckBox, window: PersonnelSelectionWindow) {
    // The checked state is read at call time, so it reflects whatever the click handler has
    // already set.
    Log.d(TAG, "onItemClickListener-> position = $position, checkbox status = ${checkBox.isChecked}")
    // Logs one line per selected user.
    for (user in PersonnelSelectionWindow.selectedListOf(window)) {
        Log.d(TAG, "onItemClickListener-> userName = ${user.personalName}")
    }
}
