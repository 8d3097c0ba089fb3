package com.android.sgcc.hotel.adapter;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The keywords of one search-menu group as chips in a grid; the group's own list is shown.
 */
public class KeywordAdapter extends BaseQuickAdapter<HotelKeyWordBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public KeywordAdapter(HotelKeyWordBean.DataBean.ListBeanX group) {
        super(R.layout.item_hotel_search_keyword_layout, group.list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelKeyWordBean.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_hotel_search_keyword_item, item.name);
    }
}
