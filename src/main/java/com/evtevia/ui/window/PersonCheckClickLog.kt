/*
 * Logs, at debug level, a row position, the person's name and the check box state.
 */
package com.evtevia.ui.window

import android.util.Log
import android.widget.CheckBox
import app.ui.listener.Personnel

class PersonCheckClickLog(
    private val position: Int,
    private val personInfo: Personnel,
    private val checkBox: CheckBox
) : () -> Unit {
    /**
     * isChecked is read when this runs, not when the object is constructed.
     */
    fun logMessage() {
        Log.d(
            "MultipleTabPersonnelSelectionWindow",
            "position = $position, user name = ${personInfo.personalName}, after click isChecked = ${checkBox.isChecked}"
        )
    }

    override fun invoke() {
        logMessage()
    }
}
