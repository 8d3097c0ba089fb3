/*
 * Handles a tap on a category in FilterPopupView's left list. It records the category as current,
 * resets and toggles the left entries' checked flags, redraws the left list, and loads that
 * category's options into the right adapter.
 */
package com.android.sgcc.flightlib.window;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.bean.FilterLeftBean;
import com.android.sgcc.flightlib.bean.FlightResultBean;

import java.util.List;

import adapter.BaseRecyclerAdapter;

class LeftItemClickListener implements BaseRecyclerAdapter.OnItemActionListener {
    final FilterPopupView popupView;
    final List leftItems;
    final FilterPopupView.LeftAdapter leftAdapter;

    LeftItemClickListener(FilterPopupView popupView, List leftItems, FilterPopupView.LeftAdapter leftAdapter) {
        this.popupView = popupView;
        this.leftItems = leftItems;
        this.leftAdapter = leftAdapter;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {

        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        this.popupView.currentLeftIndex = position;

        // All entries are unchecked first, and then the tapped entry is toggled from that cleared
        // state.
        for (Object leftItem : this.leftItems) {
            FilterLeftBean item = (FilterLeftBean) leftItem;
            item.setChecked(false);
        }

        FilterLeftBean item = ((FilterLeftBean) this.leftItems.get(position));
        item.toggle();
        // A full redraw is used because both the previously checked entry and the tapped entry
        // change.
        this.leftAdapter.notifyDataSetChanged();
        FlightResultBean.DataBean.ScreenListBean data = this.popupView.screenList.get(position);
        // position also indexes screenList, because refreshLeftAdapter builds one left entry per
        // category in the same order.
        this.popupView.rightAdapter.setNewData(data.getOptionList());
    }
}
