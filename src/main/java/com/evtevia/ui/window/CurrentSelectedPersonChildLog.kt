/*
 * When invoked, writes a header line naming onItemChildClickListener, then one debug line for each
 * person that selectedPersonsOf returns for the held window, with name and key.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 当前选择的人员列表日志
 */
class CurrentSelectedPersonChildLog(
    private val window: MultipleTabPersonnelSelectionWindow
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemChildClickListener-> currentSelectedPersonList foreach")
        // The list is fetched on every call, so the output shows the selection at log time; an
        // empty list leaves only the header line.
        MultipleTabPersonnelSelectionWindow.selectedPersonsOf(window).forEach { personnel ->
            Log.d("MultipleTabPersonnelSelectionWindow", "userName = ${personnel.getPersonalName()}, key = ${personnel.getKey()}")
        }
    }
}
