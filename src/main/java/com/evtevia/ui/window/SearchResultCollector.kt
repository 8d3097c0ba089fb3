/*
 * Turns an Editable's text into a keyword, filters the window's personnel by it and emits the
 * resulting list.
 */
package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector
import app.ui.listener.Personnel

/**
 * 按输入的关键字过滤人员并发出搜索结果
 */
internal suspend fun FlowCollector<List<Personnel>>.invoke(window: PersonnelSelectionWindow, editable: Editable) {
    val searchText: String = editable.toString()
    val filterByKeyword = PersonnelSelectionWindow
        .filterByKeywordOf(window, searchText)
    // Emit suspends until the downstream collector has handled the filtered list.
    this@invoke.emit(value = filterByKeyword)
}
