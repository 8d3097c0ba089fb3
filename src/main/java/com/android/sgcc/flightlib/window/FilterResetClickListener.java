/*
 * Click listener for the reset button: forwards to FilterPopupView.handleReset, which unchecks all
 * options and clears the selected strip.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class FilterResetClickListener implements View.OnClickListener {

    public final FilterPopupView popupView;

    public FilterResetClickListener(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onClick(View view) {
        FilterPopupView.handleReset(popupView, view);
    }
}
