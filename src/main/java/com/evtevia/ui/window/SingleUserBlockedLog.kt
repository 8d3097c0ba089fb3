/*
 * Writes an error log entry naming the person who cannot be chosen in single-select mode.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** 单选用户不可选日志 */
internal class SingleUserBlockedLog(private val person: Personnel) : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "单选-> 用户${person.personalName}无法选择")
    }
}
