/*
 * Click listener that passes each click, with its TrainTipsPopupView, to the static
 * dispatchConfirmClick, which dismisses the popup and tracks the click.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

public final class TrainTipsPopupViewClickListener implements View.OnClickListener {
    public final TrainTipsPopupView popupView;

    @Override
    public final void onClick(View view) { TrainTipsPopupView.dispatchConfirmClick(this.popupView, view); }

    public TrainTipsPopupViewClickListener(TrainTipsPopupView trainTipsPopupView) {
        this.popupView = trainTipsPopupView;
    }
}
