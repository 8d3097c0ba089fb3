/*
 * Click listener for the sheet's cancel row: forwards the click to
 * BottomListPopupView.dismissOnClick, which closes the popup and reports the click.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class BottomListClickListener implements View.OnClickListener {
    public final BottomListPopupView popupView;

    public BottomListClickListener(BottomListPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        BottomListPopupView.dismissOnClick(popupView, view);
    }
}
