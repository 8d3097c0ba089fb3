package com.evtevia.ui.window

import app.ext.gone
import app.ext.runIfNetworkAvailable
import app.ext.visible
import app.ui.listener.Personnel

/**
 * Consumes the keyword search result and sets the corresponding adapter data for the recyclerView
 */
internal class SearchResultConsumer(private val window: MultipleTabPersonnelSelectionWindow) {
    /**
     * Tab 0 uses the type-1 adapters and the placeholder; any other tab uses the single-choice
     * adapters.
     */
    suspend fun consume(result: List<Personnel>) {
        runIfNetworkAvailable(LogSearchResult(window, result))

        // With an empty keyword, result is ignored and the unfiltered adapter is restored.
        if (currentKeyword(window).isEmpty()) {
            if (selectedTab(window) == 0) {
                visible(placeholderView(window))
                recyclerView(window).adapter = type1Adapter(window)
            } else {
                // Placeholder visibility is left unchanged on non-zero tabs.
                recyclerView(window).adapter = singleChoiceAdapter(window)
            }
        } else {
            if (selectedTab(window) == 0) {
                gone(placeholderView(window))
                // Keyword and selection are given to the adapter before setNewData(result), and it
                // is attached last.
                type1SearchAdapter(window).setKeyword(currentKeyword(window))
                runIfNetworkAvailable(LogSelectedPersons(window))
                type1SearchAdapter(window).setSelectedList(currentSelectedPersons(window))
                type1SearchAdapter(window).setNewData(result)
                recyclerView(window).adapter = type1SearchAdapter(window)
            } else {
                singleChoiceSearchAdapter(window).setKeyword(currentKeyword(window))
                singleChoiceSearchAdapter(window).setNewData(result)
                recyclerView(window).adapter = singleChoiceSearchAdapter(window)
            }
        }
    }
}
