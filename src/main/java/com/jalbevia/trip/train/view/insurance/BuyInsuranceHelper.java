/*
 * Builds the insurance dialogs: three IOSDialog prompts, one XPopup popup around a new
 * BuyInsuranceView, and two empty methods. In the popup path, createBuyInsuranceView wires the
 * view's agreement and confirm hooks through the public static notifyAgreementClick and
 * confirmAndDismiss. AgreementClickWrapper and ConfirmClickWrapper call those same methods, so
 * those routes get the same dismiss-then-confirm order and the same listener argument.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.Context;
import android.view.View;

import app.imageviewer.ConfirmListener;

import com.evtevia.ui.dialog.IOSDialog;
import com.lxj.xpopup.XPopup;

/**
 * The insurance dialogs: the server's message, the refund (退保) confirmation, the purchase popup with its agreement
 * and the confirmation before leaving the insurer's page.
 */
public class BuyInsuranceHelper {
    public void showInsuranceText(Context context, String text) {
        IOSDialog dialog = new IOSDialog(context);
        dialog.setMessageCentered(text);
        // A single button with no listener attached, so closing this dialog triggers no callback.
        dialog.setPositiveButtonAndDismiss("知道了", null);
        dialog.show();
    }

    /**
     * Shows the refund (退保) prompt, not a purchase one. Cancel has no callback, and only the
     * positive button reaches confirmListener, which must be non-null.
     */
    public void showBuyInsurance(Context context, ConfirmListener confirmListener) {
        IOSDialog dialog = new IOSDialog(context);
        dialog.setTitle("退保");
        dialog.setMessageCentered("退保后该行程不再享有乘意险保障，确定要退保吗？");
        dialog.setNegativeButtonWithLayout("取消", null);
        dialog.setPositiveButtonAndDismiss("确定", (d, which) -> confirmListener.onConfirm());
        dialog.show();
    }

    public void showBuyInsuranceWithAgreement(Context context, ConfirmListener confirmListener, BuyInsuranceView.AgreementClickListener agreementListener) {
        // A fresh view is built on each call, so each popup carries only the listeners passed
        // here. It is shown centred because BuyInsuranceView extends CenterPopupView.
        new XPopup.Builder(context).asCustom(createBuyInsuranceView(context, confirmListener, agreementListener)).show();
    }

    public void showInsuranceNotice(Context context) {
    }

    public void showInsuranceOverview(Context context) {
    }

    public void showInsuranceConfirm(Context context, ConfirmListener confirmListener) {
        IOSDialog dialog = new IOSDialog(context);
        // Shown when the page has timed out. Confirming means the user chose to leave, and
        // confirmListener must be non-null.
        dialog.setMessageCentered("页面已超时，确定离开吗？");
        dialog.setNegativeButtonWithLayout("取消", null);
        dialog.setPositiveButtonAndDismiss("确定", (d, which) -> confirmListener.onConfirm());
        dialog.show();
    }

    private static BuyInsuranceView createBuyInsuranceView(Context context, ConfirmListener confirmListener, BuyInsuranceView.AgreementClickListener listener) {
        BuyInsuranceView view = new BuyInsuranceView(context);
        // The lambda receives the tapped row v, but notifyAgreementClick hands the outer listener
        // the popup itself, so callers get a BuyInsuranceView, not the row.
        view.setOnClickAgreementListener(v -> notifyAgreementClick(listener, view, v));
        // confirmAndDismiss closes the popup first and then runs confirmListener.
        view.setOnConfirmListener(() -> confirmAndDismiss(view, confirmListener));
        return view;
    }

    private static void dispatchAgreementClick(BuyInsuranceView.AgreementClickListener listener, BuyInsuranceView sourceView, View clickedView) {
        // clickedView is ignored, and the listener always receives sourceView. A null listener
        // throws here.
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

    public static void notifyAgreementClick(BuyInsuranceView.AgreementClickListener listener, BuyInsuranceView sourceView, View clickedView) {
        dispatchAgreementClick(listener, sourceView, clickedView);
    }

    public static void confirmAndDismiss(BuyInsuranceView sourceView, ConfirmListener confirmListener) {
        dismissThenConfirm(sourceView, confirmListener);
    }
}
