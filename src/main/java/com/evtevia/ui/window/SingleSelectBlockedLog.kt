/*
 * Writes one error log entry when a pick in single-select mode is refused.
 */
package com.evtevia.ui.window

import android.util.Log

internal object SingleSelectBlockedLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "单选-> 只有一个人时禁止选择 || 用户不可选")
    }
}
