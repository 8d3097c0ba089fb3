/*
 * Click listener that passes each click, with its TrainTravelTipsPopupView, to the static
 * dispatchKnowClick, which dismisses the popup and then tracks the click.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

public final class TrainTravelTipsPopupViewKnowClickListener implements View.OnClickListener {
    public final TrainTravelTipsPopupView popupView;

    @Override
    public final void onClick(View view) { TrainTravelTipsPopupView.dispatchKnowClick(this.popupView, view); }

    public TrainTravelTipsPopupViewKnowClickListener(TrainTravelTipsPopupView trainTravelTipsPopupView) {
        this.popupView = trainTravelTipsPopupView;
    }
}
