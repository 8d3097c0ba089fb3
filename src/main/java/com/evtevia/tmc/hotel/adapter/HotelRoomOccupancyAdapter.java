/*
 * Lists occupants room by room. Each string is one room's occupant text, shown as given or
 * replaced by a placeholder when empty. Each row is labelled with a room string plus its 1-based
 * position, and the separator is dropped under the final row.
 */
package com.evtevia.tmc.hotel.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;

import java.util.List;

import app.util2.HighlightTextBuilder;

/**
 * 可入住人数Item
 */
public class HotelRoomOccupancyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotelRoomOccupancyAdapter(@Nullable List<String> data) {
        super(R.layout.hotel_private_item_room_occupancy_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // A null or empty string shows the empty-placeholder string resource instead of blank
        // text.
        if (TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_occupancy_user, R.string.private_hotel_empty);
        } else {
            helper.setText(R.id.tv_occupancy_user, item);
        }
        // With three rooms, position 2 equals getItemCount() - 1, so only that row hides its
        // separator line.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.viewLine, false);
        } else {
            helper.setVisible(R.id.viewLine, true);
        }
        // The position is zero-based, so one is added: position 0 is labelled with the room string
        // followed by 1.
        helper.setText(R.id.tv_room_count, HighlightTextBuilder.create()
                .append(mContext.getString(R.string.private_hotel_room))
                .append(Integer.valueOf(helper.getAdapterPosition() + 1))
                .toString());
    }
}
