/*
 * Click handler for a detail row's body. It reports the row's bound position and its root view to
 * the adapter's detail listener, then records the click.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.ItemViewHolder;

class DetailClickListener implements View.OnClickListener {
  final BillRecordDetailsAdapter this$0;
  
  final ItemViewHolder val$holder;
  
  final int val$position;
  
  DetailClickListener(BillRecordDetailsAdapter this$0, int param1Int, ItemViewHolder param1ItemViewHolder) {
    this.this$0 = this$0;
    this.val$position = param1Int;
    this.val$holder = param1ItemViewHolder;
  }
  
  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // There is no null check here, so setDetailListener must run before any tap or this throws
    // NullPointerException.
    this.this$0.detailListener.onItemClick(this.val$position, this.val$holder.getConvertView());
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
