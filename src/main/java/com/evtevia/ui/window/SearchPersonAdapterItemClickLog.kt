/*
 * Stores a status-array length when built and writes it at info level, labelled as a
 * searchPersonAdapter item click, each time it is invoked.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 搜索人员列表条目点击日志
 */
class SearchPersonAdapterItemClickLog(
    private val statusArrayLength: Int
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.i("MultipleTabPersonnelSelectionWindow", "searchPersonAdapter onItemClickListener-> statusArrayLength = $statusArrayLength")
    }
}
