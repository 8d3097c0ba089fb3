/*
 * Logs at info level whether minimum-selection control is on. The flag is captured at
 * construction, so later changes are not seen.
 */
package com.evtevia.ui.window

import android.util.Log

/** 最小选择控制状态日志 */
internal class MinimumSelectControlLog(private val useMinimumSelectControl: Boolean) : () -> Unit {
    override fun invoke() {
        Log.i("PersonnelSelectionWindow", "isUseMinimumSelectControl = $useMinimumSelectControl")  // 日志：最小控制状态
    }
}
