/*
 * Logs that the selected status cannot be updated because the selected data collection is empty.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 更新选中状态时已选数据集合为空的日志
 */
internal fun logUpdateSelectedDataEmpty() {
    Log.d(TAG, "updateSelectedStatus()-> 已选数据集合为空，无法更新")
}
