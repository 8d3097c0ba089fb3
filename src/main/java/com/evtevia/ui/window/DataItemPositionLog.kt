/*
 * Writes a debug entry with a data item's list position, exactly as passed in.
 */
package com.evtevia.ui.window

import android.util.Log

/** 数据项位置日志 */
internal class DataItemPositionLog(private val position: Int) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "数据项在列表中的位置 = $position")
    }
}
