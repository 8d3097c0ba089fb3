/*
 * Balance payment flow. payMoney() checks the verification level for the current order by sending
 * the session id header and the order, pay way, card id and bank code from PayContext. On success
 * the response entity is handed to BalancePayActivity as an intent extra; on failure a toast is
 * shown.
 */
package com.evdara.sop.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdara.sop.balancepay.BalancePayActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CheckAvoidLevelEntity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.ProgressDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PaymentChannelBalancePay extends PaymentChannel{

    /**
     * One dialog per instance, built in the constructor and reused on every payMoney call.
     */
    private ProgressDialog progressDialog;

    public PaymentChannelBalancePay(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
        progressDialog = new ProgressDialog(context).buildDialog();
        progressDialog.setMessage("正在提交数据");
    }

    @Override
    protected void payMoney() {
        checkAvoidLevel();
    }

    private void checkAvoidLevel(){

        progressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        // All request values are read from PayContext when the call is made, not when the instance
        // is constructed.
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        param.addBody("PAY_WAY", PayContext.getInstance().getPAY_TYPE());
        param.addBody("CARD_ID", PayContext.getInstance().getBIND_ID());
        param.addBody("BANK_CODE", PayContext.getInstance().getBANK_CODE());
        NetworkData.getInstance().checkAvoidLevel(param, new Observer<CheckAvoidLevelEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckAvoidLevelEntity entity) {

                // Dismissed before navigating so the dialog is not left over the new screen.
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // The context starts the activity directly without FLAG_ACTIVITY_NEW_TASK, so it
                // needs to be an Activity context.
                Intent intent = new Intent(context ,BalancePayActivity.class);
                intent.putExtra("checkAvoidLevelEntity", entity);
                context.startActivity(intent);
            }

            // A failure hides the dialog and tells the user the request failed.
            @Override
            public void onError(Throwable e) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "提交失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
