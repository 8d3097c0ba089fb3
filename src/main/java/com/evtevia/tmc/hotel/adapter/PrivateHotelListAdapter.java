/*
 * Binds one hotel search result per row: image, agreement badge, name, a star and trading-area
 * line, distance, a horizontal label strip, an optional highlighted tag and the price. On every
 * bind the row builds a new nested label list with a fresh layout manager and adapter. The price
 * area switches between a formatted numeric price, with its symbol and suffix shown, and a
 * real-time pricing text that hides both.
 */
package com.evtevia.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelListResponseBean;

import hotel.room.HotelRoomUtils;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrivateHotelListAdapter extends BaseQuickAdapter<HotelListResponseBean.DataBean.ListBean, BaseViewHolder> {

    public PrivateHotelListAdapter(ArrayList<HotelListResponseBean.DataBean.ListBean> data) {
        super(R.layout.item_prh_hotel_list_layout, data);
    }

    /**
     * A null or empty label list hides the strip; otherwise a new horizontal manager and label
     * adapter replace whatever a recycled row held.
     */
    private void setLabels(RecyclerView recyclerView, List<String> labels) {
        if (labels == null || labels.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            BaseQuickAdapter<String, BaseViewHolder> adapter = new HotelListInfoItemLabelAdapter(labels);
            adapter.openLoadAnimation();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListResponseBean.DataBean.ListBean item) {
        final Context context = helper.itemView.getContext();

        final ImageView ivHotelImage = (ImageView) helper.getView(R.id.item_prh_hotel_list_image_view);
        // An empty URL sets the default exterior drawable directly; otherwise the loader receives
        // the application context together with a different placeholder drawable.
        if (TextUtils.isEmpty(item.hotelImageUrl)) {
            ivHotelImage.setImageResource(R.drawable.private_hotel_image_list_default_exterior);
        } else {
            ImageLoader.INSTANCE.loadImage(context.getApplicationContext(), item.hotelImageUrl, R.drawable.private_hotel_image_list_def, ivHotelImage);
        }

        final ImageView ivHotelAgreement = helper.getView(R.id.item_prh_hotel_list_agreement_view);
        // Only 0 hides the badge; any other value, negatives included, shows it.
        if (item.isAgreement == 0) {
            ivHotelAgreement.setVisibility(View.GONE);
        } else {
            ivHotelAgreement.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.item_prh_hotel_list_hotel_name_view, item.hotelName);

        // The separator goes only before the trading area. Star "4" with area "Downtown" gives
        // "4", the dot string, then "Downtown". With no star the line starts with the separator,
        // and with neither field the line is empty.
        final StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.star)) {
            builder.append(item.star);
        }
        if (!TextUtils.isEmpty(item.tradingArea)) {
            builder.append(context.getString(R.string.private_hotel_midd_dot_blank));
            builder.append(item.tradingArea);
        }

        final TextView tvHotelAddress = helper.getView(R.id.item_prh_hotel_list_hotel_address_view);
        tvHotelAddress.setText(builder.toString());

        final TextView tvDistance = helper.getView(R.id.item_prh_hotel_list_hotel_distance_desc_view);
        tvDistance.setText(item.distanceDescription);

        final RecyclerView rvLabels = helper.getView(R.id.item_prh_hotel_list_label_recycler_view);
        setLabels(rvLabels, item.labelList);

        final LinearLayout llNewLabel = helper.getView(R.id.item_prh_hotel_list_new_tag_layout);
        final TextView tvNewLabelText = helper.getView(R.id.item_prh_hotel_list_new_tag_text_view);
        final List<HotelListResponseBean.DataBean.ListBean.NewTagBean> newTagBeans = item.getLabelListNew();
        // The first tag of type "1" wins and later matches are ignored. If nothing matches, or the
        // list is null or empty, the tag layout is hidden, so a recycled row never keeps the
        // previous hotel's tag.
        boolean isShowNewTag = false;
        String findName = "";
        if (newTagBeans != null && !newTagBeans.isEmpty()) {
            for (HotelListResponseBean.DataBean.ListBean.NewTagBean newTagBean : newTagBeans) {
                if ("1".equals(newTagBean.getType())) {
                    findName = newTagBean.getName();
                    isShowNewTag = true;
                    break;
                }
            }

            if (isShowNewTag) {
                llNewLabel.setVisibility(View.VISIBLE);
                tvNewLabelText.setText(findName);
            } else {
                llNewLabel.setVisibility(View.GONE);
            }
        } else {
            llNewLabel.setVisibility(View.GONE);
        }

        final TextView tvMoneySymbol =helper.getView(R.id.item_prh_hotel_list_money_symbol_view);
        final TextView tvMoney = helper.getView(R.id.item_prh_hotel_list_money_view);
        final TextView tvMoneyDesc = helper.getView(R.id.item_prh_hotel_list_money_desc_view);
        // With empty real-time text the numeric price is shown at 19 sp, with the symbol and
        // description visible. Otherwise the real-time text takes its place at 14 sp and both side
        // views are hidden. Each branch sets all three views, so recycled rows are fully reset.
        if (TextUtils.isEmpty(item.realTimePricing)) {
            tvMoney.setText(HotelRoomUtils.formatPriceText(item.price));
            tvMoney.setTextSize(19f);

            tvMoneySymbol.setVisibility(View.VISIBLE);
            tvMoneyDesc.setVisibility(View.VISIBLE);
        } else {
            tvMoney.setText(item.realTimePricing);
            tvMoney.setTextSize(14f);

            tvMoneySymbol.setVisibility(View.GONE);
            tvMoneyDesc.setVisibility(View.GONE);
        }
    }
}
