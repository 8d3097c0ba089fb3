/*
 * Binds a form component whose value holds a JSON list of trip groups. It parses that list, shows
 * the label and a two-number count line, and hands the groups to a nested adapter that does not
 * scroll. The click listener has to be set before bindData runs, because each bind creates a new
 * adapter that only gets the listener present at that moment. The isAdd flag is passed to every
 * new adapter unchanged.
 */
package com.daltaza.fkb.saas.android.vh.dt_view_holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.adapter.reimburse.TripReimburseAdapter
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean
import com.daltaza.fkb.saas.android.view.QRecyclerView
import app.util2.JsonUtils
import app.callback3.SubItemClickCallback
import app.base.BaseViewHolder2

class TripReimbursementViewHolder(
    itemView: View,
    private val isAdd: Boolean
) : BaseViewHolder2(itemView) {
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.item_dt_trip_reimburse_title_view) }
    private val countView by lazy { itemView.findViewById<TextView>(R.id.item_dt_trip_reimburse_count_view) }
    private val recyclerView by lazy { itemView.findViewById<QRecyclerView>(R.id.item_dt_trip_reimburse_recycler_view) }
    private var tripClickListener: SubItemClickCallback? = null
    /**
     * Adds up the size of each group's reimTravelDtoList, and a group with a null list adds
     * nothing. For example, groups holding 2 and 3 entries give "5".
     */
    private fun calculateTotalCount(list: List<TripReimbursementBean.DataBean.ReimTravel4AppListBean>): String {
        var count = 0
        list.forEach { bean ->
            bean.reimTravelDtoList?.let {
                count += it.size
            }
        }
        return count.toString()
    }
    init {
        val context = itemView.context
        // The nested list does not scroll on its own
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        recyclerView.layoutManager = linearLayoutManager
        // Turning off nested scrolling keeps fling and scroll gestures with the outer scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun bindData(o: Any) {
        // Any other bound type makes this cast throw ClassCastException.
        val bean = o as ApplyDetailBean.DataBean.DtComponentListBean
        var reimTravel4AppList = bean.value

        // A null or empty value gives an empty list, so the JSON parser never sees it.
        val list = if (TextUtils.isEmpty(reimTravel4AppList)) {
            ArrayList<TripReimbursementBean.DataBean.ReimTravel4AppListBean>()
        } else {
            JsonUtils.fromJsonList<TripReimbursementBean.DataBean.ReimTravel4AppListBean>(
                reimTravel4AppList,
                TripReimbursementBean.DataBean.ReimTravel4AppListBean::class.java
            )
        }
        titleView.text = bean.label
        val title = itemView.context.getString(R.string.trip_all_title)
        // The first number is the count of groups and the second is the count of entries inside
        // them. They fill the resource string's two placeholders in that order, and the result is
        // read as HTML so markup in the string shows as styled text.
        val topTripCount= if (list.isEmpty()) "0" else list.size.toString()
        val tripCount=calculateTotalCount(list)
        val format = String.format(title, topTripCount,tripCount)
        countView.text = Html.fromHtml(format)
        // A new adapter is built on every bind, so a setTripClickListener call made after this
        // bind only reaches later binds.
        val adapter = TripReimburseAdapter().apply {
            setSwipeEnabled(isAdd)
            tripClickListener?.let { setTripClickListener(it) }

        }
        recyclerView.adapter = adapter
        adapter.setNewData(
            list
        )

    }

    fun setTripClickListener(listener: SubItemClickCallback){
        this.tripClickListener=listener
    }
}
