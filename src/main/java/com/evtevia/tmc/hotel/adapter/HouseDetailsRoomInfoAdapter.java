/*
 * Renders room-info entries into the same row layout the policy adapter uses, writing each entry's
 * name and value to two text views and falling back to the empty-placeholder string when a field
 * is null; the list is supplied through the constructor.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

import java.util.List;

public class HouseDetailsRoomInfoAdapter extends BaseQuickAdapter<PrivateHotelRoomDetailsBean.RoomInfoListBean, BaseViewHolder> {

    public HouseDetailsRoomInfoAdapter(List<PrivateHotelRoomDetailsBean.RoomInfoListBean> data) {
        super(R.layout.hotel_private_item_house_details_room_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateHotelRoomDetailsBean.RoomInfoListBean item) {
        String name = item.name;
        if (name != null) {
            helper.setText(R.id.tv_info_name, name);
        } else {
            // The placeholder is resolved to a String here, which gives the same text as the
            // resource-id overload the policy adapter uses.
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.private_hotel_empty));
        }
        String value = item.value;
        if (value != null) {
            helper.setText(R.id.tv_info_value, value);
        } else {
            helper.setText(R.id.tv_info_value, mContext.getString(R.string.private_hotel_empty));
        }
    }
}
