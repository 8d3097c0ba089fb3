/*
 * Shows a single switch that turns message alerts on or off for the signed-in account and keeps
 * the choice in SPUtils storage. initView finds the views, and initData then reads the saved flag
 * into the switch, with alerts on when nothing is stored. initListeners wires the back button and
 * the switch so that every state change writes the new flag back. The preference key joins a fixed
 * prefix with the account, so each account on the device keeps its own setting.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import ch.ielse.view.SwitchView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.user.UserManager;

import app.util2.StatusBarHelper;

/**
 * 消息提醒
 */
public class MessageAlertActivity extends BaseActivity {

    private SPUtils spUtils;
    private View leftTitleView;
    private SwitchView switchView;
    /**
     * Set in initData and appended to every preference key; it must be set before either listener
     * callback runs.
     */
    private String accountKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_alert;
    }

    @Override
    public void initListeners() {
        leftTitleView.setOnClickListener(this::onBackClick);
        switchView.setOnClickListener(this::onSwitchClick);
        // Persisting in the state callbacks keeps storage in step with the switch, writing true or
        // false under the same key that initData reads.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                spUtils.putBoolean("OPEN_MESSAGE_ALERT" + accountKey, true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                spUtils.putBoolean("OPEN_MESSAGE_ALERT" + accountKey, false);
            }
        });
    }

    @Override
    protected void initPlugins() {
        super.initPlugins();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
        spUtils = new SPUtils(this);
        accountKey = UserManager.getInstance(this).getMobile2();

        // Default true: an account with no stored flag starts with alerts on. For account "a1" the
        // key is "OPEN_MESSAGE_ALERT" followed by "a1".
        boolean openMessageAlert = spUtils.getBoolean("OPEN_MESSAGE_ALERT" + accountKey, true);
        switchView.setOpened(openMessageAlert);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(getString(R.string.label_message_alert));
        leftTitleView = findViewById(R.id.left_title);
        switchView = findViewById(R.id.switchView);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSwitchClick(View vview) {
        // Inverts whatever state the switch shows right now.
        switchView.setOpened(!switchView.isOpened());
        SensorsDataAutoTrackHelper.trackViewOnClick(vview);
    }
}
