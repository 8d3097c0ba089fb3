package com.jalbevia.trip.train.view.insurance;

import android.content.Context;

import com.evtevia.ui.dialog.IOSDialog;

/**
 * Tells the outcome of syncing the order with its travel application in a one-button dialog.
 */
public class TrainInsuranceDialogHelper {

    public void showSuccess(Context context) {
        show(context, "同步成功");
    }

    public void showFailure(Context context, String message) {
        show(context, message == null || message.isEmpty() ? "同步失败" : message);
    }

    private void show(Context context, String message) {
        IOSDialog dialog = new IOSDialog(context);
        dialog.setMessageCentered(message);
        dialog.setPositiveButtonAndDismiss("知道了", null);
        dialog.show();
    }
}
