/*
 * Bottom sheet for picking one refund reason from list. The caller fills list and sets
 * currentSelectedPosition before showing the sheet. onCreate binds the lazily built adapter to
 * the recycler view. Each tap then moves the selected position and reports the new item through
 * onSelectViewClickAction.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import app.refund.reason.RefundCauseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.RefundCauseItemBean
import com.lxj.xpopup.core.BottomPopupView

/**
 * 退票原因
 */
class SelectTheReasonForRefundWindow(context: Context) : BottomPopupView(context) {
    val list: MutableList<RefundCauseItemBean> = ArrayList()
    /**
     * Taps read list at this index, so it must stay inside list bounds; it starts at 0, the first
     * entry.
     */
    var currentSelectedPosition = 0
    private val adapter by lazy { RefundCauseAdapter(list).apply {
        setSelectedPosition(currentSelectedPosition)
        onItemClickListener = { _, position ->
            if (currentSelectedPosition!=position){
                currentSelectedPosition = position
                setSelectedPosition(position)
                onSelectViewClickAction?.invoke(list[currentSelectedPosition],currentSelectedPosition)
                notifyDataSetChanged()
            }

        }
    } }

    override fun onCreate() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        val dismissView = findViewById<TextView>(R.id.dismiss_view)
        dismissView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 点击选择事件
     */
    var onSelectViewClickAction:((item:RefundCauseItemBean,position:Int)->Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.window_select_the_reason_for_refund
    }
}
