/*
 * Shows a dialog that cannot be cancelled and whose only button counts down for three seconds
 * before it can confirm. show sets the message, opens the dialog, hands the callback to the timer
 * and starts it. Each tick relabels the button with the seconds left. onFinish attaches the
 * confirm action, which dismisses the dialog and then calls the callback. The dialog and timer are
 * created once in the constructor and reused by every show call.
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

public class CountdownDialog {
    private final IOSDialog dialog;
    private final DialogCountdownTimer timer;

    private final Context context;

    public CountdownDialog(Context context,String title) {
        this.context = context;
        dialog = new IOSDialog(context);
        dialog.setTitle(title);
        // Back press and outside taps cannot close it, so the confirm button after the countdown
        // is the only way out.
        dialog.setCancelable(false);
        dialog.negativeButton.setVisibility(View.GONE);
        dialog.setMessageTextSize(15);
        // 3000 ms in total, ticking every 1000 ms.
        timer = new DialogCountdownTimer(3000, 1000);
        timer.setDialog(dialog);

    }
    public interface CountdownCallback {
        void onConfirm();
    }
    /**
     * Displays the countdown dialog with the specified message and callback.
     *
     * @param messageResId the resource ID of the message to display
     * @param callback the callback to execute when the countdown dialog is confirmed
    */

    public void show(int messageResId, CountdownCallback callback) {
       dialog.setMessageCentered(context.getString(messageResId));
        dialog.show();
       // The callback is stored before start so onConfirmClick finds it; onConfirmClick calls it
       // without a null check.
       timer.setCallback(callback);
        timer.start();
    }

    public static CountdownDialog create(Context context,String title) {
        return new CountdownDialog(context,title);
    }

    static class DialogCountdownTimer extends CountDownTimer {

        private IOSDialog dialog;
        private CountdownCallback callback;

        public DialogCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setDialog(IOSDialog dialog) {
            this.dialog = dialog;
        }

        public void setCallback(CountdownCallback callback) {
            this.callback = callback;
        }

        @SensorsDataInstrumented
        private void onConfirmClick(DialogInterface dialogInterface, int which) {
            dialog.dismiss();
            callback.onConfirm();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division plus one rounds the time left up to whole seconds, e.g. 2500 ms
            // gives 2+1 = 3 and 999 ms gives 0+1 = 1.
            String text ="知道了" +"("+(millisUntilFinished/1000+1)+"S)";
            // No listener is attached during ticks; the confirm action is wired only in onFinish.
            dialog.setPositiveButton(text, false, null);
            dialog.setPositiveButtonTextColor(Color.parseColor("#C6CCCC"));

        }

        @Override
        public void onFinish() {
            dialog.setPositiveButtonTextColor(Color.parseColor("#16C9C5"));
            String msg = dialog.getContext().getString(R.string.train_alert_positive);
            // The listener is attached only once the countdown has finished, so a tap before then
            // never reaches onConfirmClick.
            dialog.setPositiveButtonAndDismiss(msg, (dialogInterface, which) -> onConfirmClick(dialogInterface, which));
        }

    }
}
