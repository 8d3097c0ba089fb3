/*
 * Writes one error log entry when an item click finds no data.
 */
package com.evtevia.ui.window

import android.util.Log

/** 无数据点击日志 */
internal object NoDataClickLog : () -> Unit {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "onItemClickListener()-> 无数据")
    }
}
