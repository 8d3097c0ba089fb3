/*
 * Shows a paged, searchable list of inner orders fetched through MainDataModel, 20 to a page.
 * initView builds the list and hands it to ListViewManager together with the status view and
 * refresh layout. initData passes the FromBody from the "data" extra to the adapter and requests
 * the first page, and later pages come from pull-up load-more. pageIndex and loadMode are shared
 * by the first load, the retry button, load-more and search, so each path sets them before calling
 * loadPage.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.reimbursement.InnerOrderAdapter;
import listener.ResultListener;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.reimburse.ReimburseSession;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 选择内部订单
 */
public class ChooseInnerOrderActivity extends BaseActivity implements ResultListener, OnLoadMoreListener, TextView.OnEditorActionListener {
    private InnerOrderAdapter orderAdapter;
    private ListViewManager listHelper;
    /**
     * Last page response; onSuccess advances its page index to the next page to fetch, and
     * onLoadMore reads it from here.
     */
    private MainData mainData;
    private MainDataModel dataModel;

    private List orders = null;
    private SmartRefreshLayout refreshLayout;


    /**
     * Created in bindListeners and given to the status view on errors; it reloads with whatever
     * pageIndex and loadMode hold at that moment.
     */
    private View.OnClickListener retryClickListener;

    /**
     * Every result first goes through onFailure, so a BaseBean status code drives the status view
     * before the list is filled.
     */
    @Override
    public void onSuccess(Object model, int pageIndex) {
        onFailure(pageIndex, model);
        MainDataBean data;
        if (model instanceof MainDataBean) {
            data = (MainDataBean) model;
        } else {
            return;
        }
        mainData = data.getData();
        if (mainData == null) {
            return;
        }
        List<MainEntity> resultList = mainData.getList();
        listHelper.onDataLoaded(resultList, pageIndex, 1);
        // When more pages exist, the next number is stored on mainData for onLoadMore; for
        // example, after page 1 with a next page it becomes 2. On the last page, pull-up loading
        // is switched off until a new search turns it on again.
        if (mainData.isNextPage()) {
            mainData.setPageIndex(mainData.getPageIndex() + 1);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initData() {
        // Uses orderAdapter from initView, so initView must already have run; the FromBody is
        // handed to the adapter before any rows arrive.
        FromBody data = (FromBody) getIntent().getSerializableExtra("data");
        orderAdapter.setFromBody(data);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        LoadingDialogHelper.show(this);
        // The first request uses the field defaults: ListViewManager's first page and load mode 1.
        loadPage(pageIndex, loadMode);

    }

    private String keyword = "";

    private String profitCenter = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_inner_order));
        // Read once here and sent with every order request.
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);

        StatusView svStatusView = findViewById(R.id.svStatusView);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is off, so new data comes only from search, retry or load-more.
        refreshLayout.setEnableRefresh(false);
        orderAdapter = new InnerOrderAdapter(this);
        listHelper = ListViewManager.newInstance();
        listHelper.initWithAdapter(rvRecyclerView, this, svStatusView, refreshLayout, orderAdapter);
        rvRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_bill_department;
    }

    @Override
    public void bindListeners() {
        retryClickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                LoadingDialogHelper.show(ChooseInnerOrderActivity.this);
                loadPage(pageIndex, loadMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Skipped until a page has been received, since the next page number is stored on
        // mainData.
        if (mainData != null) {
            pageIndex = mainData.getPageIndex();
            loadMode = 2;
            loadPage(pageIndex, loadMode);
        }
    }

    /**
     * Shared paging state, set by onLoadMore and onEditorAction and reused unchanged by retry.
     */
    int pageIndex = ListViewManager.firstPage;
    int loadMode = 1;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            // A search starts over with load mode 1, page 1 and load-more turned on again, since
            // the last page of the previous query may have turned it off.
            loadMode = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.show(this);
            keyword = v.getText().toString();
            pageIndex = 1;
            loadPage(pageIndex, loadMode);
            LogUtils2.logError(" doWork(pageIndex,tag)");

            handled = true;
        }
        return handled;
    }


    @Override
    public void onFailure(int pageIndex, Object model) {
        // Only BaseBean responses carry a status code; anything else leaves the status view as it
        // is.
        if (model instanceof BaseBean) {
            BaseBean response = (BaseBean) model;
            int errorCode = response.getStatusCode();
            listHelper.showStatus(pageIndex, errorCode, retryClickListener);
        }
    }

    private void requestOrders(String keyword, int pageIndex, int pageSize, String profitCenter, int loadType) {
        dataModel.loadOrders(keyword, pageIndex, pageSize, profitCenter, loadType);
    }

    /**
     * Every request uses the current keyword and profit center with a fixed page size of 20.
     */
    private void loadPage(int pageIndex, int tag) {
        requestOrders(keyword, pageIndex, 20, profitCenter, tag);
    }
}
