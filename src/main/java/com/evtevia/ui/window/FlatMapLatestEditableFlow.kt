/*
 * Builds a cold flow of personnel lists for one edited text, whose body calls invoke with the
 * window and that text.
 */
package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.ui.listener.Personnel

private suspend fun PersonnelSelectionWindow.FlatMapLatestEditableFlow(
    collector: FlowCollector<List<Personnel>>,
    value: Editable
) {
    val flow = flow<List<Personnel>> {
        // 注意: lambda 泛型在方法内无法推断时, 必须显式指定泛型类型!
        invoke(this@FlatMapLatestEditableFlow, value)
    }
    // emitAll suspends until the built flow completes, so the caller resumes only after every list
    // is forwarded.
    collector.emitAll(flow)
}
