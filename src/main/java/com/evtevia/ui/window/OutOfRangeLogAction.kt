/*
 * Error log action for the item click path when the position exceeds the data range.
 */
package com.evtevia.ui.window

import android.util.Log

private object OutOfRangeLogAction : (() -> Unit) {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "onItemClickListener()-> 超出数据范围")
    }
}
