package com.evtevia.ui.window

import android.util.Log

/** A function object that logs header item click info */
internal class LogHeaderClick(private val statusArrayLength: Int) : () -> Unit {
    override fun invoke() = logHeaderClick()

    /**
     * Logs the length given at construction; it is not recomputed at log time.
     */
    fun logHeaderClick() {
        Log.i(
            "MultipleTabPersonnelSelectionWindow",
            "headerAdapter onItemClickListener-> statusArrayLength = $statusArrayLength",
        )
    }
}
