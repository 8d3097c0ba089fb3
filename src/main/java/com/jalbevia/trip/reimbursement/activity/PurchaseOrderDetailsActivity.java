/*
 * Shows the detail lines of one linked purchase order. initData shows a loading dialog and asks
 * PurchaseModel for the detail using the intent's id and purchase_id extras plus the session's
 * cost center. The response arrives in onSuccess, which hands the returned list to the adapter
 * that initView attached to the RecyclerView. Both callbacks dismiss the loading dialog. The back
 * view is the only click target.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import callback.ActivityInitializer;
import app.attachment.ListDividerDecoration;
import app.loading.LoadingDialogHelper;
import app.reimbursement.PurchaseDetailAdapter;
import app.reimburse.ReimburseSession;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.PurchaseDetailBean;
import com.jalbevia.trip.reimbursement.remote.PurchaseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PurchaseOrderDetailsActivity extends BaseActivity implements View.OnClickListener, ActivityInitializer {

    private PurchaseDetailAdapter adapter;

    @Override
    public void onSuccess(Object object, int requestCode) {
        // The dialog shown in initData is dismissed here and in onFailure alike.
        LoadingDialogHelper.dismiss();
        PurchaseDetailBean purchaseDetailBean = (PurchaseDetailBean) object;
        // Replaces rather than appends, so the list shows exactly the returned detail rows.
        this.adapter.replaceItems(purchaseDetailBean.getData().getList());
    }

    @Override
    public void initData() {
        LoadingDialogHelper.show(this);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String exendInfo = intent.getStringExtra("purchase_id");
        PurchaseModel purchaseModel = new PurchaseModel(this, this);
        // The extras id and purchase_id, plus the session's cost center, identify which order's
        // lines to load.
        purchaseModel.queryOrderDetail(id, exendInfo, ReimburseSession.getInstance().getCostCenter());
    }

    @Override
    public void initView(Bundle bundle) {
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText("关联采购订单明细");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a divider between rows.
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 1));
        adapter = new PurchaseDetailAdapter(LayoutInflater.from(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the back view is wired to this listener, in initListener.
        if (viewId == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_order_details;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onFailure(int requestCode, int reason) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }
}
