/*
 * Collects credit card binding details for a card found in an earlier step, asks the bank to text
 * a verification code, and then binds the card over the network. onCreate binds the views.
 * initView then reads the two entities passed in the intent, fills and locks fields, and wires the
 * click handlers. initDatePicker builds the expiry picker, and protocolList loads the agreements
 * shown in the recycler view. Both network calls read the same entities and text fields, so their
 * holder code rule must stay the same. A successful bind opens AddBankCardStep3Activity and closes
 * this screen.
 */
package com.evdara.sop.bankpay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.BankCardPreQueryEntity;
import com.evdara.sop.http.httpImp.Entity.BankcardQuickbindEntity;
import com.evdara.sop.http.httpImp.Entity.IsModifyAbleEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.Entity.ProtocolItemEntity;
import com.evdara.sop.http.httpImp.Entity.ProtocolListEntity;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.CountDownTextView;
import com.evdara.sop.widget.NormalDialog;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;
import com.evdara.sop.widget.datepicker.CustomDatePicker;
import com.evdara.sop.widget.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BindCreditCardActivity extends SopPayBaseActivity {
    private ImageView imgBankIcon;
    private TextView txtBankName, txtBankType;
    /**
     * Fields tagged with group "2" are the first six and are checked before an SMS code is
     * requested. Group "1" adds the verification code, so commit checks all seven. The Validator
     * builders in initView pick the group.
     */
    @Validform(group = {"1", "2"}, order = 1, nullmsg = "持卡人姓名必填")
    private EditText etUserName;
    @Validform(group = {"1", "2"}, order = 2, nullmsg = "银行卡号必填")
    private EditText etBankCardNo;
    @Validform(group = {"1", "2"}, order = 3, nullmsg = "身份证号必填")
    private EditText etIDNO;
    @Validform(group = {"1", "2"}, order = 4, nullmsg = "CVN2必填")
    private EditText etBankCvn2;
    @Validform(group = {"1", "2"}, order = 5, nullmsg = "有效期必填")
    private EditText etBankExpire;
    @Validform(group = {"1", "2"}, order = 6, nullmsg = "电话号码必填")
    private EditText etPhone;
    @Validform(group = "1", order = 7, nullmsg = "请填写验证码")
    private EditText etVerifyCode;
    private TextView btnBankCVN2, btnBankExpire, btnPhone;
    private CountDownTextView btnVerify;
    private Button btnCommit;
    private RecyclerView rvProtocol;

    private CustomDatePicker mDatePicker;
    /**
     * Both entities are read from the intent in initView and used by every request; initView
     * dereferences them at once, so the caller must supply both extras.
     */
    private IsModifyAbleEntity isModifyAbleEntity;
    private BankCardPreQueryEntity bankCardPreQueryEntity;

    /**
     * Created in initView, filled by protocolList, and asked through isPass before a bind is sent.
     */
    private BindBankCardProtocolListAdapter mAdapter;

    /**
     * Sends the card and holder fields the bank needs to text a verification code. The response
     * body is not read: onNext only closes the progress dialog. It is called only after group "2"
     * validation passes.
     */
    private void bankCardQuicksms() {
        showProgressDialog();
        ApiRequestParam requestParam = new ApiRequestParam();
        requestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        requestParam.addBody("BANK_PHONE", etPhone.getText().toString().trim());
        requestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        requestParam.addBody("CARD_TYPE", bankCardPreQueryEntity.getCARD_TYPE());
        // BANK_CODE, CARD_TYPE and CARD_CODE come from the pre-query entity, not from the card
        // number field, which only shows CARD_CODE_SHOW.
        requestParam.addBody("CARD_CODE", bankCardPreQueryEntity.getCARD_CODE());
        // With MODIFY_FLAG "0" the ID field is disabled and shows HOLDER_CODE_SHOW, so the real
        // HOLDER_CODE must come from the entity, as it must while the field still shows
        // HOLDER_CODE_SHOW. Otherwise the typed value is used.
        if ("0".equals(isModifyAbleEntity.getMODIFY_FLAG()) || etIDNO.getText().toString().equals(isModifyAbleEntity.getHOLDER_CODE_SHOW())) {
            requestParam.addBody("HOLDER_CODE", isModifyAbleEntity.getHOLDER_CODE());
        } else {
            requestParam.addBody("HOLDER_CODE", etIDNO.getText().toString());
        }
        requestParam.addBody("HOLDER_NAME", etUserName.getText().toString().trim());
        requestParam.addBody("CVN2", etBankCvn2.getText().toString().trim());
        requestParam.addBody("EXPIRE_DATE", etBankExpire.getText().toString().trim());
        NetworkData.getInstance().bankCardQuicksms(requestParam, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // The exception message is shown as is; nothing is retried, and the countdown
                // started by the caller keeps running.
                Toast.makeText(BindCreditCardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Performs the binding with the same card and holder fields plus SMS_CODE. It is called from
     * the commit handler only after group "1" validation passes and the adapter reports the
     * agreements accepted.
     */
    private void bankcardQuickbind() {
        showProgressDialog();
        ApiRequestParam requestParam = new ApiRequestParam();
        requestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        requestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        requestParam.addBody("CARD_CODE", bankCardPreQueryEntity.getCARD_CODE());
        requestParam.addBody("CVN2", etBankCvn2.getText().toString().trim());
        requestParam.addBody("EXPIRE_DATE", etBankExpire.getText().toString().trim());
        requestParam.addBody("BANK_PHONE", etPhone.getText().toString().trim());
        requestParam.addBody("SMS_CODE", etVerifyCode.getText().toString().trim());

        // Same holder code choice as in bankCardQuicksms, so the SMS request and the bind send the
        // same HOLDER_CODE for the same field text.
        if ("0".equals(isModifyAbleEntity.getMODIFY_FLAG()) || etIDNO.getText().toString().equals(isModifyAbleEntity.getHOLDER_CODE_SHOW())) {
            requestParam.addBody("HOLDER_CODE", isModifyAbleEntity.getHOLDER_CODE());
        } else {
            requestParam.addBody("HOLDER_CODE", etIDNO.getText().toString());
        }
        requestParam.addBody("HOLDER_NAME", etUserName.getText().toString().trim());
        requestParam.addBody("CARD_TYPE", bankCardPreQueryEntity.getCARD_TYPE());
        NetworkData.getInstance().bankcardQuickbind(requestParam, new Observer<BankcardQuickbindEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankcardQuickbindEntity bankcardQuickbindEntity) {
                // On success the pre-query entity and the typed holder name go to the next step;
                // finish() removes this screen so back does not return to a submitted form.
                dismissProgressDialog();
                Intent intent = new Intent(BindCreditCardActivity.this, AddBankCardStep3Activity.class);
                intent.putExtra("BankCardPreQueryEntity", bankCardPreQueryEntity);
                intent.putExtra("CardHolderName", etUserName.getText().toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Toast.makeText(BindCreditCardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the expiry picker once, limited to the two bounds below. It is shown from the expiry
     * field's click handler, which can only fire after onCreate has run both initView and this
     * method.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2018-05-01", false);
        long endTimestamp = DateFormatUtils.str2Long("2040-05-01", false);

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picker returns epoch milliseconds, formatted without time. substring(2)
                // drops the first two characters before the text goes into the expiry field, and
                // that text is sent unchanged as EXPIRE_DATE.
                etBankExpire.setText(DateFormatUtils.long2Str(timestamp, false).substring(2));
            }
        }, beginTimestamp, endTimestamp);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * Must run after the views are bound in onCreate and before protocolList, which uses
     * bankCardPreQueryEntity and mAdapter set here.
     */
    private void initView() {
        Intent intent = getIntent();
        bankCardPreQueryEntity = (BankCardPreQueryEntity) intent.getSerializableExtra("BankCardPreQueryEntity");
        isModifyAbleEntity = (IsModifyAbleEntity) intent.getSerializableExtra("IsModifyAbleEntity");

        // MODIFY_FLAG "0" locks the name, card number and ID fields; any other value, including
        // null, leaves them editable.
        if ("0".equals(isModifyAbleEntity.getMODIFY_FLAG())) {
            etUserName.setEnabled(false);
            etBankCardNo.setEnabled(false);
            etIDNO.setEnabled(false);
        } else {
            etUserName.setEnabled(true);
            etBankCardNo.setEnabled(true);
            etIDNO.setEnabled(true);
        }
        // The holder name comes from a separate string extra, not from either entity.
        etUserName.setText(intent.getStringExtra("CRDHOLDERNM"));
        txtBankName.setText(bankCardPreQueryEntity.getBANK_NAME());
        txtBankType.setText("信用卡");
        txtBankName.setText(bankCardPreQueryEntity.getBANK_NAME());
        etBankCardNo.setText(bankCardPreQueryEntity.getCARD_CODE_SHOW());
        // The ID field starts with the display form of the holder code, which is why the requests
        // compare the field text with HOLDER_CODE_SHOW to tell whether the user changed it.
        etIDNO.setText(isModifyAbleEntity.getHOLDER_CODE_SHOW());

        Glide.with(this).load(bankCardPreQueryEntity.getBANK_ICON()).into(imgBankIcon);
        // Each of the three help buttons opens a dialog with a single dismiss button. CVN2 and
        // expiry inflate a layout, and the phone help uses plain text.
        btnBankCVN2.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                LinearLayout layout = (LinearLayout) NormalDialog.buildContentViews(BindCreditCardActivity.this, R.layout.dialog_bank_cnv2_layout);
                NormalDialog.Builder builder = new NormalDialog.Builder(BindCreditCardActivity.this);
                builder.setTitle("CVN2 说明");
                builder.setContentView(layout);
                builder.setNegativeButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnBankExpire.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                LinearLayout layout = (LinearLayout) NormalDialog.buildContentViews(BindCreditCardActivity.this, R.layout.dialog_bank_expire_layout);
                NormalDialog.Builder builder = new NormalDialog.Builder(BindCreditCardActivity.this);
                builder.setTitle("有效期说明");
                builder.setContentView(layout);
                builder.setNegativeButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnPhone.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NormalDialog.Builder builder = new NormalDialog.Builder(BindCreditCardActivity.this);
                builder.setTitle("手机号说明");
                builder.setMessage("银行预留的手机号是办理该银行卡时所填写的手机号码。\n没有预留、手机号忘记或是已停用，请联系银行客服处理。");
                builder.setNegativeButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
                builder.create().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        etBankExpire.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The picker always opens at the same fixed starting date, not at the value
                // already in the field.
                mDatePicker.show("2025-05-05");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The countdown ticks in seconds and shows the remaining count between the two text
        // pieces; while it runs the button cannot be clicked.
        btnVerify.setNormalText("获取验证码")
                .setCountDownText("重新获取(", "s)")
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // Group "2" leaves out the verification code, which the user does not have
                        // yet. On a pass the SMS request is sent and a 60 second countdown starts
                        // without waiting for the response, so the button stays locked for the
                        // full minute even if the request fails.
                        new Validator.Builder()
                                .Group("2")
                                .ValidatorPass(() -> {
                                    bankCardQuicksms();
                                    btnVerify.startCountDown(60L);
                                })
                                .build()
                                .Valid(BindCreditCardActivity.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                new Validator.Builder()
                        .Group("1")
                        .ValidatorPass(() -> {
                            // Field validation runs first, so an empty field is reported before
                            // the agreement toast can appear.
                            if (mAdapter.isPass()) {
                                bankcardQuickbind();
                            } else {
                                Toast.makeText(BindCreditCardActivity.this, "请同意协议", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .build()
                        .Valid(BindCreditCardActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mAdapter = new BindBankCardProtocolListAdapter(this);
        rvProtocol.setLayoutManager(new LinearLayoutManager(this));
        rvProtocol.setAdapter(mAdapter);
    }


    /**
     * Loads the protocols the user must accept. On error the message is shown and the list
     * stays empty.
     */
    private void protocolList() {
        ApiRequestParam requestParam = new ApiRequestParam();
        requestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        requestParam.addBody("CHANNEL_CODE", "1");
        // BUSI_CODE depends only on whether a session ID is present: null or empty sends "2002",
        // anything else sends "2003". CARD_TYPE here is a fixed value, not read from the entity.
        if (TextUtils.isEmpty(PayContext.getInstance().getSESSIONID())) {
            requestParam.addBody("BUSI_CODE", "2002");
        } else {
            requestParam.addBody("BUSI_CODE", "2003");
        }
        requestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        requestParam.addBody("CARD_TYPE", "130002");
        NetworkData.getInstance().protocolList(requestParam, new Observer<ProtocolItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProtocolItemEntity protocolItemEntity) {
                // Turns the flat REC records into one row per SEQUENCE_LINE value, each holding
                // that line's records sorted by SEQUENCE_NUM.
                List<ProtocolListEntity> list = new ArrayList<>();

                // Collects distinct SEQUENCE_LINE values in order of first appearance; the
                // contains check keeps duplicates out.
                List<String> str = new ArrayList<>();
                for (ProtocolItemEntity.RECBean bean : protocolItemEntity.getREC()) {
                    if (!str.contains(bean.getSEQUENCE_LINE())) {
                        str.add(bean.getSEQUENCE_LINE());
                    }
                }
                // Rescans all records for each line value, so the work grows with lines times
                // records. For example, records (L1,2), (L2,1), (L1,1) give a row for L1 holding
                // its records ordered 1 then 2, followed by a row for L2 with one record.
                for (String item : str) {
                    List<ProtocolItemEntity.RECBean> items = new ArrayList<>();
                    for (ProtocolItemEntity.RECBean bean : protocolItemEntity.getREC()) {
                        if (item.equals(bean.getSEQUENCE_LINE())) {
                            items.add(bean);
                        }
                    }
                    // Collections.sort is stable, so records with equal SEQUENCE_NUM keep their
                    // order from the response.
                    Collections.sort(items, new Comparator<ProtocolItemEntity.RECBean>() {
                        @Override
                        public int compare(ProtocolItemEntity.RECBean recBean, ProtocolItemEntity.RECBean t1) {
                            return recBean.getSEQUENCE_NUM().compareTo(t1.getSEQUENCE_NUM());
                        }
                    });
                    ProtocolListEntity protocolListEntity = new ProtocolListEntity();
                    protocolListEntity.setItemList(items);
                    list.add(protocolListEntity);
                }
                // The whole list is handed over at once, so one notifyDataSetChanged redraws every
                // row.
                mAdapter.addItems(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(BindCreditCardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_credit_card;
    }

    @Override
    protected String getActivityTitle() {
        return "添加银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtBankName = findViewById(R.id.txt_bank_name);
        txtBankType = findViewById(R.id.txt_bank_type);
        imgBankIcon = findViewById(R.id.img_bank_icon);
        etUserName = findViewById(R.id.et_userName);
        etBankCardNo = findViewById(R.id.et_bank_cardNo);
        etIDNO = findViewById(R.id.et_ID_NO);
        etPhone = findViewById(R.id.et_phone);
        etBankCvn2 = findViewById(R.id.et_bank_cvn2);
        etBankExpire = findViewById(R.id.et_bank_expire);
        etVerifyCode = findViewById(R.id.et_verifyCode);
        btnCommit = findViewById(R.id.btn_commit);
        btnBankCVN2 = findViewById(R.id.btn_bank_CVN2);
        btnBankExpire = findViewById(R.id.btn_bank_expire);
        btnPhone = findViewById(R.id.btn_phone);
        btnVerify = findViewById(R.id.btn_verify);
        rvProtocol = findViewById(R.id.recyclerView);

        // initView must come before protocolList, because protocolList reads
        // bankCardPreQueryEntity and fills mAdapter, and both are set in initView.
        initView();
        initDatePicker();
        protocolList();
    }
}
