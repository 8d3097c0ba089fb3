/*
 * Logs a person's name, an index and the person adapter's header layout count.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

class PersonHeaderLayoutLog(
    private val personInfo: Personnel,
    private val index: Int,
    private val window: MultipleTabPersonnelSelectionWindow
) : () -> Unit {
    fun logMessage() {
        // headerLayoutCount is read from the window when this runs, not at construction.
        Log.d("MultipleTabPersonnelSelectionWindow", "user name = ${personInfo.personalName}, index = ${index}, headerLayoutCount = ${MultipleTabPersonnelSelectionWindow.personAdapterOf(window).headerLayoutCount}")
    }

    override fun invoke() {
        logMessage()
    }
}
