/*
 * Fills the nearby same-type hotel rows on the hotel details screen from the nearby-hotel list;
 * convert binds nothing but each hotel's name into hotel_private_item_details_near_same_hotel.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelNearListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 酒店详情 附近同类酒店
 */
public class HotelDetailsNearSameHotelListAdapter extends BaseQuickAdapter<HotelNearListBean.DataBean.ListBean, BaseViewHolder> {

    public HotelDetailsNearSameHotelListAdapter(List<HotelNearListBean.DataBean.ListBean> data) {
        super(R.layout.hotel_private_item_details_near_same_hotel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelNearListBean.DataBean.ListBean item) {
        // The name is the only field written, and a null hotelName becomes empty text.
        helper.setText(R.id.tv_hotel_name, item.hotelName == null ? "" : item.hotelName);
    }
}
