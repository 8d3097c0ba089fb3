package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 入住人: one row per room, the room's number and the name of its occupant (empty until one is
 * added).
 */
public class HotelRoomOccupantAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HotelRoomOccupantAdapter(List<String> occupantNames) {
        super(R.layout.item_pb_hotel_confirm_order_occupant, occupantNames);
    }

    @Override
    protected void convert(BaseViewHolder helper, String name) {
        helper.setText(R.id.tv_occupant_room, mContext.getString(R.string.hotel_room_index, helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_occupant_name, name);
    }
}
