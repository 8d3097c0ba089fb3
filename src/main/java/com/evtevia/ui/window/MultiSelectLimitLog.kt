/*
 * Logs an error that multi-select blocks selection when only one person exists.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 多选时只有一个人禁止选择的提示日志
 */
internal fun logMultiSelectOnlyOne() {
    Log.e(TAG, "多选-> 只有一个人时禁止选择")
}
