/*
 * When invoked, writes one debug line with the person's name, the stored index and the header
 * count of the window's person adapter from personAdapterOf.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/**
 * 人员索引及列表头数量日志
 */
class UserIndexHeaderLog(
    private val personnel: Personnel,
    private val index: Int,
    private val window: MultipleTabPersonnelSelectionWindow
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d(
            "MultipleTabPersonnelSelectionWindow",
            "user name = ${personnel.getPersonalName()}, index = $index, headerLayoutCount = ${MultipleTabPersonnelSelectionWindow.personAdapterOf(window).headerLayoutCount}"
        )
    }
}
