/*
 * Error-level log action for the item click path, tagged with the personnel selection window's
 * name.
 */
package com.evtevia.ui.window

import android.util.Log

/**
     * 无数据
     */
private object NoDataLogAction : (() -> Unit) {
    override fun invoke() {
        Log.e("PersonnelSelectionWindow", "onItemClickListener()-> 无数据")
    }
}
