/*
 * Captures a status-array length, a position and a checked flag when built, and writes them as two
 * debug lines under the window's tag each time it is invoked.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 子项点击状态日志
 */
class ChildClickStatusLog(
    private val statusArrayLength: Int,
    private val position: Int,
    private val checked: Boolean
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemChildClickListener-> statusArrayLength = $statusArrayLength")
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemChildClickListener-> position = $position, checked = $checked")
    }
}
