/*
 * Writes one error log entry when no matching data item is found.
 */
package com.evtevia.ui.window

import android.util.Log

/** 数据项未找到日志 */
internal object DataItemNotFoundLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "未找到对应的数据项")
    }
}
