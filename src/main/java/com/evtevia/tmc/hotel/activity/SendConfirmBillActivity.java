/*
 * Lets the user choose email or SMS for receiving a confirmation bill. Two checkboxes act as a
 * pair: checking one unchecks the other and shows only its own input row. initView looks up every
 * view, and bindListeners then attaches listeners to those fields, so initView has to run first or
 * the listeners would be set on null references. The public View-taking methods tick a box, reset
 * a field or show a toast, and submit only shows a toast.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;

import toast.ToastUtils2;

public class SendConfirmBillActivity extends BaseHotelActivity {

    private RelativeLayout backButton;
    private CheckBox emailCheckBox;
    private CheckBox messageCheckBox;
    private LinearLayout emailLayout;
    private EditText emailEdit;
    private LinearLayout phoneLayout;
    private EditText phoneEdit;

    @Override
    public void bindListeners() {
        bindBackListener();
        bindEmailListener();
        bindMessageListener();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);

        TextView titleBarText = findViewById(R.id.title_bar);
        titleBarText.setText(getResources().getString(R.string.private_hotel_send_bill));

        emailCheckBox = findViewById(R.id.cb_email);
        messageCheckBox = findViewById(R.id.cb_message);

        emailLayout = findViewById(R.id.ll_email);
        emailEdit = findViewById(R.id.et_email);
        // Moves the cursor to the end of any text the layout prefills, so typing appends to it
        // rather than inserting at the start.
        emailEdit.setSelection(emailEdit.getText().toString().length());
        phoneLayout = findViewById(R.id.ll_phone);
        phoneEdit = findViewById(R.id.et_connect_phone);
        phoneEdit.setSelection(phoneEdit.getText().toString().length());
    }

    private void bindEmailListener() {
        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check reacts. When this box is unchecked, including by the other box's
                // listener, the rows stay as they are, so both boxes can end up unchecked with the
                // last row still shown.
                if (isChecked) {
                    messageCheckBox.setChecked(false);
                    emailLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.GONE);
                }
                // Reports the toggle to Sensors Data analytics after the UI change, for checks and
                // unchecks alike.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void bindMessageListener() {
        messageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    emailCheckBox.setChecked(false);
                    emailLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void bindBackListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_send_confirm_bill;
    }

    /**
     * setChecked fires the listener only when the state changes, so calling this while email is
     * already checked does nothing further.
     */
    public void checkEmail(View view) {
        emailCheckBox.setChecked(true);
    }

    public void checkMessage(View view) {
        messageCheckBox.setChecked(true);
    }

    /**
     * Overwrites the email text with a string resource rather than clearing it directly.
     */
    public void deleteEmail(View view) {
        emailEdit.setText(R.string.private_hotel_empty);
    }

    public void deletePhone(View view) {
        phoneEdit.setText(R.string.private_hotel_empty);
    }

    public void submit(View view) {
        ToastUtils2.show(getString(R.string.private_hotel_bill_send));
    }

    @Override
    public void initData() {
    }
}
