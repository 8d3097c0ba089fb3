/*
 * Writes a fixed debug line under the selection window's tag each time it is invoked as a
 * no-argument callback.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 不能继续选择日志
 */
object CannotContinueSelectionAltLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "不能继续选择")
    }
}
