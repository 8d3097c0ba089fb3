/*
 * Shows the paged list of unlock records with keyword search, reusing the closure list layout with
 * its own title. It pages the same way as the closure list. pageIndex names the next page, and a
 * search resets it to 1 and reloads through loadData with the loading dialog. Load-more asks
 * ClosureModel.getUnlockList for that page, and onSuccess2 replaces the adapter data on page 1 or
 * appends otherwise, then advances pageIndex from the page the reply reports.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.my.ClosureUnclockListAdapter;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;
import com.daltaza.fkb.saas.android.model.ClosureModel;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.loading.LoadingDialogHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

/**
 * 解封列表
 */
public class ClosureUncolckActivity extends BaseActivity implements OnLoadMoreListener, DataCallback {
    private ClosureModel model;
    private ClosureUnclockListAdapter adapter;
    /**
     * Null until the user runs a search, then sent unchanged with every page request, so paging
     * stays within the searched results.
     */
    private String keyword;
    private EditText searchEdit;
    /**
     * Next page, counted from 1; it stays put when a reply is null or fails, so a retried
     * load-more asks for the same page.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;

    private SmartRefreshLayout refreshLayout;

    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_closure_list;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions leave the keyword and page untouched, and the listener
                // never consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEdit.getText().toString();
                    pageIndex = 1;
                    loadData();
                    AppUtils.hideSoftInput(ClosureUncolckActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialogHelper.show(this);
        // Uses the model created in initData, so initData must run before the first load.
        model.loadClosureOperateList(pageIndex, pageSize, keyword);
    }

    @Override
    public void initData() {
        model = new ClosureModel(this, this);
    }

    @Override
    public void onData(Object t, int id) {
        LoadingDialogHelper.dismiss();
        ClosureListBean listBean = (ClosureListBean) t;
        if (listBean != null && listBean.getDataBean() != null) {
            // A first-page reply picks between the empty-state message and the content view, and
            // replaces whatever the adapter held, such as the results of an earlier search.
            if (listBean.getDataBean().getPageIndex() == 1) {
                if (listBean.getDataBean().getList() == null ||
                        listBean.getDataBean().getList().size() == 0) {
                    statusView.showState(new CustomStateOptions().message("暂无解封记录").image(R.drawable.base_icon_status_empty));
                } else {
                    statusView.showContent();
                }

                adapter.setData(listBean.getDataBean().getList());
            } else {
                adapter.appendData(listBean.getDataBean().getList());
                refreshLayout.finishLoadMore();
            }
            // Compared before pageIndex moves: with 2 total pages, the replies to pages 1 and 2
            // pass false then true, leaving pageIndex at 3.
            if (pageIndex == listBean.getDataBean().getTotalPage()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            pageIndex = listBean.getDataBean().getPageIndex() + 1;
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError3(int id) {
        // The dialog is dismissed and any pending load-more is finished; the list, the status view
        // and pageIndex keep their last state.
        LoadingDialogHelper.dismiss();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recycler = findViewById(R.id.recyclerview);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new ClosureUnclockListAdapter(this);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));

        ((TextView) findViewById(R.id.title_bar)).setText("解封记录");

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        searchEdit = findViewById(R.id.et_search);

        statusView = findViewById(R.id.status_view);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // Asks for pageIndex with the current keyword, without the loading dialog that loadData
        // shows.
        model.loadClosureOperateList(pageIndex, pageSize, keyword);
    }
}
