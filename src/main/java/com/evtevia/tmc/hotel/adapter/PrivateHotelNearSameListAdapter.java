/*
 * Renders nearby or similar hotels in a layout the caller supplies, with name, optional trading
 * area, formatted price, a trailing spacer and an image. The spacer shows only for items whose
 * lastIndexFlag is set, so the caller decides which item gets the extra space.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelNearListBean;

import hotel.room.HotelRoomUtils;

import image.ImageLoader;

import java.util.List;

public class PrivateHotelNearSameListAdapter extends BaseQuickAdapter<HotelNearListBean.DataBean.ListBean, BaseViewHolder> {

    public PrivateHotelNearSameListAdapter(int layoutResId, List<HotelNearListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelNearListBean.DataBean.ListBean item) {
        final Context context = helper.itemView.getContext();

        helper.setText(R.id.tv_hotel_name, item.hotelName);
        if (TextUtils.isEmpty(item.tradingArea)) {
            // setGone with false collapses the view to GONE; the other branch uses
            // setVisible(true), which restores VISIBLE after a recycled row had been collapsed.
            helper.setGone(R.id.tv_hotel_address, false);
        } else {
            helper.setVisible(R.id.tv_hotel_address, true);
            helper.setText(R.id.tv_hotel_address, item.tradingArea);
        }
        helper.setText(R.id.tv_money, HotelRoomUtils.formatPriceText(item.price));

        if (item.lastIndexFlag){
            helper.getView(R.id.view_empty).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.view_empty).setVisibility(View.GONE);
        }

        final ImageView ivHotelImage = helper.getView(R.id.iv_hotel);
        // A missing URL gets the no-picture placeholder; otherwise the loader receives the
        // application context and the nearby placeholder drawable.
        if (TextUtils.isEmpty(item.hotelImageUrl)) {
            ivHotelImage.setImageResource(R.drawable.private_hotel_image_placeholder_nearby_no_pic);
        } else {
            ImageLoader.INSTANCE.loadImage(context.getApplicationContext(), item.hotelImageUrl, R.drawable.private_hotel_image_placeholder_nearby, ivHotelImage);
        }
    }
}
