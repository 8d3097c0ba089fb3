/*
 * Logs an error that includes the personalName of a user who cannot be picked in multi-select.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

private const val TAG = "PersonnelSelectionWindow"

/**
 * 多选时用户无法选择的提示日志
 * @param currentUser 用户数据模型
 */
internal fun multiSelectUserUnavailableLogWrite(currentUser: Personnel) {
    Log.e(TAG, "多选-> 用户${currentUser.personalName}无法选择")
}
