/*
 * Lists search-detail options by name, showing a check icon and the text view's selected state for
 * options whose select flag is true. The caller supplies the layout, which must contain both ids.
 */
package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotelSearchDetails1_2Adapter extends BaseQuickAdapter<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public HotelSearchDetails1_2Adapter(int layoutResId, List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_item_search_details1_2,item.name);
        // Each branch sets both the icon and the selected state, so a recycled row always matches
        // its item.
        if(item.select){
            helper.setVisible(R.id.iv_item_search_details1_2,true);
            helper.getView(R.id.tv_item_search_details1_2).setSelected(true);
        } else {
            helper.setVisible(R.id.iv_item_search_details1_2,false);
            helper.getView(R.id.tv_item_search_details1_2).setSelected(false);
        }
    }
}
