/*
 * Binds a list of plain strings to room-count rows, writing each string into the count text and
 * hiding the divider under the last row only.
 */
package com.evtevia.tmc.hotel.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

import java.util.List;

/**
 * 房间数子Item
 */
public class HotelRoomCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotelRoomCountAdapter(@Nullable List<String> data) {
        super(R.layout.hotel_private_item_room_count_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_room_count, item);
        // The last row is at position size - 1. INVISIBLE hides the divider but keeps its space,
        // so every row stays the same height. Both branches set the visibility because a recycled
        // holder keeps whatever state it had before.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.getView(R.id.view_divider).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
