/*
 * Click handler that opens the detail screen for the row's purchase detail id, using the clicked
 * view's context and an empty string as the second argument, then records the click for Sensors
 * Data tracking.
 */
package app.reimbursement.detail;

import android.view.View;

import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

class DetailClickListener implements View.OnClickListener {
    final OrderDetailAdapter adapter;
    final OrderDetailsData.DataDTO.ListDTO item;

    DetailClickListener(OrderDetailAdapter adapter, OrderDetailsData.DataDTO.ListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ReimbursementNavigator.startPurchaseOrderDetails(v.getContext(), "", item.getPurchaseDetailId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
