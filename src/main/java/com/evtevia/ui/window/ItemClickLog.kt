/*
 * Logs an item click in the personnel list. It writes the raw position, the adapter position and
 * the view type at debug level, followed by a separator line.
 */
package com.evtevia.ui.window

import android.util.Log

/** 项点击日志 */
internal class ItemClickLog(private val position: Int, private val window: PersonnelSelectionWindow, private val viewType: Int) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "onItemClickListener-> position = $position")  // 日志：项点击位置（原始）
        // Adding the adapter's header count turns a list index into an adapter index. For example,
        // position 2 with one header logs 3.
        Log.d("PersonnelSelectionWindow", "onItemClickListener-> realPosition = ${position + PersonnelSelectionWindow.adapterOf(window).headerLayoutCount}")  // 日志：real 位置
        Log.d("PersonnelSelectionWindow", "onItemClickListener-> itemViewType = $viewType")  // 日志：view type
        Log.d("PersonnelSelectionWindow", "------------------------------------------------------")  // 日志：分隔线
    }
}
