/*
 * Lists hotel policies as title and content pairs, with each item's name in the title view and its
 * value in the content view. The protected constructor fixes the row layout and starts with no
 * data.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

public class HotelPolicyAdapter extends BaseQuickAdapter<PrivateHotelRoomDetailsBean.PolicyListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, PrivateHotelRoomDetailsBean.PolicyListBean item) {
        helper.setText(R.id.tv_policy_title, item.name)
                .setText(R.id.tv_policy_content, item.value);
    }

    protected HotelPolicyAdapter() {
        super(R.layout.hotel_private_item_policy_order_layout);
    }
}
