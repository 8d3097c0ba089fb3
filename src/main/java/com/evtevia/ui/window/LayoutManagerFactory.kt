/*
 * Builds a new vertical LinearLayoutManager for the context on every call, so no instance is
 * shared.
 */
package com.evtevia.ui.window

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** 布局管理器工厂 */
internal class LayoutManagerFactory(private val context: Context) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager = LinearLayoutManager(context)
}
