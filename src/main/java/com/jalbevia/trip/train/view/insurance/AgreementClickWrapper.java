/*
 * Agreement listener that routes clicks through BuyInsuranceHelper.notifyAgreementClick, which
 * calls the wrapped listener with the stored popup instead of the clicked view.
 */
package com.jalbevia.trip.train.view.insurance;

import android.view.View;

public final class AgreementClickWrapper implements BuyInsuranceView.AgreementClickListener {
    public final BuyInsuranceView.AgreementClickListener agreementListener;

    public final BuyInsuranceView insuranceView;

    public AgreementClickWrapper(BuyInsuranceView.AgreementClickListener agreementListener, BuyInsuranceView insuranceView) {
        super();
        this.agreementListener = agreementListener;
        this.insuranceView = insuranceView;
    }

    @Override
    public final void onAgreementClick(View view) {
        // The view argument is dropped on the way, and the wrapped listener must be non-null or
        // the click throws.
        BuyInsuranceHelper.notifyAgreementClick(this.agreementListener, this.insuranceView, view);
    }
}
