/*
 * Binds a new mobile number using an 11-character phone and a 6-character code. The captcha button
 * asks ChangeMobileModel to send a code, and submit asks it to change the number. Results come
 * back through onData and errors through onError3. Sign 1 means the code send and sign 2 means the
 * number change. initListeners uses views that initView assigns, and onClick uses the presenter
 * that initData creates.
 */
package com.daltaza.fkb.saas.android.activity.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.RegisterBean;

import app.approval.ChangeMobileModel;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.util.SendCodeCountDownTimer;
import toast.ToastUtils2;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.user.UserManager;
import app.util2.StatusBarHelper;

import callback.DataCallback;

/**
 * 绑定新手机号
 */

public class BindNewTelActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private View btnSubmit;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private TextView btnCaptcha;
    private ChangeMobileModel presenter;
    /**
     * Counts down on the captcha button and is started only after a code has been sent.
     */
    private SendCodeCountDownTimer countDownTimer;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCaptcha.setOnClickListener(this);

        // Both fields share one watcher, so editing either field checks the submit state again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = phoneEdit.getText().toString().trim();
                String captcha = captchaEdit.getText().toString().trim();
                boolean enable = false;
                // Submit is enabled only when the trimmed phone is exactly 11 characters and the
                // trimmed code is exactly 6. A 10-character phone keeps submit disabled.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 &&
                        !TextUtils.isEmpty(captcha) && captcha.length() == 6) {
                    enable = true;
                }
                btnSubmit.setEnabled(enable);
            }
        };
        captchaEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);

    }

    @Override
    public void onData(Object data, int sign) {
        // Sign 1 means the code was sent: the server's text is shown and the countdown starts.
        if (sign == 1) {
            RegisterBean bean = (RegisterBean) data;
            ToastUtils2.show(bean.getData());
            countDownTimer.start();
        } else if (sign == 2) {
            LoadingDialogHelper.dismissAfter(0L);
            String phone = phoneEdit.getText().toString().trim();
            UserManager.getInstance(this).saveUsernamePref(phone);
            BaseBean bean = (BaseBean) data;
            ToastUtils2.show(bean.getMsg());
            ActivityJump.jumpLoginActivity(this, true);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        btnSubmit = findViewById(R.id.btn_user_register);
        TextView title = (TextView) findViewById(R.id.title_bar);
        title.setText("绑定手机号");
        phoneEdit = (EditText) findViewById(R.id.et_reguster_username);
        btnCaptcha = (TextView) findViewById(R.id.btn_register_captcha);
        captchaEdit=(EditText)findViewById(R.id.et_register_captcha);
        // Runs for 60000 ms in total and ticks every 1000 ms, which is 60 ticks.
        countDownTimer = new SendCodeCountDownTimer(btnCaptcha, 60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError3(int sign) {
        // When sending the code fails, the captcha button is enabled again so the user can retry.
        // When the change fails, only the loading dialog is closed.
        if (sign == 1) {
            btnCaptcha.setEnabled(true);
        } else if (sign == 2) {
            LoadingDialogHelper.dismissAfter(0L);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_register_captcha) {
            String phone = phoneEdit.getText().toString().trim();
            // Only the length is checked, not whether the characters are digits.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtils2.show("请输入正确的手机号");
                // The early return skips the tracking call at the end, so the click is tracked
                // here.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The button stays disabled until the send result arrives: success starts the
            // countdown and failure enables it again.
            btnCaptcha.setEnabled(false);
            presenter.sendChangeMobileMessage(phone);
        } else if (v.getId() == R.id.btn_user_register) {
            // Nothing is checked again here. Submit can only be clicked after the text watcher has
            // enabled it.
            TrackEvent event=new TrackEvent();
            event.setEventId("s_my_newphone");
            event.setEventName("绑定新手机号");
            EventTracker.track(event);
            String phone = phoneEdit.getText().toString().trim();
            String code = captchaEdit.getText().toString().trim();
            LoadingDialogHelper.show(this);
            presenter.changeMobile(phone, code);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_new_tel;
    }

    @Override
    public void initData() {
        // The presenter gets this activity both as its context and as the callback that receives
        // results.
        presenter = new ChangeMobileModel(this, this);
    }
}
