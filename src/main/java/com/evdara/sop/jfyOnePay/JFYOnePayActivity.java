/*
 * Sends the payment request for the current order and reports the outcome on the "ON_PAY"
 * LiveEventBus channel. htjcPaymentMoney takes the password and SMS code, adds the session and
 * order id held by the PayContext singleton, and calls NetworkData.jfyonepay. The response or
 * error is mapped to a sopPayEventBusBean, and then the activity finishes.
 */
package com.evdara.sop.jfyOnePay;

import android.os.Bundle;

import com.evdara.sop.commonBase.SopPaymentActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.JFYOnePayEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.sopPayEventBusBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class JFYOnePayActivity extends SopPaymentActivity {


    @Override
    public void htjcPaymentMoney(String payPassword, String verifyCode) {
        // The dialog is dismissed in both onNext and onError, the two paths that end the request
        // here.
        showProgressDialog();
        ApiRequestParam pageParam = new ApiRequestParam();
        pageParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        pageParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        pageParam.addBody("PAY_PSW", payPassword);
        pageParam.addBody("SMS_CODE", verifyCode);


        NetworkData.getInstance().jfyonepay(pageParam, new Observer<JFYOnePayEntity>() {
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A network or parse failure posts type 3 with code 1000, the same code as a
                // rejected payment.
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, e.getMessage(), 1000));
                finish();
            }

            @Override
            public void onNext(JFYOnePayEntity sgecpayresultentity) {
                dismissProgressDialog();
                // STATUS "02" maps to success (type 2, code 1001), "04" and "05" both map to
                // in-progress code 1003, and any other value is a failure that carries the server
                // message.
                if (sgecpayresultentity.getSTATUS().equals("02")) {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付成功", 1001));
                } else if (sgecpayresultentity.getSTATUS().equals("04")) {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
                } else if (sgecpayresultentity.getSTATUS().equals("05")) {
                    //交易处理中
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));

                } else {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, sgecpayresultentity.getMESSAGE() + "支付失败，请重新支付", 1000));
                }
                finish();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is held in the inherited compositeDisposable.
                compositeDisposable.add(d);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
