/*
 * Alipay payment flow. It shows a progress dialog and sends the current order id with TYPE "SDK"
 * to the pre-pay endpoint. The returned pay parameter goes to the Alipay wrapper. The network
 * failure and every SDK outcome are posted on the "ON_PAY" LiveEventBus channel as
 * sopPayEventBusBean, with 1001 for success, 1002 for cancel, 1003 for in progress and 1000 for
 * any failure.
 */
package com.evdara.sop.widget;

import android.content.Context;

import com.evdara.sop.alipay.Alipay;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.AliPayPreEntity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.LogUtils;
import com.evdara.sop.utils.ProgressDialog;
import com.evdara.sop.utils.sopPayEventBusBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PaymentChannelAli extends PaymentChannel{

    public PaymentChannelAli(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
    }

    @Override
    protected void payMoney() {
        // Declared final so the anonymous observer can dismiss it.
        final ProgressDialog mProgressDialog = new ProgressDialog(context).buildDialog();
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        // The order id comes from the shared PayContext singleton, so it must be populated before
        // payMoney runs.
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        param.addBody("TYPE","SDK");
        NetworkData.getInstance().AliPayPre(param, new Observer<AliPayPreEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AliPayPreEntity entity) {
                // Payment is started before the progress dialog is dismissed.
                doAlipay(entity.getPAY_PARAM());
                if (mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {

                // The network failure is reported on the same channel as SDK failures, with first
                // value 40004 and the exception message.
                LiveEventBus.get("ON_PAY")
                        .post(new sopPayEventBusBean(40004, e.getMessage(), 1000));

                if (mProgressDialog!=null){
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void doAlipay(String PAY_PARAM) {
        LogUtils.i("====ali支付参数===", PAY_PARAM);
        Alipay alipay = new Alipay(context, PAY_PARAM, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {

                LiveEventBus.get("ON_PAY")
                        .post(new sopPayEventBusBean(2, "支付成功", 1001));
            }

            @Override
            public void onDealing() {

                LiveEventBus.get("ON_PAY")
                        .post(new sopPayEventBusBean(2, "支付中", 1003));
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get specific messages, and any other code gets a generic one.
                // Every branch forwards the SDK code as the first value and 1000 as the third.
                switch (error_code) {
                    case 1:
                        LiveEventBus.get("ON_PAY")
                                .post(new sopPayEventBusBean(error_code, "支付失败:支付结果解析错误", 1000));

                        break;

                    case 2:

                        LiveEventBus.get("ON_PAY")
                                .post(new sopPayEventBusBean(error_code, "支付错误:支付码支付失败", 1000));

                        break;

                    case 3:
                        LiveEventBus.get("ON_PAY")
                                .post(new sopPayEventBusBean(error_code, "支付失败:网络连接错误", 1000));

                        break;
                    default:
                        LiveEventBus.get("ON_PAY")
                                .post(new sopPayEventBusBean(error_code, "支付错误", 1000));

                        break;
                }
            }

            @Override
            public void onCancel() {

                LiveEventBus.get("ON_PAY")
                        .post(new sopPayEventBusBean(2, "取消支付", 1002));
            }
        });
        // Called only after the callback is wired, so every SDK outcome reaches the event bus.
        alipay.doPay();
    }
}
