package com.daltaza.fkb.saas.android.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Message dialog of a business reply: with a callback it asks for confirmation and calls back on
 * confirm, without one it only informs. The type is the reply's code.
 */
public class ConfirmDialog {

    /** Called when the user confirms; gets the dialog and the button pressed. */
    public interface OnConfirmListener {
        void onConfirm(Object dialog, Object which);
    }

    private final Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(int type, String message) {
        show(type, message, null);
    }

    public void show(int type, String message, OnConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (listener == null) {
            builder.setPositiveButton("知道了", (dialog, which) -> dialog.dismiss());
        } else {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                listener.onConfirm(dialog, which);
            });
        }
        builder.show();
    }
}
