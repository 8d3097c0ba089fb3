/*
 * Shows one room policy line per item, with the divider visible only for items whose type is
 * "OSCHECKOUTTIME".
 */
package com.android.sgcc.hotel.adapter;

import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotelPolicyAdapter extends BaseQuickAdapter<HotelRoomDetailsBean.PolicyListBean, BaseViewHolder> {

    /**
     * The constructor is protected, so only this package or subclasses can create the adapter. It
     * passes 0 as the layout id.
     */
    protected HotelPolicyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomDetailsBean.PolicyListBean item) {
        // An empty value leaves the text view as it was. An empty type likewise leaves the
        // divider's visibility unchanged.
        if (!TextUtils.isEmpty(item.value))
            helper.setText(R.id.policy_text_view, item.value);
        if (!TextUtils.isEmpty(item.type)) {
            if ("OSCHECKOUTTIME".equals(item.type)) {
                helper.setVisible(R.id.split_view, true);
            } else {
                helper.setVisible(R.id.split_view, false);
            }
        }
    }
}
