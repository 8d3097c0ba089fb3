package com.evtevia.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evtevia.ui.R

/** A function object that inflates the header view for the recyclerView */
internal class HeaderViewProvider(
    private val context: Context,
    private val window: MultipleTabPersonnelSelectionWindow,
) : () -> View {
    /**
     * recyclerView serves only as parent for layout params; attachToRoot is false, so the view is
     * not added.
     */
    override fun invoke(): View = LayoutInflater.from(context)
        .inflate(R.layout.item_personnel_selection_list_header, MultipleTabPersonnelSelectionWindow.recyclerViewOf(window), false)
}
