/*
 * Sends the payment password and SMS code for the current order to the server and reports the
 * outcome on the "ON_PAY" LiveEventBus channel, then closes the activity. The session id and order
 * id come from the shared PayContext singleton. The RxJava subscription is added to the
 * compositeDisposable inherited from SopPaymentActivity. The response STATUS picks the event: "02"
 * is success, "04" and "05" are in progress, and anything else is a failure carrying the server
 * MESSAGE.
 */
package com.evdara.sop.jfyThreePay;

import android.os.Bundle;

import com.evdara.sop.commonBase.SopPaymentActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.JFYThreePayEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.sopPayEventBusBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class JFYThreePayActivity extends SopPaymentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void htjcPaymentMoney(String pwd, String code) {
        // The dialog is dismissed in onError and onNext, because onComplete does nothing.
        showProgressDialog();
        ApiRequestParam mApiRequestParam = new ApiRequestParam();
        mApiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        mApiRequestParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        mApiRequestParam.addBody("PAY_PSW", pwd);
        mApiRequestParam.addBody("SMS_CODE", code);
        NetworkData.getInstance().jfyThreePay(mApiRequestParam, new Observer<JFYThreePayEntity>() {
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A request error posts the same type 3 and code 1000 as a server-side failure,
                // but with the exception message as its text.
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, e.getMessage(), 1000));
                finish();
            }

            @Override
            public void onNext(JFYThreePayEntity mJFYThreePayEntity) {
                dismissProgressDialog();
                if (mJFYThreePayEntity.getSTATUS().equals("02")) {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付成功", 1001));
                } else if (mJFYThreePayEntity.getSTATUS().equals("04")) {
                    // "04" and "05" post an identical in-progress event with code 1003.
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
                } else if (mJFYThreePayEntity.getSTATUS().equals("05")) {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
                } else {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, mJFYThreePayEntity.getMESSAGE() + "支付失败，请重新支付", 1000));
                }
                // The activity finishes on every response, whatever the status.
                finish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the inherited compositeDisposable so that it
                // is held along with the activity's other requests.
                compositeDisposable.add(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
