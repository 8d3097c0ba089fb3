/*
 * Opens the bill-detail editing screen for one bill row when the row is tapped, passing along the
 * item's cost id and id, and then records the click for analytics.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

class OpenCostDetailListener implements View.OnClickListener {
  final BillRecordAdapter this$0;
  
  final BillItemData val$item;
  
  OpenCostDetailListener(BillRecordAdapter this$0, BillItemData param1BillItemData) {
    this.this$0 = this$0;
    this.val$item = param1BillItemData;
  }
  
  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    Intent intent = new Intent();
    // The adapter's context is cast to Activity, so the adapter must be built with an Activity
    // context or this tap throws ClassCastException. 4100 is the request code handed to the
    // navigator.
    ReimbursementNavigator.startEditBillDetailsForResult((Activity)this.this$0.context, this.val$item.getCostId(), this.val$item.getId(), 4100, intent);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
