/*
 * When invoked, writes a header line naming onItemClickListener, then one debug line for each
 * person that selectedPersonsOf returns for the held window, with name and key.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 当前选择的人员列表日志
 */
class CurrentSelectedPersonListLog(
    private val window: MultipleTabPersonnelSelectionWindow
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "onItemClickListener-> currentSelectedPersonList foreach")
        // The list is fetched on every call; when it is empty, only the header line is written.
        MultipleTabPersonnelSelectionWindow.selectedPersonsOf(window).forEach { personnel ->
            Log.d("MultipleTabPersonnelSelectionWindow", "userName = ${personnel.getPersonalName()}, key = ${personnel.getKey()}")
        }
    }
}
