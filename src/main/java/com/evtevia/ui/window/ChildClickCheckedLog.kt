/*
 * Logs, at debug level, the status array length and then the clicked position with its checked
 * flag.
 */
package com.evtevia.ui.window

import android.util.Log

class ChildClickCheckedLog(
    private val statusArrayLength: Int,
    private val position: Int,
    private val checked: Boolean
) : () -> Unit {
    /**
     * Emits two separate entries, always in this order.
     */
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemChildClickListener-> statusArrayLength = $statusArrayLength")
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemChildClickListener-> position = $position, checked = $checked")
    }

    override fun invoke() {
        logMessage()
    }
}
