/*
 * Runs a WeChat payment in two steps: payMoney asks the server to prepare the order, then doWXPay
 * gives the returned PAY_PARAM to the WXPay wrapper along with the app id from payConfig. A failed
 * prepare request and each outcome the WXPay callback reports are posted as a sopPayEventBusBean
 * on the ON_PAY LiveEventBus channel, so results reach listeners through the bus rather than
 * through a return value. The progress dialog lives for a single payMoney call and is closed when
 * the prepare request answers.
 */
package com.evdara.sop.widget;

import android.content.Context;
import android.widget.Toast;

import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.Entity.WeChatPayPreEntity;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.payConfig;
import com.evdara.sop.utils.ProgressDialog;
import com.evdara.sop.utils.sopPayEventBusBean;
import com.evdara.sop.wxpay.WXPay;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PaymentChannelWechat extends PaymentChannel {
    public PaymentChannelWechat(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
    }

    @Override
    protected void payMoney() {
        // A new dialog is made on each call and held in a local that the anonymous observer
        // captures, so repeated payMoney calls each show their own dialog.
        ProgressDialog mProgressDialog = new ProgressDialog(context).buildDialog();
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequestParam param = new ApiRequestParam();
        // The request carries only these two body fields and no SESSIONID header, and TYPE is
        // fixed to "SDK".
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        param.addBody("TYPE", "SDK");
        NetworkData.getInstance().weChatPayPre(param, new Observer<WeChatPayPreEntity>() {
            // A failed prepare is posted with code 40004 and the throwable's message, and the
            // dialog is closed after the post.
            @Override
            public void onError(Throwable throwable) {
                /**
                 * 下单失败
                 */
                LiveEventBus.get("ON_PAY").post(new
                        sopPayEventBusBean(40004, throwable.getMessage(),
                        1000));
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(WeChatPayPreEntity entity) {
                // The dialog is closed before WXPay is started, so it does not stay up during the
                // hand-off to WeChat.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                doWXPay(entity.getPAY_PARAM(), payConfig.getInstance().getWxAppId());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });

    }

    /**
     * WXPay.init is called on every payment with the channel's context and the given app id, just
     * before getInstance is used for doPay.
     */
    private void doWXPay(String PAY_PARAM, String wxappid) {
        WXPay.init(context, wxappid);
        WXPay.getInstance().doPay(PAY_PARAM, new WXPay.WXPayResultCallBack() {
            @Override
            public void onError(int error_code) {
                // Only codes 1, 2 and 3 post an event, each with 1000 as the last argument, and
                // any other code posts nothing. Code 1 is the only one that also shows a toast.
                switch (error_code) {
                    case 1:
                        LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(error_code, "未安装微信或微信版本过低",
                                1000));
                        Toast.makeText(context, "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(error_code, "参数错误",
                                1000));
                        break;
                    case 3:
                        LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(error_code, "支付失败",
                                1000));
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancel and success both post 2 as the code and differ only in the last argument:
                // 1002 for cancel, 1001 for success.
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付取消",
                        1002));
            }

            @Override
            public void onSuccess() {
                LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付成功",
                        1001));
            }
        });
    }
}
