/*
 * Binds one refund record: the refund number, the total and self-paid amounts prefixed with the
 * currency sign, and a status text colored by status code. A self-pay icon appears only when the
 * user-paid amount is non-empty and differs from the zero string resource. The Context passed to
 * the constructor is used for every string and color lookup.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelReimburseBean;

import hotel.room.HotelRoomUtils;

import java.util.ArrayList;

public class HotelReimburseDetailAdapter extends BaseQuickAdapter<HotelReimburseBean.ReimburseBean.ReimburseItemBean, BaseViewHolder>{
    private Context context;
    public HotelReimburseDetailAdapter(int layoutResId, ArrayList<HotelReimburseBean.ReimburseBean.ReimburseItemBean> list,Context ctx) {
        super(layoutResId, list);
        this.context=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelReimburseBean.ReimburseBean.ReimburseItemBean item) {
        // The refund number is written when it is non-empty, and cleared otherwise.
        TextView reimburseNumber=helper.getView(R.id.reimburse_number);
        if(!TextUtils.isEmpty(item.getRefundOrderNum())){
            reimburseNumber.setText(item.getRefundOrderNum());
        }else{
            reimburseNumber.setText("");
        }
        // The currency sign comes first, then the amount as formatted by HotelRoomUtils.
        String priceTotal=context.getString(R.string.private_hotel_money_flag)+HotelRoomUtils.formatPriceText(item.getTotalRefundAmount());
        TextView tvPriceTotal=helper.getView(R.id.price_total);
        tvPriceTotal.setText(priceTotal);

        TextView stateReimburse=helper.getView(R.id.state_reimburse);
        stateReimburse.setText(item.getRefundStatusTxt());
        // Status 2 is green, 3 is red and any other code is orange. getRefundStatus must not be
        // null, since equals is called on it.
        if(item.getRefundStatus().equals("2")){
            stateReimburse.setTextColor(context.getResources().getColor(R.color.color_21c448));
        }else if(item.getRefundStatus().equals("3")){
            stateReimburse.setTextColor(context.getResources().getColor(R.color.color_ff4f4f));
        }else{
            stateReimburse.setTextColor(context.getResources().getColor(R.color.color_ff8620));
        }
        RelativeLayout rlUserPrice=helper.getView(R.id.rl_user_price);
        ImageView ivSelfPay=helper.getView(R.id.iv_self_pay);
        // The zero check compares text exactly, not numerically, so only the resource's exact
        // spelling hides the icon.
        if(TextUtils.isEmpty(item.getRefundUserAmount())||item.getRefundUserAmount().equals(context.getString(R.string.private_hotel_digit_zero))){
            ivSelfPay.setVisibility(View.GONE);
        }else{
            ivSelfPay.setVisibility(View.VISIBLE);
        }
        // The self-paid line is written even when the icon is hidden.
        String priceSelf=context.getString(R.string.private_hotel_money_flag)+HotelRoomUtils.formatPriceText(item.getRefundUserAmount());
        TextView tvPriceSelf=helper.getView(R.id.price_self);
        tvPriceSelf.setText(priceSelf);
    }
}
