/*
 * Shows one switch for handwritten signatures, started from UserManager's stored value. A tap
 * sends the switch's current state to the server through SignatureModel. When the save succeeds
 * with request type 10, the same state is stored in UserManager; when anything fails, the switch
 * is flipped back to its earlier value. Nothing is stored locally until the server replies.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import callback.DataCallback;

import ch.ielse.view.SwitchView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.model.SignatureModel;

import app.user.UserManager;

import app.dialog.LoadingDialogHelper;

import app.util2.StatusBarHelper;

/**
 * 手写签名设置
 */

public class SignatureSettingActivity extends BaseActivity implements DataCallback {

    private SwitchView switchView;
    private SignatureModel signatureModel;
    /**
     * Holds the stored preference; it is read in initData and written only after a successful
     * save.
     */
    private UserManager userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_setting;
    }

    @Override
    protected void initPlugins() {
        super.initPlugins();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
        userInfo = UserManager.getInstance(this);
        signatureModel = new SignatureModel(this, this);

        boolean isHandwrite = userInfo.isHandwrittenSignature();
        // initView must run first, since it assigns switchView.
        switchView.setOpened(isHandwrite);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        switchView = findViewById(R.id.swSignature);
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("设置");
    }

    @Override
    public void initListeners() {
        switchView.setOnClickListener(this::onSwitchClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    //保存签名开关状态
    private void saveSignature(boolean handwrite) {
        LoadingDialogHelper.showLoading(this);
        signatureModel.updateHandwrittenSignature(handwrite);
    }

    @Override
    public void onData(Object result, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        if (requestType == 10) {
            // The switch already shows the state that was sent, so its value is what gets stored.
            userInfo.setHandwrittenSignature2(switchView.isOpened());
        }
    }

    @Override
    public void onError3(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Flips on every failure, whatever the request type, undoing the state sent in
        // saveSignature.
        switchView.setOpened(!switchView.isOpened());
    }

    //返回
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //保存signature
    @SensorsDataInstrumented
    private void onSwitchClick(View view) {
        // The state read here is the value the server is asked to save.
        saveSignature(switchView.isOpened());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
