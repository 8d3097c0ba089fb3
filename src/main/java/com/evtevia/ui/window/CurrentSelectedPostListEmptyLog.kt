/*
 * Writes a fixed debug line under the window's tag saying the current selected post list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 当前选择的岗位列表为空日志
 */
object CurrentSelectedPostListEmptyLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "currentSelectedPostList is empty")
    }
}
