/*
 * Shows an over-standard booking application for approval. It attaches the adapter, sets the title
 * and shows a header icon that opens the related trip order. The detail is bound only when both
 * the bean and its data are present.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.ExceedingStandardApplyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;

import app.config.FlowType;
import navigation.ActivityJump;

public class ExceedingStandardApplyApproveActivity extends ApproveBaseActivity {

    @Override
    protected void renderDetail(ApproveDetailBean approveDetailBean) {
        approveType = FlowType.EXCEEDING_STANDARD_APPLY.getCode();
        ExceedingStandardApplyDetailAdapter exceedingStandardApplyApproveAdapter = new ExceedingStandardApplyDetailAdapter(this);
        recyclerView.setAdapter(exceedingStandardApplyApproveAdapter);
        //标题
        TextView title = (TextView) findViewById(R.id.title_bar);
        title.setText("超标预订申请");

        ImageView image = (ImageView) findViewById(R.id.right_bar_image);
        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.sgcc_icon_look_apply_icon);

        // The listener is set before the null check, so the icon is visible and clickable even
        // when there is no data. openTripOrder checks again before it navigates.
        image.setOnClickListener(v -> openTripOrder(approveDetailBean, v));

        if (approveDetailBean == null || approveDetailBean.getData() == null) {
            return;
        }
        exceedingStandardApplyApproveAdapter.bindApproveDetail(approveDetailBean);
    }

    @SensorsDataInstrumented
    private void openTripOrder(ApproveDetailBean approveDetailBean, View view) {
        if (approveDetailBean != null && approveDetailBean.getData() != null) {
            ActivityJump.openApplyDetailWithStatus(this
                    , approveDetailBean.getData().getDtModel().getBizOverBookingInfoDTO().getTripOrderNo()
                    , -1, null);
        }
        // This runs outside the if, so every click is tracked whether or not navigation happened.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
