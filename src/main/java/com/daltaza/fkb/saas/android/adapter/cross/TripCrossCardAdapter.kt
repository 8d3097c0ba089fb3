/*
 * Shows one card per date: a header of date and weekday above a nested vertical list. That list
 * renders the card's businessDataList through TripCrossBusinessAdapter.
 */
package com.daltaza.fkb.saas.android.adapter.cross

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.TripCrossCardBean

/**
 * 机票火车票酒店卡片适配器
 */
class TripCrossCardAdapter : BaseQuickAdapter<TripCrossCardBean, BaseViewHolder>(
    R.layout.item_trip_cross_card_layout
) {
    override fun convert(helper: BaseViewHolder, bean: TripCrossCardBean?) {
        val dateView = helper.getView<TextView>(R.id.item_ui_trip_cross_card_date_view)
        val recyclerView =
            helper.getView<RecyclerView>(R.id.item_ui_trip_cross_card_recycler_view)

        //日期
        dateView.text = "${bean?.headerDate} ${bean?.headerWeek}"

        val context = helper.itemView.context
        // A new layout manager and a new nested adapter are created on every bind, replacing what
        // the recycled holder showed before.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A null bean or null list yields an empty nested list.
        val list = bean?.businessDataList ?: emptyList()
        // The item view's context is passed on. When it is the activity, taps in the nested rows
        // reach that activity's shared TripCrossViewModel.
        recyclerView.adapter = TripCrossBusinessAdapter(context, list)

    }
}
