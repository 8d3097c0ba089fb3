package com.evtevia.ui.view

import android.util.Log

/**
 * Logs a touch on the letter bar that fell outside the letters, with the index it computed.
 */
class OverflowLogger(private val index: Int, private val view: LetterSideView) : () -> Unit {
    override fun invoke() {
        Log.w("LetterSideView", "letter index $index is out of range, view height ${view.height}")
    }
}
