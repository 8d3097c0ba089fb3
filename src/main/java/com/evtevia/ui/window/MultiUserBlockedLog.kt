/*
 * Writes an error log entry saying the current user cannot be selected in multi-select mode.
 */
package com.evtevia.ui.window

import android.util.Log

/** 多选用户不可选日志 */
internal object MultiUserBlockedLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "多选-> 当前用户无法选择")
    }
}
