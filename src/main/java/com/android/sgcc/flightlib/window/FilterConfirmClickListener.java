/*
 * Click listener for the confirm button: forwards to FilterPopupView.handleConfirm, which
 * dismisses the popup and delivers the checked options.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class FilterConfirmClickListener implements View.OnClickListener {

    public final FilterPopupView popupView;

    public FilterConfirmClickListener(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        FilterPopupView.handleConfirm(popupView, view);
    }
}
