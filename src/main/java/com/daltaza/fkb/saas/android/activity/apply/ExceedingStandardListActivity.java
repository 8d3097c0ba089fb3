/*
 * Lists the over-standard booking applications for the order number in the "trip_order_num" extra,
 * with pull-to-refresh and load-more. Each request passes the current page and a second argument:
 * 3 on refresh and 40 otherwise, the same values that onData and onError3 switch on. Code 3
 * replaces the list and ends the refresh; code 40 appends items and ends the load-more. The page
 * counter advances only after a non-empty response, so the next load-more asks for the following
 * page.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.OverbookingModel2;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.ExceedingStandardListAdapter;
import com.daltaza.fkb.saas.android.bean.ExceedingStandardListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

public class ExceedingStandardListActivity extends BaseActivity  implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, DataCallback, View.OnClickListener {

    protected SmartRefreshLayout refreshLayout;
    protected StatusView statusView;
    private ExceedingStandardListAdapter adapter;
    private OverbookingModel2 presenter;
    /**
     * Next page to request, starting at 1. onRefresh resets it and each non-empty response
     * increments it. Example: a refresh loads page 1 and sets 2, then a load-more requests 2 and
     * sets 3.
     */
    protected int page = 1;
    private String tripOrderNo;

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        tripOrderNo = getIntent().getStringExtra("trip_order_num");
        presenter = new OverbookingModel2(this, this);
        // The first request uses 40, so its result goes through the load-more branch. Items are
        // appended with addItems and the load-more state ends. An empty first page only sets
        // no-more-data and does not show the empty status.
        presenter.loadOverbookingList(page, 40, tripOrderNo);
    }

    @Override
    public void onData(Object response, int what) {
        LoadingDialogHelper.dismiss();
        // The cast comes before the switch, so responses for both codes must be an
        // ExceedingStandardListBean.
        ExceedingStandardListBean bean = (ExceedingStandardListBean) response;
        List<ExceedingStandardListBean.ResultBean.ListBean> beans = bean.getResult().getList();
        switch (what) {
            case 3:
                refreshLayout.finishRefresh();
                // An empty refresh shows the no-apply status and blocks further load-more, and
                // page is not advanced.
                if (beans == null || beans.size() == 0) {
                    statusView.showNoApply();
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                adapter.setItems(beans);
                page++;
                break;
            case 40:
                refreshLayout.finishLoadMore();
                if (beans == null || beans.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // Appended after the existing rows; page then moves on by one.
                adapter.addItems(beans);
                page++;
                break;
        }
    }

    @Override
    public void onError3(int what) {
        LoadingDialogHelper.dismiss();
        // Ends the animation that matches the request code. page is left unchanged, so the next
        // attempt asks for the same page.
        switch (what) {
            case 3:
                refreshLayout.finishRefresh();
                break;
            case 40:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ((TextView) findViewById(R.id.title_bar)).setText("超标预定申请");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExceedingStandardListAdapter(this);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.relation_apply_refreshLayout);
        statusView = findViewById(R.id.status_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceeding_stanard_list;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view is registered with this listener, so any click here closes the
        // screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Clearing the flag matters: after an earlier empty page, load-more would otherwise stay
        // blocked.
        refreshLayout.setNoMoreData(false);//解除带有全部加载完毕状态
        presenter.loadOverbookingList(page, 3, tripOrderNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadOverbookingList(page, 40, tripOrderNo);
    }
}
