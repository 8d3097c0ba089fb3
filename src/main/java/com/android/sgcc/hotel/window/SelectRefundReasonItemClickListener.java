/*
 * Takes row taps from a BaseQuickAdapter list and hands the adapter, the tapped view and its
 * position to a native handler holding the HotelSelectRefundTicketReasonWindow given at
 * construction.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 退票原因选择弹框-条目点击监听
 */
public final class SelectRefundReasonItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HotelSelectRefundTicketReasonWindow window;

    public SelectRefundReasonItemClickListener(HotelSelectRefundTicketReasonWindow window) {
        this.window = window;
    }

    /**
     * The raw adapter type leaves item casting to the handler, which looks items up by position.
     */
    @Override
    public final native void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
