/*
 * Writes a debug entry when the selected-status update stops because the full data list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/** 总数据空时更新日志 */
internal object TotalDataEmptyUpdateLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "updateSelectedStatus()-> 总数据集合为空，无法更新")
    }
}
