/*
 * Starts a payment through one of the group's payment entries, picked by the bank code held in
 * PayContext. payMoney finds that entry, shows the shared progress dialog and hands the entry to
 * dcpaypre, which sends a prepare request with session, order, amount, bank code and two device
 * identifiers. The response's PAY_FORM is then routed by bank code: 102 and 105 open
 * DCPayWebViewActivity with it as the url, and 103 passes it as a TOKEN to PayApi. Problems found
 * before the request are posted on the ON_PAY bus, while a failed request only shows a toast.
 */
package com.evdara.sop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evdara.sop.DCPay.DCPay;
import com.evdara.sop.DCPay.DCPayWebViewActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.DCPaypreEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.DeviceUtils;
import com.evdara.sop.utils.MacAddressManager;
import com.evdara.sop.utils.ProgressDialog;
import com.evdara.sop.utils.sopPayEventBusBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import dcepapp.abchina.com.paysdk.payApi.PayApi;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PaymentChannelDCInCounter extends PaymentChannel {
    private ProgressDialog progressDialog;

    public PaymentChannelDCInCounter(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
        // The dialog is built once per channel instance. payMoney shows it, and an unmatched
        // bank code or the prepare request's onNext or onError dismisses it.
        progressDialog = new ProgressDialog(context).buildDialog();
        progressDialog.setMessage("正在提交数据");
    }

    /**
     * Precondition: model is the entry whose BANK_CODE matched PayContext, so the branches in
     * onNext test the same code that went into the request body. The context must be an Activity
     * because it starts activities and is handed to PayApi.
     */
    private void dcpaypre(final Activity context, final CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean model) {

        String mac = "";
        // VERSION_CODES.P is API 28, so devices on API 29 and later send
        // DeviceUtils.getUniqueDeviceId() and older ones send getIMEI. The variable named mac
        // fills the IMEI field, while address from MacAddressManager fills MAC.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mac = DeviceUtils.getUniqueDeviceId();
        } else {
            mac = DeviceUtils.getIMEI(context);
        }
        String address = MacAddressManager.getAdresseMAC(context);
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        param.addBody("AMOUNT", PayContext.getInstance().getAMOUNT());
        param.addBody("BANK_CODE", model.getBANK_CODE());
        param.addBody("MAC", address);
        param.addBody("IMEI", mac);
        NetworkData.getInstance().dcpaypre(param, new Observer<DCPaypreEntity>() {
            @Override
            public void onError(Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The toast shows the throwable's message, and no ON_PAY event is posted, so bus
                // listeners hear nothing of this failure.
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(DCPaypreEntity entity) {
                // Only 102, 105 and 103 are handled, and any other code reaches the dismiss below
                // with no screen opened and no message shown. The 102 branch forwards PAY_FORM as
                // it is, while 105 and 103 first require it to be non-empty.
                if ("102".equals(model.getBANK_CODE())) {
                    Intent mIntent = new Intent(context, DCPayWebViewActivity.class);
                    mIntent.putExtra("dc_code", "102");
                    mIntent.putExtra("url", entity.getPAY_FORM());
                    context.startActivity(mIntent);
                } else if ("105".equals(model.getBANK_CODE())) {
                    if (TextUtils.isEmpty(entity.getPAY_FORM())) {
                        Toast.makeText(context, "获取TOKEN不能为空，请稍候再试...",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Intent mIntent = new Intent(context, DCPayWebViewActivity.class);
                        mIntent.putExtra("dc_code", "105");
                        mIntent.putExtra("url", entity.getPAY_FORM());
                        context.startActivity(mIntent);
                    }
                } else if ("103".equals(model.getBANK_CODE())) {
                    if (TextUtils.isEmpty(entity.getPAY_FORM())) {
                        Toast.makeText(context, "获取TOKEN不能为空，请稍候再试...",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Any exception from building or submitting the SDK call is caught and
                        // shown as a toast, so the dismiss below still runs.
                        try {
                            String TOKEN = entity.getPAY_FORM();
                            PayApi instance = new PayApi();                //调用sdk的类
                            Bundle bundle = new Bundle();
                            bundle.putString("TOKEN", TOKEN);   //获取到的TOKEN 传送到sdk里去
                            instance.thirdPartPay(context, bundle, 0);
                        } catch (Exception e) {
                            Toast.makeText(context, "请先登录农行钱包", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Runs after every branch, the empty-PAY_FORM toasts included, so the dialog
                // closes once the response has been handled.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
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
        // A missing group posts the select-payment message on ON_PAY and returns before the dialog
        // is shown, so there is nothing to dismiss.
        if (attachInfo == null) {
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(0, "请选择支付方式", 1000));
            return;
        }

        if (progressDialog != null) {
            progressDialog.show();
        }
        DCPay.init(context);
        CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean dcInCounter = null;
        // Takes the first entry whose BANK_CODE is non-empty and equal to PayContext's. For
        // example, codes "", "105", "103" with a context code of "103" pick the third entry. An
        // entry with an empty code never matches, even when the context code is empty too.
        for (CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean item : attachInfo.getPAYMENT_LIST()) {
            if (!TextUtils.isEmpty(item.getBANK_CODE()) && item.getBANK_CODE().equals(PayContext.getInstance().getBANK_CODE())) {
                dcInCounter = item;
                break;
            }
        }

        if (dcInCounter == null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(0, "请选择支付方式", 1000));
            return;
        }


        // The cast requires the channel's context to be an Activity; any other Context throws
        // ClassCastException here, after the dialog is already showing.
        dcpaypre((Activity) context, dcInCounter);
    }
}
