/*
 * Singleton that logs a fixed error-level message about a search person adapter item click.
 */
package com.evtevia.ui.window

import android.util.Log

object SearchPersonBlockedLog : () -> Unit {
    fun logMessage() {
        Log.e("MultipleTabPersonnelSelectionWindow", "searchPersonAdapter OnItemClickListener-> 无法继续选择")
    }

    override fun invoke() {
        logMessage()
    }
}
