package com.evtevia.ui.window

import android.util.Log

/** A function object that logs the isContains flag */
internal class LogContains(private val contains: Boolean) : () -> Unit {
    override fun invoke() = logContains()

    /**
     * Logs only the flag given at construction; no window state is read.
     */
    fun logContains() {
        Log.d("MultipleTabPersonnelSelectionWindow", "isContains = $contains")
    }
}
