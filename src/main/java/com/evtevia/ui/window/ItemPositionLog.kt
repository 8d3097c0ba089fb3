/*
 * Logs where one entry sits, first as its index in the data list and then as its adapter index.
 */
package com.evtevia.ui.window

import android.util.Log

/** 项位置日志 */
internal class ItemPositionLog(private val position: Int, private val window: PersonnelSelectionWindow) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "该数据在list中的位置 = $position")  // 日志：list 内位置
        // The adapter index adds the header count, so index 4 with one header logs 5.
        Log.d("PersonnelSelectionWindow", "该item在adapter中的位置 = ${position + PersonnelSelectionWindow.adapterOf(window).headerLayoutCount}")  // 日志：adapter 内位置
    }
}
