/*
 * A Runnable holding a single NewPriceHintWindow set at construction; its run method is native and
 * runs outside Java.
 */
package com.android.sgcc.flightlib.window;

public final class NewPriceHintRunnable implements Runnable {
    public final NewPriceHintWindow window;

    public NewPriceHintRunnable(NewPriceHintWindow window) {
        this.window = window;
    }

    @Override
    public final native void run();
}
