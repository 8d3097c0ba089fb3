/*
 * Collects and checks card-holder details for a card found by an earlier pre-query, then binds
 * that card and moves on to AddBankCardStep3Activity. onCreate looks up the views. initView then
 * reads the two intent extras, fills the form and wires the buttons, and protocolList fetches the
 * agreements shown through BindBankCardProtocolListAdapter. The Validform groups drive two checks.
 * Group 2 gates the SMS request, and group 1 gates binding, which also needs the adapter's isPass.
 * Both requests choose HOLDER_CODE by the same rule.
 */
package com.evdara.sop.bankpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BindBankCardActivity extends SopPayBaseActivity {
    private TextView txtBankName;
    private TextView txtBankType;
    private ImageView imgBankIcon;
    @Validform(group = {"1","2"}, nullmsg = "银行卡号必填",order = 2)
    private EditText etBankCardNo;
    @Validform(group = {"1","2"}, nullmsg = "持卡人姓名必填",order = 1)
    private EditText etUserName;
    @Validform(group = {"1","2"}, nullmsg = "身份证号必填",order = 3)
    private EditText etIDNO;
    @Validform(group = {"1","2"}, nullmsg = "电话号码必填",order = 4)
    private EditText etPhone;
    /**
     * This field is only in group 1, so the SMS request, which validates group 2, does not need
     * the code it is about to ask for.
     */
    @Validform(group = {"1"}, nullmsg = "请填写验证码",order = 5)
    private EditText etVerifyCode;
    private TextView btnPhone;

    private CountDownTextView btnVerify;

    private Button btnCommit;

    private RecyclerView rvProtocol;
    private BindBankCardProtocolListAdapter mAdapter;

    /**
     * Both entities come from the launching intent in initView, and every later request reads
     * them, so they must be set before any button or callback runs.
     */
    private BankCardPreQueryEntity bankCardPreQueryEntity;
    private IsModifyAbleEntity isModifyAbleEntity;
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
        etVerifyCode = findViewById(R.id.et_verifyCode);
        btnCommit = findViewById(R.id.btn_commit);
        btnPhone = findViewById(R.id.btn_phone);
        btnVerify = findViewById(R.id.btn_verify);
        rvProtocol = findViewById(R.id.recyclerView);
        // initView must run before protocolList because it sets bankCardPreQueryEntity, which the
        // request reads. It also creates mAdapter, which the response fills.
        initView();
        protocolList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected String getActivityTitle() {
        return "添加银行卡";
    }

    private void initView(){

        Intent intent = getIntent();
        // Neither extra is checked for null, so the launching screen must supply both.
        bankCardPreQueryEntity = (BankCardPreQueryEntity)intent.getSerializableExtra("BankCardPreQueryEntity");
        isModifyAbleEntity = (IsModifyAbleEntity)intent.getSerializableExtra("IsModifyAbleEntity");
        // MODIFY_FLAG "0" locks the name, card number and ID. Any other value, including null,
        // unlocks them. The phone and code fields stay editable either way.
        if("0".equals(isModifyAbleEntity.getMODIFY_FLAG())){
            etUserName.setEnabled(false);
            etBankCardNo.setEnabled(false);
            etIDNO.setEnabled(false);
        }else{
            etUserName.setEnabled(true);
            etBankCardNo.setEnabled(true);
            etIDNO.setEnabled(true);
        }
        etUserName.setText(intent.getStringExtra("CRDHOLDERNM"));

        txtBankName.setText(bankCardPreQueryEntity.getBANK_NAME());
        txtBankType.setText("储蓄卡");
        // Edits to this field are never sent: both requests send CARD_CODE from the entity, not
        // this text.
        etBankCardNo.setText(bankCardPreQueryEntity.getCARD_CODE_SHOW());
        // The display form of the ID is shown here. With the fields unlocked, HOLDER_CODE from the
        // entity is sent unless the user edits this text, which is then sent instead.
        etIDNO.setText(isModifyAbleEntity.getHOLDER_CODE_SHOW());

        Glide.with(this).load(bankCardPreQueryEntity.getBANK_ICON()).into(imgBankIcon);

        btnPhone.setOnClickListener(v -> {
            NormalDialog.Builder builder = new NormalDialog.Builder(BindBankCardActivity.this);
            builder.setTitle("手机号说明");
            builder.setMessage("银行预留的手机号是办理该银行卡时所填写的手机号码。\n没有预留、手机号忘记或是已停用，请联系银行客服处理。");
            builder.setNegativeButton("确定", (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            builder.create().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnVerify.setNormalText("获取验证码").setCountDownText("重新获取(","s)")
                .setCountDownClickable(false).setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(v -> {
                    // Only group 2 (name, card number, ID and phone) is validated here. The SMS
                    // request and the countdown run only if that check passes.
                    new Validator.Builder().Group("2").ValidatorPass(() -> {
                        bankCardQuicksms();
                        // The countdown starts when the request is sent, not when it succeeds, and
                        // onError in bankCardQuicksms does not touch it.
                        btnVerify.startCountDown(60);
                    }).build().Valid(BindBankCardActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        btnCommit.setOnClickListener(v -> {
            // Group 1 validation must pass first. After that, the adapter decides between binding
            // and a toast that asks the user to agree to the agreements.
            new Validator.Builder().Group("1").ValidatorPass(() -> {
                if(mAdapter.isPass()){
                    bankcardQuickbind();
                }else{
                    Toast.makeText(BindBankCardActivity.this,"请同意协议",Toast.LENGTH_SHORT).show();
                }
            }).build().Valid(BindBankCardActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAdapter = new BindBankCardProtocolListAdapter(this);
        rvProtocol.setLayoutManager(new LinearLayoutManager(this));
        rvProtocol.setAdapter(mAdapter);


    }

    private void protocolList(){
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("CHANNEL_CODE", "1");
        // BUSI_CODE depends only on the session id: "2002" when it is null or empty, "2003"
        // otherwise. The header carries the same id either way.
        if(TextUtils.isEmpty(PayContext.getInstance().getSESSIONID())){
            apiRequestParam.addBody("BUSI_CODE", "2002");
        }else{
            apiRequestParam.addBody("BUSI_CODE", "2003");
        }
        apiRequestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        // This lookup uses a fixed CARD_TYPE, while the SMS and bind requests send the entity's
        // CARD_TYPE.
        apiRequestParam.addBody("CARD_TYPE", "130001");
        NetworkData.getInstance().protocolList(apiRequestParam, new Observer<ProtocolItemEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProtocolItemEntity protocolItemEntity) {
                List<ProtocolListEntity> entityList = new ArrayList<>();
                // distinct protocol lines, in order of first appearance
                List<String> list = new ArrayList<>();
                for(ProtocolItemEntity.RECBean bean : protocolItemEntity.getREC()){
                    if(!list.contains(bean.getSEQUENCE_LINE())){
                        list.add(bean.getSEQUENCE_LINE());
                    }
                }

                // Each distinct line becomes one row, and its items are sorted by SEQUENCE_NUM.
                // For example, records (A,2), (B,1), (A,1) give the lines [A, B] and the rows [A1,
                // A2] and [B1]. Every row has at least one item, because each line was taken from
                // a record.
                for(String n : list){
                    List<ProtocolItemEntity.RECBean> beanList = new ArrayList<>();
                    for(ProtocolItemEntity.RECBean bean : protocolItemEntity.getREC()){

                        if(n.equals(bean.getSEQUENCE_LINE())){
                            beanList.add(bean);
                        }
                    }

                    Collections.sort(beanList, new Comparator<ProtocolItemEntity.RECBean>() {
                        @Override
                        public int compare(ProtocolItemEntity.RECBean o1, ProtocolItemEntity.RECBean o2) {
                            return o1.getSEQUENCE_NUM().compareTo(o2.getSEQUENCE_NUM());
                        }
                    });

                    ProtocolListEntity protocolListEntity = new ProtocolListEntity();
                    protocolListEntity.setItemList(beanList);
                    entityList.add(protocolListEntity);

                }

                // addItems appends rather than replaces, so this list is added after anything the
                // adapter already holds.
                mAdapter.addItems(entityList);
                mAdapter.notifyDataSetChanged();

            }

            // A failed protocol load leaves the list empty and shows the error message.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(BindBankCardActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Asks the server to send an SMS code to the entered phone for the pre-queried card. The reply
     * string is not used: success only closes the progress dialog, and an error shows its message
     * as a toast.
     */
    public void bankCardQuicksms(){
        showProgressDialog();
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("BANK_PHONE",etPhone.getText().toString().trim());
        apiRequestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        apiRequestParam.addBody("CARD_TYPE", bankCardPreQueryEntity.getCARD_TYPE());
        apiRequestParam.addBody("CARD_CODE", bankCardPreQueryEntity.getCARD_CODE());
        // HOLDER_CODE sends the entity's real code when the fields are locked or the ID text still
        // matches HOLDER_CODE_SHOW. Otherwise it sends the edited text without trimming, unlike
        // the name and phone. bankcardQuickbind repeats this rule, so any change must be made in
        // both.
        if("0".equals(isModifyAbleEntity.getMODIFY_FLAG()) || etIDNO.getText().toString().equals(isModifyAbleEntity.getHOLDER_CODE_SHOW())){
            apiRequestParam.addBody("HOLDER_CODE", isModifyAbleEntity.getHOLDER_CODE());
        }else{
            apiRequestParam.addBody("HOLDER_CODE", etIDNO.getText().toString());
        }
        apiRequestParam.addBody("HOLDER_NAME", etUserName.getText().toString().trim());
        NetworkData.getInstance().bankCardQuicksms(apiRequestParam, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Toast.makeText(BindBankCardActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Binds the card using the entered SMS code and the same holder details as the SMS request. On
     * success it passes the pre-query entity and the holder name to AddBankCardStep3Activity and
     * finishes this screen, so Back does not return to the form. On error the form stays open for
     * another attempt.
     */
    private void bankcardQuickbind(){
        showProgressDialog();
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        apiRequestParam.addBody("BANK_CODE", bankCardPreQueryEntity.getBANK_CODE());
        apiRequestParam.addBody("CARD_CODE", bankCardPreQueryEntity.getCARD_CODE());
        apiRequestParam.addBody("BANK_PHONE", etPhone.getText().toString().trim());
        apiRequestParam.addBody("SMS_CODE", etVerifyCode.getText().toString().trim());
        if("0".equals(isModifyAbleEntity.getMODIFY_FLAG()) || etIDNO.getText().toString().equals(isModifyAbleEntity.getHOLDER_CODE_SHOW())){
            apiRequestParam.addBody("HOLDER_CODE", isModifyAbleEntity.getHOLDER_CODE());
        }else{
            apiRequestParam.addBody("HOLDER_CODE", etIDNO.getText().toString());
        }
        apiRequestParam.addBody("HOLDER_NAME", etUserName.getText().toString().trim());
        apiRequestParam.addBody("CARD_TYPE", bankCardPreQueryEntity.getCARD_TYPE());
        // The BankcardQuickbindEntity reply is not read. Reaching onNext is enough to move on.
        NetworkData.getInstance().bankcardQuickbind(apiRequestParam, new Observer<BankcardQuickbindEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankcardQuickbindEntity bankcardQuickbindEntity) {
                dismissProgressDialog();
                Intent intent = new Intent(BindBankCardActivity.this, AddBankCardStep3Activity.class);
                intent.putExtra("BankCardPreQueryEntity",bankCardPreQueryEntity);
                intent.putExtra("CardHolderName",etUserName.getText().toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                Toast.makeText(BindBankCardActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
