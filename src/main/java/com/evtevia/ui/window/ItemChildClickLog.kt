/*
 * Logs a checkbox child click with the raw position, the header-adjusted position and the checked
 * state, followed by a separator line.
 */
package com.evtevia.ui.window

import android.util.Log

/** 复选框点击日志 */
internal class ItemChildClickLog(private val position: Int, private val window: PersonnelSelectionWindow, private val checked: Boolean) : () -> Unit {
    override fun invoke() {
        // The adapter position is the position plus the header count, so position 0 with one
        // header logs 1.
        Log.d("PersonnelSelectionWindow", "onItemChildClickListener-> position = $position, " +
            "realPosition = ${position + PersonnelSelectionWindow.adapterOf(window).headerLayoutCount}, checkbox status = $checked")  // 日志：位置+状态
        Log.d("PersonnelSelectionWindow", "----------------------------------------------------------------------------------------------------")  // 日志：分隔线
    }
}
