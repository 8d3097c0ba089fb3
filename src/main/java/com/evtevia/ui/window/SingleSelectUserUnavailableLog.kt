/*
 * Logs an error with the personalName of a user who cannot be chosen in single-select.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

private const val TAG = "PersonnelSelectionWindow"

/**
 * 单选时用户无法选择的提示日志
 * @param user 用户数据模型
 */
internal fun singleSelectUserUnavailableLogWrite(user: Personnel) {
    Log.e(TAG, "单选-> 用户${user.personalName}无法选择")
}
