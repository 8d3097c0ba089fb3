package com.evtevia.ui.window

import android.util.Log

/** A function object that logs the resolved position in the data list */
internal class LogPosition(private val position: Int) : () -> Unit {
    override fun invoke() = logPosition()

    /**
     * The position is logged as passed in, with no range check.
     */
    fun logPosition() {
        Log.d("MultipleTabPersonnelSelectionWindow", "数据项在列表中的位置 = $position")
    }
}
