/*
 * Turns one keyword into search results. transform builds a flow that passes the window and
 * keyword to SearchEmitter, then forwards whatever that flow emits to the caller's collector.
 */
package com.evtevia.ui.window

import android.text.Editable
import app.ui.listener.Personnel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Switches to the most recent keyword and emits search results */
class FlatMapLatestSearch(private val window: MultipleTabPersonnelSelectionWindow) {
    suspend fun transform(collector: FlowCollector<List<Personnel>>, keyword: Editable) =
        collector.emitAll(flow {
            SearchEmitter(window, keyword).emitResults(this)
        })
}
