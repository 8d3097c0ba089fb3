/*
 * Item-click listener for the option list: passes the tapped position to
 * TrainListFilterDialog.onOptionClick, which toggles that option's tick.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TrainListFilterDialogSecondItemListener implements BaseQuickAdapter.OnItemClickListener {
    final TrainListFilterDialog dialog;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TrainListFilterDialog.onOptionClick(dialog, i);
    }

    TrainListFilterDialogSecondItemListener(TrainListFilterDialog dialog) {
        this.dialog = dialog;
    }
}
