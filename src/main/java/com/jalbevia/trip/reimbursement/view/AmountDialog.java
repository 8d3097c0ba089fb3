/*
 * A full-width dialog anchored to the bottom of the screen that controls what happens when it is
 * dismissed. The constructor installs its own dismiss listener on the base class, and the
 * overridden setter only stores the caller's listener. Each dismiss therefore first scrolls the
 * content view back to offset 0, when there is one, and then forwards the event to the stored
 * listener. show() adjusts the window attributes and skips showing entirely when there is no
 * window.
 */
package com.jalbevia.trip.reimbursement.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
        // This listener is registered through super because the overridden setter below only
        // stores a listener. It stays installed for the dialog's whole life and always passes 0 as
        // the scroll offset.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed(AmountDialog.this, 0);
            }

        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener dismissListener) {
        // The platform listener is never replaced here. A later call overwrites the stored
        // listener, and passing null stops forwarding while the scroll reset still runs.
        this.dismissListener = dismissListener;
    }

    /**
     * The content goes back to the scroll position what before the caller's listener is told.
     */
    private void onDismissed(Dialog dialog, int what) {
        // With no content view the scroll step is skipped and only the stored listener is called.
        if (contentView != null) {
            contentView.scrollTo(0, what);
            contentView.invalidate();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows the keypad at the bottom at full width; the attributes are set before the first frame.
     */
    @Override
    public void show() {
        Window window = getWindow();
        // Without a window, super.show() is skipped as well, so the dialog never appears.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        super.show();
    }

}
