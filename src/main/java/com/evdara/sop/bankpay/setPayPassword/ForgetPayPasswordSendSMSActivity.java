/*
 * Second step of the forgotten-payment-password flow. It shows the phone number passed in, lets
 * the user request an SMS code, and submits that code to obtain a reset token. onCreate reads
 * MBLNO and SMSTOKEN from the intent extras, and the same SMSTOKEN is reused for every resend. A
 * 60-second countdown starts as soon as the screen opens, and each tap on the send button requests
 * a new code and restarts it. When the code field passes validation, passwordFindPayCheck sends
 * the code with the session ID and passes the returned TOKEN to ResetPayPasswordActivity.
 */
package com.evdara.sop.bankpay.setPayPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.PasswordFindPayCheckEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordFindpaysmsEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.CountDownTextView;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ForgetPayPasswordSendSMSActivity extends SopPayBaseActivity {
    private TextView txtPhone;

    @Validform(nullmsg = "请输入验证码")
    private EditText etVerifyCode;
    private CountDownTextView btnVerify;
    private Button btnCommit;
    private String SMSTOKEN;//安全凭证

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pay_password_send_sms;
    }

    @Override
    protected String getActivityTitle() {
        return "身份验证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The extras are read without a null check, so this screen must be started with both
        // values, as ForgetPayPasswordActivity does.
        SMSTOKEN = bundle.getString("SMSTOKEN");
        String MBLNO = bundle.getString("MBLNO");//手机号

        txtPhone = findViewById(R.id.txt_phone);
        txtPhone.setText(MBLNO);
        etVerifyCode = findViewById(R.id.et_verifyCode);
        btnVerify = findViewById(R.id.btn_verify);
        btnCommit = findViewById(R.id.btn_commit);
        initView();
    }

    private void initView() {
        // Sets the widget's idle label, the text placed around the remaining count, and a
        // one-second interval unit before attaching the send listener.
        btnVerify.setNormalText("获取验证码")
                .setCountDownText("重新获取(", "s)")
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                passwordFindpaysms();
                // The request is sent before the countdown restarts at 60. A failed send still
                // starts the countdown, and only a toast reports the error.
                btnVerify.startCountDown(60);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The countdown starts on open without sending a request from this screen, so the first
        // code from here is requested only when the user taps the button.
        btnVerify.startCountDown(60);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                (new Validator.Builder()).ValidatorPass(() -> {
                    // Runs only from the ValidatorPass callback, after Valid has checked the
                    // annotated code field on this activity.
                    passwordFindPayCheck();
                }).build().Valid(ForgetPayPasswordSendSMSActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void passwordFindPayCheck() {
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        // Only the trimmed code and the session ID are sent; SMSTOKEN is not part of this check.
        param.addBody("SMSCODE", etVerifyCode.getText().toString().trim());
        NetworkData.getInstance().passwordFindPayCheck(param, new Observer<PasswordFindPayCheckEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PasswordFindPayCheckEntity passwordFindPayCheckEntity) {
                Intent intent = new Intent(ForgetPayPasswordSendSMSActivity.this, ResetPayPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TOKEN", passwordFindPayCheckEntity.getTOKEN());
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen, so Back from the reset screen does not return to
                // code entry.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(ForgetPayPasswordSendSMSActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void passwordFindpaysms() {
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        param.addBody("SMSTOKEN", SMSTOKEN);
        NetworkData.getInstance().passwordFindpaysms(param, new Observer<PasswordFindpaysmsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Success needs no handling here because the tap already restarted the countdown; only
            // failures are shown.
            @Override
            public void onNext(PasswordFindpaysmsEntity passwordFindpaysmsEntity) {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(ForgetPayPasswordSendSMSActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
