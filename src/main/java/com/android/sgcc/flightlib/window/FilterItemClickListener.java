/*
 * Item-click listener for the strip of selected options: forwards adapter, view and position to
 * FilterPopupView.handleItemClick, which unchecks the tapped option and removes it from the strip.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FilterPopupView popupView;

    public FilterItemClickListener(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FilterPopupView.handleItemClick(popupView, adapter, view, position);
    }
}
