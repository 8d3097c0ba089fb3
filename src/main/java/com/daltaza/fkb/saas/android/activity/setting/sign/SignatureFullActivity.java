/*
 * Shows a full-screen signature pad that opens with the bitmap held in
 * SignatureActivity.signatureBitmap, and on confirm writes the cropped drawing back to that same
 * static field before finishing. The pad reports touches through onTouchStateChanged, which hides
 * the hint while drawing and records the state in hideHint. The confirm button forwards hideHint
 * through EventSender. initView must run before initData and initListener, since both use the
 * views it looks up.
 */
package com.daltaza.fkb.saas.android.activity.setting.sign;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.navigation.EventSender;

import app.util2.StatusBarHelper;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.view.LinePathView;

/**
 * @Description: 签名
 */
public class SignatureFullActivity extends BaseActivity implements View.OnClickListener, LinePathView.TouchStateListener {
    private ImageView accomplishView;
    private ImageView cleanView;
    private LinePathView signatureView;
    private TextView hintView;
    /**
     * Starts from the intent's "type" extra and then follows touches, so the flag sent on confirm
     * reflects the last touch state.
     */
    private boolean hideHint;

    @Override
    public void initListener() {
        cleanView.setOnClickListener(this);
        accomplishView.setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setupStatusBar(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTouchStateChanged(boolean touched) {
        hideHint = touched;
        hintView.setVisibility(touched ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        hideHint = getIntent().getBooleanExtra("type", false);
        if (hideHint) {
            hintView.setVisibility(View.GONE);
        }
        signatureView.setTouch(this);
        signatureView.setPaintWidth(16);
        // Draws the shared bitmap at the origin, so the pad opens showing what SignatureActivity
        // last stored.
        signatureView.postBitmap(SignatureActivity.signatureBitmap, 0, 0);
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        signatureView = findViewById(R.id.linePathView);
        cleanView = findViewById(R.id.tvClean);
        hintView = findViewById(R.id.tvHint);
        accomplishView = findViewById(R.id.tvAccomplish);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClean:
                // Clearing leaves hideHint unchanged, so the flag still carries the last touch
                // state.
                signatureView.clear();
                break;
            case R.id.tvAccomplish:
                // Overwrites the shared bitmap before finish, so the calling screen reads the new
                // signature from the static field.
                SignatureActivity.signatureBitmap = signatureView.getBitmapCropped(false, 0);
                EventSender.sendBooleanFlag(hideHint);
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onDestroy() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_full_signature;
    }
}
