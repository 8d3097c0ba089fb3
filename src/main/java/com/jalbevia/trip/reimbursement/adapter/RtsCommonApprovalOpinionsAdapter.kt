/*
 * ListView adapter for approval opinions with a normal and a delete mode. In normal mode each row
 * is one line and tapping it sends the position and opinion text to the DateSelectCallback; in
 * delete mode rows use another layout, allow up to ten lines and only the close icon reports. The
 * adapter keeps its own list: setOpinions copies into it without redrawing, while removeOpinion
 * and setDeleteMode call notifyDataSetChanged.
 */
package com.jalbevia.trip.reimbursement.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import picker.DateSelectCallback
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean
import com.evtevia.ui.R

class RtsCommonApprovalOpinionsAdapter(context: Context) : BaseAdapter() {

    /**
     * Owned list; setOpinions copies items in, so later changes to the caller's list do not reach
     * it.
     */
    private var opinions = ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>()

    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var listener: DateSelectCallback? = null
    private var deleteMode = false

    fun setOpinions(opinions: ArrayList<ApprovalOpinionBean.DataBean.OpinionBean>) {
        this.opinions.clear()
        // No notifyDataSetChanged here, so an attached list redraws only after a later notify.
        this.opinions.addAll(opinions)
    }

    fun getOpinions(): ArrayList<ApprovalOpinionBean.DataBean.OpinionBean> {
        // Returns the internal list itself, so edits through it change what the adapter shows.
        return opinions
    }

    override fun getCount(): Int {
        return opinions.size
    }

    override fun getItem(position: Int): ApprovalOpinionBean.DataBean.OpinionBean {
        return opinions[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("MissingInflatedId")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored and a fresh view is inflated on every call, so a row never keeps
        // the layout of the other mode.
        val resource = if (deleteMode) R.layout.item_converting_delete_station else
            R.layout.item_converting_station
        // If inflater were null the cast of null to ViewGroup would throw.
        val view = inflater?.inflate(resource, parent, false) as ViewGroup
        val text = view.findViewById<TextView>(R.id.text)
        text.text = getItem(position).getOpinion()
        val close = view.findViewById<ImageView>(R.id.close)
        if (deleteMode) {
            text.maxLines = 10
            close?.visibility = View.VISIBLE
            close.setOnClickListener(View.OnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onSelected(position, getItem(position))
                }
            })
        } else {
            text.maxLines = 1
            close?.visibility = View.GONE
            view.setOnClickListener(View.OnClickListener { v: View? ->
                if (listener != null) {
                    // Normal mode passes the opinion string, not the bean, as the second argument.
                    listener!!.onSelected(position, getItem(position).getOpinion())
                }
            })
        }
        return view
    }

    fun setListener(listener: DateSelectCallback?) {
        this.listener = listener
    }

    /**
     * Delete mode shows each opinion with a close icon that reports the whole bean.
     */
    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        notifyDataSetChanged()
    }

    fun removeOpinion(index: Int) {
        // Out-of-range indexes are ignored without any redraw.
        if (index >= 0 && index < opinions.size) {
            opinions.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        opinions.clear()
        // Swaps in a new list, so one obtained earlier from getOpinions no longer belongs to the
        // adapter; no redraw is triggered.
        opinions = ArrayList()
    }
}
