/*
 * Click listener that passes every click, together with the TrainCommonSurePop it was built with,
 * to that pop's static dispatchConfirmClick.
 */
package com.jalbevia.trip.train.view;

import android.view.View;

public final class TrainCommonSurePopClickListener implements View.OnClickListener {
    public final TrainCommonSurePop pop;

    @Override
    public final void onClick(View view) {
        TrainCommonSurePop.dispatchConfirmClick(pop, view);
    }

    public TrainCommonSurePopClickListener(TrainCommonSurePop trainCommonSurePop) {
        this.pop = trainCommonSurePop;
    }
}
