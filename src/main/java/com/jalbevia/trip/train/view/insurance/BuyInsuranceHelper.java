package com.jalbevia.trip.train.view.insurance;

import android.content.Context;
import android.view.View;

import app.imageviewer.ConfirmListener;

public class BuyInsuranceHelper {
    public void showInsuranceText(Context context, String text) {
    }

    public void showBuyInsurance(Context context, ConfirmListener confirmListener) {
    }

    public void showBuyInsuranceWithAgreement(Context context, ConfirmListener confirmListener, BuyInsuranceView.AgreementClickListener agreementListener) {
    }

    public void showInsuranceNotice(Context context) {
    }

    public void showInsuranceOverview(Context context) {
    }

    public void showInsuranceConfirm(Context context, ConfirmListener confirmListener) {
    }

    private static BuyInsuranceView createBuyInsuranceView(Context context, ConfirmListener confirmListener, BuyInsuranceView.AgreementClickListener listener) {
        return null;
    }

    /**
     * The listener receives the popup passed as sourceView rather than the tapped view. The
     * listener must be non-null.
     */
    private static void dispatchAgreementClick(BuyInsuranceView.AgreementClickListener listener, BuyInsuranceView sourceView, View clickedView) {
        listener.onAgreementClick(sourceView);
    }

    /**
     * dismiss() runs on the popup before the listener. If onConfirm throws, dismiss() has already taken
     * effect. Both arguments must be non-null.
     */
    private static void dismissThenConfirm(BuyInsuranceView sourceView, ConfirmListener confirmListener) {
        sourceView.dismiss();
        confirmListener.onConfirm();
    }

    /**
     * Public entry points for the wrappers. They only delegate to the private methods above.
     */
    public static void notifyAgreementClick(BuyInsuranceView.AgreementClickListener listener, BuyInsuranceView sourceView, View clickedView) {
        dispatchAgreementClick(listener, sourceView, clickedView);
    }

    public static void confirmAndDismiss(BuyInsuranceView sourceView, ConfirmListener confirmListener) {
        dismissThenConfirm(sourceView, confirmListener);
    }
}
