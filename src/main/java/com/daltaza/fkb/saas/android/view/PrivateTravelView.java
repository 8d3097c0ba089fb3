/*
 * Shows a centered consent popup asking the user to allow their name and phone number to be shared
 * before they go to a third party to buy travel products. The confirm button is enabled only while
 * the checkbox is ticked. onCreate fills in the title and message, wires the cancel,
 * agreement-label and confirm views to onClick, and wires the checkbox to onAgreeCheckChanged. The
 * caller supplies, through setOnclickListener, the DismissCallback that runs after confirmation.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback3.DismissCallback;

import navigation.ActivityJump;

import app.config.ServerConfig;

/**
 * Description: 隐私协议弹窗
 */
public class PrivateTravelView extends CenterPopupView implements View.OnClickListener {
    private final Context context;
    private TextView confirmButton;
    private DismissCallback callbackListener;

    public PrivateTravelView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Follows the checkbox state b: when checked, the confirm button gets the accent color and is
     * enabled; when unchecked, it turns grey and is disabled.
     */
    @SensorsDataInstrumented
    private void onAgreeCheckChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc));
            confirmButton.setEnabled(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_insurance;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(cn.udesk.R.id.title)).setText("授权确认");
        ((TextView) findViewById(R.id.str_protocol)).setText("即将前往第三方选购旅游产品，我们将为其提供您的姓名和手机号，以供您在其页面订购产品、查找订单。是否确定授权并前往选购？");
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.label_tv).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.ckBox)).setOnCheckedChangeListener((compoundButton, b) -> {
            onAgreeCheckChanged(compoundButton, b);
        });
        // confirmButton is not disabled here, so its starting enabled state comes from the layout
        // until the checkbox first changes.
        confirmButton = findViewById(R.id.positive);
        confirmButton.setOnClickListener(this);
    }

    /**
     * label_tv opens the authorization agreement page under ServerConfig.h5BaseUrl and leaves the
     * popup in place. positive calls dismiss() and then the DismissCallback, which is not null-checked,
     * so setOnclickListener must be called before the user can confirm.
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (R.id.cancel == view.getId()) {
            dismiss();
        } else if (R.id.label_tv == view.getId()) {
            ActivityJump.openHomeTourProtocol(context, "用户授权协议", ServerConfig.h5BaseUrl + "questionList/empowerAgreement");
        } else if (R.id.positive == view.getId()) {
            dismiss();
            callbackListener.onDismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stores the DismissCallback that the positive button runs; a later call replaces an earlier
     * one.
     */
    public void setOnclickListener(DismissCallback dismissCallback) {
        this.callbackListener = dismissCallback;
    }
}
