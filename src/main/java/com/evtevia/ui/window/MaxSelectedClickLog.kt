/*
 * Writes a debug entry when an item click hits the maximum selected count.
 */
package com.evtevia.ui.window

import android.util.Log

/** 已选最大数量日志 */
internal object MaxSelectedClickLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "onItemClickListener-> 已选最大数量")
    }
}
