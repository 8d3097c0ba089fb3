package com.evtevia.ui.window

import android.text.Editable

private fun PersonnelSelectionWindow.SearchTextCollector(editable: Editable) {
    // The keyword is updated before the callback fires, so the results are handled against this
    // text.
    keyword = editable.toString()
    onNetworkSearchCallBack?.invoke(editable, partyType)
}
