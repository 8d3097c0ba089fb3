/*
 * Binds one travel-standard entry as three labelled text rows: an all-day price, an optional
 * hourly price, and the travellers. Each row is a localized label followed by the bean's value. A
 * divider separates each entry from the one above it. HotelStandardDateAdapter creates one of
 * these per date row to list that date's entries.
 */
package com.android.sgcc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelStandardChildAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean, BaseViewHolder> {
    public HotelStandardChildAdapter(List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean> data) {
        super(R.layout.item_hotel_standard_child_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean.StandardChildBean item) {
        // The context is read from the item view, so binding does not depend on any context held
        // by the adapter.
        Context mContext = helper.itemView.getContext();
        // This may be RecyclerView.NO_POSITION (-1) when the holder is not bound to the adapter.
        // That value falls into the else branch and shows the divider.
        int position = helper.getBindingAdapterPosition();
        // The first entry has nothing above it, so its divider is hidden. Every later entry shows
        // its divider.
        if(position == 0) {
            helper.setVisible(R.id.divider, false);
        }else {
            helper.setVisible(R.id.divider, true);
        }
        // A null or empty amount becomes "", so the row shows the bare label instead of the text
        // "null".
        String money = TextUtils.isEmpty(item.getMoney()) ? "" : item.getMoney();
        helper.setText(R.id.item_pb_hotel_all_day_standard_price_view, mContext.getString(R.string.hotel_travel_standard_all_day) +  money);
        String hourly = TextUtils.isEmpty(item.getHourlyMoney()) ? "" : item.getHourlyMoney();
        // The hourly row's visibility follows whether an hourly amount exists. Its text is still
        // set on every bind, so a recycled row never keeps an old value.
        helper.setGone(R.id.item_pb_hotel_hourly_price_view, !TextUtils.isEmpty(hourly));
        helper.setText(R.id.item_pb_hotel_hourly_price_view, mContext.getString(R.string.hotel_travel_standard_hourly) + hourly);
        // Same null guard as the prices: with no users the row shows only its label.
        String users = TextUtils.isEmpty(item.getUsers()) ? "" : item.getUsers();
        helper.setText(R.id.item_pb_hotel_travel_person_view , mContext.getString(R.string.hotel_travel_person)+ users);
    }
}
