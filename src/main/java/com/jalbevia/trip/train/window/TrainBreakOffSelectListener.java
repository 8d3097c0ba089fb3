package com.jalbevia.trip.train.window;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Called with the wheel's selected index; the window decides whether to report it.
 */
public final class TrainBreakOffSelectListener implements OnItemSelectedListener {
    public final TrainSelectTimeBreakOffWindow window;
    public TrainBreakOffSelectListener(TrainSelectTimeBreakOffWindow window) { this.window = window; }
    @Override public final void onItemSelected(int position) { window.onTimeItemSelected(position); }
}
