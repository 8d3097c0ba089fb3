/*
 * Shows the labor persons for the order number passed as the "xmlOrderNo" extra, loaded in pages
 * through AdvancePayModel. ListPageHelper is given the list, status view, refresh layout and
 * adapter, and it receives each response or error code. The first load, load-more and the retry
 * button all go through loadPage. pageData, kept from the last response, supplies the page index
 * used by the next load-more.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.LaborPerson;
import com.jalbevia.trip.reimbursement.bean.LaborPersonListBean;
import com.jalbevia.trip.reimbursement.bean.LaborPersonListData;
import com.jalbevia.trip.reimbursement.remote.AdvancePayModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import app.reimbursement.list.LaborPersonAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import app.util2.StatusBarHelper;

import utils.ActivityUtils;
import utils.ListPageHelper;

/**
 * 劳务人员列表
 */
public class ServicePersonnelActivity extends BaseActivity implements DataCallback, OnLoadMoreListener {
    private AdvancePayModel model;
    private ListPageHelper pageHelper;
    private LaborPersonAdapter adapter;
    private LaborPersonListData pageData;
    private SmartRefreshLayout refreshLayout;
    private List personList = null;
    /**
     * Starts at the helper's first page. onLoadMore later replaces it with the index held in
     * pageData.
     */
    int startPage = ListPageHelper.FIRST_PAGE;
    /**
     * 1 for the first load; onLoadMore sets it to 2.
     */
    int pageNum = 1;
    private View.OnClickListener retryListener;
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_service_personnel;
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initListener() {
        // Passed to pageHelper.handleError, so the retry button repeats the last startPage and
        // pageNum.
        retryListener = this::onRefreshClick;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityUtils.initTitleBar(this,"劳务人员");
        orderNo = getIntent().getStringExtra("xmlOrderNo");
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        StatusView statusView = findViewById(R.id.svStatusView);
        refreshLayout  = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new LaborPersonAdapter(LayoutInflater.from(this));
        pageHelper = ListPageHelper.create();
        // The helper is wired to the adapter before the RecyclerView gets it.
        pageHelper.init(recyclerView, this, statusView, refreshLayout, adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        model = new AdvancePayModel(this);
        model.setResultListener(this);
        LoadingDialogHelper.showLoading(this);
        loadPage(startPage, pageNum);
    }

    private void loadPage(int start, int num) {
        // The request carries num and orderNo; start is not sent.
        model.loadLaborPersons( num, orderNo);
    }

    @Override
    public void onError(int clientCode, Object data) {
        // Only BaseBean data is passed on, with its status code. Other data is ignored here.
        if (data instanceof BaseBean) {
            pageHelper.handleError(clientCode, ((BaseBean) data).getStatusCode(), retryListener);
        }
    }

    @Override
    public void onDataLoaded(Object data, int clientCode) {
        // Any BaseBean response has its status code checked by the helper before the list is
        // handled.
        onError(clientCode, data);
        if (data instanceof LaborPersonListBean){
            pageData = ((LaborPersonListBean) data).getData();
            if (pageData != null) {
                List<LaborPerson> personList = pageData.getList();
                pageHelper.handleData(personList, clientCode, 1);
                if (pageData.isNextPage()) {
                    //服务器存在下一页，页数+1
                    pageData.setPageIndex(pageData.getPageIndex() + 1);
                }else {
                    //没有下一页
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout event) { //上拉加载
        // Until a response has set pageData, load-more does nothing.
        if (pageData != null) {
            startPage = pageData.getPageIndex();
            pageNum = 2;
            loadPage(startPage, pageNum);
        }
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        LoadingDialogHelper.showLoading(this);
        // Retries with the values of the last request, which are the first page until a load-more
        // has happened.
        loadPage(startPage, pageNum);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
