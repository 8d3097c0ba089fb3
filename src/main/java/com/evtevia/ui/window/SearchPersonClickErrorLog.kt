/*
 * Writes a fixed error-level line under the window's tag saying a click in the search person list
 * cannot continue selection.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 搜索人员列表无法继续选择日志
 */
object SearchPersonClickErrorLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.e("MultipleTabPersonnelSelectionWindow", "searchPersonAdapter OnItemClickListener-> 无法继续选择")
    }
}
