package com.evtevia.ui.window

import android.util.Log

/** A function object that logs the selected post name and the current keyword */
internal class LogPostName(private val postName: String, private val keyword: String) : () -> Unit {
    override fun invoke() = logPostNameAndKeyword()

    /**
     * Both values are fixed at construction, so the log shows them as captured then.
     */
    fun logPostNameAndKeyword() {
        Log.d("MultipleTabPersonnelSelectionWindow", "postName = $postName, keyword = $keyword")
    }
}
