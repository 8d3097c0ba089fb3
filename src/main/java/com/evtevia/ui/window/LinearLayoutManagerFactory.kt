/*
 * Creates a default vertical LinearLayoutManager for the given context.
 */
package com.evtevia.ui.window

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 构建[LinearLayoutManager]
 */
internal fun linearLayoutManagerFactory(context: Context): LinearLayoutManager {
    return LinearLayoutManager(context)
}
