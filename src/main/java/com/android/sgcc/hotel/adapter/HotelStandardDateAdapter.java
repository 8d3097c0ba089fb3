/*
 * Lists travel standards grouped by date. Each row shows the date and holds a nested list that a
 * fresh HotelStandardChildAdapter fills with that date's entries. Binding therefore builds one
 * inner list per visible date row.
 */
package com.android.sgcc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelStandardDateAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean, BaseViewHolder> {

    public HotelStandardDateAdapter(List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean> data, Context context) {
        super(R.layout.item_hotel_standard_date_layout,data);
    }

    /** One date with its standards listed under it. */
    @Override
    protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean item) {
        // A null or empty date clears the text. This matters because holders are recycled and
        // could otherwise keep a previous date.
        if (!TextUtils.isEmpty(item.getDate())) {
            helper.setText(R.id.tvDate, item.getDate());
        } else {
            helper.setText(R.id.tvDate, "");
        }
        // Each bind installs a new layout manager and a new child adapter. A recycled row
        // therefore drops the inner list of whatever date it showed before. bindToRecyclerView
        // attaches the adapter to this nested view.
        RecyclerView recyclerView = helper.getView(R.id.recycler_standard);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        new HotelStandardChildAdapter(item.getList()).bindToRecyclerView(recyclerView);
    }
}
