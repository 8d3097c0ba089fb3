/*
 * Logs, at debug level, the item index captured at construction, when invoked.
 */
package com.evtevia.ui.window

import android.util.Log

class PersonItemIndexLog(private val index: Int) : () -> Unit {
    fun logMessage() {
        Log.d("MultipleTabPersonnelSelectionWindow", "personItemBeanIndex = ${index}")
    }

    override fun invoke() {
        logMessage()
    }
}
