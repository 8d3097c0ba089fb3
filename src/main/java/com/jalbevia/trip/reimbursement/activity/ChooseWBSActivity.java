/*
 * Shows a searchable, paged list of WBS entries through WbsChooseAdapter, which receives the caller's
 * FromBody from the "data" extra. ListViewManager owns the list, status view and refresh layout,
 * and receives each page or error together with a load type: 1 for a first load or search, 2 for
 * load more. Paging follows the MainData of the last response: its page index is advanced when a
 * next page exists, and onLoadMore copies it into pageIndex. initData uses the adapter created in
 * initView, so initView must run first.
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

import app.reimburse.ReimburseSession;

import listener.ResultListener;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;

import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import util.KeyboardUtils2;
import app.util2.StatusBarHelper;

import app.reimbursement.WbsChooseAdapter;

public class ChooseWBSActivity extends BaseActivity implements ResultListener, OnLoadMoreListener, TextView.OnEditorActionListener {
    private MainDataModel dataModel;
    private WbsChooseAdapter adapter;
    private SmartRefreshLayout refreshLayout; //刷新控件
    private ListViewManager listPageHelper;
    /**
     * Holds the page info of the last response. It stays null until the first successful response,
     * so onLoadMore does nothing before then.
     */
    private MainData mainData;

    private String keyword = "";
    /**
     * 加载页数
     */
    int pageIndex = ListViewManager.firstPage;
    /**
     * 1 for a first load or search, 2 for load more. It is kept so that onReloadClick retries the
     * same kind of request.
     */
    int loadType = 1;
    private View.OnClickListener reloadListener;
    private String profitCenter="";


    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        LoadingDialogHelper.showLoading(this);
        // Retries the last request with its stored page number and load type.
        loadData(pageIndex, loadType);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFailure(int loadType, Object data) {
        // Only BaseBean responses are handled. handleError gets the load type, the status code and
        // the reload listener for a retry.
        if (data instanceof BaseBean) {
            listPageHelper.showStatus(loadType, ((BaseBean) data).getStatusCode(), reloadListener);
        }
    }

    @Override
    public void onSuccess(Object data, int loadType) {
        // Every success passes through onFailure first, so when the response is a BaseBean its
        // status code reaches handleError before the rows are handled.
        onFailure(loadType, data);
        if (data instanceof MainDataBean) {
            MainDataBean baseBean = (MainDataBean) data;
            mainData = baseBean.getData();
            // With no data, nothing is added and the page index does not advance.
            if (mainData == null) {
                return;
            }
            List<MainEntity> list = mainData.getList();
            //添加包适配器中
       listPageHelper.onDataLoaded(list, loadType, 1);
            // For example, a response for page 1 with a next page moves MainData to 2, and the
            // next onLoadMore requests page 2. Without a next page, refreshLayout.setEnableLoadMore(false) is
            // called instead.
            if (mainData.isNextPage()) {
                mainData.setPageIndex(mainData.getPageIndex() + 1);
            } else {
                //刷新界面无
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        if (mainData != null) {
            // Takes the page number that onSuccess already advanced, so load more asks for the
            // page after the last one received.
            pageIndex = mainData.getPageIndex();
            loadType = 2;
            loadData(pageIndex, loadType);
        }
    }

    @Override
    public void initData() {
        FromBody fromBody= (FromBody) getIntent().getSerializableExtra("data");
        adapter.setFromBody(fromBody);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        LoadingDialogHelper.showLoading(this);
        loadData(pageIndex, loadType);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_wbs;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化Toolbar
        TitleBarHelper.setTitle(ChooseWBSActivity.this, getString(R.string.rts_choose_wbs1));
        try {
            // Any exception while reading the cached form leaves profitCenter empty, and requests
            // still go out.
            profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        } catch (Exception e) {
            profitCenter="";
            e.printStackTrace();
        }
        RecyclerView rvRecyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        //搜索框
        EditText etSearch = findViewById(R.id.etSearch);

        etSearch.setOnEditorActionListener(this);
        StatusView svStatusView = (StatusView) findViewById(R.id.svStatusView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        adapter = new WbsChooseAdapter(this);
        listPageHelper = ListViewManager.newInstance();
        // Gives ListViewManager the recycler, status view, refresh layout and adapter, so
        // handleData and handleError can update all four.
        listPageHelper.initWithAdapter(rvRecyclerView, this, svStatusView, refreshLayout, adapter);
        rvRecyclerView.setAdapter(adapter);

    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils2.hideSoftInput(this);
            // A search resets the load type and page number, so the new keyword's results replace
            // the list instead of being appended.
            loadType = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.showLoading(this);
            keyword = view.getText().toString();
            pageIndex = 1;
            loadData(pageIndex, loadType);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        // onFailure passes this listener to handleError, so it must exist before any response
        // arrives.
        reloadListener = v -> onReloadClick(v);
    }

    private void loadData(int pageIndex, int tag) {
        // Page size is 20, and tag is the load type that comes back in the callbacks.
        dataModel.loadWbs(keyword, pageIndex, 20, profitCenter, tag);

    }
}
