/*
 * Logs an error when the current user cannot be selected in multi-select.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 多选时当前用户不可选的提示日志
 */
internal fun logMultiSelectCurrentUnavailable() {
    Log.e(TAG, "多选-> 当前用户无法选择")
}
