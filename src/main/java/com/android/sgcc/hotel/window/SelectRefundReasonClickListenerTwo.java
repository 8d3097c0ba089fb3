/*
 * Sends clicks on its view into a native onClick that can reach the
 * HotelSelectRefundTicketReasonWindow stored when the listener was built.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 退票原因选择弹框-点击监听
 */
public final class SelectRefundReasonClickListenerTwo implements View.OnClickListener {

    public final HotelSelectRefundTicketReasonWindow window;

    public SelectRefundReasonClickListenerTwo(HotelSelectRefundTicketReasonWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
