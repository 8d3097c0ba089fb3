/*
 * Logs an error that single-select is blocked for a lone person or an unavailable user.
 */
package com.evtevia.ui.window

import android.util.Log

private const val TAG = "PersonnelSelectionWindow"

/**
 * 单选时只有一个人或用户不可选时的提示日志
 */
internal fun logSingleSelectOnlyOne() {
    Log.e(TAG, "单选-> 只有一个人时禁止选择 || 用户不可选")
}
