/*
 * No-argument action that writes a debug log saying no original companion data exists.
 */
package com.evtevia.ui.window

import android.util.Log

private object EmptyOriginalCompanionLogAction : (() -> Unit) {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "无原始同行人数据")
    }
}
