package com.jalbevia.trip.reimbursement.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;

public class AmountDialog extends Dialog {

    private Context context;
    private View contentView;
    private int height;
    private int width;
    private DialogInterface.OnDismissListener dismissListener;

    @SuppressLint("InflateParams")
    AmountDialog(Context context) {
        super(context, R.style.rts_amount_dialog);
        this.context = context;
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public native void onDismiss(DialogInterface dialog);

        });
    }

    @Override
    public native void setOnDismissListener(OnDismissListener dismissListener);

    private native void onDismissed(Dialog dialog, int what);

    @Override
    public native void show();

}
