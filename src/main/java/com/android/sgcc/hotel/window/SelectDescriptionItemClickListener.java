/*
 * Takes row taps from a BaseQuickAdapter and passes the adapter, the row view and the position to
 * a native handler tied to the HotelSelectDescriptionWindow given at construction.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 选择说明弹窗-条目点击监听
 */
public final class SelectDescriptionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HotelSelectDescriptionWindow window;

    public SelectDescriptionItemClickListener(HotelSelectDescriptionWindow window) {
        this.window = window;
    }

    /**
     * The adapter is a raw BaseQuickAdapter, so the handler has to cast the item it reads by
     * position.
     */
    @Override
    public final native void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
