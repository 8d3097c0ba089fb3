/*
 * Click listener that passes each click, with the TrainQuietPopupView it was built with, to that
 * view's static dispatchKnowClick.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

public final class TrainQuietPopupViewClickListener implements View.OnClickListener {
    public final TrainQuietPopupView popupView;

    @Override
    public final void onClick(View view) {
        TrainQuietPopupView.dispatchKnowClick(popupView, view);
    }

    public TrainQuietPopupViewClickListener(TrainQuietPopupView trainQuietPopupView) {
        this.popupView = trainQuietPopupView;
    }
}
