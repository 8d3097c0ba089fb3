/*
 * Shows each tip's title in a simple row and marks only the first row with an icon.
 */
package com.jalbevia.trip.train.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;

import java.util.List;

/**
 * 温馨提示适配器
 */
public class TrainTipsAdapter extends BaseQuickAdapter<TrainOrderDetailsDataBean.TipBean, BaseViewHolder> {
    public TrainTipsAdapter(List<TrainOrderDetailsDataBean.TipBean> data) {
        super(R.layout.item_train_simple_tip_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainOrderDetailsDataBean.TipBean item) {
        ImageView tipIcon = helper.getView(R.id.item_pb_train_order_details_top_tip_icon_view);
        //  第一个提示用图标标示
        if (helper.getBindingAdapterPosition() == 0) {
            tipIcon.setVisibility(View.VISIBLE);
        } else {
            tipIcon.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvTipsTitle, item.getTitle());
    }
}
