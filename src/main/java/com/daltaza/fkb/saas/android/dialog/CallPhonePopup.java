package com.daltaza.fkb.saas.android.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to confirm a phone call to a number; the listener hears whether the call was
 * confirmed.
 */
public class CallPhonePopup {

    /** Told whether the user confirmed the call. */
    public interface CallPhoneListener {
        void onResult(boolean confirmed);
    }

    public void showCallPhone(View anchor, String phoneNumber, CallPhoneListener listener) {
        new AlertDialog.Builder(anchor.getContext())
                .setMessage(phoneNumber)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onResult(false);
                })
                .setPositiveButton("呼叫", (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onResult(true);
                })
                .show();
    }
}
