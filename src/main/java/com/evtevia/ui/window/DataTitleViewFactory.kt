/*
 * Inflates a new data-title item view on every call. The window's recycler view supplies the
 * layout params but the view is not attached, so the caller must add it.
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evtevia.ui.R

/** 数据标题视图工厂 */
internal class DataTitleViewFactory(private val context: Context, private val window: PersonnelSelectionWindow) : () -> View {
    override fun invoke(): View = LayoutInflater.from(context)
        .inflate(R.layout.item_data_title_layout, PersonnelSelectionWindow.recyclerViewOf(window), false)
}
