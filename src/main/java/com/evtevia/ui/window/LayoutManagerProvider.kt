package com.evtevia.ui.window

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A function object that creates a LinearLayoutManager for the given context */
internal class LayoutManagerProvider(private val context: Context) : () -> LinearLayoutManager {
    /**
     * Each call returns a new manager, since one LayoutManager can serve only one RecyclerView.
     */
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(context)
}
