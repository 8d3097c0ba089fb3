/*
 * Shows the approval records for one document. initView reads "maxchoose" and "pageType" from the
 * intent and sets up the adapter. initData shows a loading dialog and asks ApproveRecordPresenter
 * for the records, and both result callbacks dismiss the dialog. A non-empty result fills the
 * adapter and reveals the header, and tapping a row opens a nested record screen for that row's
 * batch number.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval2.ApproveRecordAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApproveRecordBean;

import navigation.ActivityJump;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import listener.OnItemClickListener;

import app.order.ApproveRecordPresenter;

import app.util2.StatusBarHelper;

public class ApproveRecordActivity extends BaseActivity implements ResultListener, OnItemClickListener, View.OnClickListener {
    private ApproveRecordAdapter adapter;
    private RelativeLayout headLayout;
    private String maxChoose;
    private int pageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approve_record;
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.lin).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBarColor(this, com.jalbevia.trip.R.color.color_transparent);
    }

    @Override
    public void onSuccess2(Object object, int type) {
        LoadingDialogHelper.dismissWithDelay(0);
        // The cast assumes the presenter delivers an ApproveRecordBean. A null or empty list
        // leaves the adapter unchanged and the header hidden.
        ApproveRecordBean r = ((ApproveRecordBean) object);
        if (r != null && r.getData() != null) {
            if (r.getData().getList() != null && r.getData().getList().size() != 0) {
                List<ApproveRecordBean.DataBean.FlowTaskNodeAndHisListBean> list = r.getData().getList();
                adapter.setItems(list);
                headLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure2(int type) {
        LoadingDialogHelper.dismissWithDelay(0);
    }

    @Override
    public void initData() {
        LoadingDialogHelper.showLoading(this);
        new ApproveRecordPresenter(this, this).loadData(maxChoose, pageType);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent it = getIntent();
        maxChoose = it.getStringExtra("maxchoose");
        // Defaults to -1 when absent. With that value onItemClick navigates nowhere.
        pageType = it.getIntExtra("pageType", -1);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        headLayout = findViewById(R.id.head);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ApproveRecordAdapter(this, pageType);
        recyclerView.setAdapter(adapter);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both the back button and the lin view close the screen.
        switch (v.getId()) {
            case R.id.lin:
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(int position) {
        // Only page types 1 and 11 navigate, both with request code 100. The two navigation methods
        // take the batch number and request code in a different order.
        if (1 == pageType) {
            ActivityJump.openApplyDetail(this, maxChoose, adapter.getItem(position).getBatchNo(), 100);
        }
        if (11 == pageType) {
            ActivityJump.openVisitFamilyDetailWithBatch(this, maxChoose, 100, adapter.getItem(position).getBatchNo());
        }
    }
}
