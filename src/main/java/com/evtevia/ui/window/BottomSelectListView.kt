/*
 * Shows a bottom popup that lists plain strings and lets the caller react to a row tap through an
 * ItemClickListener. setItems copies the strings into an internal list. onCreate() then passes that list
 * and the current listener to the adapter, sets up a vertical linear layout, and wires the cancel
 * view. Items and the listener should be in place before onCreate() runs.
 */
package com.evtevia.ui.window

import adapter.BottomSelectAdapter
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import choice.ItemClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R

/**
 * 底部列表选择窗
 */
class BottomSelectListView(context: Context) : BottomPopupView(context) {

    companion object

    private val adapter by lazy { BottomSelectAdapter() }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.ui_bsl_recycler_view) }
    private val cancelView by lazy { findViewById<TextView>(R.id.ui_bsl_cancel_view) }

    /**
     * 列表数据集合
     */
    private val items = mutableListOf<String>()


    var onItemClickListener : ItemClickListener? = null

    override fun onCreate() {
        adapter.setItems(items)
        // Passes the listener value current at this moment, so assigning onItemClickListener
        // afterwards does not reach the adapter.
        adapter.setItemClickListener(onItemClickListener)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        cancelView.setOnClickListener { dismiss() }
    }

    /**
     * 设置列表数据
     */
    fun setItems(list: List<String>) {
        // Copies the entries, so later changes to the caller's list do not alter items.
        items.clear()
        items.addAll(list)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_select_list
    }

}
