/*
 * Inflates a new personnel-list header view on every call. The window's recycler view supplies the
 * layout params but the view is not attached, so the caller must add it.
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evtevia.ui.R

/** HeaderView 工厂 */
internal class HeaderViewFactory(private val context: Context, private val window: PersonnelSelectionWindow) : () -> View {
    override fun invoke(): View = LayoutInflater.from(context)
        .inflate(R.layout.item_personnel_selection_list_header, PersonnelSelectionWindow.recyclerViewOf(window), false)
}
