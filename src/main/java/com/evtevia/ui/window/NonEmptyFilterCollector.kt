package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only non-empty values to [collector]; empty editables are dropped */
class NonEmptyFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T>  {
    override suspend fun emit(value: T) {
        // Values must be Editable; empty ones are dropped, not emitted.
        if ((value as Editable).isNotEmpty()) collector.emit(value)
    }
}
