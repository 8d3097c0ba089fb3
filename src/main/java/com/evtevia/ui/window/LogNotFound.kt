package com.evtevia.ui.window

import android.util.Log

/** A function object that logs that no matching data item was found */
internal object LogNotFound : () -> Unit {
    override fun invoke() = logNotFound()

    /**
     * Logged at error level; holds no state, so one shared object suffices.
     */
    fun logNotFound() {
        Log.e("MultipleTabPersonnelSelectionWindow", "未找到对应的数据项")
    }
}
