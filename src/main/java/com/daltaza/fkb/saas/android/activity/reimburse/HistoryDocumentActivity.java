/*
 * Shows a paged list of trip applications from BizTripListModel, using its own views and fields
 * rather than the parent RelationApplyActivity's. A refresh (response id 100) replaces the rows,
 * and a load-more (id 101) appends them; pageIndex2 is the next page to request. The "type" extra
 * decides what tapping a row does. Types 2 and 3 are read-only and turn off pull-to-refresh and
 * load-more. EventSender.removeSticky is called with this activity in initView and postSticky in
 * onDestroy. An EventBus Message subscription can also close the screen.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.BizTripListModel;
import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.RelationApplyAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

public class HistoryDocumentActivity extends RelationApplyActivity {

    /**
     * Row-tap action: 0 and 3 return the row JSON as the result, 1 opens reimbursement creation, 2
     * opens order payment selection, and anything else just closes.
     */
    private int listType2;
    private View backView2;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout2;
    private StatusView statusView2;
    private RelationApplyAdapter adapter3;
    private BizTripListModel presenter11;
    private boolean readOnly;
    /**
     * Next page to fetch. It starts at 1, is reset by onRefresh, and is advanced only after a
     * response that contains rows.
     */
    private int pageIndex2 = 1;

    @SensorsDataInstrumented
    private void refreshOnClick(View v) {
        LoadingDialogHelper.show(this);
        onRefresh(refreshLayout2);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initListener() {
        backView2.setOnClickListener(v -> closeOnClick(v));
        // This activity serves as both the refresh and the load-more listener, so gestures reach
        // onRefresh and onLoadMore.
        refreshLayout2.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onData(Object object, int id) {
        // Dismissed once for both response ids.
        LoadingDialogHelper.dismissAfter(0);
        switch (id) {
            case 100:
                refreshLayout2.finishRefresh();
                ApplyListBean bean = (ApplyListBean) object;
                // A missing payload stops paging, shows an empty view whose text depends on
                // read-only mode, and clears old rows.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    refreshLayout2.setNoMoreData(true);
                    if (readOnly) {
                        statusView2.showEmptyWithMessage(R.string.invoice_history_list_empty);
                    } else {
                        statusView2.showNoContent();
                    }
                    adapter3.clear();
                    return;
                }
                // totalPage 0 is treated as no results: the no-content view is shown and paging
                // stops.
                boolean isNoMoreData1 = bean.getData().getTotalPage() == 0;
                if (isNoMoreData1) {
                    statusView2.showNoContent();
                    refreshLayout2.setNoMoreData(true);
                } else {
                    if (bean.getData().getList().size() == 0) {
                        refreshLayout2.setNoMoreData(true);
                        statusView2.showNoContent();
                    } else {
                        // The last-page check runs before the increment. With totalPage 3, page 1
                        // leaves load-more on and moves to 2; with totalPage 1, no more data is
                        // set at once.
                        refreshLayout2.setNoMoreData(pageIndex2 == bean.getData().getTotalPage());
                        statusView2.showContent();
                        ++pageIndex2;
                    }
                    // Replaces rather than appends, so stale rows from before the refresh go away.
                    adapter3.replaceItems(bean.getData().getList());
                }
                break;
            case 101:
                refreshLayout2.finishLoadMore();
                bean = (ApplyListBean) object;
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    refreshLayout2.setNoMoreData(true);
                    return;
                }
                // Content is shown only when this page brought rows.
                if (bean.getData().getList().size() > 0) {
                    statusView2.showContent();
                }
                boolean isNoMoreData2 = bean.getData().getTotalPage() == 0;
                if (isNoMoreData2) {
                    refreshLayout2.setNoMoreData(true);
                } else {
                    // For example, fetching page 3 of 3 turns load-more off and moves pageIndex2
                    // to 4; rows are appended only in this branch.
                    refreshLayout2.setNoMoreData(pageIndex2 == bean.getData().getTotalPage());
                    adapter3.appendItems(bean.getData().getList());
                    ++pageIndex2;
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Defaults to 0, which returns the tapped row as the result.
        int type = getIntent().getIntExtra("type", 0);
        listType2 = type;
        if (type == 2 || type == 3) {
            readOnly = true;
            // Read-only mode blocks the gestures, but the first page still loads through the
            // onRefresh call below.
            refreshLayout2.setEnableRefresh(false);
            refreshLayout2.setEnableLoadMore(false);
        }
        titleView.setText("历史单据");
        // Created before onRefresh because onRefresh calls it at once.
        presenter11 = new BizTripListModel(this, this);
        LoadingDialogHelper.show(this);
        onRefresh(refreshLayout2);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        backView2 = findViewById(R.id.back);
        titleView = findViewById(R.id.title_bar);

        refreshLayout2 = findViewById(R.id.hd_refresh_layout);
        statusView2 = findViewById(R.id.hd_status_view);
        RecyclerView recyclerView = findViewById(R.id.hd_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        adapter3 = new RelationApplyAdapter(this);
        adapter3.setListener(this);
        adapter3.setShowHeader(false);
        recyclerView.setAdapter(adapter3);
    }

    @Override
    public void onError3(int code) {
        LoadingDialogHelper.dismissAfter(0);
        switch (code) {
            case 100:
                refreshLayout2.finishRefresh();
                adapter3.clear();
                // Retry goes through refreshOnClick so the loading dialog reappears.
                statusView2.showPageLose(this::refreshOnClick);
                break;
            case 101:
                // A failed load-more leaves rows and pageIndex2 unchanged, so the next attempt
                // asks for the same page.
                refreshLayout2.finishLoadMore();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onRangeChanged(int itemId, int position) {
        ApplyListBean.DataBean.ResultBean bean = adapter3.getItem(position);
        // Each branch that hands the row on uses this JSON copy.
        String rowJson = JsonUtils.toJson3(bean);
        switch (listType2) {
            case 0:
                Intent time = new Intent();
                time.putExtra("data", rowJson);
                setResult(RESULT_OK, time);
                finish();
                break;
            case 1:
                // Passes the row JSON, its order number, 1 and true, and sends int argument 1
                // through EventSender before closing.
                ActivityJump.openCreateReimburse(this, rowJson, bean.getOrderNo(), 1, true);
                EventSender.sendIntArg(1);
                finish();
                break;
            case 2:
                ActivityJump.openSelectOrderPay(this, rowJson);
                finish();
                break;
            case 3:
                time = new Intent();
                time.putExtra("data", rowJson);
                setResult(RESULT_OK, time);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_document;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page and no-more flag are reset before requesting page 1; the response returns as id
        // 100.
        pageIndex2 = 1;
        refreshLayout2.setNoMoreData(false);
        presenter11.loadBizTripList(pageIndex2, 100, readOnly);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current pageIndex2 under id 101; the index moves forward only in onData.
        presenter11.loadBizTripList(pageIndex2, 101, readOnly);

    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message message) {
        // Only a message with this what value and arg1 equal to 2 closes the screen; all others
        // are ignored.
        if (message.what == 1048601) {
            if (message.arg1 == 2) {
                finish();
            }
        }
    }

    @SensorsDataInstrumented
    private void closeOnClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
