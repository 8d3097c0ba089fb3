/*
 * Feeds a plain list of strings to an Android list-style view, one text row per string, each
 * inflated from item_approval_type.
 */
package com.evtevia.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evtevia.ui.R

class ApprovalTypeAdapter(context: Context) : BaseAdapter() {

    private val items: ArrayList<String> = ArrayList()
    private val inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not reach it; no change notification is sent here.
     */
    fun setItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
    }

    @SuppressLint("MissingInflatedId")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflater?.inflate(R.layout.item_approval_type, parent, false) as ViewGroup
        view.findViewById<TextView>(R.id.text).text = getItem(position)
        return view
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * Ids are just positions, so they change when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }
}
