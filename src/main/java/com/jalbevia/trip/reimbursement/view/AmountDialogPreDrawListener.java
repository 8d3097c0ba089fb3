/*
 * A pre-draw listener that holds the amount dialog, a view and a handled flag starting at false.
 * onPreDraw is declared native, so its decision to let the frame draw is made outside Java.
 */
package com.jalbevia.trip.reimbursement.view;

import android.view.View;
import android.view.ViewTreeObserver;

class AmountDialogPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final View view;

    final AmountDialog dialog;

    private boolean handled;

    AmountDialogPreDrawListener(AmountDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
        this.handled = false;
    }
    
    @Override
    public native boolean onPreDraw();

}
