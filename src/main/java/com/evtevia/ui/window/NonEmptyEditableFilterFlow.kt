/*
 * Wraps a flow of edited text so collectors see only non-empty values; each collection subscribes
 * to the source through a filtering collector.
 */
package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NonEmptyEditableFilterFlow(private val src: Flow<Editable>) : Flow<Editable> {
    override suspend fun collect(collector: FlowCollector<Editable>) {
        src.collect(NonEmptyEditableFilterCollector(collector))
    }
}
