/*
 * Logs an index-letter lookup in two debug lines. The first gives the chosen letter and the index
 * found, and the second gives the matched person's name and initial.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** 字母索引日志 */
internal class LetterIndexLog(private val letter: String, private val index: Int, private val person: Personnel) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "所选字母是 = $letter, indexOf = $index")  // 日志：所选字母+索引
        Log.d("PersonnelSelectionWindow", "用户名 = ${person.personalName}, 首字母 = ${person.initial}")  // 日志：用户+首字母
    }
}
