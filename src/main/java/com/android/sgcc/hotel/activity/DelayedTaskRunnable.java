/*
 * A Runnable that keeps the SelectPayMethodActivity it was built for; its run method is native.
 */
package com.android.sgcc.hotel.activity;

class DelayedTaskRunnable implements Runnable {

    final SelectPayMethodActivity activity;

    DelayedTaskRunnable(SelectPayMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
