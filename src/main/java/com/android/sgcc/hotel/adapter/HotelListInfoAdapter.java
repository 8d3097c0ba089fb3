/*
 * Binds one hotel search result into item_hotel_list_info_layout2. The row covers a price-tip
 * banner, a cancellation tag with an expandable section, rating, feature labels, name, address,
 * distance, activity badge, main image, opening notice and price. Most blocks first reset their
 * views and then set them from the item, because recycled holders keep whatever the previous hotel
 * left. The expand state lives in item.cancel_policy_expanded, so it survives rebinding and
 * scrolling. roomStatus 0 selects the priced layout, and any other value hides the price and shows
 * the offline-booking view.
 */
package com.android.sgcc.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.evtevia.tmc.hotel.adapter.HotelListInfoItemLabelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelListInfoAdapter extends BaseQuickAdapter<HotelListResponseBean.DataBean.ListBean, BaseViewHolder> {

    public HotelListInfoAdapter(ArrayList<HotelListResponseBean.DataBean.ListBean> data) {
        super(R.layout.item_hotel_list_info_layout2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelListResponseBean.DataBean.ListBean item) {

        // The banner and its top spacer start hidden and are shown only for a nonzero
        // priceReasonType, so a recycled row drops the previous hotel's tip.
        View topView = helper.getView(R.id.top_view);
        helper.setGone(R.id.top_tips_layout, false);
        topView.setVisibility(View.GONE);
        if (item.priceReasonType != 0) {
            helper.setGone(R.id.top_tips_layout, true);
            topView.setVisibility(View.VISIBLE);
            // Type 1 and type 2 each load their own icon URL from TopOfRiceManager. Any other
            // nonzero type still shows the hint text but loads no icon.
            if (!TextUtils.isEmpty(item.priceHint)) {
                if (item.priceReasonType == 1) {
                    //控标
                    Glide.with(mContext)
                            .load(TopOfRiceManager.getInstance().getPricePromptPhotoUrl())
                            .placeholder(R.drawable.default_image_grey500)
                            .fallback(R.drawable.default_image_grey500)
                            .error(R.drawable.default_image_grey500)
                            .fitCenter()
                            .into((ImageView) helper.getView(R.id.top_icon_image_view));

                } else if (item.priceReasonType == 2) {
                    //政策
                    Glide.with(mContext)
                            .load(TopOfRiceManager.getInstance().getZclogoUrl())
                            .placeholder(R.drawable.default_image_grey500)
                            .fallback(R.drawable.default_image_grey500)
                            .error(R.drawable.default_image_grey500)
                            .fitCenter()
                            .into((ImageView) helper.getView(R.id.top_icon_image_view));
                }
                // The hint text is set for every nonzero type that has a non-empty hint.
                helper.setText(R.id.top_policy_text_view, item.priceHint);
            } else {
                //不展示图标和文案
                helper.setVisible(R.id.top_tips_layout, false);
                // An empty hint undoes the earlier show. The layout is made invisible with
                // setVisible, which keeps its space, while the spacer is removed with GONE.
                topView.setVisibility(View.GONE);
            }

        }

        // The cancellation title is shown for any nonzero remindType. remindType 0 hides the tag,
        // and values 1 and 2 show it with their own text on the same background.
        helper.setGone(R.id.cancel_title_text_view, 0 != item.remindType);
        if (0 == item.remindType) {
            helper.setVisible(R.id.policy_tag_view, false);
        } else if (1 == item.remindType) {
            //是否取消无责
            helper.setVisible(R.id.policy_tag_view, true);
            helper.setBackgroundRes(R.id.policy_tag_view, R.drawable.shape_policy_cancel_bg);
            helper.setText(R.id.policy_tag_view, "取消无责");
        } else if (2 == item.remindType) {
            helper.setVisible(R.id.policy_tag_view, true);
            helper.setBackgroundRes(R.id.policy_tag_view, R.drawable.shape_policy_cancel_bg);
            helper.setText(R.id.policy_tag_view, "满房无责");
        }
        //是否展开
        View.OnClickListener onClickListener = v -> {
            // One listener, attached to six views below, flips the flag stored on the item and
            // updates the section and arrow directly, without notifying the adapter.
            item.cancel_policy_expanded = !item.cancel_policy_expanded;
            helper.setGone(R.id.cancel_ll, item.cancel_policy_expanded);
            helper.setGone(R.id.down_ll, item.cancel_policy_expanded);
            int res = (item.cancel_policy_expanded ? R.mipmap.hotel_order_expand : R.mipmap.hotel_order_close);
            helper.setImageResource(R.id.indicator_image_view, res);
        };
        // Listeners are reattached on every bind, so the captured item and helper always belong to
        // the row now shown.
        helper.getView(R.id.down_ll).setOnClickListener(onClickListener);
        helper.getView(R.id.cancel_ll).setOnClickListener(onClickListener);
        helper.getView(R.id.cancel_title_text_view).setOnClickListener(onClickListener);
        helper.getView(R.id.cancel_indicator_image_view).setOnClickListener(onClickListener);
        helper.getView(R.id.policy_tag_view).setOnClickListener(onClickListener);
        helper.getView(R.id.indicator_image_view).setOnClickListener(onClickListener);
        //是否展开
        if (item.cancel_policy_expanded) {
            // Restores the section from the stored flag when a row is bound, so an expanded hotel
            // stays expanded after scrolling.
            helper.setGone(R.id.cancel_ll, true);
            helper.setGone(R.id.down_ll, true);
        } else {
            helper.setGone(R.id.cancel_ll, false);
            helper.setGone(R.id.down_ll, false);
        }

        //是否展示
        helper.setVisible(R.id.grade_layout, !TextUtils.isEmpty(item.hotelRealGradeName) && TextUtils.isEmpty(item.priceHint));
        // The rating block is visible only when a grade name exists and priceHint is empty,
        // whatever priceReasonType is. This keeps the rating and the hint from showing together.
        helper.setText(R.id.grade_tv, item.hotelRealGradeName);
        // The label strip is hidden first and shown only when featurePoints splits into at least
        // one label.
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
        // The badge shows if any web label has code "1" or "4". When several match, the last one's
        // icon wins, other codes are ignored, and an empty list leaves the badge hidden.
        for (HotelListResponseBean.DataBean.ListBean.WebLabel s : item.webLabels) {
            switch (s.code) {
                case "1":
                    visible = true;
                    ((TextView) helper.getView(R.id.tv_current_activity)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_current_activity, 0, 0, 0);
                    break;
                case "4":
                    visible = true;
                    ((TextView) helper.getView(R.id.tv_current_activity)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_third_party, 0, 0, 0);
                    break;
            }
        }
        helper.setVisible(R.id.tv_current_activity, visible);
        // Distance is hidden only for the exact string "-1.0". A null distanceFromPoi keeps it
        // visible.
        helper.setVisible(R.id.distance_text_view, "-1.0".equals(item.distanceFromPoi) || "-1.0".equals(item.distanceFromPoi) ? false : true);

        // Glide shows the grey placeholder while loading, on failure and for a null image URL.
        Glide.with(mContext)
                .load(item.hotelMainImg)
                .placeholder(R.drawable.default_image_grey500)
                .fallback(R.drawable.default_image_grey500)
                .error(R.drawable.default_image_grey500)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.pic_image_view));

        // The opening notice is reset to gone. It is then shown for status 7 with a start time, or
        // for status 6 with a fixed closed message.
        helper.setGone(R.id.hotel_open_description_text_view, false);
        if (7 == item.roomStatus) {
            if (!TextUtils.isEmpty(item.startTime)) {
                //客满状态则展示开业信息
                helper.setGone(R.id.hotel_open_description_text_view, true);
                // The description and start time are joined with no separator.
                helper.setText(R.id.hotel_open_description_text_view, item.openingTimeDesc + item.startTime);
            } else {
                helper.setGone(R.id.hotel_open_description_text_view, false);
            }
        } else if (6 == item.roomStatus) {
            helper.setGone(R.id.hotel_open_description_text_view, true);
            helper.setText(R.id.hotel_open_description_text_view, "该酒店已打烊，请选择其他酒店");
        }
        // Status 0 is the bookable case. Every other status hides the tag, attention and price
        // views and shows the offline-booking view.
        if (0 == item.roomStatus) {
            //推荐商家（绑定数据controlId）
            helper.setVisible(R.id.iv_recommend_tag, "2".equals(item.controlId));
            // The tag is visible only for controlId "2". For other values the background is still
            // set, on a hidden view.
            helper.setBackgroundRes(R.id.iv_recommend_tag, "2".equals(item.controlId) ?
                    R.drawable.icon_local_recommend : R.drawable.icon_yesterday_recommend);
            // priceStr is the default price, and controlId "1" swaps in lowestPrice below.
            String minPrice = item.priceStr;
            if ("1".equals(item.controlId)) {
                helper.setVisible(R.id.hotel_offline_booking_text_view, false);
                helper.setVisible(R.id.hotel_attention_text_view, false);
            } else {
                helper.setVisible(R.id.hotel_offline_booking_text_view,
                        TextUtils.isEmpty(item.price));
                helper.setVisible(R.id.hotel_attention_text_view, true);
            }
            // This runs after the branch above, so for every controlId the offline-booking view
            // ends up visible exactly when price is empty.
            helper.setVisible(R.id.hotel_offline_booking_text_view,
                    TextUtils.isEmpty(item.price));
            // setGone with true means visible, so the price block shows only for controlId "1".
            helper.setGone(R.id.hotel_price_llt, "1".equals(item.controlId));
            if ("1".equals(item.controlId)) {
                minPrice = item.lowestPrice;
            }
            if (!TextUtils.isEmpty(minPrice)) {
                // The price is rounded to a whole number: "268.5" becomes 269, shown as "￥269". A
                // non-numeric string makes Float.parseFloat throw NumberFormatException.
                String priceText = "￥" + Math.round(Float.parseFloat(minPrice));
                helper.setText(R.id.hotel_min_price_text_view, priceText);
            } else {
                // Clears any price text left by a recycled row.
                helper.setText(R.id.hotel_min_price_text_view, "");
            }
        } else {
            helper.setVisible(R.id.iv_recommend_tag, false);
            helper.setGone(R.id.hotel_attention_text_view, false);
            helper.setGone(R.id.hotel_price_llt, false);
            helper.setVisible(R.id.hotel_offline_booking_text_view, true);
        }

    }

    /**
     * Sets up a horizontal strip of feature labels. A new layout manager and label adapter, with
     * the library's load animation, replace the previous ones on each call.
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
