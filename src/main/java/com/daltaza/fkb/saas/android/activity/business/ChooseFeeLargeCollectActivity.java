/*
 * Lets the user pick a first-level fee type from a three-column grid. initData reads the position
 * extra, shows the loading dialog and requests the fee types for a profit center through
 * FeeTypePresenter. onSuccess2 hands the list, together with that position, to the adapter, and
 * both result callbacks close the dialog.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.BusinessChooseFeeLargeCollectAdapter;

import app.config2.UserManager;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import request.FeeTypePresenter;

import app.util2.StatusBarHelper;

public class ChooseFeeLargeCollectActivity extends BaseActivity implements ResultListener {

    private BusinessChooseFeeLargeCollectAdapter adapter;

    /**
     * Position supplied by the caller, 0 when absent; it is only forwarded to the adapter together
     * with the list.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_fee_collect;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(view ->onBackClick(view));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onSuccess2(Object object, int method) {
        LoadingDialogHelper.dismiss();
        // Only method 1 carries the first-level list, and for that code the reply is cast to
        // FirstFeeTypeBean.
        if (method == 1) {
            List<FirstFeeTypeBean.DataBean.ListBean> feeTypeList = ((FirstFeeTypeBean) object).getData().getList();
            adapter.setItems(feeTypeList, position);
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.showLoading(this);
        position = getIntent().getIntExtra("position", 0);
        String profitCenterCode = getIntent().getStringExtra("profitCenterCode");
        // fall back to the user's own profit center when none is passed in
        new FeeTypePresenter(this, this).loadFirstFeeTypes(TextUtils.isEmpty(profitCenterCode) ? UserManager.getInstance(this).getProfitCenter2() : profitCenterCode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.title_bar)).setText("请选择一级费用类型");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_detail);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new BusinessChooseFeeLargeCollectAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFailure2(int method) {
        LoadingDialogHelper.dismiss();
    }
}
