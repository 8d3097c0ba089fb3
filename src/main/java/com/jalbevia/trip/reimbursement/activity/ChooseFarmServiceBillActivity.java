/*
 * Shows a screen with a layout, the standard status bar and a title, and loads no data and
 * attaches no listeners of its own.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.attachment.TitleBarHelper;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;

public class ChooseFarmServiceBillActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_farm_service_bill;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is the only setup the view needs.
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_farm_service_bill));
    }

}
