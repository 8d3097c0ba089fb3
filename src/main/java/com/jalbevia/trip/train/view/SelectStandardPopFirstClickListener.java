package com.jalbevia.trip.train.view;

import android.view.View;

/**
 * Click listener that keeps the SelectStandardPop it acts on.
 */
public final class SelectStandardPopFirstClickListener implements View.OnClickListener {
    public final SelectStandardPop pop;

    @Override
    public final native void onClick(View view);

    public SelectStandardPopFirstClickListener(SelectStandardPop selectStandardPop) {
        this.pop = selectStandardPop;
    }
}
