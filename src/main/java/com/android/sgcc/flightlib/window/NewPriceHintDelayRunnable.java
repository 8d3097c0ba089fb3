/*
 * A Runnable bound to one NewPriceHintWindow, fixed at construction; run is declared native, so
 * its work runs outside Java.
 */
package com.android.sgcc.flightlib.window;

public final class NewPriceHintDelayRunnable implements Runnable {
    public final NewPriceHintWindow window;

    public NewPriceHintDelayRunnable(NewPriceHintWindow window) {
        this.window = window;
    }

    @Override
    public final native void run();
}
