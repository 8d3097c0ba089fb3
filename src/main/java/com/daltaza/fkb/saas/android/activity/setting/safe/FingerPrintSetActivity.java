/*
 * Settings screen that turns fingerprint login on or off for the current user and keeps the choice
 * in SPUtils preferences, keyed per user. Tapping the switch opens one of two dialogs: enabling
 * runs validateDialog, then BiometricUtils.checkBiometricStatus into fingerStateCallback, then
 * authenticateFromActivity into authCallback, which stores FINGER_PRINT_REGISTER as true only on
 * success. Disabling goes through closeDialog, which clears the stored flags. onWindowFocusChanged
 * re-reads the stored flag, so the switch always ends up showing what was saved rather than what
 * was tapped. The listeners need the views from initView and the dialogs from initData to exist
 * first.
 */
package com.daltaza.fkb.saas.android.activity.setting.safe;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.util.BiometricUtils;
import navigation.ActivityJump;
import app.util2.StatusBarHelper;
import app.user.UserManager;

import ch.ielse.view.SwitchView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import toast.ToastUtils2;

// 指纹登录
//主要功能设置指纹登陆
public class FingerPrintSetActivity extends BaseActivity implements View.OnClickListener {


    private View backView;
    private SwitchView fingerSwitch;
    private TextView agreementView;

    private IOSDialog closeDialog;

    private IOSDialog validateDialog;

    private SPUtils spUtils;

    /**
     * Mobile value from UserManager, appended to each preference key so every user's fingerprint
     * settings are stored separately.
     */
    private String userKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finger_print_set;
    }

    @Override
    public void initListener() {

        backView.setOnClickListener(this);
        agreementView.setOnClickListener(this);

        // Picks the dialog from the switch's current state: opened leads to fingerprint
        // validation, closed leads to the close confirmation.
        fingerSwitch.setOnClickListener(view -> {
            if (fingerSwitch.isOpened()) {
                validateDialog.show();
            } else {
                closeDialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        userKey = UserManager.getInstance(this).getMobile2();
        spUtils = new SPUtils(this);
        closeDialog = new IOSDialog(this);
        closeDialog.setTitle("确定关闭？");
        closeDialog.setMessageResId(R.string.label_finger_login_close);
        // The button labelled close is the one that disables: it clears both FINGER_PRINT_SHOW and
        // FINGER_PRINT_REGISTER for this user.
        closeDialog.setNegativeButtonResId(R.string.label_close, (dialog, which) -> {
            fingerSwitch.setOpened(false);
            spUtils.putBoolean("FINGER_PRINT_SHOW" + userKey, false);
            spUtils.putBoolean("FINGER_PRINT_REGISTER" + userKey, false);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // Cancel leaves the switch alone; onWindowFocusChanged restores it from the stored flag
        // once focus returns to the activity.
        closeDialog.setPositiveButtonResId(R.string.cancel, (dialog, which) -> {
            closeDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        validateDialog = new IOSDialog(this);
        validateDialog.setTitle(R.string.str_validte_finger);
        validateDialog.setMessageResId(R.string.label_validate_finger);
        validateDialog.setNegativeButtonResId(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        // Starts the two-step biometric check; validateDialog stays open until authCallback
        // reports success.
        validateDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> {
            BiometricUtils.INSTANCE.checkBiometricStatus(this, fingerStateCallback);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleBarView = findViewById(R.id.title_bar);
        titleBarView.setText("指纹登录");
        agreementView = findViewById(R.id.tv_sgcc_finger_print_agreement);
        agreementView.setText(Html.fromHtml(getString(R.string.label_open_finger_agreement)));
        fingerSwitch = findViewById(R.id.tb_finger_login_open);
        backView = findViewById(R.id.back);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_sgcc_finger_print_agreement) {
            ActivityJump.openWebPage(this, getString(R.string.label_finger_agreement), "file:///android_asset/protocol.html");

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Runs after dialogs or the system biometric prompt close, so an unconfirmed toggle snaps back
     * to the persisted FINGER_PRINT_REGISTER value (false if never set).
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean isOpen = spUtils.getBoolean("FINGER_PRINT_REGISTER" + userKey, false);
        fingerSwitch.setOpened(isOpen);

    }

    /**
     * Availability check result: 0 lets authentication start, and any other code only shows a
     * toast, leaving the stored setting unchanged.
     */
    private final Function1<Integer, Unit> fingerStateCallback = new Function1<Integer, Unit>() {

        @Override
        public Unit invoke(Integer errCode) {
            if (errCode == 0) {
                BiometricUtils biometricUtils = BiometricUtils.INSTANCE;
                biometricUtils.authenticateFromActivity(FingerPrintSetActivity.this, authCallback);
            } else {
                ToastUtils2.showToast("指纹当前不可用");
            }
            return null;
        }
    };

    /**
     * Authentication result: 200 saves the flag, opens the switch and closes the dialog; -200
     * shows a failure toast and keeps the dialog so the user can retry; other codes show the text
     * supplied with the error.
     */
    private final Function2<Integer, CharSequence, Unit> authCallback = new Function2<Integer, CharSequence, Unit>() {
        @Override
        public Unit invoke(Integer errorCode, CharSequence errString) {
            if (errorCode == 200) {
                ToastUtils2.showToast(R.string.label_finger_success);
                validateDialog.dismiss();
                spUtils.putBoolean("FINGER_PRINT_REGISTER" + userKey, true);
                fingerSwitch.setOpened(true);
            } else if (errorCode == -200) {
                ToastUtils2.showToast(R.string.label_finger_authentication_failed);
            } else {
                ToastUtils2.showToast(errString);
            }
            return null;
        }

    };
}
