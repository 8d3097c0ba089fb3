package com.jalbevia.trip.train.view.insurance;

import app.imageviewer.ConfirmListener;

/**
 * On confirm, calls the popup's dismiss() and then the wrapped listener, in that order, through
 * BuyInsuranceHelper.
 */
public final class ConfirmClickWrapper implements ConfirmListener {
    public final ConfirmListener confirmListener;

    public final BuyInsuranceView insuranceView;

    public ConfirmClickWrapper(BuyInsuranceView insuranceView, ConfirmListener confirmListener) {
        super();
        this.insuranceView = insuranceView;
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onConfirm() {
        BuyInsuranceHelper.confirmAndDismiss(this.insuranceView, this.confirmListener);
    }
}
