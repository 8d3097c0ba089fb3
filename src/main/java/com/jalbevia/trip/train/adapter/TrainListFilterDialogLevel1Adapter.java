/*
 * Binds first-level rows of the train list filter dialog. Each row shows its group's parentName,
 * and both the row container and its text are marked selected from item.select, so their
 * selected-state styling follows the data on every bind.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.TrainListResBean;

import java.util.List;

public class TrainListFilterDialogLevel1Adapter extends BaseQuickAdapter<TrainListResBean.DataBean.FilterListBean, BaseViewHolder> {

    public TrainListFilterDialogLevel1Adapter(List<TrainListResBean.DataBean.FilterListBean> itemList, Context context) {
        super(R.layout.item_train_list_filter_level_1, itemList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainListResBean.DataBean.FilterListBean item) {
        holder.setText(R.id.tvItemFilterLevel, item.parentName);
        // Selection is set in both directions, so a recycled row that was selected is cleared when
        // item.select is false.
        holder.getView(R.id.rl_item_filter_level_1).setSelected(item.select);
        holder.getView(R.id.tvItemFilterLevel).setSelected(item.select);
    }
}
