/*
 * Confirmation screen after a card is added. It reads the pre-query entity and the holder name
 * from the launching intent, shows the bank icon, bank name, card type and display card number,
 * and closes when OK is pressed.
 */
package com.evdara.sop.bankpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.commonBase.SopPayBaseActivity;
import com.evdara.sop.http.httpImp.Entity.BankCardPreQueryEntity;

public class AddBankCardStep3Activity extends SopPayBaseActivity {

    private  ImageView imgBankIcon;
    private TextView txtBankName;
    private TextView txtBankType;
    private TextView txtCardHolderName;
    private TextView txtBankCardNo;
    private Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgBankIcon = (ImageView) findViewById(R.id.img_bank_icon);
        txtBankName = (TextView) findViewById(R.id.txt_bank_name);
        txtBankType = (TextView) findViewById(R.id.txt_bank_type);
        txtCardHolderName = (TextView) findViewById(R.id.txt_card_holder_name);
        txtBankCardNo = (TextView) findViewById(R.id.txt_bankcard_no);
        btnOk = (Button) findViewById(R.id.btn_ok);
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card_step3;
    }

    @Override
    protected String getActivityTitle() {
        return "添加成功";
    }

    private void initView() {
        Intent intent = getIntent();
        // The entity comes from the "BankCardPreQueryEntity" extra, and the holder name comes from
        // the separate "CardHolderName" string extra.
        BankCardPreQueryEntity bankCardEntity = (BankCardPreQueryEntity) intent.getSerializableExtra("BankCardPreQueryEntity");
        // Glide loads the icon only when both the entity and its icon value are present. Otherwise
        // the image view keeps whatever the layout gave it.
        if (bankCardEntity != null && bankCardEntity.getBANK_ICON() != null) {
            Glide.with(this).load(bankCardEntity.getBANK_ICON()).into(imgBankIcon);
        }
        txtBankName.setText(bankCardEntity.getBANK_NAME());
        // This is the same "130001" test used in step one: that value shows 储蓄卡, and any other
        // value, null included, shows 信用卡.
        if("130001".equals(bankCardEntity.getCARD_TYPE())){
            txtBankType.setText("储蓄卡");
        }else{
            txtBankType.setText("信用卡");
        }
        txtCardHolderName.setText(intent.getStringExtra("CardHolderName"));
        txtBankCardNo.setText(bankCardEntity.getCARD_CODE_SHOW());
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // OK only finishes this screen and returns to whatever activity lies below it.
                AddBankCardStep3Activity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
