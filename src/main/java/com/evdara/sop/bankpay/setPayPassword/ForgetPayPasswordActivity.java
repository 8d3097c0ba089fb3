/*
 * Starts the forgotten-payment-password flow by checking the user's identity status and then
 * asking for their real name and ID number. On open, passwordIdentity queries the server with the
 * session ID. For some statuses the screen stays and hints the name the server returns; for the
 * others the user is sent to add a bank card instead. Once Next passes validation, passwordVerify
 * submits the name and ID number and hands the returned phone number and SMS token to
 * ForgetPayPasswordSendSMSActivity. A progress dialog covers each request and is dismissed on
 * success or on error.
 */
package com.evdara.sop.bankpay.setPayPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.bankpay.AddBankCardStep1Activity;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.IdentityEntity;
import com.evdara.sop.http.httpImp.Entity.PasswordVerifyEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ForgetPayPasswordActivity extends SopPayBaseActivity {
    @Validform(nullmsg = "请输入真实姓名", order = 1)
    private EditText etUserRealName;

    @Validform(nullmsg = "请输入身份证号", order = 2)
    private EditText etUserIdNo;
    private Button btnNext;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected String getActivityTitle() {
        return "忘记支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etUserRealName = findViewById(R.id.txt_user_realName);
        etUserIdNo = findViewById(R.id.txt_user_IdNo);
        btnNext = findViewById(R.id.btn_next);
        // Both calls run after the fields are bound, since the identity response writes a hint
        // into etUserRealName.
        initView();
        passwordIdentity();
    }

    public void initView() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                (new Validator.Builder()).ValidatorPass(() -> {
                    // Reached only through the callback given to ValidatorPass, so the request is
                    // built from the two annotated fields after Valid has checked this activity.
                    passwordVerify();
                }).build().Valid(ForgetPayPasswordActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void passwordIdentity() {
        showProgressDialog();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        NetworkData.getInstance().passwordIdentity(param, new Observer<IdentityEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IdentityEntity identityEntity) {
                // Statuses 2, 3 and 4 keep the user here. Any other value leaves for
                // AddBankCardStep1Activity and finishes this screen, so Back does not return to
                // it.
                if (identityEntity.getIDENTITY_STATUS().equals("2") || identityEntity.getIDENTITY_STATUS().equals("3") || identityEntity.getIDENTITY_STATUS().equals("4")) {
                    etUserRealName.setHint(identityEntity.getUSRCNM() + " (请输入完整的姓名)");
                } else {
                    Intent intent = new Intent(ForgetPayPasswordActivity.this, AddBankCardStep1Activity.class);
                    startActivity(intent);
                    finish();
                }
                // Runs in both branches, after finish() in the redirect case, so the dialog is
                // closed before the activity goes away.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // On failure the form stays usable but shows no name hint; the server's message is
                // toasted.
                Toast.makeText(ForgetPayPasswordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void passwordVerify() {
        showProgressDialog();
        ApiRequestParam param = new ApiRequestParam();
        param.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        // Both values are trimmed, so spaces the user types around them are not sent.
        param.addBody("USERNAME", etUserRealName.getText().toString().trim());
        param.addBody("CERTNO", etUserIdNo.getText().toString().trim());
        NetworkData.getInstance().passwordVerify(param, new Observer<PasswordVerifyEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PasswordVerifyEntity passwordVerifyEntity) {
                dismissProgressDialog();
                Intent intent = new Intent(ForgetPayPasswordActivity.this, ForgetPayPasswordSendSMSActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("MBLNO", passwordVerifyEntity.getMBLNO());
                bundle.putString("SMSTOKEN", passwordVerifyEntity.getSMSTOKEN());
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here means Back from the SMS screen skips this form.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Toast.makeText(ForgetPayPasswordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
