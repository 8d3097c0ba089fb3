/*
 * Shows one price line per item, using the item's key as the label and its value as the amount.
 * Both strings are shown exactly as supplied, with no formatting.
 */
package com.jalbevia.trip.train.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainPriceInfoBean;

import java.util.List;

/**
 * 价格详情
 */
public class TrainPriceDetailAdapter extends BaseQuickAdapter<TrainPriceInfoBean.PriceItemBean, BaseViewHolder> {
    public TrainPriceDetailAdapter(List<TrainPriceInfoBean.PriceItemBean> list) {
        super(R.layout.item_train_price_detail, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainPriceInfoBean.PriceItemBean item) {
        helper.setText(R.id.tvPriceName, item.getKey());
        helper.setText(R.id.tvPriceCount, item.getValue());
    }
}
