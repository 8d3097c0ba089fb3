package com.jalbevia.trip.train.window;

import wheel.WheelSelectListener;

/**
 * Called with the wheel's selected index; the handling runs natively.
 */
public final class TrainBreakOffSelectListener implements WheelSelectListener {
    public final TrainSelectTimeBreakOffWindow window;
    public TrainBreakOffSelectListener(TrainSelectTimeBreakOffWindow window) { this.window = window; }
    @Override public final native void onItemSelected(int position);
}
