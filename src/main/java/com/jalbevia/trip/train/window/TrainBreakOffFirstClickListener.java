/*
 * Click listener holding a final reference to its TrainSelectTimeBreakOffWindow; the onClick
 * handling is declared as a native method.
 */
package com.jalbevia.trip.train.window;

import android.view.View;

public final class TrainBreakOffFirstClickListener implements View.OnClickListener {
    public final TrainSelectTimeBreakOffWindow window;
    public TrainBreakOffFirstClickListener(TrainSelectTimeBreakOffWindow window) { this.window = window; }
    @Override public final native void onClick(View v);
}
