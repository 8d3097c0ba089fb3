/*
 * Runnable bound to one RTSAmountCNYDialog, which it keeps in a final field for its native run
 * method.
 */
package com.jalbevia.trip.reimbursement.view;

class AmountRunnable implements Runnable {
    final RTSAmountCNYDialog dialog;

    AmountRunnable(RTSAmountCNYDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void run();
}
