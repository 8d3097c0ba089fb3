package com.jalbevia.trip.train.view;

import android.view.View;

/**
 * The cancel button's listener: hands the click to the SelectStandardPop it acts on.
 */
public final class SelectStandardPopSecondClickListener implements View.OnClickListener {
    public final SelectStandardPop pop;

    @Override
    public final void onClick(View view) {
        SelectStandardPop.dispatchCancelClick(pop, view);
    }

    public SelectStandardPopSecondClickListener(SelectStandardPop selectStandardPop) {
        this.pop = selectStandardPop;
    }
}
