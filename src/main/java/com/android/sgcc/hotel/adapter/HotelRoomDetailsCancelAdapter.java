/*
 * Builds the cancellation policy table on the room details screen; convert copies each
 * CancelPolicyItem's name into the time cell and its value into the content cell, one row per
 * item.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.CancelPolicy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 退订政策: one row per cancellation period, its time and what cancelling then costs.
 */
public class HotelRoomDetailsCancelAdapter extends BaseQuickAdapter<CancelPolicy.CancelPolicyItem, BaseViewHolder> {

    public HotelRoomDetailsCancelAdapter(List<CancelPolicy.CancelPolicyItem> data) {
        super(R.layout.item_house_details_cancel, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CancelPolicy.CancelPolicyItem item) {
        holder.setText(R.id.tv_time, item.name);
        // Both strings are shown as received, with no formatting or null handling applied here.
        holder.setText(R.id.tv_content, item.value);
    }
}
