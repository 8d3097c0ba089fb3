/*
 * Submits a quick-card payment for the order held in the PayContext singleton and reports the
 * outcome as an event on the "ON_PAY" LiveEventBus channel. htjcPaymentMoney overrides a hook of
 * SopPaymentActivity. It builds the request from the session, order, bound card and amount, the
 * password and SMS code passed in, and the inherited TXNID. The STATUS of the server reply decides
 * which event is posted, and the activity finishes after both a reply and an error.
 */
package com.evdara.sop.bankpay;

import android.os.Bundle;

import com.evdara.sop.commonBase.SopPaymentActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.HtjcPayQuickCardEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.sopPayEventBusBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BankPayActivity extends SopPaymentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void htjcPaymentMoney(String payPass,String code){
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        apiRequestParam.addBody("CARD_ID", PayContext.getInstance().getBIND_ID());
        apiRequestParam.addBody("PAY_PSW", payPass);
        apiRequestParam.addBody("SMS_CODE", code);
        apiRequestParam.addBody("AMOUNT", PayContext.getInstance().getAMOUNT());
        apiRequestParam.addBody("TXNID", TXNID);
        NetworkData.getInstance().htjcPayQuickCard(apiRequestParam, new Observer<HtjcPayQuickCardEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the inherited compositeDisposable rather than kept
                // in this class.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(HtjcPayQuickCardEntity htjcPayQuickCardEntity) {
                dismissProgressDialog();
                // Status "02" posts type 2 with code 1001. Statuses "04" and "05" both post type 2
                // with code 1003. Any other status posts type 3 with code 1000 and puts the server
                // MESSAGE in front of the retry text.
                if(htjcPayQuickCardEntity.getSTATUS().equals("02")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付成功", 1001));
                }else if(htjcPayQuickCardEntity.getSTATUS().equals("04")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
                }else if(htjcPayQuickCardEntity.getSTATUS().equals("05")){
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付中", 1003));
                }else{
                    LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, htjcPayQuickCardEntity.getMESSAGE() + "支付失败，请重新支付", 1000));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed call posts the same type 3 and code 1000 as an unrecognised status, but
                // the text is the exception message. The inherited commit button is enabled again
                // before the screen closes.
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(3, e.getMessage(), 1000));
                btnCommit.setEnabled(true);
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
