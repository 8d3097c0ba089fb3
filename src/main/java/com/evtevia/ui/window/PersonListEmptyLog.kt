/*
 * Writes a fixed debug line under the window's tag saying the person list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 人员列表为空日志
 */
object PersonListEmptyLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "personList is empty")
    }
}
