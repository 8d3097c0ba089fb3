/*
 * First step of changing the phone number: shows the account formatted as a phone number and asks
 * for the current password. The next button is enabled only while the trimmed password is long
 * enough. Tapping it logs a tracking event and asks ModifyPhonePresenter to verify the password. A
 * successful verification with request type 1 leads to the login-again screen, and any failure
 * just closes the loading dialog.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.SgccApplication;

import navigation.ActivityJump;

import app.user.UserManager;

import app.dialog.LoadingDialogHelper;

import app.order.ModifyPhonePresenter;

import tracking.EventTracker;
import tracking.TrackEvent;

import helper.AmountFormatter;
import app.util2.StatusBarHelper;

/**
 * 修改手机号码
 */
public class ModifyPhoneNumberActivity extends BaseActivity implements ResultListener {

    private ModifyPhonePresenter presenter;
    private EditText passwordInput;
    private View nextButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_number;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // Re-evaluated after every edit, so the button tracks the current input length.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minimum length is 6 when the application uses short passwords, otherwise 8.
                int passwordBits = SgccApplication.isInternalBuild() ? 6 : 8;
                // Counting ignores leading and trailing spaces, matching the trim in onNextClick.
                // For example, " 1234567 " counts as 7: enabled with the 6 minimum, disabled with
                // 8.
                nextButton.setEnabled(!TextUtils.isEmpty(s) && s.toString().trim().length() >= passwordBits);
            }
        });

        nextButton.setOnClickListener(this::onNextClick);
    }

    @Override
    protected void initPlugins() {
        super.initPlugins();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
        presenter = new ModifyPhonePresenter(this, this);
        UserManager.getInstance(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("修改手机号");
        TextView phoneNumberView = findViewById(R.id.mp_mpn_phone_number_view);
        // The account value is what is shown as the phone number.
        phoneNumberView.setText(AmountFormatter.format(UserManager.getInstance(this).getMobile2()));
        passwordInput = findViewById(R.id.mp_mpn_input_password_view);
        nextButton = findViewById(R.id.mp_mpn_next_action_view);
    }

    @Override
    public void onSuccess2(Object result, int requestType) {
        // For other request types the loading dialog is left as it is here.
        if (requestType == 1) {
            LoadingDialogHelper.dismissWithDelay(0L);
            ActivityJump.openBindNewTel(this);
        }
    }

    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
    }

    //返回
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //下一步
    @SensorsDataInstrumented
    private void onNextClick(View view) {
        TrackEvent trackEventBuilder = new TrackEvent();
        trackEventBuilder.setEventId("s_my_editphone_new");
        trackEventBuilder.setEventName("修改手机号_更换新手机号码");
        EventTracker.track(trackEventBuilder);
        LoadingDialogHelper.showLoading(this);
        // Sent trimmed, the same value the length check measured.
        String pwd = passwordInput.getText().toString().trim();
        presenter.verifyPhone(pwd);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
