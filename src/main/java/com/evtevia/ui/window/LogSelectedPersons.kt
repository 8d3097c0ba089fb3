/*
 * Writes the window's currently selected persons to the log: two info lines, the second carrying
 * the list size, then one debug line per selected person's name.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** A function object that logs the currently selected persons */
internal class LogSelectedPersons(private val window: MultipleTabPersonnelSelectionWindow) : () -> Unit {
    override fun invoke() = logSelectedPersons()

    fun logSelectedPersons() {
        Log.i("MultipleTabPersonnelSelectionWindow", "搜索时传入已选列表")
        Log.i("MultipleTabPersonnelSelectionWindow", "currentSelectedPersonList.size = ${MultipleTabPersonnelSelectionWindow.selectedPersonsOf(window).size}")
        // The list is read from the window again here, so an empty list logs only the two info
        // lines.
        for (personnel: Personnel in MultipleTabPersonnelSelectionWindow.selectedPersonsOf(window)) {
            Log.d("MultipleTabPersonnelSelectionWindow", "已选用户 = ${personnel.personalName}")
        }
    }
}
