/*
 * Applies a finished search result to the window's list. It reads the window's keyword and
 * selected tab through companion accessors and swaps the recycler view's adapter to match. An
 * empty keyword restores the browsing adapters and leaves the result unused. A non-empty keyword
 * loads the result into a search adapter. Nothing is returned; every effect lands on the window's
 * views and adapters.
 */
package com.evtevia.ui.window

import app.ext.gone
import app.ext.runIfNetworkAvailable
import app.ext.visible
import app.ui.listener.Personnel
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.currentKeywordOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.letterBarOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.personAdapterOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.postAdapterOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.recyclerViewOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.searchPersonAdapterOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.searchPostAdapterOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.selectedPersonsOf
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow.Companion.selectedTabOf

/**
 * Consumes the keyword search result and sets the corresponding adapter data for the recyclerView
 */
internal class SearchResultConsumer(private val window: MultipleTabPersonnelSelectionWindow) {
    /**
     * Tab 0 uses the person adapters and the letter bar; any other tab uses the post adapters.
     */
    suspend fun consume(result: List<Personnel>) {
        // The result is logged through runIfNetworkAvailable before any view changes.
        runIfNetworkAvailable(LogSearchResult(window, result))

        // The keyword comes from the window, not from the result. When it is empty on tab 0, the
        // letter bar returns together with the person adapter.
        if (currentKeywordOf(window).isEmpty()) {
            if (selectedTabOf(window) == 0) {
                letterBarOf(window).visible()
                recyclerViewOf(window).adapter = personAdapterOf(window)
            } else {
                recyclerViewOf(window).adapter = postAdapterOf(window)
            }
        } else {
            if (selectedTabOf(window) == 0) {
                // While searching on tab 0, the letter bar is hidden. The search adapter gets the
                // keyword, then the selected persons, then the result, all before it is attached
                // to the recycler view.
                letterBarOf(window).gone()
                searchPersonAdapterOf(window).setKeyword(currentKeywordOf(window))
                runIfNetworkAvailable(LogSelectedPersons(window))
                searchPersonAdapterOf(window).setItems(selectedPersonsOf(window))
                searchPersonAdapterOf(window).setNewData(result)
                recyclerViewOf(window).adapter = searchPersonAdapterOf(window)
            } else {
                // Other tabs leave the letter bar alone and pass no selected persons; the post
                // search adapter gets only the keyword and the result.
                searchPostAdapterOf(window).setKeyword(currentKeywordOf(window))
                searchPostAdapterOf(window).setNewData(result)
                recyclerViewOf(window).adapter = searchPostAdapterOf(window)
            }
        }
    }
}
