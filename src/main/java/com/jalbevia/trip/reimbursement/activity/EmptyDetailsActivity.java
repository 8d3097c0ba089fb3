/*
 * Shows a fixed page titled "费用分摊详情" with an empty-state message in its StatusView. Nothing is
 * loaded, and the back button simply finishes the activity.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EmptyDetailsActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle satedInstance) {
        TextView title_bar =findViewById(R.id.title_bar);

        title_bar.setText("费用分摊详情");
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        StatusView statusView =findViewById(R.id.svStatusView);
        // No request is made, so the empty state appears as soon as the view is built.
        statusView.showEmpty("暂无内容～");
    }
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    public int getLayoutId() {
        return R.layout.rts_acticity_empty;
    }

    @Override
    public void bindListeners() {

    }


}
