/*
 * Shows the order list screen with an add icon in the right bar; tapping the icon opens the
 * first-level fee type screen through ReimbursementNavigator.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.reimbursement.navigation.ReimbursementNavigator;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RBSOrderListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView rightBarImage;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle bundle) {

        rightBarImage = findViewById(R.id.right_bar_image);
        // Gives the right-bar image the grey add icon and makes it visible so it can act as the
        // add action.
        rightBarImage.setImageDrawable(getResources().getDrawable(R.drawable.rts_icon_add_grey));
        rightBarImage.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.right_bar_image) {
            ReimbursementNavigator.startFeeTypeFirstLevel(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_order_list;
    }

    @Override
    public void initListener() {
        // Uses the rightBarImage that initView found, so initView must have run before this.
        rightBarImage.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

}
