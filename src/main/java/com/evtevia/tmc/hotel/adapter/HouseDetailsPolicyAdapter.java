/*
 * Binds each policy entry's name and value into the two text views of the shared room-info row
 * layout, and shows the empty-placeholder string resource in place of either field when it is
 * null.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

public class HouseDetailsPolicyAdapter extends BaseQuickAdapter<PrivateHotelRoomDetailsBean.PolicyListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, PrivateHotelRoomDetailsBean.PolicyListBean item) {
        String name = item.name;
        if (name != null) {
            helper.setText(R.id.tv_info_name, name);
        } else {
            // Passing the resource id uses the holder's string-resource overload, so the
            // placeholder text is looked up in resources instead of being shown as a number.
            helper.setText(R.id.tv_info_name, R.string.private_hotel_empty);
        }
        String value = item.value;
        if (value != null) {
            helper.setText(R.id.tv_info_value, value);
        } else {
            helper.setText(R.id.tv_info_value, R.string.private_hotel_empty);
        }
    }

    protected HouseDetailsPolicyAdapter() {
        super(R.layout.hotel_private_item_house_details_room_info);
    }
}
