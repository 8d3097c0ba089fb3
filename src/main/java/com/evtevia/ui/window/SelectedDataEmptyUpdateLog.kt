/*
 * Writes a debug entry when the selected-status update stops because the selected list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/** 已选数据空时更新日志 */
internal object SelectedDataEmptyUpdateLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "updateSelectedStatus()-> 已选数据集合为空，无法更新")
    }
}
