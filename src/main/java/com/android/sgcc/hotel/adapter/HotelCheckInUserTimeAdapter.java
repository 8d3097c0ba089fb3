/*
 * Binds each night of a room's stay to one row of item_check_in_user_time_layout. BaseQuickAdapter
 * calls convert for each bound row, which writes the date and a yen-prefixed price.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The nights of one room: each row shows the date and that night's price.
 */
public class HotelCheckInUserTimeAdapter extends BaseQuickAdapter<HotelCheckInUserBean.DataBean.ListBean.DateListBean, BaseViewHolder> {

    public HotelCheckInUserTimeAdapter(List<HotelCheckInUserBean.DataBean.ListBean.DateListBean> dateList) {
        super(R.layout.item_check_in_user_time_layout, dateList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCheckInUserBean.DataBean.ListBean.DateListBean item) {
        helper.setText(R.id.check_in_user_date_view, item.date);
        // A null price leaves the cell blank instead of showing "¥null", and a price of 120 shows
        // as "¥120".
        helper.setText(R.id.check_in_user_money_view, item.money == null ? "" : "¥" + item.money);
    }
}
