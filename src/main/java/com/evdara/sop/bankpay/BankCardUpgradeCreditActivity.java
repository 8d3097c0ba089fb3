/*
 * Upgrades a credit card. Besides the phone and SMS code, the user supplies the card's CVN2 and
 * expiry date, and both are sent with the SMS request and with the final bind request. onCreate
 * binds the views, then initView fills the card details from the intent extra and attaches the
 * click handlers, and initDatePicker builds the picker that the expiry field opens. The verify
 * button validates group "2" and the commit button group "1" over the @Validform fields before any
 * network call. Three help buttons open dialogs about CVN2, the expiry date and the reserved
 * phone, and a successful bind shows a toast and finishes the activity.
 */
package com.evdara.sop.bankpay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evdara.sop.widget.datepicker.CustomDatePicker;
import com.evdara.sop.widget.datepicker.DateFormatUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 升级信用卡
 * */
public class BankCardUpgradeCreditActivity extends SopPayBaseActivity{

    private TextView txtBankName;
    private TextView txtBankType;
    private ImageView imgBankIcon;
    /**
     * Carries an empty-field message but no group, while both validators in this class select
     * group "1" or "2".
     */
    @Validform(nullmsg = "持卡人姓名必填")
    private EditText etUserName;
    private EditText etBankCardNo;
    private EditText etIDNO;
    @Validform(nullmsg = "手机号必填",group = {"1","2"})
    private EditText etPhone;
    /**
     * Group "1" only, so a code is required on commit but not to request one.
     */
    @Validform(group = "1",nullmsg = "验证码必填")
    private EditText etVerifyCode;
    private TextView btnBankCVN2;
    /**
     * CVN2 and expiry are in both groups, matching the fact that both request bodies send them.
     */
    @Validform(group = {"1","2"},nullmsg = "CVN2必填")
    private EditText etBankCvn2;
    private TextView btnBankExpire;
    @Validform(group = {"1","2"},nullmsg = "有效期必填")
    private EditText etBankExpire;
    /**
     * Assigned in initDatePicker, which onCreate calls after initView. The expiry click handler
     * reads this field only when tapped, and by then the assignment has already happened.
     */
    private CustomDatePicker mDatePicker;
    private Button btnCommit;
    private TextView btnPhone;
    private BankCardIsUpgradeEntity bankCardIsUpgradeEntity;
    private CountDownTextView btnVerify;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_card_upgrade_credit;
    }

    @Override
    protected String getActivityTitle() {
        return "升级银行卡";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lookup must follow super.onCreate and precede initView, because initView writes
        // into these views and registers their listeners.
        super.onCreate(savedInstanceState);

        txtBankName = (TextView)findViewById(R.id.txt_bank_name);
        txtBankType = (TextView)findViewById(R.id.txt_bank_type);
        imgBankIcon = (ImageView)findViewById(R.id.img_bank_icon);
        etUserName = (EditText)findViewById(R.id.et_userName);
        etBankCardNo = (EditText)findViewById(R.id.et_bank_cardNo);
        etIDNO = (EditText)findViewById(R.id.et_ID_NO);
        etPhone = (EditText)findViewById(R.id.et_phone);
        etBankCvn2 = (EditText)findViewById(R.id.et_bank_cvn2);
        etBankExpire = (EditText)findViewById(R.id.et_bank_expire);
        etVerifyCode = (EditText)findViewById(R.id.et_verifyCode);
        btnCommit = (Button)findViewById(R.id.btn_commit);
        btnBankCVN2 = (TextView)findViewById(R.id.btn_bank_CVN2);
        btnBankExpire = (TextView)findViewById(R.id.btn_bank_expire);
        btnPhone =  (TextView)findViewById(R.id.btn_phone);
        btnVerify = (CountDownTextView)findViewById(R.id.btn_verify);
        initView();
        initDatePicker();

    }

    private void initDatePicker() {
        // Both range bounds are parsed from fixed day strings. The same false flag is passed here
        // and to long2Str when the chosen value is formatted.
        long beginTimestamp = DateFormatUtils.str2Long("2018-05-01", false);
        long endTimestamp = DateFormatUtils.str2Long("2040-05-01", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is formatted and its first two characters are dropped. That
                // shortened text fills the field and is exactly what both requests send as
                // EXPIRE_DATE.
                etBankExpire.setText(DateFormatUtils.long2Str(timestamp, false).substring(2));

            }
        }, beginTimestamp, endTimestamp);
        // Configures the picker to hide the time of day, stop at the ends of its range instead of
        // looping, and appear without animation.
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }
    private void initView(){
        bankCardIsUpgradeEntity = (BankCardIsUpgradeEntity)getIntent().getSerializableExtra("BankCardIsUpgradeEntity");
        etUserName.setText(bankCardIsUpgradeEntity.getHOLDER_NAME_SHOW());
        txtBankName.setText(bankCardIsUpgradeEntity.getBANK_NAME());
        // The type label is fixed text, not read from the entity.
        txtBankType.setText("储蓄卡");
        etIDNO.setText(bankCardIsUpgradeEntity.getHOLDER_CODE_SHOW());
        etBankCardNo.setText(bankCardIsUpgradeEntity.getCARD_CODE_SHOW());
        Glide.with(this)
                .load(bankCardIsUpgradeEntity.getBANK_ICON())
                .into(imgBankIcon);

        btnBankCVN2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The help body is inflated from a layout and set as the dialog's content view
                // instead of a message string. The cast requires that layout's root to be a
                // LinearLayout.
                LinearLayout linearLayout = (LinearLayout)NormalDialog.buildContentViews(BankCardUpgradeCreditActivity.this,R.layout.dialog_bank_cnv2_layout);
                NormalDialog.Builder builder = new NormalDialog.Builder(BankCardUpgradeCreditActivity.this);
                builder.setTitle("CVN2 说明");
                builder.setContentView(linearLayout);
                builder.setNegativeButton("确定", (di, i) -> {
                    di.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(di,i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        btnBankExpire.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Follows the same pattern as the CVN2 help but uses the expiry layout, so the
                // cast needs a LinearLayout root there too.
                LinearLayout linearLayout = (LinearLayout)NormalDialog.buildContentViews(BankCardUpgradeCreditActivity.this,R.layout.dialog_bank_expire_layout);
                NormalDialog.Builder builder = new NormalDialog.Builder(BankCardUpgradeCreditActivity.this);
                builder.setTitle("有效期说明");
                builder.setContentView(linearLayout);
                builder.setNegativeButton("确定", (di, i) -> {
                    di.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(di,i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Plain-text help about the bank-reserved phone; its only button dismisses the
                // dialog and records the click.
                NormalDialog.Builder builder = new NormalDialog.Builder(BankCardUpgradeCreditActivity.this);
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

        etBankExpire.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The picker always opens at the same fixed initial date string, whatever the
                // field currently holds.
                mDatePicker.show("2025-05-05");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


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

                        // Here group "2" covers phone, CVN2 and expiry, all of which the SMS
                        // request sends. On pass, the request goes out and the 60-tick countdown
                        // starts at once, not after the reply.
                        Validator validator = new Validator.Builder().Group("2")
                                .ValidatorPass(()->{
                                    bankCardQuicksms();
                                    btnVerify.startCountDown(60);

                                })
                                .build();
                        validator.Valid(BankCardUpgradeCreditActivity.this);
                        // Click tracking runs after Valid returns, whether or not the fields
                        // passed.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });



        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                // Group "1" holds the group "2" fields plus the verify code, and the bind runs
                // only when all of them pass.
                Validator validator = new Validator.Builder().Group("1")
                        .ValidatorPass(()->{
                            bankcardQuickbind();
                        })
                        .build();
                validator.Valid(BankCardUpgradeCreditActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Builds the same body as the debit SMS request plus the trimmed CVN2 and expiry text. The
     * bank, card and holder values come from the entity's getters without _SHOW, not from the form
     * fields.
     */
    private void bankCardQuicksms(){
        showProgressDialog();
        final ApiRequestParam apirequestParam = new ApiRequestParam();
        apirequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apirequestParam.addBody("BANK_PHONE",etPhone.getText().toString().trim());
        apirequestParam.addBody("BANK_CODE",bankCardIsUpgradeEntity.getBANK_CODE());
        apirequestParam.addBody("CARD_TYPE",bankCardIsUpgradeEntity.getCARD_TYPE());
        apirequestParam.addBody("CARD_CODE",bankCardIsUpgradeEntity.getCARD_CODE());
        apirequestParam.addBody("HOLDER_CODE",bankCardIsUpgradeEntity.getHOLDER_CODE());
        apirequestParam.addBody("HOLDER_NAME",bankCardIsUpgradeEntity.getHOLDER_NAME());
        apirequestParam.addBody("CVN2",etBankCvn2.getText().toString().trim());
        apirequestParam.addBody("EXPIRE_DATE",etBankExpire.getText().toString().trim());

        NetworkData.getInstance().bankCardQuicksms(apirequestParam, new Observer<String>() {
            @Override
            public void onError(Throwable e) {
                // The progress dialog is dismissed and the exception message is shown as a toast,
                // leaving the form open for another try.
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeCreditActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                // A success value is ignored apart from clearing the progress dialog, since the
                // countdown is already running.
                dismissProgressDialog();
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
     * Sends the bind request. The header holds the session id, and the body holds the PayContext
     * payment id as BIND_ID plus the trimmed phone, SMS code, CVN2 and expiry from the form. The
     * holder name field is validated by nothing here and not sent.
     */
    private void bankcardQuickbind(){
        showProgressDialog();
        final ApiRequestParam apirequestParam = new ApiRequestParam();
        apirequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apirequestParam.addBody("BIND_ID", PayContext.getInstance().getPaymentID());
        apirequestParam.addBody("BANK_PHONE", etPhone.getText().toString().trim());
        apirequestParam.addBody("SMS_CODE", etVerifyCode.getText().toString().trim());
        apirequestParam.addBody("CVN2", etBankCvn2.getText().toString().trim());
        apirequestParam.addBody("EXPIRE_DATE",etBankExpire.getText().toString().trim());
        NetworkData.getInstance().bankCardUpgrade(apirequestParam, new Observer<BankCardUpgradeEntity>() {
            @Override
            public void onError(Throwable e) {
                // The progress dialog shown at the start is dismissed on error too, and the
                // exception message is shown as a toast.
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeCreditActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BankCardUpgradeEntity bankCardUpgradeEntity) {
                dismissProgressDialog();
                Toast.makeText(BankCardUpgradeCreditActivity.this,"升级成功",Toast.LENGTH_SHORT).show();
                // Finishing on the first result closes the screen, so onComplete is left empty.
                finish();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is collected in the inherited compositeDisposable like the SMS
                // request's.
                compositeDisposable.add(d);
            }
        });
    }
}
