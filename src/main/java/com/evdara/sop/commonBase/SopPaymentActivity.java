/*
 * Payment confirmation screen: it reads a CheckAvoidLevelEntity from the intent, shows either the
 * numeric or the complex password field, and may redirect to setting a password first. On commit
 * it checks the SMS code and password, encrypts the visible password field through EncryptViewPWD
 * and hands the result to the subclass's htjcPaymentMoney. Requesting an SMS code stores the
 * returned TXNID and starts a 60-second countdown on the verify button. Closing posts a cancel
 * event on the "ON_PAY" LiveEventBus channel before finishing.
 */
package com.evdara.sop.commonBase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cloudcore.iprotect.view.CEditTextView;
import cn.cloudcore.iprotect.view.CPayEditTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.bankpay.setPayPassword.ForgetPayPasswordActivity;
import com.evdara.sop.bankpay.setPayPassword.SetPayPasswordActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.CheckAvoidLevelEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.Entity.sendPhoneCodeEntity;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.keyboard.EncryptViewPWD;
import com.evdara.sop.keyboard.InitCEditTextView;
import com.evdara.sop.utils.AntiShake;
import com.evdara.sop.utils.sopPayEventBusBean;
import com.evdara.sop.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;

public abstract class SopPaymentActivity extends SopPayBaseActivity {
    protected CEditTextView etPasswordComplex;
    protected CheckAvoidLevelEntity checkAvoidLevelEntity;
    protected CPayEditTextView etPasswordNormal;
    protected Button btnCommit, btn_forget_password;
    protected EditText etCode;
    protected CountDownTextView btnVerify;
    protected String TXNID;
    protected LinearLayout ll_code_sms, ll_forget_password;
    protected ImageView img_close;

    @Override
    protected int getLayoutResId() {
        // Subclasses get this layout unless they override it, and it must hold both the title-bar
        // ids and every view looked up in initView.
        return R.layout.pay_bank_password_normal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the content view, so initView can find views;
        // getIntentData runs first because initView reads the entity.
        getIntentData();
        initView();
        initListener();
    }

    private void getIntentData() {
        if (getIntent().hasExtra("checkAvoidLevelEntity")) {
            checkAvoidLevelEntity = (CheckAvoidLevelEntity) getIntent().getSerializableExtra("checkAvoidLevelEntity");
        } else {
            // finish() does not stop onCreate, so initView and initListener still run after this
            // branch.
            finish();
        }
    }

    private void initView() {
        btnCommit = findViewById(R.id.btn_commit);
        btnVerify = findViewById(R.id.btn_verify);
        btn_forget_password = findViewById(R.id.btn_forget_password);
        ll_forget_password = findViewById(R.id.ll_forget_password);
        img_close = findViewById(R.id.img_close);
        etPasswordNormal = findViewById(R.id.et_normal_password);
        // The numeric field is configured with the key "etPasswords" and the value 6, the complex
        // one with "etPasswordsNormal" and 8, each followed by clear().
        InitCEditTextView.initNumberCEdit(etPasswordNormal,"etPasswords", (short) 6);
        etPasswordNormal.clear();
        etPasswordComplex = findViewById(R.id.et_complex_password);
        InitCEditTextView.initCEdit(etPasswordComplex,"etPasswordsNormal", (short) 8);
        etPasswordComplex.clear();
        etCode = findViewById(R.id.et_code);
        ll_code_sms = findViewById(R.id.ll_code_sms);
        // Without the entity getIntentData has already finished the screen.
        if (checkAvoidLevelEntity == null) return;
        // Only a PASSWORD_LEVEL of exactly "1" shows the numeric field; any other value, null
        // included, shows the complex one, so after this exactly one of the two is visible.
        if ("1".equals(checkAvoidLevelEntity.getPASSWORD_LEVEL())) {
            etPasswordNormal.setVisibility(View.VISIBLE);
            etPasswordComplex.setVisibility(View.GONE);
        } else {
            etPasswordNormal.setVisibility(View.GONE);
            etPasswordComplex.setVisibility(View.VISIBLE);
        }
        // With VALIDATE_LEVEL "50" the user is sent to SetPayPasswordActivity and this screen
        // closes, although initListener still runs afterwards.
        if ("50".equals(checkAvoidLevelEntity.getVALIDATE_LEVEL())) {
            startActivity(new Intent(this, SetPayPasswordActivity.class));
            finish();
        }
    }

    private void initListener() {
        btnCommit.setOnClickListener(v -> {
            // When AntiShake.check returns true for this view id the click is dropped before the
            // button is disabled, but it is still tracked.
            if (AntiShake.check(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The button is disabled to block double submission. Only the validation failures
            // below and a failed encryption re-enable it, and once payment starts this class
            // leaves it disabled.
            btnCommit.setEnabled(false);

            String verifyCode = etCode.getText().toString();
            // The code is required only while etCode is visible; this class never changes that
            // visibility, so it comes from the layout or a subclass.
            if (etCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                btnCommit.setEnabled(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The password is read here only for the emptiness check; the visible field is
            // encrypted again below instead of passing this raw value on.
            String password = "";
            if (etPasswordNormal.getVisibility() == View.VISIBLE) {
                password = etPasswordNormal.getMeasureValue();
            } else if (etPasswordComplex.getVisibility() == View.VISIBLE) {
                password = etPasswordComplex.getMeasureValue();
            }
            // The empty check applies only when a password field is visible; with neither visible,
            // the empty string goes straight to htjcPaymentMoney.
            if (TextUtils.isEmpty(password) && (etPasswordNormal.getVisibility() == View.VISIBLE||etPasswordComplex.getVisibility()==View.VISIBLE)) {
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                btnCommit.setEnabled(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (etPasswordNormal.getVisibility() == View.VISIBLE) {
                generatePasswordAndPay(etPasswordNormal, verifyCode);
            } else if (etPasswordComplex.getVisibility() == View.VISIBLE) {
                generatePasswordAndPay(etPasswordComplex, verifyCode);
            }else {
                htjcPaymentMoney(password, verifyCode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The label shows "重新获取(", the remaining seconds and "s)" while counting down; the
        // countdown begins only after a successful send in sendPhoneCode.
        btnVerify.setNormalText("获取验证码")
                .setCountDownText("重新获取(", "s)")
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        sendPhoneCode();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        btn_forget_password.setOnClickListener(v -> {
            // The forgot-password screen replaces this one instead of stacking over it, so
            // returning from it does not reopen this payment screen.
            startActivity(new Intent(this, ForgetPayPasswordActivity.class));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img_close.setOnClickListener(v -> {
            // Listeners on "ON_PAY" receive a sopPayEventBusBean built from 2, "支付取消" and 1002
            // before the screen finishes.
            LiveEventBus.get("ON_PAY").post(new sopPayEventBusBean(2, "支付取消", 1002));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Encrypts the given password view and routes the result into htjcPaymentMoney, with the
     * progress dialog shown in onPreEncrypt and dismissed in onEncryptComplete.
     */
    private void generatePasswordAndPay(View v, String verifyCode) {
        new EncryptViewPWD(this) {

            @Override
            public void onPreEncrypt(Disposable disposable) {
                // Adding the encryption's disposable to the shared composite lets onDestroy's
                // clear() stop it if the screen closes mid-encryption.
                compositeDisposable.add(disposable);
                showProgressDialog();
            }

            @Override
            public void encryptResult(Boolean flag, String randomPwd, String randomCode) {
                // A null flag counts as failure as well as false; randomCode then holds the text
                // shown to the user and the commit button is re-enabled for a retry.
                if (!Boolean.TRUE.equals(flag)) {
                    Toast.makeText(SopPaymentActivity.this, randomCode, Toast.LENGTH_SHORT).show();
                    btnCommit.setEnabled(true);
                    return;
                }
                htjcPaymentMoney(randomPwd, verifyCode);
            }

            @Override
            public void onEncryptComplete() {
                dismissProgressDialog();
            }
        }.startEncrypt(v);

    }

    /**
     *     验证码发送
     */
    private void sendPhoneCode() {
        showProgressDialog();
        // Session id, order id, bound card id and pay type all come from the PayContext singleton,
        // so it must be filled before the user requests a code.
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("ORDER_ID", PayContext.getInstance().getORDERID());
        apiRequestParam.addBody("CARD_ID", PayContext.getInstance().getBIND_ID());
        apiRequestParam.addBody("BUSS_MSG_TYPE", PayContext.getInstance().getPAY_TYPE());
        NetworkData.getInstance().sendPhoneCode(apiRequestParam, new Observer<sendPhoneCodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(sendPhoneCodeEntity entity) {
                // TXNID is kept in a protected field so the subclass can send it with the payment
                // request.
                TXNID = entity.getTXNID();
                dismissProgressDialog();
                btnVerify.startCountDown(60L);
                Toast.makeText(SopPaymentActivity.this, "发送短信成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // On failure no countdown starts, so the button stays available for another
                // request.
                dismissProgressDialog();
                Toast.makeText(SopPaymentActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives the encrypted password, or an empty string when neither password field is visible,
     * plus the SMS code text, which may be empty when etCode is hidden; btnCommit is still
     * disabled when this is called.
     */
    public abstract void htjcPaymentMoney(String randomPwd, String verifyCode);

    @Override
    protected void onDestroy() {
        // Both secure fields get onDestroy before super.onDestroy clears the disposables and
        // dismisses the dialog, since initView always looks up both fields.
        etPasswordNormal.onDestroy();
        etPasswordComplex.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        // The title view shows no text on this screen unless a subclass overrides this.
        return "";
    }
}
