/*
 * Adapter for the short text tags inside each hotel list row; each string becomes one item's label
 * text, with no styling of its own.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

import java.util.List;

public class HotelListInfoItemLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotelListInfoItemLabelAdapter(List<String> data) {
        super(R.layout.hotel_private_item_list_info_item_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_hotel_list_item_label, item);
    }
}
