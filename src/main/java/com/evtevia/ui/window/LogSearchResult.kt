package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel

/** A function object that logs the search keyword and result size */
internal class LogSearchResult(
    private val window: MultipleTabPersonnelSelectionWindow,
    private val result: List<Personnel>,
) : () -> Unit {
    override fun invoke() = logKeywordAndSize()

    /**
     * The keyword is read from the window at log time, so it may differ from the one that produced
     * result.
     */
    fun logKeywordAndSize() {
        Log.d("MultipleTabPersonnelSelectionWindow", "keyword = ${MultipleTabPersonnelSelectionWindow.currentKeywordOf(window)}, result list size = ${result.size}")
    }
}
