/*
 * Writes a fixed debug line under the window's tag saying the current selected person list is
 * empty.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 当前选择的人员列表为空日志
 */
object CurrentSelectedPersonEmptyLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "currentSelectedPersonList is empty")
    }
}
