/*
 * Shows the user's past trips in a paged list with pull-to-refresh and load-more. initData creates
 * a TicketJourneyModel with this activity as its callback, fixes today as the end date and
 * requests page 1 of 10 trips. Results come back through onData, where the second argument picks
 * whether to replace the list, append to it or show the empty state. The pageNumber field tracks
 * the next page for onLoadMore. onError3, onStateChanged2 and the retry listener handle the
 * no-data, failure and offline paths.
 */
package com.daltaza.fkb.saas.android.activity.trip;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TicketJourneyModel;
import app.loading.LoadingDialogHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.user.UserManager;
import app.util.DateUtils;
import app.util2.StatusBarHelper;

import adapter.StateListener;
import apply.dt.TripListAdapter2;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.List;

public class HistoryTripActivity extends BaseActivity implements DataCallback, StateListener, OnRefreshLoadMoreListener {

    private TripListAdapter2 adapter;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private TicketJourneyModel presenter;
    /**
     * Every request uses this page size, whether it is the first load, a refresh, a load-more or a
     * retry.
     */
    private final int pageSize = 10;
    private String userId;
    /**
     * Set once in initData and reused by refresh, load-more and retry, so the cutoff date does not
     * advance while the screen stays open.
     */
    private String endDate;
    //页码
    private int pageNumber = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_trip;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        // The model receives this activity both in its constructor and as its data callback.
        presenter = new TicketJourneyModel(this, this);
        presenter.setCallback(this);
        // The user id comes from getCard2 and is sent with every request.
        userId = UserManager.getInstance(this).getCard2();
        endDate = DateUtils.formatDate(DateUtils.dateFormat, new Date());
        LoadingDialogHelper.show(this);
        presenter.loadJourneys(userId, 1, pageSize, "endDate", endDate);
    }

    @Override
    public void initView(Bundle savedInstance) {
        TextView titleText = findViewById(R.id.title_bar);
        titleText.setText("历史行程");
        RecyclerView recyclerView = findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        statusView = findViewById(R.id.status_view);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new TripListAdapter2();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onData(Object data, int pageNumber) {
        // The loading dialog and both refresh indicators are closed before the null check, so a
        // null result still stops the spinners.
        LoadingDialogHelper.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null) {
            return;
        }
        TripListBean bean = (TripListBean) data;
        List<TripListBean.DataBean.ListBean> datas = bean.getData().getList();
        // The switch reads the parameter, which shadows the field. Case 1 replaces the list and
        // sets the next page to 2, case 2 appends and advances the field, and case 3 clears the
        // list and shows the no-history state. For example, after a first load the field is 2, so
        // the next onLoadMore asks for page 2.
        switch (pageNumber) {
            case 1:
                this.pageNumber = 2;
                statusView.showContent();
                adapter.setList(datas);
                break;
            case 2:
                this.pageNumber++;
                adapter.appendList(datas);
                refreshLayout.finishLoadMore();
                break;
            case 3:
                statusView.showNoHistoryTrip();
                adapter.clear();
                break;
        }
    }

    @Override
    public void onStateChanged2(boolean netState, int from) {
        // Only a true netState shows the offline view with a retry button; false is ignored here.
        if (netState) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public void onError3(int type) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LoadingDialogHelper.dismiss();
        // Type 3 clears the list and shows the empty view, type 4 only ends load-more, and any
        // other type just stops the indicators above.
        switch (type) {
            case 3:
                //无数据
                refreshLayout.finishRefresh();
                statusView.showNoHistoryTrip();
                adapter.clear();
                break;
            case 4:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in the field, which onData advances after each successful load.
        presenter.loadJourneys(userId, pageNumber, pageSize, "endDate", endDate);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always asks for page 1, and case 1 in onData then resets the next page to 2.
        presenter.loadJourneys(userId, 1, pageSize, "endDate", endDate);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retry from the offline view repeats the first load: it shows the loading dialog and requests
     * page 1 with the same user and end date.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(HistoryTripActivity.this);
            presenter.loadJourneys(userId, 1, pageSize, "endDate", endDate);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
