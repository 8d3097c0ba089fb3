/*
 * Shows each hotel key entry's name as the title and its value as the notice text. The caller
 * chooses the layout, which must contain both tv_title and tv_notice.
 */
package com.evtevia.tmc.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelDetailsBean;

import java.util.List;

public class PrivateHotelDetailsRulesAdapter extends BaseQuickAdapter<HotelDetailsBean.DataBean.HotelKeyListBean, BaseViewHolder> {

    public PrivateHotelDetailsRulesAdapter(int layoutResId, List<HotelDetailsBean.DataBean.HotelKeyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailsBean.DataBean.HotelKeyListBean item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_notice, item.value);
    }
}
