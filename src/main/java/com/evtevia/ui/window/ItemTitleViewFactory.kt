/*
 * Inflates the data title item layout, taking layout parameters from the window's RecyclerView
 * without attaching the view, so the caller must add it.
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evtevia.ui.R

/**
 * 构建数据标题项视图
 */
internal fun itemTitleViewFactory(context: Context, window: PersonnelSelectionWindow): View {
    return LayoutInflater.from(context).inflate(
        R.layout.item_data_title_layout,
        PersonnelSelectionWindow.recyclerViewOf(window), false
    )
}
