// Stand-in for the cashier SDK's payment entry (sopPay): takes the order, answers unpaid (cancelled).
package com.evdara.sop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class sopPay {

    /** Code passed to onCancel: the stand-in takes no payment. */
    public static final int CODE_UNPAID = -2;

    /** One payment order: nonce, order id, price in cents and product name. */
    public static class Req {
        private String payNonce;
        private String orderId;
        private float price;
        private String productName;

        public void setPAY_NONCE(String payNonce) {
            this.payNonce = payNonce;
        }

        public void setORDERID(String orderId) {
            this.orderId = orderId;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /** Outcome of a payment. */
    public interface IPaymentCallBack {
        void onCancel(int code);

        void onSuccess(int code);

        void onError(int code, String msg);

        void onDealing();
    }

    /** Starts paying req; the stand-in reports at once (on the main thread) that nothing was paid. */
    public static void createPayment(Activity activity, Req req, IPaymentCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onCancel(CODE_UNPAID));
    }

    /** Closes the cashier; the stand-in shows none. */
    public static void dismiss() {
    }
}
