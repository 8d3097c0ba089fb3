/*
 * Forwards each click on its view to a native onClick, which works with the
 * TrainHotelRefundProgressWindow stored when the listener was built.
 */
package com.android.sgcc.hotel.window;

import android.view.View;

/**
 * 退票进度弹窗-点击监听
 */
public final class TrainHotelRefundProgressClickListener implements View.OnClickListener {

    public final TrainHotelRefundProgressWindow window;

    public TrainHotelRefundProgressClickListener(TrainHotelRefundProgressWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View v);
}
