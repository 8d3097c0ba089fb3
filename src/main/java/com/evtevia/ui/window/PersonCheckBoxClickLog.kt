/*
 * When invoked, writes the stored position, the person's name and the checkbox's checked state as
 * one debug line.
 */
package com.evtevia.ui.window

import android.util.Log
import android.widget.CheckBox
import app.ui.listener.Personnel

/**
 * 人员复选框点击日志
 */
class PersonCheckBoxClickLog(
    private val position: Int,
    private val personnel: Personnel,
    private val checkBox: CheckBox
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        // isChecked is read when log runs, not when this object is built, so the logged state is
        // the box's state at call time.
        Log.d(
            "MultipleTabPersonnelSelectionWindow",
            "position = $position, user name = ${personnel.getPersonalName()}, after click isChecked = " + checkBox.isChecked()
        )
    }
}
