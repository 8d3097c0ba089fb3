/*
 * Writes one debug log entry reading onChanged().
 */
package com.evtevia.ui.window

import android.util.Log

/** onChanged 日志 */
internal object OnChangedLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "onChanged()")
    }
}
