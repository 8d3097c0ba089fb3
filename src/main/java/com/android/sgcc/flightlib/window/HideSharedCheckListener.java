/*
 * Checked-change listener for the hide-shared-flights box: forwards the box and its new state to
 * FilterPopupView.handleHideShared, which logs the state and notifies the HideSharedFlightListener
 * if one is set.
 */
package com.android.sgcc.flightlib.window;

import android.widget.CompoundButton;

public final class HideSharedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterPopupView popupView;

    public HideSharedCheckListener(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        FilterPopupView.handleHideShared(popupView, checkBox, isChecked);
    }
}
