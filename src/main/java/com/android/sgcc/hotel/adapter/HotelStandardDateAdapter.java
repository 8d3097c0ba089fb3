package com.android.sgcc.hotel.adapter;

import android.content.Context;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelStandardDateAdapter extends BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean, BaseViewHolder> {

    /**
     * Binds each standard date entry into item_hotel_standard_date_layout.
     */
    public HotelStandardDateAdapter(List<HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean> data, Context context) {
        super(R.layout.item_hotel_standard_date_layout,data);
    }

    @Override
    protected native void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean.StandardDateBean item);
}
