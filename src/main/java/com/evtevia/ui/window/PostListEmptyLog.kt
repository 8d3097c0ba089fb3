/*
 * Writes a fixed debug line under the window's tag saying the post list is empty.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 岗位列表为空日志
 */
object PostListEmptyLog : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "postList is empty")
    }
}
