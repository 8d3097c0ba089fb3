/*
 * Writes an error log entry naming the person who cannot be chosen in multi-select mode.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** 多选用户不可选日志 */
internal class MultiUserBlockedErrorLog(private val person: Personnel) : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "多选-> 用户${person.personalName}无法选择")
    }
}
