/*
 * Shows the payment choices of one group and runs the chosen payment. onCreate reads the group
 * that DCPay.doPay stored under "PAYMENT_LIST" and builds a DCPayAdapter whose click callback
 * routes by group id. "dc" items go to dcpaypre, which requests payment data and hands off by bank
 * code to a web view or the PayApi SDK. "subwallet" items go through passwordPaypswstatus to a
 * password dialog. Outcomes are reported through DCPay.onResp, which needs DCPay.init to have run,
 * and both requests share mProgressDialog.
 */
package com.evdara.sop.DCPay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdara.sop.R;
import com.evdara.sop.bankpay.setPayPassword.SetPayPasswordActivity;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.DCPaypreEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordPaypswStatusEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.utils.DeviceUtils;
import com.evdara.sop.utils.LogUtils;
import com.evdara.sop.utils.MacAddressManager;
import com.evdara.sop.utils.ProgressDialog;

import dcepapp.abchina.com.paysdk.payApi.PayApi;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DCPayActivity extends SopPayBaseActivity {
    private DCPayAdapter mAdapter;
    /**
     * Replaced on each dcpaypre call and reused by passwordPaypswstatus; it stays null until one
     * of them runs.
     */
    private ProgressDialog mProgressDialog;
    private RecyclerView recyclerView;

    /**
     * Sends the order, the amount, the item's bank code and device identifiers, then opens the
     * bank-specific payment step from the PAY_FORM in the response.
     */
    private void dcpaypre(CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean model) {
        this.mProgressDialog = (new ProgressDialog(this)).buildDialog();
        this.mProgressDialog.setMessage("正在提交数据");
        this.mProgressDialog.show();
        String deviceId;
        // On API 29 and above the IMEI field carries DeviceUtils.getUniqueDeviceId instead of the
        // IMEI; for example, SDK 28 still sends the IMEI.
        if (Build.VERSION.SDK_INT > 28) {
            deviceId = DeviceUtils.getUniqueDeviceId();
        } else {
            deviceId = DeviceUtils.getIMEI(this);
        }

        String macAddress = MacAddressManager.getAdresseMAC(this);
        ApiRequestParam param = new ApiRequestParam();
        // Order id and amount come from the shared PayContext, not from the tapped item.
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        param.addBody("AMOUNT", PayContext.getInstance().getAMOUNT());
        param.addBody("BANK_CODE", model.getBANK_CODE());
        param.addBody("MAC", macAddress);
        param.addBody("IMEI", deviceId);
        NetworkData.getInstance().dcpaypre(param, new Observer<DCPaypreEntity>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (DCPayActivity.this.mProgressDialog != null) {
                    DCPayActivity.this.mProgressDialog.dismiss();
                }

                Toast.makeText(DCPayActivity.this, e.getMessage(), 0).show();
            }

            @Override
            public void onNext(DCPaypreEntity entity) {
                Intent intent;
                // For "102" PAY_FORM is forwarded as the web view's url and this activity
                // finishes, so the web view carries the rest of the flow.
                if ("102".equals(model.getBANK_CODE())) {
                    intent = new Intent(DCPayActivity.this, DCPayWebViewActivity.class);
                    intent.putExtra("dc_code", "102");
                    intent.putExtra("url", entity.getPAY_FORM());
                    DCPayActivity.this.startActivity(intent);
                    DCPayActivity.this.finish();
                } else if ("105".equals(model.getBANK_CODE())) {
                    if (!TextUtils.isEmpty(entity.getPAY_FORM())) {
                        intent = new Intent(DCPayActivity.this, DCPayWebViewActivity.class);
                        intent.putExtra("dc_code", "105");
                        intent.putExtra("url", entity.getPAY_FORM());
                        DCPayActivity.this.startActivity(intent);
                        DCPayActivity.this.finish();
                    } else {
                        Toast.makeText(DCPayActivity.this, "获取TOKEN不能为空，请稍候再试...", 0).show();
                    }
                } else if ("103".equals(model.getBANK_CODE())) {
                    // For "103" PAY_FORM is handed to PayApi.thirdPartPay as the "TOKEN" value and
                    // this activity is not finished here.
                    if (!TextUtils.isEmpty(entity.getPAY_FORM())) {
                        try {
                            String payForm = entity.getPAY_FORM();
                            PayApi api = new PayApi();
                            Bundle bundle = new Bundle();
                            bundle.putString("TOKEN", payForm);
                            api.thirdPartPay(DCPayActivity.this, bundle, 0);
                        } catch (Exception e) {
                            Toast.makeText(DCPayActivity.this, "请先登录农行钱包", 0).show();
                        }
                    } else {
                        Toast.makeText(DCPayActivity.this, "获取TOKEN不能为空，请稍候再试...", 0).show();
                    }
                }

                // Runs after every branch, including the toast cases and unmatched codes.
                if (DCPayActivity.this.mProgressDialog != null) {
                    DCPayActivity.this.mProgressDialog.dismiss();
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Asks the server whether a payment password is set and, by the returned status, opens
     * password setup or the wallet password dialog.
     */
    private void passwordPaypswstatus(CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean model) {
        // The dialog is only built in dcpaypre, so it may not exist yet here
        if (this.mProgressDialog == null) {
            this.mProgressDialog = (new ProgressDialog(this)).buildDialog();
        }
        this.mProgressDialog.show();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        NetworkData.getInstance().passwordPaypswstatus(param, new Observer<PasswordPaypswStatusEntity>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                if (DCPayActivity.this.mProgressDialog != null) {
                    DCPayActivity.this.mProgressDialog.dismiss();
                }

                LogUtils.e("PayPasswordStatus==" + e.getMessage());
                Toast.makeText(DCPayActivity.this, "服务端错误,请稍后再试", 0).show();
            }

            @Override
            public void onNext(PasswordPaypswStatusEntity entity) {
                if (DCPayActivity.this.mProgressDialog != null) {
                    DCPayActivity.this.mProgressDialog.dismiss();
                }

                Intent intent;
                // "0" opens SetPayPasswordActivity without finishing this activity; "1" and "2"
                // open DCPayHavePwdMoneyBag with that value as its mode; any other status only
                // shows a toast.
                if ("0".equals(entity.getPAY_PSW_STATUS())) {
                    intent = new Intent(DCPayActivity.this, SetPayPasswordActivity.class);
                    DCPayActivity.this.startActivity(intent);
                } else if ("1".equals(entity.getPAY_PSW_STATUS())) {
                    (new DCPayHavePwdMoneyBag(DCPayActivity.this, "1", model, new DCPayHavePwdMoneyBag.DCPayHavePwdMoneyBagCallBack() {
                        @Override
                        public void CallBack(int code) {
                            // The dialog's code is passed on unchanged, so it has to follow the 0,
                            // -1, -2, -3 scheme that onResp maps; the activity finishes whatever
                            // the code is.
                            DCPay.getInstance().onResp(code);
                            DCPayActivity.this.finish();
                        }
                    })).show(DCPayActivity.this);
                } else if ("2".equals(entity.getPAY_PSW_STATUS())) {
                    (new DCPayHavePwdMoneyBag(DCPayActivity.this, "2", model, new DCPayHavePwdMoneyBag.DCPayHavePwdMoneyBagCallBack() {
                        @Override
                        public void CallBack(int code) {
                            DCPay.getInstance().onResp(code);
                            DCPayActivity.this.finish();
                        }
                    })).show(DCPayActivity.this);
                } else {
                    Toast.makeText(DCPayActivity.this, "服务端未知错误", 0).show();
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Handles only request code 1124 with resultCode -1, which is Activity.RESULT_OK. A "succeed"
     * resMessage reports 0 and a "failed" one reports -1, each followed by finish. Any other
     * message or result code leaves the activity open and posts nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1124) {
            if (resultCode == -1) {
                String resMessage = data.getStringExtra("resMessage");
                if ("succeed".equals(resMessage)) {
                    DCPay.getInstance().onResp(0);
                    this.finish();
                } else if ("failed".equals(resMessage)) {
                    DCPay.getInstance().onResp(-1);
                    this.finish();
                }
            }
        }

    }

    /**
     * If the extras lack "PAYMENT_LIST" the group is null and DCPayAdapter shows no rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CounterModelEntity2.GROUPLISTBean group = (CounterModelEntity2.GROUPLISTBean) this.getIntent().getExtras().getSerializable("PAYMENT_LIST");
        // This method sets no layout itself, so finding the list relies on the layout being set by
        // the time super.onCreate returns.
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.mAdapter = new DCPayAdapter(this, group, new DCPayChildAdapter.onItemViewClick() {
            @Override
            public void onClick(String groupId, CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean bean) {
                // The group id is the GROUP_ID of the sub-group the tapped item belongs to, as
                // passed by DCPayChildAdapter.
                if ("dc".equals(groupId)) {
                    DCPayActivity.this.dcpaypre(bean);
                } else if ("subwallet".equals(groupId)) {
                    DCPayActivity.this.dcPayMoneyBag(bean);
                } else {
                    Toast.makeText(DCPayActivity.this, "服务端数字人民币类型错误", 0).show();
                }

            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, for example when the activity is left while a
        // request is pending, so its window does not outlive the activity.
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    /**
     * Subwallet items never call dcpaypre; their path begins with the password-status check.
     */
    private void dcPayMoneyBag(CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean bean) {
        this.passwordPaypswstatus(bean);
    }

    @Override
    protected String getActivityTitle() {
        return "数字人民币支付";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_d_c_pay;
    }
}
