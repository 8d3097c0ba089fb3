/*
 * Each item is a list of Template forming one detail group, labelled "明细N：" with N counted from 1,
 * and shown through a nested RecyclerView backed by a new BillAdapter built with context and tag.
 * Binding the last position calls loadMoreListener. The delete button reports its position to
 * PositionListener and is hidden in read-only mode or when there is only one group. Read-only mode
 * also rewrites each template to not required with style 4 before handing it to the nested
 * adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.BillAdapter
import bill.LoadMoreListener
import listener.PositionListener
import app.reimbursement.BaseListAdapter
import app.reimbursement.ItemViewHolder
import app.util.LogUtils2
import com.jalbevia.trip.reimbursement.R
import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter
import com.jalbevia.trip.reimbursement.bean.Template

class KBillDetailViewAdapter(private val context: Context, inflater: LayoutInflater, private var tag: Any) :
    BaseListAdapter<MutableList<Template>>(inflater) {
    private var readOnly = false
    private var listener: PositionListener? = null
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * Returning true lets RecyclerView recycle a holder even while its views still have transient
     * state.
     */
    override fun onFailedToRecycleView(holder: ItemViewHolder): Boolean {
        return true
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_bill_detail
    }

    override fun bindItem(h: ItemViewHolder, item: MutableList<Template>, position: Int) {
        h.setText2(R.id.tvFormAction, "明细" + (position + 1) + "：")
        // With three groups, binding position 2 calls onLoadMore(2), and again on every rebind of
        // that row.
        if (items.size - 1 == position) {
            loadMoreListener?.onLoadMore(position)
            LogUtils2.logError("onMoreListener====$position")
        }
        val tvDelete = h.getView<View>(R.id.tvDelete)
        tvDelete.setOnClickListener { v -> onDeleteClick(position, v) }
        if (readOnly) {
            tvDelete.visibility = View.GONE
        } else if (itemCount == 1) {
            tvDelete.visibility = View.GONE
        } else {
            tvDelete.visibility = View.VISIBLE
        }
        val recyclerView = h.getView<RecyclerView>(R.id.rvRecyclerView)
        // A new layout manager and nested adapter are created on every bind; the override gives
        // nested rows full width and wrap-content height.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return MatchParentLayoutParams()
                }
            }
        val billAdapter: BaseAdapter<Template> = BillAdapter(context, tag)
        recyclerView.adapter = billAdapter
        // Mutates the shared Template objects, so the changes persist in the caller's data;
        // setReadOnly itself triggers no redraw and applies on the next bind.
        if (readOnly) {
            for (template in item) {
                template.setRequired(false)
                template.setStyle(4)
            }
        }
        // Assigned last so the nested adapter receives the templates already adjusted for
        // read-only mode.
        billAdapter.list = item
    }

    private fun onDeleteClick(position: Int, view: View) {
        this.listener?.onPositionChanged(position)
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setListener(listener: PositionListener?) {
        this.listener = listener
    }

    private class MatchParentLayoutParams : RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
