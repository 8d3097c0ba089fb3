package com.jalbevia.trip.train.view;

import android.view.View;

/**
 * The confirm button's listener: hands the click to the SelectStandardPop it acts on.
 */
public final class SelectStandardPopFirstClickListener implements View.OnClickListener {
    public final SelectStandardPop pop;

    @Override
    public final void onClick(View view) {
        SelectStandardPop.dispatchCommitClick(pop, view);
    }

    public SelectStandardPopFirstClickListener(SelectStandardPop selectStandardPop) {
        this.pop = selectStandardPop;
    }
}
