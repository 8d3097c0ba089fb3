/*
 * Middle level of the travel-standard display. Each row shows one date and a nested vertical list
 * of that date's standard entries. HotelTravelStandardAdapter creates one of these per city row,
 * and each bound row creates its own HotelStandardChildAdapter.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelTravelStandardBean;

import java.util.List;

public class HotelStandardDateAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean, BaseViewHolder> {
    /**
     * Holds the constructor's list; binding goes through the base adapter's data.
     */
    private List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean> standardDates;
    /**
     * Used for the nested layout manager and passed down to the child adapter for string
     * resources.
     */
    private Context context;

    public HotelStandardDateAdapter(@Nullable List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean> data, Context context) {
        super(R.layout.hotel_private_item_standard_date_layout, data);
        this.context = context;
        this.standardDates = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean item) {
        if (!TextUtils.isEmpty(item.getDate())) {
            helper.setText(R.id.tvDate, item.getDate());
        } else {
            helper.setText(R.id.tvDate, "");
        }
        // A new layout manager and child adapter are made on every bind, so the nested list always
        // shows this row's entries. An empty date clears the date text.
        RecyclerView recyclerView = helper.getView(R.id.recycler_standard);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The date's list is handed over as is; a null list makes the base adapter start with an
        // empty one.
        HotelStandardChildAdapter adapter = new HotelStandardChildAdapter(item.getList(), context);
        // bindToRecyclerView also sets the adapter on the view, so no separate setAdapter call is
        // needed.
        adapter.bindToRecyclerView(recyclerView);
    }
}
