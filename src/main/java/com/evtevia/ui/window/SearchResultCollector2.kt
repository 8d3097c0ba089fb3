/*
 * Applies a personnel search result to the window's list: an empty keyword restores the default
 * adapter, otherwise selected people are marked, the keyword is highlighted and results are shown.
 */
package com.evtevia.ui.window

import android.util.Log
import app.ui.listener.Personnel
import util.runIfNetworkAvailable

private fun PersonnelSelectionWindow.SearchResultCollector2(
    result: List<Personnel>
) {
    runIfNetworkAvailable {
        Log.d(
            "PersonnelSelectionWindow",
            "keyword = $keyword" + ", " + "result list size = ${result.size}"
        )
    }
    // With an empty keyword the result list is not used at all.
    if (keyword.isEmpty()) {
        recyclerView.adapter = adapter
    } else {
        // Clearing first keeps checks from an earlier search off the new rows.
        searchAdapter.resetChecked()
        // Matching is by key and index is the position in result, so result[2] whose key is in
        // selectedList checks row 2.
        result.forEachIndexed { index, personnel ->
            selectedList.forEach {
                if (personnel.key == it.key) {
                    searchAdapter.setChecked(index, true)
                }
            }
        }
        searchAdapter.setKeyword(keyword)
        searchAdapter.setNewData(result)
        recyclerView.adapter = searchAdapter
    }
}
