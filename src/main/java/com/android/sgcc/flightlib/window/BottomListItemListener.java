/*
 * Handles a tap on a row of the certificate list. The sheet is dismissed first; then the item
 * binder, if one is set, receives the tapped view, its position and the popup's entry at that
 * position.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;

class BottomListItemListener implements BaseRecyclerAdapter.OnItemActionListener {
    final BottomListPopupView popupView;

    BottomListItemListener(BottomListPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
        popupView.dismiss();
        if (BottomListPopupView.itemBinderOf(popupView) != null) {
            BottomListPopupView.itemBinderOf(popupView).bind(view, position, BottomListPopupView.itemsOf(popupView).get(position));
        }
    }
}
