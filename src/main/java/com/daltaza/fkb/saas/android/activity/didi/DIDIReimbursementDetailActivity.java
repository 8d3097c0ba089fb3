/*
 * Shows a read-only city car reimbursement and lets the user withdraw or edit it. loadData uses
 * the orderNumber extra both to tag the adapter and to request the detail. A result with code 2
 * reveals the withdraw and edit controls according to the server's flags and binds the data to the
 * list. Withdraw sends a recall request whose code-5 result shows the message, broadcasts an event
 * and closes the screen. Edit opens the editor for the same order and closes this screen.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.approval.ReimbursementModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.didi.DidiReimbursementDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;

import app.util2.StatusBarHelper;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import toast.ToastUtils2;

/**
 * 滴滴市内用车报销详情
 */
public class DIDIReimbursementDetailActivity extends BaseActivity implements DataCallback, View.OnClickListener {

    /**
     * Renders the detail rows; created in initView, which has to run before loadData because
     * loadData calls it.
     */
    private DidiReimbursementDetailAdapter adapter;
    /**
     * Model for the detail and recall requests; this activity is passed as its callback.
     */
    private ReimbursementModel presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_detail;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.withdraw).setOnClickListener(this);
        findViewById(R.id.modify).setOnClickListener(this);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        StatusBarHelper.setImmersive(this);
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        presenter = new ReimbursementModel(this, this);
        // The adapter gets the order number before the detail request is sent, so it already holds
        // it when bindResult runs.
        adapter.setApproveId(getIntent().getStringExtra("orderNumber"));
        presenter.loadReimbursementDetail(getIntent().getStringExtra("orderNumber"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DidiReimbursementDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(R.id.title_bar)).setText("市内用车报销详情");
    }

    @Override
    public void onData(Object data, int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            case 2:
                ReimbursementResultBean dataBean = (ReimbursementResultBean) data;
                // The withdraw button and its container are only ever made visible here; if
                // isCanCancel is false they keep whatever visibility the layout gives them.
                if (dataBean.isCanCancel()) {
                    findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                    findViewById(R.id.withdraw_layout).setVisibility(View.VISIBLE);
                }
                // The bottom bar with the edit control appears only when the server allows
                // editing.
                if (dataBean.isCanEdit()) {
                    findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                }
                adapter.bindResult(dataBean);
                break;
            case 5:
                // A successful recall shows the server message, sends event 1048593, then
                // finishes.
                ToastUtils2.show(((BaseBean)data).getMsg());
                EventSender.sendSignal1048593();
                finish();
                break;
        }
    }

    @Override
    public void onError3(int requestCode) {
        // Errors only close the loading dialog; the buttons and list stay as they are.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void initData() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.modify) {
            // Opens the editor with this order number and finishes, so returning from the editor
            // does not land on an outdated detail view.
            ActivityJump.openDidiReimbursementWithOrder(this, getIntent().getStringExtra("orderNumber"));
            finish();
        } else if (vId == R.id.withdraw) {
            LoadingDialogHelper.show(this);
            // Shows the loading dialog first; it is closed again in onData or onError3.
            presenter.recallFlow(getIntent().getStringExtra("orderNumber"));
        } else {
            // Any other registered view, which here is only back, closes the screen.
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
