/*
 * Bank card payment in two requests that share one progress dialog. The first asks whether the
 * bound card needs upgrading. If it does, it opens the debit or credit upgrade screen by card
 * type, or shows a toast for other types. Otherwise it runs the same verification-level check as
 * balance payment and opens BankPayActivity with the result.
 */
package com.evdara.sop.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evdara.sop.bankpay.BankCardUpgradeActivity;
import com.evdara.sop.bankpay.BankCardUpgradeCreditActivity;
import com.evdara.sop.bankpay.BankPayActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.BankCardIsUpgradeEntity;
import com.evdara.sop.http.httpImp.Entity.CheckAvoidLevelEntity;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.ProgressDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class PaymentChannelBank extends PaymentChannel{
    private ProgressDialog progressDialog;

    public PaymentChannelBank(Context context, CounterModelEntity2.GROUPLISTBean attachInfo) {
        super(context, attachInfo);
        progressDialog = new ProgressDialog(context).buildDialog();
        progressDialog.setMessage("正在提交数据");
    }

    @Override
    protected void payMoney() {
        bankCardIsUpgrade();
    }

    /**
     * Only the bound card id and the session header are sent. Order details are sent in the second
     * request.
     */
    private void bankCardIsUpgrade(){
        progressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("BIND_ID", PayContext.getInstance().getBIND_ID());
        NetworkData.getInstance().bankCardIsUpgrade(param, new Observer<BankCardIsUpgradeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCardIsUpgradeEntity entity) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                /**
                 // ISNEWOPEN 是否需要升级银行卡：1 需要升级，其他不需要升级

                 // CARD_TYPE 卡片类型

                 // 130001 普通银行卡 130002信用卡，其他类型提示不支持对公账户
                 */
                if ("1".equals(entity.getISNEWOPEN())){
                    // Comparing on the literals means a null card type falls through to the
                    // unsupported toast instead of throwing.
                    if ("130001".equals(entity.getCARD_TYPE())) {
                        Intent intent = new Intent(context ,BankCardUpgradeActivity.class);
                        intent.putExtra("BankCardIsUpgradeEntity", entity);
                        context.startActivity(intent);
                    } else if ("130002".equals(entity.getCARD_TYPE())){
                        Intent intent = new Intent(context ,BankCardUpgradeCreditActivity.class);
                        intent.putExtra("BankCardIsUpgradeEntity", entity);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "暂不支持对公账户", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any ISNEWOPEN other than "1", including null, goes on to the second request.
                    // The dialog, dismissed above, is shown again there.
                    checkAvoidLevel();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void checkAvoidLevel(){

        // Re-shows the dialog that the first request's callback dismissed, covering the second
        // round trip.
        progressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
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

                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // Same request as balance payment, but the result opens the bank payment screen
                // instead.
                Intent intent = new Intent(context ,BankPayActivity.class);
                intent.putExtra("checkAvoidLevelEntity", entity);
                context.startActivity(intent);
            }

            // A failure hides the dialog and shows the user a message.
            @Override
            public void onError(Throwable e) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
