/*
 * Renders the second-level entries under a keyword category. Each row shows the entry's name, and
 * a check icon plus a selected text state appear only while the entry's select flag is true.
 */
package com.evtevia.tmc.hotel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import java.util.List;

public class HotelSearchDetails1_2Adapter extends BaseQuickAdapter<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * The caller's layout must contain the tv_ and iv_item_search_details1_2 ids.
     */
    public HotelSearchDetails1_2Adapter(int layoutResId, @Nullable List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_item_search_details1_2, item.name);
        // Both branches set the icon and the text state explicitly, so a recycled row never
        // carries a previous entry's check mark.
        if (item.select) {
            helper.setVisible(R.id.iv_item_search_details1_2, true);
            helper.getView(R.id.tv_item_search_details1_2).setSelected(true);
        }else {
            helper.setVisible(R.id.iv_item_search_details1_2, false);
            helper.getView(R.id.tv_item_search_details1_2).setSelected(false);
        }

    }
}
