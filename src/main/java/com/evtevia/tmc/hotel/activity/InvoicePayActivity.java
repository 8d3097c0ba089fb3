/*
 * Payment-method screen for an invoice. The aliPay and weChatPay handlers keep the Alipay and
 * WeChat Pay checkboxes mutually exclusive. The back control finishes the activity, and payment
 * shows the pay-now string as a toast.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;

import toast.ToastUtils2;

public class InvoicePayActivity extends BaseHotelActivity {
    private RelativeLayout backView;
    private CheckBox aliPayCheckBox, weChatCheckBox;

    /**
     * Takes a View so it matches the click-handler signature; it checks Alipay and unchecks
     * WeChat, so after the click only one of the two is selected.
     */
    public void aliPay(View view){
        aliPayCheckBox.setChecked(true);
        weChatCheckBox.setChecked(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(getResources().getString(R.string.private_hotel_pay_order));
        aliPayCheckBox = findViewById(R.id.cb_alipay);
        weChatCheckBox = findViewById(R.id.cb_wechatpay);
    }

    /**
     * Mirror of aliPay with the two checkbox states swapped.
     */
    public void weChatPay(View view){
        aliPayCheckBox.setChecked(false);
        weChatCheckBox.setChecked(true);
    }
    /**
     * Relies on initView having assigned backView first; the click is reported to analytics after
     * finish is requested.
     */
    private void bindBackClick() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                InvoicePayActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_invoice_pay;
    }

    @Override
    public void initListener() {
        bindBackClick();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void payment (View view) {
        ToastUtils2.show(getString(R.string.private_hotel_pay_now));
    }

}
