/*
 * Binds recommended hotels into the same row layout as the search list. It covers rating, feature
 * labels, name, address, distance, activity badge, main image, opening notice and price. The
 * price-tip banner and cancellation views are not touched here, so they keep the state the layout
 * or a recycled holder gives them. roomStatus chooses between the priced layout (0) and the
 * offline-booking layout (any other value).
 */
package com.android.sgcc.hotel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.bumptech.glide.Glide;
import com.evtevia.tmc.hotel.adapter.HotelListInfoItemLabelAdapter;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 酒店推荐适配器
 */
public class HotelRecommendListAdapter extends BaseQuickAdapter<HotelListResponseBean.DataBean.ListBean, BaseViewHolder> {

    public HotelRecommendListAdapter(List<HotelListResponseBean.DataBean.ListBean> data) {
        super(R.layout.item_hotel_list_info_layout2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListResponseBean.DataBean.ListBean item) {

        // The rating shows whenever a grade name exists, even alongside a price hint. setGone
        // removes it from the layout when the name is empty.
        helper.setGone(R.id.grade_layout, !TextUtils.isEmpty(item.hotelRealGradeName));
        helper.setText(R.id.grade_tv, item.hotelRealGradeName);
        // The label strip is hidden first and shown only when featurePoints yields a non-empty
        // label array.
        helper.setGone(R.id.label_recycler_view, false);
        if (!TextUtils.isEmpty(item.featurePoints)) {
            String[] multipleLabels = MultiLableUtil.returnMultipleLabel(item.featurePoints);
            if (null != multipleLabels && multipleLabels.length != 0) {
                helper.setGone(R.id.label_recycler_view, true);
                RecyclerView labelRecyclerView = helper.getView(R.id.label_recycler_view);
                List<String> labels = Arrays.asList(multipleLabels);
                setupLabelList(labelRecyclerView, labels);
            }
        }

        helper.setText(R.id.hotel_name_tv, item.hotelName);
        helper.setText(R.id.address_text_view, item.hotelAddress);
        helper.setText(R.id.distance_text_view, item.distanceDesc);
        boolean visible = false;
        // Codes "1" and "4" each set a badge icon, and the last match decides which one shows. No
        // match leaves the badge hidden.
        for (HotelListResponseBean.DataBean.ListBean.WebLabel s : item.webLabels) {
            switch (s.code) {
                case "1":
                    visible = true;
                    ((TextView)helper.getView(R.id.tv_current_activity)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_current_activity, 0, 0, 0);
                    break;
                case "4":
                    visible = true;
                    ((TextView)helper.getView(R.id.tv_current_activity)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_third_party, 0, 0, 0);
                    break;
            }
        }
        helper.setVisible(R.id.tv_current_activity, visible);
        // Hidden only when distanceFromPoi is exactly "-1.0". A null value keeps the distance
        // visible.
        helper.setVisible(R.id.distance_text_view, "-1.0".equals(item.distanceFromPoi) || "-1.0".equals(item.distanceFromPoi) ? false : true);

        // The grey placeholder covers loading, errors and null image URLs.
        Glide.with(mContext)
                .load(item.hotelMainImg)
                .placeholder(R.drawable.default_image_grey500)
                .fallback(R.drawable.default_image_grey500)
                .error(R.drawable.default_image_grey500)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.pic_image_view));

        // Reset first, so a recycled row shows an opening notice only when this hotel's status
        // calls for one.
        helper.setGone(R.id.hotel_open_description_text_view, false);
        if (7 == item.roomStatus) {
            if (!TextUtils.isEmpty(item.startTime)) {
                //客满状态则展示开业信息
                helper.setGone(R.id.hotel_open_description_text_view, true);
                // The description and start time are appended with no separator.
                helper.setText(R.id.hotel_open_description_text_view, item.openingTimeDesc + item.startTime);
            } else {
                helper.setGone(R.id.hotel_open_description_text_view, false);
            }
        } else if (6 == item.roomStatus) {
            helper.setGone(R.id.hotel_open_description_text_view, true);
            helper.setText(R.id.hotel_open_description_text_view, "该酒店已打烊，请选择其他酒店");
        }
        // Only status 0 reaches the price logic.
        if (0 == item.roomStatus) {
            //推荐商家（绑定数据controlId）
            helper.setVisible(R.id.iv_recommend_tag, "2".equals(item.controlId));
            // The recommend tag shows only for controlId "2". Its background is set even when it
            // is hidden.
            helper.setBackgroundRes(R.id.iv_recommend_tag, "2".equals(item.controlId) ?
                    R.drawable.icon_local_recommend : R.drawable.icon_yesterday_recommend);
            // priceStr is used by default, and controlId "1" replaces it with lowestPrice below.
            String minPrice = item.priceStr;
            if ("1".equals(item.controlId)) {
                helper.setVisible(R.id.hotel_offline_booking_text_view, false);
                helper.setVisible(R.id.hotel_attention_text_view, false);
            } else {
                helper.setVisible(R.id.hotel_offline_booking_text_view,
                        TextUtils.isEmpty(item.price));
                helper.setVisible(R.id.hotel_attention_text_view, true);
            }
            // This runs after the branch above, so for every controlId the offline-booking view is
            // visible exactly when price is empty.
            helper.setVisible(R.id.hotel_offline_booking_text_view,
                    TextUtils.isEmpty(item.price));
            // Shows the price block only for controlId "1".
            helper.setGone(R.id.hotel_price_llt,  "1".equals(item.controlId));
            if ("1".equals(item.controlId)) {
                minPrice = item.lowestPrice;
            }
            if (!TextUtils.isEmpty(minPrice)) {
                // Rounded to the nearest whole number: "199.4" becomes "￥199". A non-numeric value
                // makes Float.parseFloat throw NumberFormatException.
                String priceText = "￥" + Math.round(Float.parseFloat(minPrice));
                helper.setText(R.id.hotel_min_price_text_view, priceText);
            } else {
                // Clears stale price text from a recycled row.
                helper.setText(R.id.hotel_min_price_text_view, "");
            }
        } else {
            // Statuses other than 0 hide the tag, attention and price views and always show
            // offline booking.
            helper.setVisible(R.id.iv_recommend_tag, false);
            helper.setGone(R.id.hotel_attention_text_view, false);
            helper.setGone(R.id.hotel_price_llt, false);
            helper.setVisible(R.id.hotel_offline_booking_text_view, true);
        }

    }

    /**
     * Builds a horizontal label strip with a fresh adapter on each bind, with the library's load
     * animation turned on.
     */
    private void setupLabelList(RecyclerView labelRecyclerView, List<String> labels) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(labelRecyclerView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        labelRecyclerView.setLayoutManager(linearLayoutManager);
        HotelListInfoItemLabelAdapter hotelListInfoItemLabelAdapter = new HotelListInfoItemLabelAdapter(labels);
        hotelListInfoItemLabelAdapter.openLoadAnimation();
        hotelListInfoItemLabelAdapter.bindToRecyclerView(labelRecyclerView);
    }

}
