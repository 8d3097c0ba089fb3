/*
 * Logs three error lines describing a side-index touch that fell outside the letter list; it runs
 * as a no-argument function so it can be passed to runIfLoggedIn.
 */
package com.evtevia.ui.view

import android.util.Log

/**
 * des:索引越界时输出日志
 */

internal class OverflowLogger(private val choose: Int,private val view: LetterSideView) : Function0<Unit> {
    override fun invoke() {
        logOverflow()
    }

    fun logOverflow() {
        Log.e(LetterSideView.TAG, "newChoose overflow")
        Log.e(LetterSideView.TAG, "newChoose = $choose")
        Log.e(
            LetterSideView.TAG,
            "defaultLetterList.size = ${view.letters.size}"
        )
    }

}
