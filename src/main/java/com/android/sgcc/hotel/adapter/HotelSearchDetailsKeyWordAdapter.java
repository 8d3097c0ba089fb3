/*
 * Lists keyword suggestions on the search details screen; the caller supplies both the row layout
 * and the list, and each row gets only its keyword's name.
 */
package com.android.sgcc.hotel.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordBean;

import java.util.List;

public class HotelSearchDetailsKeyWordAdapter extends BaseQuickAdapter<HotelSearchDetailsKeyWordBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The layout comes from the caller, so any row layout holding the keyword view works; a null
     * data list is treated by BaseQuickAdapter as an empty one.
     */
    public HotelSearchDetailsKeyWordAdapter(int layoutResId, @Nullable List<HotelSearchDetailsKeyWordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shows only the keyword name. The layout passed in must contain
     * tv_item_search_details_keyword.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotelSearchDetailsKeyWordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_search_details_keyword, item.name);
    }
}
