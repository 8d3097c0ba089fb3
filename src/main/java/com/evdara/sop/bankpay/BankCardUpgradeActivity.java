/*
 * Shows a card passed in from the launching intent and lets the user upgrade it by confirming the
 * bank-reserved phone number with an SMS code. onCreate binds the views and then calls initView,
 * which fills the card details and wires three buttons. The verify button requests an SMS code and
 * starts a 60-tick countdown, the phone button opens a help dialog, and the commit button sends
 * the bind request. Before either network call, a Validator runs over this activity's @Validform
 * fields: group "2" for the SMS request and group "1" for the commit. The call happens only in the
 * pass callback, and a successful upgrade shows a toast and closes the activity.
 */
package com.evdara.sop.bankpay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.BankCardIsUpgradeEntity;
import com.evdara.sop.http.httpImp.Entity.BankCardUpgradeEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.CountDownTextView;
import com.evdara.sop.widget.NormalDialog;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 升级银行卡
 * */
public class BankCardUpgradeActivity extends SopPayBaseActivity{

    private TextView txtBankName;
    private TextView txtBankType;
    private ImageView imgBankIcon;
    private EditText etUserName;
    private EditText etBankCardNo;
    private EditText etIDNO;
    private TextView btnPhone;
    /**
     * Listed in groups "1" and "2", so the phone field is checked both before requesting a code
     * and before committing.
     */
    @Validform(nullmsg = "手机号必填",group = {"1","2"})
    private EditText etPhone;
    /**
     * Only in group "1", so the code is checked on commit but not when the user asks for a code to
     * be sent.
     */
    @Validform(nullmsg = "请输入验证码",group = {"1"})
    private EditText etVerifyCode;
    private Button btnCommit;
    /**
     * Card data from the caller. Its getters ending in _SHOW fill the form, while the other
     * getters supply the SMS request body.
     */
    private BankCardIsUpgradeEntity bankCardIsUpgradeEntity;
    private CountDownTextView btnVerify;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_card_upgrade;
    }

    @Override
    protected String getActivityTitle() {
        return "升级银行卡";
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up only after super.onCreate. initView must run after every lookup
        // because it writes into these views and attaches their listeners.
        super.onCreate(savedInstanceState);

        txtBankName = (TextView)findViewById(R.id.txt_bank_name);
        txtBankType = (TextView)findViewById(R.id.txt_bank_type);
        imgBankIcon = (ImageView)findViewById(R.id.img_bank_icon);
        etUserName = (EditText)findViewById(R.id.et_userName);
        etBankCardNo = (EditText)findViewById(R.id.et_bank_cardNo);
        etIDNO = (EditText)findViewById(R.id.et_ID_NO);
        etPhone = (EditText)findViewById(R.id.et_phone);
        etVerifyCode = (EditText)findViewById(R.id.et_verifyCode);
        btnCommit = (Button)findViewById(R.id.btn_commit);
        btnVerify = (CountDownTextView)findViewById(R.id.btn_verify);
        btnPhone = (TextView)findViewById(R.id.btn_phone);
        initView();


    }

    private void initView(){
        // Precondition: the launching intent carries a Serializable BankCardIsUpgradeEntity under
        // exactly this key. The result is dereferenced on the next line and read again by
        // bankCardQuicksms.
        bankCardIsUpgradeEntity = (BankCardIsUpgradeEntity)getIntent().getSerializableExtra("BankCardIsUpgradeEntity");
        etUserName.setText(bankCardIsUpgradeEntity.getHOLDER_NAME_SHOW());
        txtBankName.setText(bankCardIsUpgradeEntity.getBANK_NAME());
        // The type label is fixed text, not read from the entity.
        txtBankType.setText("储蓄卡");
        etBankCardNo.setText(bankCardIsUpgradeEntity.getCARD_CODE_SHOW());
        etIDNO.setText(bankCardIsUpgradeEntity.getHOLDER_CODE_SHOW());
        Glide.with(this)
                .load(bankCardIsUpgradeEntity.getBANK_ICON())
                .into(imgBankIcon);

        // The chained setters give the idle label, the prefix and suffix around the remaining
        // count, a non-clickable state while counting, and seconds as the tick unit.
        btnVerify.setNormalText("获取验证码")
                .setCountDownText("重新获取(",  "s)")
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {

                        // In this class, group "2" covers only etPhone. On pass, the SMS request
                        // is sent and the 60-tick countdown starts at once, independent of the
                        // server's reply.
                        Validator validator = new Validator.Builder().Group("2")
                                .ValidatorPass(()->{
                                    bankCardQuicksms();
                                    btnVerify.startCountDown(60);

                                })
                                .build();
                        validator.Valid(BankCardUpgradeActivity.this);
                        // Click tracking runs after Valid returns, whether or not the fields
                        // passed.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });


        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This dialog is informational only. Its single button dismisses it and records
                // the dialog click.
                NormalDialog.Builder builder = new NormalDialog.Builder(BankCardUpgradeActivity.this);
                builder.setTitle("手机号说明");
                builder.setMessage("银行预留的手机号是办理该银行卡时所填写的手机号码。\n" +
                        "没有预留、手机号忘记或是已停用，请联系银行客服处理。");
                builder.setNegativeButton("确定", (di, i) -> {
                    di.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(di,i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // Group "1" covers etPhone and etVerifyCode, and the bind request is sent only
                // when both pass.
                Validator validator = new Validator.Builder().Group("1")
                        .ValidatorPass(()->{
                            bankcardQuickbind();
                        })
                        .build();
                validator.Valid(BankCardUpgradeActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Submits the upgrade. The session id goes in the header, and the body carries the PayContext
     * payment id as BIND_ID plus the trimmed phone and SMS code typed by the user.
     */
    private void bankcardQuickbind(){
        showProgressDialog();
        final ApiRequestParam apirequestParam = new ApiRequestParam();
        apirequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apirequestParam.addBody("BIND_ID", PayContext.getInstance().getPaymentID());
        apirequestParam.addBody("BANK_PHONE", etPhone.getText().toString().trim());
        apirequestParam.addBody("SMS_CODE", etVerifyCode.getText().toString().trim());
        NetworkData.getInstance().bankCardUpgrade(apirequestParam, new Observer<BankCardUpgradeEntity>() {
            @Override
            public void onError(Throwable e) {
                // Both onError and onNext dismiss the progress dialog opened at the start. On
                // error, the exception message is shown as a toast and the form stays open for
                // another try.
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BankCardUpgradeEntity bankCardUpgradeEntity) {
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeActivity.this,"升级成功",Toast.LENGTH_SHORT).show();
                // Finishing on the first result ends the screen, so onComplete has nothing left to
                // do.
                finish();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is collected in the inherited compositeDisposable together with
                // the others held there.
                compositeDisposable.add(d);
            }
        });
    }
    /**
     * Requests the SMS code. It sends the typed phone together with the entity's bank, card type,
     * card and holder values from the getters without _SHOW, not the values shown in the form.
     */
    public void bankCardQuicksms(){
        showProgressDialog();
        final ApiRequestParam apirequestParam = new ApiRequestParam();
        apirequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apirequestParam.addBody("BANK_PHONE",etPhone.getText().toString().trim());
        apirequestParam.addBody("BANK_CODE",bankCardIsUpgradeEntity.getBANK_CODE());
        apirequestParam.addBody("CARD_TYPE",bankCardIsUpgradeEntity.getCARD_TYPE());
        apirequestParam.addBody("CARD_CODE",bankCardIsUpgradeEntity.getCARD_CODE());
        apirequestParam.addBody("HOLDER_CODE",bankCardIsUpgradeEntity.getHOLDER_CODE());
        apirequestParam.addBody("HOLDER_NAME",bankCardIsUpgradeEntity.getHOLDER_NAME());

        NetworkData.getInstance().bankCardQuicksms(apirequestParam, new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                // The returned string is ignored; success only clears the progress dialog, because
                // the caller has already started the countdown.
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }
        });
    }
}
