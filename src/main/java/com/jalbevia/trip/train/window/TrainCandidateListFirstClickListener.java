/*
 * Click listener holding a final reference to its TrainCandidateListWindow; the onClick handling
 * is declared as a native method.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

public final class TrainCandidateListFirstClickListener implements View.OnClickListener {
    public final TrainCandidateListWindow window;
    public TrainCandidateListFirstClickListener(TrainCandidateListWindow window) { this.window = window; }
    @Override public final native void onClick(View v);
}
