package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

/**
 * 软件著作权
 */
public class SoftWareActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initTrack() {
        super.initTrack();
        StatusBarHelper.setup(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(view.getId() == R.id.back){
            finish();
        }
        // Runs for every clicked view, not only back, so the click is still reported after
        // finish() was called.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soft_ware;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("软件著作权");
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }
}
