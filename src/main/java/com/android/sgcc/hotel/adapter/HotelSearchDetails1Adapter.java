package com.android.sgcc.hotel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import java.util.List;

public class HotelSearchDetails1Adapter extends BaseQuickAdapter<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX, BaseViewHolder> {

    public HotelSearchDetails1Adapter(int layoutResId, @Nullable List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    /**
     * The row and its text share the item's select flag, and the check icon shows only when
     * selected. The caller's layout must hold all three ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX item) {
        helper.getView(R.id.rl_item_search_details1).setSelected(item.select);
        helper.setText(R.id.tv_item_search_details1, item.name);
        helper.setVisible(R.id.iv_item_search_details1, item.select);
        helper.getView(R.id.tv_item_search_details1).setSelected(item.select);
    }
}
