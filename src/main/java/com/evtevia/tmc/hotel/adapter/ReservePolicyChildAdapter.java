/*
 * Fills one reserve-child row per policy item with its name and value; unlike the room-info
 * adapters, it puts no placeholder in place of null fields.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.ReservePolicy;

import java.util.List;

public class ReservePolicyChildAdapter extends BaseQuickAdapter<ReservePolicy.ReservePolicyItem, BaseViewHolder> {
    public ReservePolicyChildAdapter(List<ReservePolicy.ReservePolicyItem> data) {
        super(R.layout.hotel_private_item_reserve_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservePolicy.ReservePolicyItem item) {
        helper.setText(R.id.tv_info_name, item.name);
        helper.setText(R.id.tv_info_value, item.value);
    }
}
