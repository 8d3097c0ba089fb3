package com.jalbevia.trip.train.view;

import android.view.View;

/**
 * Click listener that keeps the SelectStandardPop it acts on.
 */
public final class SelectStandardPopSecondClickListener implements View.OnClickListener {
    public final SelectStandardPop pop;

    @Override
    public final native void onClick(View view);

    public SelectStandardPopSecondClickListener(SelectStandardPop selectStandardPop) {
        this.pop = selectStandardPop;
    }
}
