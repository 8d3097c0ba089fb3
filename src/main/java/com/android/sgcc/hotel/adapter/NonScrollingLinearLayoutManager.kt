/*
 * A LinearLayoutManager that refuses vertical scrolling, so the list never scrolls on its own.
 */
package com.android.sgcc.hotel.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context?) :
    LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
