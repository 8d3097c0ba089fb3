/*
 * Submits a balance payment for the order held in the shared PayContext, then reports the result
 * on the "ON_PAY" LiveEventBus channel and closes the screen. The session id, order id and amount
 * come from PayContext, and the caller supplies the password and SMS code. The status in the
 * server response decides which event is posted.
 */
package com.evdara.sop.balancepay;

import android.os.Bundle;

import com.evdara.sop.commonBase.SopPaymentActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.BalancePayEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.sopPayEventBusBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BalancePayActivity extends SopPaymentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void htjcPaymentMoney(String password,String smsCode) {
        // The session id goes in a header. Order, password, SMS code and amount go in the body,
        // and all of them are read from PayContext at the moment this method runs.
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        apiRequestParam.addBody("PAY_PSW", password);
        apiRequestParam.addBody("SMS_CODE", smsCode);
        apiRequestParam.addBody("AMOUNT", PayContext.getInstance().getAMOUNT());

        NetworkData.getInstance().balancePay(apiRequestParam, new Observer<BalancePayEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in the inherited compositeDisposable, next to the
                // activity's other subscriptions.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(BalancePayEntity balancePayEntity) {
                dismissProgressDialog();
                // Status "02" posts a success event, and "04" and "05" post the same in-progress
                // event. Any other status posts a failure event whose text starts with the server
                // MESSAGE. Every branch then finishes the activity.
                if(balancePayEntity.getSTATUS().equals("02")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2,"支付成功",1001));
                }else if(balancePayEntity.getSTATUS().equals("04")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2,"支付中",1003));
                }else if(balancePayEntity.getSTATUS().equals("05")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2,"支付中",1003));
                } else {
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3,balancePayEntity.getMESSAGE() +
                            "支付失败，请重新支付",1000));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On an error, a failure event carries the exception message, and the commit
                // button is enabled again before the screen finishes.
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3,e.getMessage(),1000));
                btnCommit.setEnabled(true);
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
