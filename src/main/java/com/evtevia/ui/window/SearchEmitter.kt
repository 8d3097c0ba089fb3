/*
 * Runs the window's person search for one keyword and emits the resulting list to the given
 * collector. The editable is converted to a plain string first.
 */
package com.evtevia.ui.window

import android.text.Editable
import app.ui.listener.Personnel
import kotlinx.coroutines.flow.FlowCollector

/** Emits the search results for the current editable keyword */
internal class SearchEmitter(
    private val window: MultipleTabPersonnelSelectionWindow,
    private val editable: Editable,
) {
    suspend fun emitResults(collector: FlowCollector<List<Personnel>>) {
        collector.emit(MultipleTabPersonnelSelectionWindow.searchPersonsOf(window, editable.toString()))
    }
}
