// Stand-in for the cashier SDK's payment entry (sopPay): opens the cashier (its pay methods from cashierweb/payment/initialize2) and reports the outcome; no payment is ever taken.
package com.evdara.sop;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.sopPayEventBusBean;
import com.evdara.sop.utils.sopPayEventBusKey;
import com.evdara.sop.widget.PaymentChannel;
import com.evdara.sop.widget.PaymentChannelAli;
import com.evdara.sop.widget.PaymentChannelBalancePay;
import com.evdara.sop.widget.PaymentChannelBank;
import com.evdara.sop.widget.PaymentChannelDC;
import com.evdara.sop.widget.PaymentChannelWechat;
import com.evdara.sop.widget.PaymentJFYOnePay;
import com.evdara.sop.widget.PaymentJFYThreePay;
import com.evdara.sop.widget.PopupCheckoutCounterAdapter.CheckoutCounterAdapter2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class sopPay {

    /** onCancel code when the user closes the cashier. */
    public static final int CODE_CLOSED = 1;

    /** onError code when the cashier cannot be opened (the message says why). */
    public static final int CODE_OPEN_FAILED = 40004;

    private static Dialog cashier;
    private static Observer<Object> resultObserver;

    /** One payment order: nonce, order id, price in cents and product name. */
    public static class Req implements Serializable {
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

    /**
     * Opens the cashier for req: asks the cashier server for the order's pay methods and shows them;
     * the chosen method's channel runs its own screens and requests, and the outcome it posts on the
     * "ON_PAY" bus goes to callBack. Closing the cashier reports onCancel(CODE_CLOSED).
     */
    public static void createPayment(Activity activity, Req req, IPaymentCallBack callBack) {
        if (callBack == null) {
            return;
        }
        dismiss();
        PayContext context = PayContext.getInstance();
        context.resetContext();
        context.setPAY_NONCE(req.payNonce == null ? "" : req.payNonce);
        context.setORDERID(req.orderId == null ? "" : req.orderId);
        context.setAMOUNT(req.price == 0 ? "" : String.valueOf(Math.round(req.price)));
        resultObserver = value -> report((sopPayEventBusBean) value, callBack);
        LiveEventBus.get(sopPayEventBusKey.ON_PAY).observeForever(resultObserver);

        ApiRequestParam param = new ApiRequestParam();
        param.addBody("PAY_NONCE", req.payNonce);
        param.addBody("ORDER_ID", req.orderId);
        param.addBody("AMOUNT", context.getAMOUNT());
        param.addBody("PRODUCT_NAME", req.productName);
        NetworkData.getInstance().paymentInitialize2(param, new io.reactivex.Observer<CounterModelEntity2>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CounterModelEntity2 counter) {
                if (activity.isFinishing()) {
                    return;
                }
                context.setSESSIONID(counter.getSESSIONID());
                context.setORDERID(counter.getORDER_ID());
                context.setBUSS_PATTERN(counter.getBUSS_PATTERN());
                context.setAMOUNT(String.valueOf(Math.round(counter.getORDER_AMOUNT())));
                showCashier(activity, counter, callBack);
            }

            @Override
            public void onError(Throwable e) {
                stopListening();
                callBack.onError(CODE_OPEN_FAILED, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void showCashier(Activity activity, CounterModelEntity2 counter, IPaymentCallBack callBack) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(counter.getMERCHANT_NAME());
        content.addView(title);
        TextView amount = new TextView(activity);
        amount.setText(String.format("¥%.2f", counter.getORDER_AMOUNT() / 100f));
        content.addView(amount);
        RecyclerView methods = new RecyclerView(activity);
        methods.setLayoutManager(new LinearLayoutManager(activity));
        methods.setAdapter(new CheckoutCounterAdapter2(activity, counter));
        content.addView(methods, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button pay = new Button(activity);
        pay.setText("确认支付");
        pay.setOnClickListener(v -> {
            PaymentChannel channel = channelFor(activity, counter.getGROUP_LIST());
            if (channel == null) {
                Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
            } else {
                channel.GetPayArgument();
            }
        });
        content.addView(pay);

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> {
            cashier = null;
            stopListening();
            callBack.onCancel(CODE_CLOSED);
        });
        cashier = dialog;
        dialog.show();
    }

    /** The channel of the chosen method: a group chosen itself, or the group holding the chosen card. */
    private static PaymentChannel channelFor(Activity activity, List<CounterModelEntity2.GROUPLISTBean> groups) {
        String chosen = PayContext.getInstance().getPaymentID();
        if (groups == null || chosen == null || chosen.isEmpty()) {
            return null;
        }
        for (CounterModelEntity2.GROUPLISTBean group : groups) {
            boolean holds = chosen.equals(group.getGROUP_ID());
            if (!holds && group.getPAYMENT_LIST() != null) {
                for (CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean payment : group.getPAYMENT_LIST()) {
                    holds |= chosen.equals(payment.getPAYMENT_ID());
                }
            }
            if (!holds) {
                continue;
            }
            switch (group.getGROUP_ID()) {
                case "wechat":
                    return new PaymentChannelWechat(activity, group);
                case "alipay":
                    return new PaymentChannelAli(activity, group);
                case "balance":
                    return new PaymentChannelBalancePay(activity, group);
                case "deb":
                    return new PaymentChannelBank(activity, group);
                case "dc":
                    return new PaymentChannelDC(activity, group);
                case "jfyOne":
                    return new PaymentJFYOnePay(activity, group);
                case "jfyThree":
                    return new PaymentJFYThreePay(activity, group);
                default:
                    return null;
            }
        }
        return null;
    }

    /** Passes a channel's outcome (posted on "ON_PAY") to the caller. */
    private static void report(sopPayEventBusBean result, IPaymentCallBack callBack) {
        switch (result.getNoticeCode()) {
            case sopPayEventBusBean.ON_SUCCEED:
                stopListening();
                callBack.onSuccess(result.getCode());
                break;
            case sopPayEventBusBean.ON_CANCEL:
                stopListening();
                callBack.onCancel(result.getCode());
                break;
            case sopPayEventBusBean.ON_DEALING:
                callBack.onDealing();
                break;
            default:
                stopListening();
                callBack.onError(result.getCode(), result.getMsg());
                break;
        }
    }

    private static void stopListening() {
        if (resultObserver != null) {
            LiveEventBus.get(sopPayEventBusKey.ON_PAY).removeObserver(resultObserver);
            resultObserver = null;
        }
    }

    /** Closes the cashier. */
    public static void dismiss() {
        stopListening();
        if (cashier != null) {
            Dialog open = cashier;
            cashier = null;
            open.setOnCancelListener(null);
            open.dismiss();
        }
    }
}
