/*
 * Starts the one-step payment by asking the server, through checkAvoidLevel, for a check result on
 * the order and then opening JFYOnePayActivity with that result. The request is built entirely
 * from PayContext: the session id goes in a header, and the order id, pay type, bind id and bank
 * code go in the body, so PayContext must be filled before payMoney is called. A single progress
 * dialog, built in the constructor, is shown for each request and dismissed on either answer.
 */
package com.evdara.sop.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CheckAvoidLevelEntity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.jfyOnePay.JFYOnePayActivity;
import com.evdara.sop.utils.ProgressDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 一键支付
 */
public class PaymentJFYOnePay extends PaymentChannel {


    private ProgressDialog progressDialog;
    public PaymentJFYOnePay(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
        progressDialog = new ProgressDialog(context).buildDialog();
        progressDialog.setMessage("正在提交数据");
    }

    private void checkAvoidLevel() {
        progressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        // PAY_WAY takes PayContext's PAY_TYPE and CARD_ID takes its BIND_ID, so the body keys
        // differ from the getter names.
        param.addBody("PAY_WAY", PayContext.getInstance().getPAY_TYPE());
        param.addBody("CARD_ID", PayContext.getInstance().getBIND_ID());
        param.addBody("BANK_CODE", PayContext.getInstance().getBANK_CODE());

        NetworkData.getInstance().checkAvoidLevel(param, new Observer<CheckAvoidLevelEntity>() {

            // Failure dismisses the dialog and shows a short message; no bus event is produced.
            @Override
            public void onError(Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "提交失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CheckAvoidLevelEntity checkAvoidLevelEntity) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // putExtra compiles here only because CheckAvoidLevelEntity is Serializable or
                // Parcelable. The receiving activity must read it back under the key
                // "checkAvoidLevelEntity".
                Intent intent = new Intent(context, JFYOnePayActivity.class);
                intent.putExtra("checkAvoidLevelEntity", checkAvoidLevelEntity);
                context.startActivity(intent);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }
    @Override
    protected void payMoney() {
        // payMoney only delegates, so each call shows the dialog and sends a request of its own.
        checkAvoidLevel();
    }
}
