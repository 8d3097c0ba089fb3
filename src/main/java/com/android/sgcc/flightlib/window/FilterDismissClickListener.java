/*
 * Click listener for the cancel button: forwards to FilterPopupView.handleDismiss, which closes
 * the popup without delivering a selection.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class FilterDismissClickListener implements View.OnClickListener {
    public final FilterPopupView popupView;

    public FilterDismissClickListener(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        FilterPopupView.handleDismiss(popupView, view);
    }
}
