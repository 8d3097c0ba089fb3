/*
 * Logs a checkbox click with its raw position and checked state, then writes one line per person
 * in the window's selected list.
 */
package com.evtevia.ui.window

import android.util.Log
import android.widget.CheckBox

/** 复选框点击日志 */
internal class CheckboxClickLog(private val position: Int, private val checkBox: CheckBox, private val window: PersonnelSelectionWindow) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "onItemClickListener-> position = $position, checkbox status = ${checkBox.isChecked}")  // 日志：位置+状态
        // The selected list is read at invoke time, so it shows any change made before the call.
        // An empty list adds no lines.
        for (person in PersonnelSelectionWindow.selectedListOf(window)) {
            Log.d("PersonnelSelectionWindow", "onItemClickListener-> userName = ${person.personalName}")  // 日志：选中用户名
        }
    }
}
