/*
 * Shows one apportionment's details. The id from the "apportion_id" extra is loaded through
 * ApportionDetailModel, and when the ApportionDetailBean arrives its share type and rule fill two
 * text views while its share list goes to an adapter managed by ListViewManager. The loading dialog
 * is dismissed on both the success and the failure callback.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import listener.ResultListener;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.apportion.ViewApportionDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ShareItemBean;
import com.jalbevia.trip.reimbursement.remote.ApportionDetailModel;

import app.util2.StatusBarHelper;

import app.dialog.LoadingDialogHelper;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;

/**
 * 查看分摊详情界面
 */

public class ViewApportionDetailsActivity extends BaseActivity implements ResultListener {
    ApportionDetailModel detailModel;
    private ViewApportionDetailsAdapter detailAdapter;
    RecyclerView recyclerView;
    ListViewManager<ShareItemBean> listPresenter;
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
        listPresenter = ListViewManager.newInstance();
        // The helper is bound to the adapter first, and the RecyclerView it supplies is then used
        // for display.
        listPresenter.bindViews(this, detailAdapter);
        recyclerView = listPresenter.getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        listPresenter.setAdapter(detailAdapter);
        loadDetails();
    }

    private void loadDetails() {
        // A new model is created on each call and given this activity as callback before the
        // request, so the result reaches onSuccess; the loading dialog is shown after the request
        // starts.
        detailModel = new ApportionDetailModel(this);
        detailModel.setCallback(this);
        detailModel.loadDetail(apportionId, 1);
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, getString(R.string.rts_apportion_details));
        statusView = findViewById(R.id.svStatusView);
        statusView.showContent();
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void onSuccess(Object o, int tag) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Any payload other than ApportionDetailBean only dismisses the loading dialog.
        if (o instanceof ApportionDetailBean) {
            ApportionDetailBean detailBean = (ApportionDetailBean) o;
            showDetails(detailBean.getData());
        }
    }

    @Override
    public void onFailure(int requestTag, Object response) {
        // Also dismisses loading here, so the dialog is closed on this path as well as on onSuccess.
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
        listPresenter.setData(data.getShareList());
    }
}
