/*
 * Lists city car-use orders that can be linked to a reimbursement, lets the user check them, and
 * passes the checked ones as JSON to the reimbursement screen. Every load goes through
 * DidiReimModel.loadDidiSettlementList with the current page and filter fields. Results come back
 * to onData and failures to onError3, where type 1 replaces the list and type 2 appends to it.
 * pageIndex is reset to 1 before each replacing load and advanced after each successful response.
 * Row checks arrive in onStateChanged and check-all toggles in onCheckAllChanged, and both keep
 * allChecked, the box and the confirm button in step with the adapter.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StateListener;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.didi.DidiRelatedOrderAdapter;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;
import com.daltaza.fkb.saas.android.view.DidiReimbursePopUp;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;


import app.loading.LoadingDialogHelper;

import app.approval.DidiReimModel;

import navigation.ActivityJump;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback3.StateCallback;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

/**
 * 市内用车报销 关联市内用车订单页
 */
public class DidiReimburseRelatedOrderActivity extends BaseActivity implements View.OnClickListener, DataCallback
        , StateListener, OnRefreshLoadMoreListener, StateCallback {
    private RecyclerView recyclerView;
    private DidiReimModel presenter;
    private DidiRelatedOrderAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private CheckBox checkAllBox;
    private Button confirmButton;
    /**
     * Filter values sent with every load; until a filter is applied they are 0 and null, which is
     * what the first load in initData sends.
     */
    private int filterType;
    private int filterStatus;
    private String filterStartDate;
    private String filterEndDate;
    private String filterKeyword;
    private DidiReimbursePopUp filterPopup;
    private TextView rightBarText;

    /**
     * Mirror of the check-all box; it changes only when no row or every row is checked, or when
     * the box itself is toggled.
     */
    private boolean allChecked;
    /**
     * Next page to request: set to 1 before a replacing load and incremented after each successful
     * response, so it points one past the page just received.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_reimburse_related_order;
    }

    /**
     * Applies one check state to every row and enables confirm only if at least one row ended up
     * checked.
     */
    private void updateAllChecked(boolean isChecked) {
        allChecked = isChecked;
        adapter.checkAll(allChecked);
        confirmButton.setEnabled(adapter.getCheckedCount() > 0);
    }

    @SensorsDataInstrumented
    private void onCheckAllChanged(CompoundButton buttonView, boolean isChecked) {
        // RecyclerView throws if its adapter is changed while it is computing a layout, so the
        // update is posted to run after the current pass.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> updateAllChecked(isChecked));
        } else {
            updateAllChecked(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        finish();
        // finish only marks this activity to close; the lines after it still run, so the next
        // screen is opened and the click tracked. The checked rows go to that screen as a JSON
        // string.
        ActivityJump.openDidiReimbursement(this, JsonUtils.toJson3(adapter.getCheckedItems()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void applyFilter(int type, int status, String startDate, String endDate, String keyword) {
        filterType = type;
        filterStatus = status;
        filterKeyword = keyword;
        filterStartDate = startDate;
        filterEndDate = endDate;
        // Type 0 hides the check-all box; other types show it.
        checkAllBox.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        LoadingDialogHelper.show(this);
        // A new filter restarts from the first page with a replacing load.
        pageIndex = 1;
        presenter.loadDidiSettlementList(pageIndex, 1, filterType, filterStatus, filterStartDate, filterEndDate, filterKeyword);
    }

    @Override
    public void onStateChanged(boolean isChecked, int position) {
        // During a layout pass the change is deferred through updateItemSelection, which calls
        // back into this method, and nothing else runs now; if a layout is still running then, it
        // is deferred again.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> updateItemSelection(isChecked, position));
            return;
        } else {
            adapter.checkItem(isChecked, position);
        }
        // allChecked flips only at the two ends. Example with three rows: unchecking the last
        // checked row sets it false, checking the third of three sets it true, and counts of one
        // or two keep the previous value.
        if (adapter.getCheckedCount() == 0) {
            allChecked = false;
        }
        if (adapter.getCheckedCount() == adapter.getItemCount()) {
            allChecked = true;
        }
        confirmButton.setEnabled(adapter.getCheckedCount() > 0);
        // setChecked fires onCheckAllChanged when the state actually changes, so reaching all rows
        // applies checkAll(true) to the adapter again.
        checkAllBox.setChecked(allChecked);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        rightBarText.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        checkAllBox.setOnCheckedChangeListener(this::onCheckAllChanged);
        filterPopup.setOnDismissListener(this::resetFilterText);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onData(Object o, int type) {
        LoadingDialogHelper.dismiss();
        DidiReimburseListBean bean = (DidiReimburseListBean) o;
        DidiReimburseListBean.DataBean dataBean = bean.getData();
        if (type == 1) {
            // A replacing load drops every check first: the box, the confirm button and all rows
            // are reset. setChecked(false) may also fire onCheckAllChanged, which applies the same
            // reset.
            allChecked = false;
            checkAllBox.setChecked(allChecked);
            confirmButton.setEnabled(allChecked);
            adapter.checkAll(allChecked);
            refreshLayout.finishRefresh();
            List<DidiReimburseListBean.DataBean.ListBean> list = dataBean.getList();
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
                // Compared before the increment below, so with totalPage 1 the first page already
                // turns off load-more; page 1 of 3 leaves it on and moves pageIndex to 2.
                if (pageIndex == dataBean.getTotalPage()) {
                    refreshLayout.setNoMoreData(true);
                }
                statusView.showContent();
            } else {
                // An empty first page clears old rows, shows the empty message and stops
                // load-more.
                adapter.clearData();
                statusView.showEmpty("您还没有可关联的单据");
                refreshLayout.setNoMoreData(true);
            }
            pageIndex++;
        } else if (type == 2) {
            refreshLayout.finishLoadMore();
            List<DidiReimburseListBean.DataBean.ListBean> list = dataBean.getList();
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                adapter.refreshCanCheck();
            } else {
                // An empty extra page stops further load-more; pageIndex is still advanced below.
                refreshLayout.setNoMoreData(true);
            }
            pageIndex++;
        }
    }

    @Override
    public void initData() {
        presenter = new DidiReimModel(this, this);
        presenter.setListener(this);
        LoadingDialogHelper.show(this);
        // The first load sends page 1, replace mode and the default filter fields.
        presenter.loadDidiSettlementList(pageIndex, 1, filterType, filterStatus, filterStartDate, filterEndDate, filterKeyword);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText("关联市内用车订单");

        rightBarText = findViewById(R.id.right_bar);
        rightBarText.setText("筛选");

        recyclerView = findViewById(R.id.rvReimburseList);
        refreshLayout = findViewById(R.id.refreshLayout);
        statusView = findViewById(R.id.svReimburseList);
        checkAllBox = findViewById(R.id.cbCheckAll);
        confirmButton = findViewById(R.id.btConfirm);
        // Made here: the base runs bindListeners, which sets its dismiss listener, before initData.
        filterPopup = new DidiReimbursePopUp(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; rows arrive through setNewData in onData.
        adapter = new DidiRelatedOrderAdapter(null);
        // Row check changes come back to onStateChanged.
        adapter.setCheckListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismiss();
        // A failed replacing load resets checks and clears the rows, then shows the error view
        // with retry when the adapter is empty. A failed load-more only closes the footer and
        // keeps the rows.
        if (type == 1) {
            allChecked = false;
            confirmButton.setEnabled(allChecked);
            adapter.checkAll(allChecked);
            refreshLayout.finishRefresh();
            adapter.clearData();
            if (adapter.getItemCount() == 0) {
                statusView.showPageLose(retryListener);
            }
        } else if (type == 2) {
            refreshLayout.finishLoadMore();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_bar) {
            // The right-bar text doubles as the popup state. While it reads the cancel label, a
            // tap hides the popup; otherwise it switches to that label and opens the popup with
            // the current filter values. resetFilterText restores the filter label when the popup
            // is dismissed.
            if ("取消".equals(rightBarText.getText().toString())) {
                filterPopup.hide();
            } else {
                rightBarText.setText("取消");
                // Choosing filters in the popup calls applyFilter, which stores them and reloads
                // from page 1.
                filterPopup.show(v, filterType, filterStatus, filterKeyword, filterStartDate, filterEndDate
                        , (type, status, startDate, endDate, keyword) -> applyFilter(type, status, startDate, endDate, keyword));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageIndex, already advanced past the last page received, in append mode.
        presenter.loadDidiSettlementList(pageIndex, 2, filterType, filterStatus, filterStartDate, filterEndDate, filterKeyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and re-enables load-more, without the loading dialog.
        pageIndex = 1;
        this.refreshLayout.setNoMoreData(false);
        presenter.loadDidiSettlementList(pageIndex, 1, filterType, filterStatus, filterStartDate, filterEndDate, filterKeyword);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(this);
        // Same restart as onRefresh, plus the loading dialog, which onData or onError3 dismisses.
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadDidiSettlementList(pageIndex, 1, filterType, filterStatus, filterStartDate, filterEndDate, filterKeyword);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Created at construction and shared by the error and offline views, so both retry through
     * onRetryClick.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRetryClick(v);
        }
    };

    @Override
    public void onStateChanged2(boolean isChanged, int position) {
        // Only a true change replaces the content with the offline view; false is ignored.
        if (isChanged) {
            statusView.showNoOffline(retryListener);
        }
    }

    private void resetFilterText() {
        rightBarText.setText("筛选");
    }

    /**
     * Target of the deferred call in onStateChanged; when it runs, it repeats the whole check
     * update with the values it was given.
     */
    private void updateItemSelection(boolean isChecked, int position) {
        onStateChanged(isChecked, position);
    }
}
