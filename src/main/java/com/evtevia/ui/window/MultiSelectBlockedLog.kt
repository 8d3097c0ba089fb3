/*
 * Writes one error log entry when a pick in multi-select mode is refused.
 */
package com.evtevia.ui.window

import android.util.Log

/** 多选阻止日志 - 只有一个人时禁止选择 */
internal object MultiSelectBlockedLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "多选-> 只有一个人时禁止选择")
    }
}
