/*
 * Backs a ListView-style list of approval opinion texts, keeping its own copy of the opinions and
 * inflating one row per position. The deleteMode flag picks the row look: in delete mode the text
 * may wrap to 10 lines and a close icon reports the position with the whole opinion bean,
 * otherwise the text is one line and tapping the row reports the position with only the opinion
 * string. setOpinions, enableDeleteMode and removeOpinion change state without notifying the list,
 * so the caller must call notifyDataSetChanged to show the change.
 */
package com.daltaza.fkb.saas.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jalbevia.trip.R
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean
import listener.ItemClickListener

/**
 *  审批意见Adapter
 */
class CommonApprovalOpinionsAdapter(context: Context) : BaseAdapter() {

    private var listener: ItemClickListener? = null
    /**
     * Once enableDeleteMode sets it, it stays true for the adapter's life, since nothing here
     * clears it.
     */
    private var deleteMode: Boolean = false
    /**
     * setOpinions copies elements into this list, so later edits to the caller's list don't reach
     * it, while getOpinions returns this live list itself.
     */
    private val opinions = java.util.ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>()
    private val inflater: LayoutInflater? = LayoutInflater.from(context)

    fun setOpinions(list:ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>){
        opinions.clear()
        opinions.addAll(list)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layout = if(deleteMode) R.layout.item_converting_delete_station else R.layout.item_converting_station
        // A fresh row is inflated on every call, so a row built in one mode is never reused in the
        // other.
        val convertView = inflater?.inflate(layout, parent, false) as ViewGroup

        val text: TextView = convertView.findViewById(R.id.text)
        text.text = getItem(position).opinion

        val close = convertView.findViewById<ImageView>(R.id.close)
        if(deleteMode) {
            text.maxLines = 10
            close?.visibility = View.VISIBLE
            // The lambda captures position, so after removeOpinion shifts items the rows must be
            // rebuilt for positions to match again.
            close.setOnClickListener {
                listener?.onItemClick(position, getItem(position))
            }
        } else {
            text.maxLines = 1
            close?.visibility = View.GONE
            convertView.setOnClickListener {
                val opinionBean = getItem(position)
                // Only the opinion string is passed here, so the listener's second argument has a
                // different type in each mode.
                listener?.onItemClick(position, opinionBean.opinion)
            }
        }

        return convertView
    }

    override fun getItem(position: Int): ApprovalOpinionBean.DataBean.OpinionBean {
        return opinions[position]
    }

    fun getOpinions() = opinions

    override fun getCount(): Int {
        return opinions.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 删除模式
     */
    fun enableDeleteMode() {
        this.deleteMode = true
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 until getCount().
     */
    fun removeOpinion(i: Int) {
        opinions.removeAt(i)
    }
}
