/*
 * Receives row taps from a BaseQuickAdapter and hands the adapter, the tapped view and the row
 * position to a native handler that holds the HotelSelectContactWindow.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 选择联系人弹窗-条目点击监听
 */
public final class SelectContactItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HotelSelectContactWindow window;

    public SelectContactItemClickListener(HotelSelectContactWindow window) {
        this.window = window;
    }

    /**
     * The position is the index in the adapter as reported by BaseQuickAdapter.
     */
    @Override
    public final native void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
