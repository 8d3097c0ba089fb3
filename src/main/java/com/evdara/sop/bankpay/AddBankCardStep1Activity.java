/*
 * First step of adding a bank card. On creation it asks the server whether the card holder may be
 * changed, shows a prompt that matches the answer and keeps the response. When Next is pressed, it
 * validates the card number field and runs a pre-query with it. The stored response decides
 * whether the holder name is sent, and both responses go to the next screen, which is chosen by
 * the card type the server returns. Both requests use the PayContext session id and show errors as
 * toasts.
 */
package com.evdara.sop.bankpay;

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
import com.evdara.sop.http.httpImp.Entity.BankCardPreQueryEntity;
import com.evdara.sop.http.httpImp.Entity.IsModifyAbleEntity;
import com.evdara.sop.http.httpImp.Entity.PayContext;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.ValidatorForm.Validator;
import com.evdara.sop.widget.ValidatorForm.Validform;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class AddBankCardStep1Activity extends SopPayBaseActivity {

    /**
     * Card number input. Its text is sent as CARD_CODE in the pre-query.
     */
    @Validform( nullmsg = "请输入银行卡号")
    private EditText txtBankcardNo;

    private Button btnNext;
    private Button btnSupportBank;
    private TextView txtIdentity;
    /**
     * Response of the modifiable check. It stays null until that request succeeds, and
     * bankcardPreQuery reads its flag and holder name.
     */
    private IsModifyAbleEntity isModifyAbleEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtIdentity = (TextView) findViewById(R.id.txt_identity);
        btnSupportBank = (Button) findViewById(R.id.btn_support_bank);
        txtBankcardNo = (EditText) findViewById(R.id.txt_bankcard_no);
        btnNext = (Button) findViewById(R.id.btn_next);
        initView();
        // Runs on creation, and again from bankcardPreQuery if no entity is stored yet.
        // bankcardPreQuery and the next screen use the entity stored by this call.
        bankcardIsmodifiable();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card_step1;
    }

    @Override
    protected String getActivityTitle() {
        return "添加银行卡";
    }

    private void initView() {
        btnSupportBank.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                    Intent intent = new Intent(AddBankCardStep1Activity.this,SupportBankListActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The pre-query runs only from the validator's pass callback.
                new Validator.Builder().ValidatorPass(() -> {
                    bankcardPreQuery();
                }).build().Valid(AddBankCardStep1Activity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 判断持卡人是否允许被修改
     */
    private void bankcardIsmodifiable(){
        showProgressDialog();
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());

        NetworkData.getInstance().IsModifyAble(apiRequestParam, new Observer<IsModifyAbleEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext( IsModifyAbleEntity isModifyAbleEntity) {
                dismissProgressDialog();
                // Stored first, so a later press of Next can read the flag and holder name from
                // it.
                AddBankCardStep1Activity.this.isModifyAbleEntity = isModifyAbleEntity;
                // MODIFY_FLAG "0" puts HOLDER_NAME_SHOW into the prompt. Any other value shows a
                // general request for the holder's own card.
                if(isModifyAbleEntity.getMODIFY_FLAG().equals("0")){
                    txtIdentity.setText("请添加 " + isModifyAbleEntity.getHOLDER_NAME_SHOW() + " 本人的银行卡");
                }else{
                    txtIdentity.setText("请绑定持卡人本人的银行卡");
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the entity stays null, so the next press of Next repeats this check
                // instead of pre-querying.
                dismissProgressDialog();
                Toast.makeText(AddBankCardStep1Activity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 银行卡信息预查询
     */
    private void bankcardPreQuery(){
        // If the flag response is missing, this press only restarts that check and returns, and
        // the pre-query waits for a later press.
        if(isModifyAbleEntity == null){
            bankcardIsmodifiable();
            return;
        }
        showProgressDialog();
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.addHeader("SESSIONID", PayContext.getInstance().getSESSIONID());
        // The holder name is sent only when MODIFY_FLAG is "0", which is the same case in which
        // the prompt named the holder.
        if(isModifyAbleEntity.getMODIFY_FLAG().equals("0")){
            apiRequestParam.addBody("HOLDER_NAME", isModifyAbleEntity.getHOLDER_NAME());
        }
        apiRequestParam.addBody("CARD_CODE",txtBankcardNo.getText().toString());

        NetworkData.getInstance().BankCardPreQuery(apiRequestParam, new Observer<BankCardPreQueryEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BankCardPreQueryEntity bankCardPreQueryEntity) {
                dismissProgressDialog();
                Intent intent;
                // CARD_TYPE "130001" opens BindBankCardActivity; the last screen labels this type
                // 储蓄卡. Any other value, null included, opens BindCreditCardActivity. Putting the
                // constant first keeps a null type from throwing.
                if("130001".equals(bankCardPreQueryEntity.getCARD_TYPE())){
                    intent = new Intent(AddBankCardStep1Activity.this,BindBankCardActivity.class);
                }else{
                    intent = new Intent(AddBankCardStep1Activity.this,BindCreditCardActivity.class);
                }
                // The next screen gets the flag and the full holder name as strings, plus both
                // response objects.
                intent.putExtra("MODIFY_FLAG",isModifyAbleEntity.getMODIFY_FLAG());
                intent.putExtra("CRDHOLDERNM", isModifyAbleEntity.getHOLDER_NAME());
                intent.putExtra("IsModifyAbleEntity", isModifyAbleEntity);
                intent.putExtra("BankCardPreQueryEntity", bankCardPreQueryEntity);
                AddBankCardStep1Activity.this.startActivity(intent);
                // Finishing here takes this step off the back stack, so Back from the bind screen
                // does not come back to it.
                AddBankCardStep1Activity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // The failure leaves the stored entity in place, so a corrected card number can be
                // sent again by pressing Next.
                Toast.makeText(AddBankCardStep1Activity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
