/*
 * Collects invoice choices before payment. Tapping the title or address area swaps its empty
 * placeholder for the selected layout and shows a toast, and two courier checkboxes act as a pair
 * where checking one unchecks the other. confirmPay opens InvoicePayActivity using the context
 * field, which is filled only in setStatusBarStyle, so that method must have run before confirmPay
 * is called. initView must also precede bindListeners, because the listener methods dereference
 * the checkbox and back-button fields it assigns.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;

import toast.ToastUtils2;

public class WantInvoiceActivity extends BaseHotelActivity {

    private RelativeLayout backButton;
    private TextView titleEmptyText;
    private LinearLayout titleLayout;
    private TextView addressEmptyText;
    private LinearLayout addressLayout;
    private CheckBox shunfengCheckBox;
    private CheckBox emsCheckBox;

    /**
     * Stays null until setStatusBarStyle runs; only confirmPay reads it.
     */
    private Context context;

    @Override
    public void bindListeners() {
        bindBackListener();
        bindShunfengListener();
        bindEmsListener();
    }

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();
        context = WantInvoiceActivity.this;
    }

    public void confirmPay(View view) {
        // No extras are added, so the payment screen receives none of the title, address or
        // courier choices made here.
        Intent intent = new Intent(context, InvoicePayActivity.class);
        startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);

        TextView titleBarText = findViewById(R.id.title_bar);
        titleBarText.setText(getResources().getString(R.string.private_hotel_invoice_info));

        titleEmptyText = findViewById(R.id.tv_title_empty);
        titleLayout = findViewById(R.id.ll_selected_title);
        addressEmptyText = findViewById(R.id.tv_address_empty);
        addressLayout = findViewById(R.id.ll_selected_address);

        shunfengCheckBox = findViewById(R.id.cb_shunfeng);
        emsCheckBox = findViewById(R.id.cb_ems);
    }

    public void selectInvoiceAddress(View view) {
        // Only visibility changes and no address data is filled into the shown layout here, so
        // calling it twice leaves the same state.
        addressEmptyText.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        ToastUtils2.show(getString(R.string.private_hotel_select_invoice_location));
    }

    public void selectInvoiceTitle(View view) {
        titleEmptyText.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);

        ToastUtils2.show(getString(R.string.private_hotel_select_invoice_title));
    }

    private void bindEmsListener() {
        emsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking ems needs no action because the other box keeps its state, so both
                // couriers may be unchecked at once.
                if (isChecked) {
                    shunfengCheckBox.setChecked(false);
                }
                // Sends the toggle to Sensors Data analytics for both checks and unchecks.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void bindShunfengListener() {
        shunfengCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // setChecked(false) re-enters the ems listener with isChecked false, which
                    // only logs the event, so the pair cannot ping-pong.
                    emsCheckBox.setChecked(false);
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
        return R.layout.hotel_private_activity_want_invoice;
    }

    @Override
    public void initData() {
    }

    /**
     * Checking an already checked box fires no listener, so repeated taps leave the shunfeng box
     * untouched.
     */
    public void emsSelect(View view) {
        emsCheckBox.setChecked(true);
    }

    public void shunfengSelect(View view) {
        shunfengCheckBox.setChecked(true);
    }
}
