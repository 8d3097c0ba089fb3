/*
 * Shows a non-cancelable dialog whose only button counts down for three seconds before it can
 * confirm. The constructor builds the dialog without a negative button and hands it to a timer.
 * showMessage sets the message, shows the dialog, stores the callback and starts the timer. Each
 * tick relabels the button with the remaining seconds in grey, and the finish step turns it into a
 * teal confirm button whose click dismisses the dialog and runs the callback.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

public class CountdownAlertDialog {

    private final IOSDialog dialog;
    private final Context context;
    private final ConfirmCountdownTimer timer;

    public CountdownAlertDialog(Context context, String title) {
        this.context = context;
        dialog = new IOSDialog(context);
        dialog.setTitle(title);
        dialog.setCancelable(false);
        dialog.negativeButton.setVisibility(View.GONE);
        dialog.setMessageTextSize(15);
        // Runs for 3000 ms in total, ticking every 1000 ms.
        timer = new ConfirmCountdownTimer(3000, 1000);
        timer.setDialog(dialog);
    }

    public void showMessage(int message, ConfirmCallback callback) {
        dialog.setMessageCentered(context.getString(message));
        dialog.show();
        // The callback is stored before the timer starts, so it is in place by the time onFinish
        // wires up the click that calls it.
        timer.setCallback(callback);
        timer.start();
    }

    public static CountdownAlertDialog create(Context context, String title) {
        return new CountdownAlertDialog(context, title);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    static class ConfirmCountdownTimer extends CountDownTimer {

        private IOSDialog dialog;
        private ConfirmCallback callback;

        public ConfirmCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so the +1 rounds up: 2999 ms left gives 2 and
            // reads 3S, and 1999 gives 1 and reads 2S.
            long second = millisUntilFinished / 1000;
            final String msg = "知道了(" + (second + 1) + "S)";
            dialog.setPositiveButtonDismissible(msg, false, null);
            dialog.setPositiveButtonTextColor(Color.parseColor("#C6CCCC"));
        }

        @Override
        public void onFinish() {
            dialog.setPositiveButtonTextColor(Color.parseColor("#16C9C5"));
            dialog.setPositiveButtonAndDismiss(dialog.getContext().getString(R.string.train_alert_positive), this::onConfirmClicked);
        }

        @SensorsDataInstrumented
        private void onConfirmClicked(DialogInterface dialogInterface, int which) {
            dialog.dismiss();
            // Calls the callback passed to showMessage; a null one throws here, after the dialog
            // has already been dismissed.
            callback.onConfirm();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
        }

        public void setDialog(IOSDialog dialog) {
            this.dialog = dialog;
        }

        public void setCallback(ConfirmCallback callback) {
            this.callback = callback;
        }
    }
}
