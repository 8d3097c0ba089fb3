/*
 * Shows the paged list of closed accounts with keyword search, plus a link to the unlock records.
 * pageIndex always names the next page to ask for. A search or a RESULT_OK return resets it to 1
 * and reloads with the loading dialog, while load-more asks ClosureModel for that page without the
 * dialog. onSuccess2 then replaces the adapter data for page 1 or appends to it otherwise, and
 * moves pageIndex past the page the reply reports.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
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
import com.daltaza.fkb.saas.android.adapter.my.ClosureListAdapter;
import com.daltaza.fkb.saas.android.bean.ClosureListBean;
import com.daltaza.fkb.saas.android.model.ClosureModel;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

/**
 * 封停列表
 */
public class ClosureListActivity extends BaseActivity implements DataCallback, OnLoadMoreListener {
    private ClosureModel model;
    private ClosureListAdapter adapter;
    /**
     * Next page to request, counted from 1; it moves only on a non-null reply, so after a failed
     * request the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * Null until the first search, then whatever text the field held, empty text included; kept
     * across paging and reloads.
     */
    private String keyword;

    private TextView rightBarText;

    private EditText searchEdit;

    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;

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
        rightBarText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                ActivityJump.openClosureUnlock(ClosureListActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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
                // Only the search action resets paging and reloads; returning false lets the
                // editor still handle the action itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEdit.getText().toString();
                    pageIndex = 1;
                    loadData();
                    AppUtils.hideSoftInput(ClosureListActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialogHelper.show(this);
        model.loadClosureList(pageIndex, pageSize, keyword);
    }

    @Override
    public void initData() {
        model = new ClosureModel(this, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recycler = findViewById(R.id.recyclerview);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new ClosureListAdapter(this);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));

        ((TextView) findViewById(R.id.title_bar)).setText("账号封停列表");
        rightBarText = findViewById(R.id.right_bar);
        rightBarText.setText("解封记录");

        searchEdit = findViewById(R.id.et_search);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);

        statusView = findViewById(R.id.status_view);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // Unlike loadData, no loading dialog is shown here, though the reply still goes through
        // onSuccess2.
        model.loadClosureList(pageIndex, pageSize, keyword);
    }

    @Override
    public void onData(Object t, int id) {
        LoadingDialogHelper.dismiss();
        ClosureListBean listBean = (ClosureListBean) t;
        if (listBean != null && listBean.getDataBean() != null) {
            // The reply's own page number decides between replacing and appending, and for page 1
            // it also picks between the empty state and the content.
            if (listBean.getDataBean().getPageIndex() == 1) {
                if (listBean.getDataBean().getList() == null ||
                        listBean.getDataBean().getList().size() == 0) {
                    statusView.showState(new CustomStateOptions().message("暂无封停账号").image(R.drawable.base_icon_status_empty));
                } else {
                    statusView.showContent();
                }

                adapter.setData(listBean.getDataBean().getList());
            } else {
                adapter.appendData(listBean.getDataBean().getList());
                refreshLayout.finishLoadMore();
            }
            // pageIndex still holds the page just requested, so with 3 total pages the replies to
            // pages 1, 2 and 3 pass false, false and true, and pageIndex becomes 2, 3 and 4.
            if (pageIndex == listBean.getDataBean().getTotalPage()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // Taken from the reply rather than from the request, so the next load asks for the
            // page after the one actually returned.
            pageIndex = listBean.getDataBean().getPageIndex() + 1;
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError3(int id) {
        LoadingDialogHelper.dismiss();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: RESULT_OK from a child screen, such as the closure detail after
        // an unlock, reloads page 1 with the current keyword.
        if (resultCode == RESULT_OK) {
            pageIndex = 1;
            loadData();
        }
    }
}
