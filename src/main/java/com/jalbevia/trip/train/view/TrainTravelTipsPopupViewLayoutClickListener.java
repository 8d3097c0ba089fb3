/*
 * Click listener that passes each click, with its TrainTravelTipsPopupView, to the static
 * dispatchLayoutClick, which dismisses the popup and then tracks the click.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

public final class TrainTravelTipsPopupViewLayoutClickListener implements View.OnClickListener {
    public final TrainTravelTipsPopupView popupView;

    @Override
    public final void onClick(View view) { TrainTravelTipsPopupView.dispatchLayoutClick(this.popupView, view); }

    public TrainTravelTipsPopupViewLayoutClickListener(TrainTravelTipsPopupView trainTravelTipsPopupView) {
        this.popupView = trainTravelTipsPopupView;
    }
}
