/*
 * Shows one apportionment's details. The id from the "apportion_id" extra is loaded through
 * ApportionDetailModel, and when the ApportionDetailBean arrives its share type and rule fill two
 * text views while its share list goes to an adapter managed by ListPageHelper. The loading dialog
 * is dismissed on both the data and the response callback.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.apportion.ViewApportionDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel;

import common.StatusBarHelper;

import app.dialog.LoadingDialogHelper;

import page.ActivityUtils;
import page.ListPageHelper;

/**
 * 查看分摊详情界面
 */

public class ViewApportionDetailsActivity extends BaseActivity implements DataCallback {
    ApportionDetailModel detailModel;
    private ViewApportionDetailsAdapter detailAdapter;
    RecyclerView recyclerView;
    ListPageHelper listPresenter;
    StatusView statusView;
    String apportionId;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_view_apportion_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        apportionId = intent.getStringExtra("apportion_id");
        detailAdapter = new ViewApportionDetailsAdapter(this);
        listPresenter = ListPageHelper.create();
        // The helper is bound to the adapter first, and the RecyclerView it supplies is then used
        // for display.
        listPresenter.bind(this, detailAdapter);
        recyclerView = listPresenter.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        listPresenter.setAdapter(detailAdapter);
        loadDetails();
    }

    private void loadDetails() {
        // A new model is created on each call and given this activity as callback before the
        // request, so the result reaches onData; the loading dialog is shown after the request
        // starts.
        detailModel = new ApportionDetailModel(this);
        detailModel.setCallback(this);
        detailModel.loadDetail(apportionId, 1);
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.setTitle(this, getString(R.string.rts_apportion_details));
        statusView = findViewById(R.id.svStatusView);
        statusView.setShowLoading(false);
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void onData(Object o, int tag) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Any payload other than ApportionDetailBean only dismisses the loading dialog.
        if (o instanceof ApportionDetailBean) {
            ApportionDetailBean detailBean = (ApportionDetailBean) o;
            showDetails(detailBean.getData());
        }
    }

    @Override
    public void onResponse(int requestTag, Object response) {
        // Also dismisses loading here, so the dialog is closed on this path as well as on onData.
        LoadingDialogHelper.dismissWithDelay(0L);
    }

    private void showDetails(ApportionDetailBean.DataBean data) {
        // With no data, the header texts and the list stay as first laid out.
        if (data == null) {
            return;
        }
        TextView tvDepartment = findViewById(R.id.tv_department);
        TextView tvRegular = findViewById(R.id.tv_regular);
        tvDepartment.setText(data.getShareTypeDesc());
        tvRegular.setText(data.getShareRuleDesc());
        // The adapter receives the whole detail object, while the helper receives only the share
        // list to display.
        detailAdapter.setDetail(data);
        listPresenter.setList(data.getShareList());
    }
}
