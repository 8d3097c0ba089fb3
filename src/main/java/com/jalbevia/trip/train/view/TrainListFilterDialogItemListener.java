/*
 * Item-click listener for the category list: passes the tapped position to
 * TrainListFilterDialog.onCategoryClick, which makes that category the chosen one.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TrainListFilterDialogItemListener implements BaseQuickAdapter.OnItemClickListener {
    final TrainListFilterDialog dialog;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TrainListFilterDialog.onCategoryClick(dialog, i);
    }

    TrainListFilterDialogItemListener(TrainListFilterDialog dialog) {
        this.dialog = dialog;
    }
}
