/*
 * Shows a searchable, paged list of bill departments, loaded 20 rows at a time through
 * MainDataModel, with results coming back to onDataLoaded. initView must run before initData,
 * because initData hands the intent's FromBody to the adapter that initView creates and then
 * starts the first load. Three fields carry state between calls: keyword, status and page. The
 * first loadPage argument is always the page index and the second is the tag that comes back with
 * the response. Searching resets to page 1 with tag 1. onRefresh asks for the page index kept in
 * mainData, using tag 2.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import app.reimbursement.DepartmentAdapter;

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

import app.reimburse.ReimburseSession;

import app.attachment.TitleBarHelper;
import app.attachment.ListViewManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.Logger;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 列表相关Activity
 */
public class ChooseBillDepartmentActivity extends BaseActivity implements ResultListener, OnRefreshListener, TextView.OnEditorActionListener {

    private SmartRefreshLayout refreshLayout;
    private ListViewManager helper;
    private MainDataModel dataModel;
    private DepartmentAdapter adapter;

    /**
     * Sent with every request, so a later load-more keeps the last searched text; it stays empty
     * until a search is made.
     */
    private String keyword = "";
    private String profitCenter = "";
    /**
     * Passed as loadPage's pageIndex and page as its tag: the first load uses FIRST_PAGE with tag
     * 1, onRefresh sets the index from mainData with tag 2, and a search sets both to 1.
     */
    private int status = ListViewManager.firstPage;
    private int page = 1;

    private void loadPage(int pageIndex, int tag) {
        // Re-read from the form cache before every request, so the value initView stores in
        // profitCenter is replaced before any fetch is sent.
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        // The tag comes back unchanged as onDataLoaded's tag, which lets bindData tell a fresh
        // first page from an appended one.
        dataModel.fetchBillDepartments(keyword, pageIndex, 20, profitCenter, tag);
    }

    private View.OnClickListener clickListener;

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        LoadingDialogHelper.showLoading(this);
        // Repeats the last request with the current index and tag, so a failed load-more is
        // retried as a load-more.
        loadPage(status, page);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onFailure(int reqCode, Object data) {
        if (data instanceof BaseBean) {
            // Only BaseBean responses reach the helper; clickListener is passed along so its error
            // state can trigger onRetryClick.
            helper.showStatus(reqCode, ((BaseBean) data).getStatusCode(), clickListener);
        }
    }

    private MainData mainData;

    @Override
    public void onSuccess(Object data, int tag) {
        // Every response goes through the status check before any rows are bound.
        onFailure(tag, data);
        if (data instanceof MainDataBean) {
            mainData = ((MainDataBean) data).getData();
            if (mainData != null) {
                List<MainEntity> entities = mainData.getList();
                helper.onDataLoaded(entities, tag, 1);
                if (mainData.isNextPage()) {
                    // Stores the next index for onRefresh: a response for page 1 with more pages
                    // leaves 2, so the next pull requests page 2 with tag 2.
                    mainData.setPageIndex(mainData.getPageIndex() + 1);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // Nothing is requested until a first response has set mainData.
        if (mainData != null) {
            status = mainData.getPageIndex();
            page = 2;
            loadPage(status, page);
        }
    }

    /**
     * 获取 Activity 的布局文件 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_bill_department;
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
        // Requires a FromBody under the "data" extra; it is dereferenced directly below.
        FromBody fromBody = (FromBody) getIntent().getSerializableExtra("data");
        Logger.error(fromBody.getComponentId() + "-----" + fromBody.getPosition());
        adapter.setFromBody(fromBody);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);

        LoadingDialogHelper.showLoading(this);
        loadPage(status, page);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        String titleStr = getIntent().getStringExtra("title");
        // An empty or missing "title" extra falls back to the default bill-department title.
        if (!TextUtils.isEmpty(titleStr)) {
            TitleBarHelper.setTitle(this, titleStr);
        } else {
            TitleBarHelper.setTitle(this, getString(R.string.rts_choose_bill_department));
        }
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);

        //搜索
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);

        StatusView statusView = findViewById(R.id.svStatusView);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(layout -> onRefresh(layout));
        refreshLayout.setEnableRefresh(false);

        adapter = new DepartmentAdapter(this);
        helper = ListViewManager.newInstance();
        // The adapter is registered with the helper so that bindData in onDataLoaded fills it.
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
            // A search starts over: tag 1 and page index 1 with the new keyword.
            page = 1;
            LoadingDialogHelper.showLoading(this);
            status = 1;
            keyword = v.getText().toString();
            loadPage(status, page);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

}
