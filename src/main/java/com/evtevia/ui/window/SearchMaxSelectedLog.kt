/*
 * Writes a debug entry when a click in the search list hits the maximum selected count.
 */
package com.evtevia.ui.window

import android.util.Log

/** 搜索适配器 - 已选最大数量日志 */
internal object SearchMaxSelectedLog : () -> Unit {
    override fun invoke() {
        Log.d("PersonnelSelectionWindow", "searchAdapter.onItemClickListener-> 已选最大数量")  // 日志：搜索适配器已选最大数量
    }
}
