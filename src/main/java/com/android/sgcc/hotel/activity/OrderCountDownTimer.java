package com.android.sgcc.hotel.activity;

import android.os.CountDownTimer;

/**
 * Countdown bound to one details activity and a fixed text, both set once at construction.
 */
class OrderCountDownTimer extends CountDownTimer {
    final HotelOrderDetailsActivity activity;
    final String text;

    OrderCountDownTimer(HotelOrderDetailsActivity activity, long millisInFuture, long countDownInterval, String text) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public native void onFinish();

    @Override
    public native void onTick(long millisUntilFinished);
}
