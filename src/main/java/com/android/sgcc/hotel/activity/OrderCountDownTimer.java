package com.android.sgcc.hotel.activity;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Countdown bound to one details activity and a fixed text, or to one pay method activity, set
 * once at construction.
 */
class OrderCountDownTimer extends CountDownTimer {
    final HotelOrderDetailsActivity activity;
    final String text;

    /**
     * Set instead of activity (and with no text) when the pay method screen runs the countdown.
     */
    final SelectPayMethodActivity payActivity;

    OrderCountDownTimer(HotelOrderDetailsActivity activity, long millisInFuture, long countDownInterval, String text) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.text = text;
        this.payActivity = null;
    }

    /**
     * Ticks come every countDownInterval ms, so 60000 and 1000 give about sixty ticks. The
     * activity stays reachable until the timer finishes or is cancelled.
     */
    OrderCountDownTimer(SelectPayMethodActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = null;
        this.text = null;
        this.payActivity = activity;
    }

    /** No time left: the pay screen stops paying; the details screen reloads its order. */
    @Override
    public void onFinish() {
        if (payActivity != null) {
            SelectPayMethodActivity.getCountdownText(payActivity).setText("00:00");
            SelectPayMethodActivity.invokeTimerAction(payActivity);
        } else {
            activity.showStatusMessage(text, 0);
        }
    }

    /** Shows the time left as mm:ss. */
    @Override
    public void onTick(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);
        if (payActivity != null) {
            SelectPayMethodActivity.getCountdownText(payActivity).setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        } else {
            activity.showStatusMessage(text, seconds);
        }
    }
}
