/*
 * Binds one hotel row in a list. It composes an address line from star rating and trading area,
 * picks between a formatted base price and a real-time pricing text, fills a horizontal tag list,
 * loads the hotel image and toggles the agreement icon. convert stores the row's context in a
 * shared field before calling setupLabelList, which reads that field, so setupLabelList must not
 * be called before a convert.
 */
package com.evtevia.tmc.hotel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelListResponseBean;

import hotel.room.HotelRoomUtils;
import image.ImageLoader;

import java.util.List;

public class HotelListInfoAdapter extends BaseQuickAdapter<HotelListResponseBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    @SuppressLint("WrongConstant")
    private void setupLabelList(RecyclerView recyclerView, List<String> labelList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter rvAdapter = new HotelListInfoItemLabelAdapter(labelList);
        rvAdapter.openLoadAnimation();
        rvAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListResponseBean.DataBean.ListBean item) {
        context = helper.itemView.getContext();
        StringBuilder addressBuilder = new StringBuilder();

        String star = item.star;
        // Example: with star and tradingArea both set, the line is star, separator, area. With
        // only an area, the line starts with the separator. With neither, the line is empty.
        if (!TextUtils.isEmpty(star)) {
            addressBuilder.append(star);
        }

        String district = item.tradingArea;
        if (!TextUtils.isEmpty(district)) {
            addressBuilder.append(context.getString(R.string.private_hotel_midd_dot_blank));
            addressBuilder.append(district);
        }

        TextView tvStar=helper.getView(R.id.tv_hotel_list_info_item_address);
        TextView tv_star1=helper.getView(R.id.tv_hotel_list_info_item_address1);
        tvStar.setText(addressBuilder.toString());
        tv_star1.setText(item.distanceDescription);

        helper.setText(R.id.tv_hotel_list_info_item_name, item.hotelName);

        TextView rmbText = helper.getView(R.id.rmb);
        TextView startText = helper.getView(R.id.private_start);

        TextView tvPrice = helper.getView(R.id.tv_hotel_list_info_item_money);
        // An empty realTimePricing means the numeric price is shown large (19sp) with the currency
        // and start labels. Any real-time text replaces it at 14sp with both labels hidden.
        if (TextUtils.isEmpty(item.realTimePricing)) {
            tvPrice.setText(HotelRoomUtils.formatPriceText(item.price));
            tvPrice.setTextSize(19);
            rmbText.setVisibility(View.VISIBLE);
            startText.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(item.realTimePricing);
            tvPrice.setTextSize(14);
            rmbText.setVisibility(View.GONE);
            startText.setVisibility(View.GONE);
        }

        RecyclerView rvLabel = helper.getView(R.id.rv_hotel_list_info_item_label);
        setupLabelList(rvLabel, item.labelList);

        ImageView imageView = helper.getView(R.id.iv_hotel_list_info_item);
        // With an image URL, the list placeholder shows while loading; with no URL, the default
        // exterior drawable is shown instead.
        if (!TextUtils.isEmpty(item.hotelImageUrl)) {
            ImageLoader.INSTANCE.loadImage(
                    context.getApplicationContext(), item.hotelImageUrl, R.drawable.private_hotel_image_list_def, imageView);
        } else {
            imageView.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
        }

        View tvAgreement = helper.getView(R.id.tv_hotel_list_info_item_xyicon);
        // Any non-zero isAgreement shows the icon, not just 1.
        if(item.isAgreement==0){
            tvAgreement.setVisibility(View.GONE);
        }else{
            tvAgreement.setVisibility(View.VISIBLE);
        }

    }

    protected HotelListInfoAdapter() {
        super(0);
    }
}
