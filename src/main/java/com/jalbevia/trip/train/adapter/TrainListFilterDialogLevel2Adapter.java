/*
 * Binds second-level options of the train list filter dialog. Each row shows the option name, and
 * both the text and the icon are set selected from item.select, so the option's look follows that
 * flag each time the row is bound, recycled rows included.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainListResBean;

import java.util.List;

public class TrainListFilterDialogLevel2Adapter extends BaseQuickAdapter<TrainListResBean.DataBean.FilterListBean.ListBean, BaseViewHolder> {

    public TrainListFilterDialogLevel2Adapter(List<TrainListResBean.DataBean.FilterListBean.ListBean> dataList, Context context) {
        super(R.layout.item_train_list_filter_level_2, dataList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainListResBean.DataBean.FilterListBean.ListBean item) {
        holder.setText(R.id.tv_item_filter_level_2, item.name);
        holder.getView(R.id.tv_item_filter_level_2).setSelected(item.select);
        holder.getView(R.id.iv_item_filter_level_2).setSelected(item.select);
    }
}
