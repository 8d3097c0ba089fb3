/*
 * Lets the user pick a position level from a list and returns the pick to the caller. initData
 * starts PositionPresenter, whose reply in onSuccess2 is appended to the list given to
 * PositionAdapter and redrawn. A row click turns the matching entry into JSON under the "data"
 * extra, sets RESULT_OK and finishes.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PositionAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PositionBean;

import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.order.PositionPresenter;

import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PositionActivity extends BaseActivity implements OnRefreshLoadMoreListener, ResultListener, View.OnClickListener, OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Rows on screen, handed to the adapter in initView; each reply adds to it.
     */
    private List<PositionBean.DataBean.ListBean> positionList = new ArrayList<>();
    private PositionAdapter adapter;
    private PositionPresenter presenter;
    /**
     * Entries from the latest reply only; onItemClick looks rows up here.
     */
    private List<PositionBean.DataBean.ListBean> selectedPositions;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.apply(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
    }

    @Override
    public void onSuccess2(Object o, int action) {
        // Every reply is taken as a PositionBean whatever the action.
        PositionBean positionBean = (PositionBean) o;
        if (positionBean == null || positionBean.getData() == null || positionBean.getData().getList() == null) {
            return;
        }
        selectedPositions = positionBean.getData().getList();
        positionList.addAll(selectedPositions);
        // notifyDataSetChanged redraws every row after the append.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure2(int action) {

    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent();
        // The entry is sent as a Gson JSON string, so the caller must read "data" as a string and
        // parse it back.
        PositionBean.DataBean.ListBean entity = selectedPositions.get(pos);
        String entityStr = new Gson().toJson(entity);
        intent.putExtra("data", entityStr);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        presenter = new PositionPresenter(this, this);
        // Loading starts only here; onRefresh and onLoadMore do nothing, so the list is whatever
        // this single request returns.
        presenter.loadPositions();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("请选择职级");
        recyclerView = findViewById(R.id.position_recycle);
        adapter = new PositionAdapter(this, positionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the back view finishes the screen; every click is still tracked.
        if (view.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }
}
