/*
 * A LinearLayoutManager whose child layout pass catches any Exception thrown by the standard
 * implementation, instead of passing it on to the caller.
 */
package com.evtevia.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @Description:布局子View时忽略抛出的异常
 */

class FixLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        }catch ( e:Exception){
            //忽略布局异常
        }
    }
}
