/*
 * Logs a header line, then the name and key of each person in the window's currently selected
 * list.
 */
package com.evtevia.ui.window

import android.util.Log

class SelectedPersonListLog(
    private val window: MultipleTabPersonnelSelectionWindow
) : () -> Unit {
    fun logMessage() {
        Log.d(
            "MultipleTabPersonnelSelectionWindow",
            "onItemClickListener-> currentSelectedPersonList foreach"
        )
        // The list is read when invoked, not at construction; an empty list logs only the header.
        val currentSelectedPersonList = MultipleTabPersonnelSelectionWindow.selectedPersonsOf(window)
        currentSelectedPersonList.forEach { person ->
            Log.d(
                "MultipleTabPersonnelSelectionWindow",
                "userName = ${person.personalName}, key = ${person.key}"
            )
        }
    }

    override fun invoke() {
        logMessage()
    }
}
