/*
 * Binds each tip's title and message into two text views of a row whose layout the caller chooses.
 * Any layout passed in must contain tvTipTitle and tvTipContent for the text to appear.
 */
package com.jalbevia.trip.train.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;

import java.util.List;

/**
 * 温馨提示适配器
 */
public class TrainPopTipsAdapter extends BaseQuickAdapter<TrainOrderDetailsDataBean.TipBean, BaseViewHolder> {
    public TrainPopTipsAdapter(int layoutId, List<TrainOrderDetailsDataBean.TipBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TrainOrderDetailsDataBean.TipBean item) {
        helper.setText(R.id.tvTipTitle, item.getTitle());
        helper.setText(R.id.tvTipContent, item.getMessage());
    }
}
