/*
 * Declares a read-only row with a container, title, amount view and a list backed by
 * ReadOnlyPurchaseAdapter; initView, getItemLayoutId and bindData are native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.purchase.ReadOnlyPurchaseAdapter;

/**
 * 费用记录明细-采购订单明细
 */
public class PurchaseShowHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    private LinearLayout container;
    private ReadOnlyPurchaseAdapter showHelper;
    private TextView amountView;
    private TextView titleView;
    private RecyclerView itemRecyclerView;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A click does nothing except report the tap to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
