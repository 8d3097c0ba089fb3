/*
 * Shows a bottom popup that takes a payment password, encrypts it and submits it with the current
 * order to the wallet endpoint. The result comes back through a callback. generateCustomView gets
 * a status string: "1" builds a fixed-length CPayEditTextView and anything else builds a free-form
 * CEditTextView. payPwsStatus records which field was built, so the commit click reads from the
 * same one. A commit click disables the button, shows the progress dialog and runs EncryptViewPWD
 * on the field. On success the ciphertext goes to dcSubWallet, whose observer reports the outcome
 * and closes the popup.
 */
package com.evdara.sop.DCPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cloudcore.iprotect.plugin.CEditTextAttrSet;
import cn.cloudcore.iprotect.service.CKeyBoardFinishCallBack;
import cn.cloudcore.iprotect.view.CEditTextView;
import cn.cloudcore.iprotect.view.CPayEditTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.bankpay.setPayPassword.ForgetPayPasswordActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CounterModelEntity2;
import com.evdara.sop.http.httpImp.Entity.DCPubWalletEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.keyboard.EncryptViewPWD;
import com.evdara.sop.utils.AntiShake;
import com.evdara.sop.utils.ProgressDialog;
import com.evdara.sop.widget.BottomPushPopupWindow;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DCPayHavePwdMoneyBag extends BottomPushPopupWindow<String> {

    private Button btnCommit;
    private CEditTextView etPasswordComplex;
    private CPayEditTextView etPasswordNormal;
    private ProgressDialog progressDialog;
    /**
     * Supplies the BANK_CODE sent with the payment request.
     */
    private CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean paymentBean;
    /**
     * Receives 0 or -1 once the server answers.
     */
    private DCPayHavePwdMoneyBagCallBack callBack;
    /**
     * Set in generateCustomView and read on each commit click; both must agree on which password
     * field exists.
     */
    private String payPwsStatus;

    /**
     * The progress dialog is built here, and the commit click builds it again if it is null by
     * then.
     */
    public DCPayHavePwdMoneyBag(Context context, String s, CounterModelEntity2.GROUPLISTBean.PAYMENTLISTBean paymentBeans, DCPayHavePwdMoneyBagCallBack callBack) {
        super(context, s);
        paymentBean = paymentBeans;
        progressDialog = new ProgressDialog(context).buildDialog();
        progressDialog.setMessage("正在提交数据");
        this.callBack = callBack;
    }

    /**
     * Only called from encryptResult, so password is the encrypted value, never the typed text.
     * The session goes in a header and the order id and business pattern come from the PayContext
     * singleton, so those must be set before submitting.
     */
    private void dcSubWallet(String password) {
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        apiRequestParam.addBody("BANK_CODE", paymentBean.getBANK_CODE());
        apiRequestParam.addBody("PAY_PSW", password);
        apiRequestParam.addBody("BUSS_PATTERN", PayContext.getInstance().getBUSS_PATTERN());
        NetworkData.getInstance().dcSubWallet(apiRequestParam, new Observer<DCPubWalletEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(DCPubWalletEntity DCPubWalletEntity) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // TRADE_STATUS "02" gives CallBack(0) and any other status, such as "03", gives
                // CallBack(-1); in both cases the popup closes afterwards.
                if (DCPubWalletEntity.getTRADE_STATUS().equals("02")) {
                    callBack.CallBack(0);
                } else {
                    callBack.CallBack(-1);
                }
                DCPayHavePwdMoneyBag.this.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A network failure is reported through DCPay.getInstance().onResp(-1), not
                // through callBack. The button is re-enabled before the popup closes.
                DCPay.getInstance().onResp(-1);
                btnCommit.setEnabled(true);
                DCPayHavePwdMoneyBag.this.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * v is the password field itself; EncryptViewPWD reads it and delivers the outcome later
     * through encryptResult.
     */
    private void generatePasswordAndPay(final View v) {
        EncryptViewPWD encryptViewPWD = new EncryptViewPWD(context) {
            @Override
            public void onPreEncrypt(Disposable disposable) {

            }

            @Override
            public void encryptResult(Boolean encryptResult, String encryptResultResponse, String errorMsg) {
                // Boolean.TRUE.equals treats a null result as failure. The dialog is dropped, any
                // error message is toasted and the button is re-enabled so the user can try again.
                if (!Boolean.TRUE.equals(encryptResult)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    btnCommit.setEnabled(true);
                    return;
                }
                dcSubWallet(encryptResultResponse);
            }

            @Override
            public void onEncryptComplete() {

            }
        };
        encryptViewPWD.startEncrypt(v);
    }

    @Override
    public void dismiss() {
        // The field objects are released after the window closes; the null checks are needed
        // because each view builds only one of the two fields.
        super.dismiss();
        if (etPasswordComplex != null) etPasswordComplex.onDestroy();
        if (etPasswordNormal != null) etPasswordNormal.onDestroy();
    }

    @Override
    protected View generateCustomView(String payPwsStatus) {
        View view;
        this.payPwsStatus = payPwsStatus;
        if (payPwsStatus.equals("1")) {
            view = View.inflate(context, R.layout.pay_bank_password_normal, null);
            // 控件
            etPasswordNormal = (CPayEditTextView) view.findViewById(R.id.et_password);
            CEditTextAttrSet editTextAttrSet = new CEditTextAttrSet();
            editTextAttrSet.softkbdType = 3;
            editTextAttrSet.name = "etPasswords";
            etPasswordNormal.initialize(editTextAttrSet, new CKeyBoardFinishCallBack() {
                @Override
                public boolean onFinish() {
                    return true;
                }
            }, R.drawable.pwd_edit_new_style_bg, 6, context.getResources().getColor(R.color.black), 10, (float) 0.6, R.color.color999999);

            // Starts the fixed-length field empty.
            etPasswordNormal.clear();
        } else {
            view = View.inflate(context, R.layout.pay_bank_password_complex, null);
            // 控件
            etPasswordComplex = (CEditTextView) view.findViewById(R.id.et_password);
            CEditTextAttrSet editTextAttrSet = new CEditTextAttrSet();
            editTextAttrSet.name = "etPasswordsNormal";
            editTextAttrSet.textColor = Color.BLACK;
            etPasswordComplex.initialize(editTextAttrSet, new CKeyBoardFinishCallBack() {
                @Override
                public boolean onFinish() {
                    // When the keyboard finishes, focus moves from the field to the commit button.
                    etPasswordComplex.clearFocus();
                    btnCommit.requestFocus();
                    return true;
                }
            });

            // Starts the free-form field empty.
            etPasswordComplex.clear();
        }


        ImageView ivClose = (ImageView) view.findViewById(R.id.img_close);
        // Closing only dismisses; no result is reported to callBack or DCPay.
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        Button btnForgetPassword = (Button) view.findViewById(R.id.btn_forget_password);
        btnForgetPassword.setOnClickListener(v -> {
            // Opens the reset screen and closes this popup, so a new popup is needed to pay
            // afterwards.
            context.startActivity(new Intent(context, ForgetPayPasswordActivity.class));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When AntiShake.check returns true for this view id, the click is only tracked
                // and nothing is submitted.
                if (AntiShake.check(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Disabled before any async work so a second tap cannot start another submission.
                // The empty-input, encryption-failure and network-error paths turn it back on.
                btnCommit.setEnabled(false);

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context).buildDialog();
                    progressDialog.setMessage("正在提交数据");
                }
                progressDialog.show();
                String evalText;
                // The field is chosen by the same "1" test used when the view was built.
                if (DCPayHavePwdMoneyBag.this.payPwsStatus.equals("1")) {
                    evalText = etPasswordNormal.getMeasureValue();
                } else {
                    evalText = etPasswordComplex.getMeasureValue();
                }

                // Empty input never reaches encryption; the dialog is closed and the button
                // restored at once.
                if (TextUtils.isEmpty(evalText)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    btnCommit.setEnabled(true);
                } else if (DCPayHavePwdMoneyBag.this.payPwsStatus.equals("1")) {
                    generatePasswordAndPay(etPasswordNormal);
                } else {
                    generatePasswordAndPay(etPasswordComplex);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * CallBack receives 0 for trade status "02" and -1 for any other status.
     */
    public interface DCPayHavePwdMoneyBagCallBack {
        public void CallBack(int i);
    }
}
