/*
 * Shows a searchable list of contracts, loaded 20 rows per page through MainDataModel, with
 * results coming back to onDataLoaded. initView builds the adapter and list helper first. initData
 * then hands the intent's FromBody to the adapter and starts the first load. Between calls,
 * keyword holds the search text, tag holds the page index and pageIndex holds the request tag.
 * Searching resets to page 1 with tag 1. onRefresh requests the page index stored in mainData with
 * tag 2.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import app.reimbursement.ContractAdapter;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;
import util.KeyboardUtils2;

import app.dialog.LoadingDialogHelper;

import listener.ResultListener;

import app.attachment.TitleBarHelper;
import app.attachment.ListViewManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.Logger;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ChooseContractActivity extends BaseActivity implements ResultListener, OnRefreshListener, TextView.OnEditorActionListener {

    private SmartRefreshLayout refreshLayout;
    private ListViewManager helper;
    private MainDataModel dataModel;
    private ContractAdapter adapter;

    private String keyword = "";
    /**
     * Passed as loadPage's page index, while pageIndex holds the tag that comes back as reqCode; a
     * search sets both to 1.
     */
    int tag = ListViewManager.firstPage;
    int pageIndex = 1;

    private void loadPage(int pageIndex, int tag) {
        // The keyword is sent on every page, so load-more keeps the last search.
        dataModel.fetchContracts(keyword, pageIndex, 20, tag);
    }

    private View.OnClickListener clickListener;

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        LoadingDialogHelper.showLoading(this);
        // Repeats the last request with the same index and tag.
        loadPage(tag, pageIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onFailure(int reqCode, Object data) {
        if (data instanceof BaseBean) {
            // Only BaseBean responses are checked; the helper receives clickListener so its error
            // view can retry.
            helper.showStatus(reqCode, ((BaseBean) data).getStatusCode(), clickListener);
        }
    }

    private MainData mainData;

    @Override
    public void onSuccess(Object data, int reqCode) {
        // Each response passes through the status check before its rows are bound.
        onFailure(reqCode, data);
        if (data instanceof MainDataBean) {
            mainData = ((MainDataBean) data).getData();
            if (mainData != null) {
                List<MainEntity> entities = mainData.getList();
                // reqCode lets bindData tell a fresh first page (tag 1) from an appended page (tag
                // 2).
                helper.onDataLoaded(entities, reqCode, 1);
                if (mainData.isNextPage()) {
                    // Stores the next page for onRefresh: page 1 with more data leaves 2. Unlike
                    // the other branch, nothing is passed to refreshLayout here.
                    mainData.setPageIndex(mainData.getPageIndex() + 1);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // Load-more does nothing until a first response has set mainData.
        if (mainData != null) {
            tag = mainData.getPageIndex();
            pageIndex = 2;
            loadPage(tag, pageIndex);
        }
    }

    /**
     * 获取 Activity 的布局文件 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_contract;
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        clickListener = v -> onRetryClick(v);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The "data" extra is read as a FromBody and given to the adapter created in initView.
        FromBody fromBody = (FromBody) getIntent().getSerializableExtra("data");
        adapter.setFromBody(fromBody);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);

        LoadingDialogHelper.showLoading(this);
        loadPage(tag, pageIndex);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_contract));

        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        //搜索
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);
        StatusView statusView = findViewById(R.id.svStatusView);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        refreshLayout.setEnableRefresh(false);

        adapter = new ContractAdapter(this);
        helper = ListViewManager.newInstance();
        // The helper receives the adapter, which bindData then fills.
        helper.initWithAdapter(recyclerView, this, statusView, refreshLayout, adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setLightStatusBar(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //1.隐藏软键盘
            KeyboardUtils2.hideSoftInput(this);
            // A search resets the tag to 1 and the page index to 1, then loads with the new
            // keyword.
            pageIndex = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.showLoading(this);
            keyword = v.getText().toString();
            tag = 1;
            loadPage(1, pageIndex);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

}
