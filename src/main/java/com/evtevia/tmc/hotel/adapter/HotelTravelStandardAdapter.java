/*
 * Top level of the travel-standard display. Each city row shows its name and builds a vertical
 * nested list of dates from the city's list. Each date row in turn builds its own list of standard
 * entries.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelTravelStandardBean;

public class HotelTravelStandardAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean, BaseViewHolder> {

    /**
     * Protected, so instances come only from this package or subclasses. The base adapter receives
     * layout id 0.
     */
    protected HotelTravelStandardAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean item) {
        Context context = helper.itemView.getContext();
        // An empty city name leaves tvCity unchanged.
        if (!TextUtils.isEmpty(item.getCityName())) {
            helper.setText(R.id.tvCity, item.getCityName());
        }
        // A new layout manager and date adapter are created on each bind, so the nested list
        // always shows this city's dates.
        RecyclerView recyclerView = helper.getView(R.id.recycler_dif_date);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        HotelStandardDateAdapter adapter = new HotelStandardDateAdapter(item.getList(), context);
        adapter.bindToRecyclerView(recyclerView);
    }
}
