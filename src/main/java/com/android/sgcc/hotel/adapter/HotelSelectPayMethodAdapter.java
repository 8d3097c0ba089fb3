/*
 * Renders a list of payment channels, labelling each row by its channel code and marking the row
 * whose bean is flagged selected. The constructor also records a channel id taken from the last
 * entry in the list.
 */
package com.android.sgcc.hotel.adapter;

import androidx.annotation.Nullable;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelPayMethodBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择支付方法列表适配器
 *
 * @ClassName HotelSelectPayMethodAdapter
 */

public class HotelSelectPayMethodAdapter extends BaseQuickAdapter<HotelPayMethodBean.DataBean, BaseViewHolder> {

    /**
     * Stays "-1" when the list is null or empty, or when its last entry or that entry's
     * payChannelId is null. Otherwise the constructor overwrites it.
     */
    private String selectedPayChannelId = "-1";


    public HotelSelectPayMethodAdapter(int layoutResId, @Nullable List<HotelPayMethodBean.DataBean> list) {
        super(layoutResId, list);
        mContext=mContext;
        mData=list;
        // The checks run in order, so none of them can throw: the list exists, it is non-empty,
        // its last element is non-null, and that element's id is non-null. For example, with
        // entries [A, B] where B.payChannelId is "7", the stored id becomes "7".
        if(mData!=null && mData.size()>0 && mData.get(mData.size()-1)!=null && mData.get(mData.size()-1).payChannelId!=null){
                selectedPayChannelId = mData.get(mData.size()-1).payChannelId;
            }
    }

    /** The method's name (by its channel code) and whether it is the chosen one. */
    @Override
    protected void convert(BaseViewHolder viewHolder, HotelPayMethodBean.DataBean item) {
        // Only the exact code "alipay" gets the Alipay label. Every other code, null included,
        // falls to the WeChat label. Calling equals on the literal keeps a null code from
        // throwing.
        viewHolder.setText(R.id.pbh_pay_method_name_view, "alipay".equals(item.payChannelCode)
                ? mContext.getString(R.string.hotel_pay_alipay) : mContext.getString(R.string.hotel_pay_wechat));
        viewHolder.getView(R.id.pbh_pay_method_check_view).setSelected(item.selected);
    }
}
