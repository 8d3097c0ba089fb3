package com.android.sgcc.hotel.activity;

import android.os.CountDownTimer;

class OrderCountDownTimer extends CountDownTimer {

    final SelectPayMethodActivity activity;

    /**
     * Ticks come every countDownInterval ms, so 60000 and 1000 give about sixty ticks. The
     * activity stays reachable until the timer finishes or is cancelled.
     */
    OrderCountDownTimer(SelectPayMethodActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public native void onFinish();

    @Override
    public native void onTick(long millisUntilFinished);
}
