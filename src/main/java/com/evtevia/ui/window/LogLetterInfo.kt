package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** A function object that logs the selected letter and the matched personnel's name and initial */
internal class LogLetterInfo(
    private val letter: String,
    private val index: Int,
    private val personnel: Personnel,
) : () -> Unit {
    override fun invoke() = logLetterInfo()

    /**
     * Writes two log lines: first the letter and index, then the name and initial of personnel.
     */
    fun logLetterInfo() {
        Log.d("MultipleTabPersonnelSelectionWindow", "所选字母是 = $letter, indexOf = $index")
        Log.d("MultipleTabPersonnelSelectionWindow", "用户名 = ${personnel.personalName}, 首字母 = ${personnel.initial}")
    }
}
