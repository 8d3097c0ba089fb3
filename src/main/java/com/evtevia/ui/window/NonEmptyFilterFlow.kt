package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes only non-empty editables from [upstream] on to the collector */
class NonEmptyFilterFlow(private val upstream: Flow<Editable>) : Flow<Editable> {
    /**
     * Each collect wraps the collector in the empty-text filter and collects upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Editable>) =
        upstream.collect(NonEmptyFilterCollector(collector))
}
