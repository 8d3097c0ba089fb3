/*
 * Logs how many people the window's selected list holds. The list is read when the log is invoked,
 * not when it is constructed.
 */
package com.evtevia.ui.window

import android.util.Log

/** 已选列表 size 日志 */
internal class SelectedListSizeLog(private val window: PersonnelSelectionWindow) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "currentlySelectedList size = ${PersonnelSelectionWindow.selectedListOf(window).size}")  // 日志：选中人数
    }
}
