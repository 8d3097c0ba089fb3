/*
 * Logs an item-range change at debug level, using the start position and item count captured at
 * construction.
 */
package com.evtevia.ui.window

import android.util.Log

/** onItemRangeChanged 日志 */
internal class ItemRangeChangedLog(private val positionStart: Int, private val itemCount: Int) : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "onItemRangeChanged(), positionStart = $positionStart, itemCount = $itemCount")
    }
}
