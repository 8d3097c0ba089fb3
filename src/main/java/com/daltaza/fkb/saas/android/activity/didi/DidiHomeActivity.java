/*
 * Shows the user's car-use applications in a pull-to-refresh list, with a banner for an unfinished
 * order, and checks an application before letting the user call a car for it. Loads go through the
 * DidiCarModel presenter. Its results come back to onData, with type 1 for the list and type 5 for
 * a check, and its failures go to onError3. Tapping a row stores that row's order number in
 * selectedType and starts a check. The check result either opens the call-car screen or shows a
 * dialog whose positive button is routed by bizCode through onDialogAction.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import adapter.StateListener;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.didi.DidiHomeListAdapter;
import com.daltaza.fkb.saas.android.bean.DidiCarCheckBean;
import com.daltaza.fkb.saas.android.bean.DidiListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;


import app.loading.LoadingDialogHelper;

import app.approval.DidiCarModel;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.StatusBarHelper;

/**
 * 滴滴用车申请列表页
 */
public class DidiHomeActivity extends BaseActivity implements View.OnClickListener, DataCallback, StateListener, OnRefreshLoadMoreListener {

    private TextView undoneStatusView;
    private RecyclerView recyclerView;
    private DidiHomeListAdapter listAdapter;
    private ImageView addButton;
    private StatusView statusView;
    private RelativeLayout applyListLayout;
    private DidiCarModel presenter;
    private SmartRefreshLayout refreshLayout;
    private IOSDialog dialog;
    /**
     * Unfinished order from the latest list result that carried one; banner taps and the bizCode 1
     * dialog action read it, and both do nothing while it is null.
     */
    private DidiListBean.DataBean.OrderInfo orderInfo;
    /**
     * Order number of the last tapped row, set before the check starts so the type 5 result and
     * the dialog action know which order to open.
     */
    private String selectedType;

    /**
     * Final fields with constant initializers are constant variables, which is what lets
     * onDialogAction use them as switch case labels; they are compared with the bizCode of a check
     * result.
     */
    private final String statusCodeZero = "0";
    private final String statusCodeOne = "1";
    private final String statusCodeTwo = "2";
    private final String statusCodeThree = "3";

    /**
     * Initial load and retry path: shows the loading dialog, which onData or onError3 dismisses,
     * whereas pull-to-refresh calls the presenter without it.
     */
    private void loadPageData() {
        LoadingDialogHelper.show(this);
        presenter.loadUseCarList();
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_bar_add) {
            ActivityJump.openVehicleApplicationDefault(this);
        } else if (id == R.id.rlApplyList) {
            ActivityJump.openDidiApplyList(this);
        } else if (id == R.id.tvUndoneStatus) {
            // Tapping the banner does nothing until a list result has supplied orderInfo.
            if (orderInfo != null) {
                ActivityJump.openDidiWeb(this, orderInfo.getUrl());
            }
        } else if (id == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindListeners() {
        addButton.setOnClickListener(this);
        applyListLayout.setOnClickListener(this);
        undoneStatusView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // The handler reads presenter only when a row is tapped, so it works although presenter is
        // assigned in initData.
        listAdapter.setOnItemClickListener((view, position) -> {
            LoadingDialogHelper.show(DidiHomeActivity.this);
            // Stored before the request because the type 5 result handler and onDialogAction read
            // it, not the row.
            selectedType = listAdapter.getOrderNo2(position);
            presenter.checkUseCar(selectedType);
        });
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onData(Object o, int type) {
        // Runs for every result type, so the refresh header and the loading dialog are closed
        // whether this was a list load or a check.
        refreshLayout.finishRefresh();
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 1) {
            DidiListBean bean = (DidiListBean) o;
            if (bean != null && bean.getData() != null && bean.getData().getOrderInfo() != null) {
                orderInfo = bean.getData().getOrderInfo();
                undoneStatusView.setVisibility(View.VISIBLE);
                undoneStatusView.setText(orderInfo.getMessage());
            } else {
                undoneStatusView.setVisibility(View.GONE);
            }

            // Any missing level or an empty list shows the empty state; otherwise the adapter gets
            // the new rows. Example: data with an order info but an empty list shows both the
            // banner and the empty message.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                statusView.showEmpty("暂无有效申请单");
            } else {
                listAdapter.setItems(bean.getData().getList());
                statusView.showContent();
            }
        } else if (type == 5) {//查看滴滴用车
            DidiCarCheckBean bean = (DidiCarCheckBean) o;
            if (bean != null) {
                String bizCode = bean.getData().getBizCode();
                // bizCode 0 goes straight to the call-car screen for the tapped order; any other
                // value, including null, goes to the dialog. Calling equalsIgnoreCase on the
                // constant keeps a null bizCode from throwing.
                if (statusCodeZero.equalsIgnoreCase(bizCode)) {
                    ActivityJump.openDidiCallCar(this, selectedType);
                } else {
                    // One dialog is reused, and its message, title and buttons are set again on
                    // each check, so nothing from an earlier result carries over.
                    dialog.setMessageCentered(bean.getData().getMessage());
                    dialog.setTitle(bean.getData().getMessageTitle());
                    dialog.setNegativeButtonResId(R.string.cancel, null);
                    // Code 2 gets a single acknowledge button; all other codes get cancel plus a
                    // positive button.
                    if (statusCodeTwo.equalsIgnoreCase(bizCode)) {
                        dialog.negativeButton.setVisibility(View.GONE);
                    } else {
                        dialog.negativeButton.setVisibility(View.VISIBLE);
                    }
                    // The lambda's dialog parameter is the DialogInterface passed by the click and
                    // hides the field of the same name; bizCode is captured so the action matches
                    // the result that built this dialog.
                    dialog.setPositiveButtonResId(statusCodeTwo.equalsIgnoreCase(bizCode) ? R.string.i_see : R.string.positive, (dialog, which) -> onDialogAction(bizCode, dialog, which));
                    dialog.show();
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onDialogAction(String bizCode, DialogInterface dialog, int which) {
        // A null code is mapped to an empty string, since switching on a null String throws
        // NullPointerException; it then lands in default. Example: bizCode 3 opens the vehicle
        // detail for selectedType, 2 reloads the list, 1 opens the unfinished order's URL, and 0
        // or unknown codes only record the tap.
        switch (bizCode == null ? "" : bizCode) {
            case statusCodeZero:
            default:
                break;
            case statusCodeOne:
                if (orderInfo != null) {
                    ActivityJump.openDidiWeb(this, orderInfo.getUrl());
                }
                break;
            case statusCodeTwo:
                // Calls the refresh callback directly, so the list reloads without the loading
                // dialog.
                onRefresh(refreshLayout);
                break;
            case statusCodeThree:
                ActivityJump.openVehicleDetail(this, selectedType);
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void initData() {
        dialog = new IOSDialog(this);
        // The presenter must exist before loadPageData below, which calls it.
        presenter = new DidiCarModel(this, this);
        presenter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divider_transparent_8));
        recyclerView.setAdapter(listAdapter);
        loadPageData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        TextView titleView = findViewById(R.id.title_bar);
        applyListLayout = findViewById(R.id.rlApplyList);
        statusView = findViewById(R.id.svCarList);
        recyclerView = findViewById(R.id.rvCarList);
        // Made here: the base runs bindListeners, which sets its click listener, before initData.
        listAdapter = new DidiHomeListAdapter(this);

        titleView.setText("用车");
        addButton = findViewById(R.id.right_bar_add);
        undoneStatusView = findViewById(R.id.tvUndoneStatus);
        addButton.setVisibility(View.VISIBLE);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is turned off, so onLoadMore is left empty and the whole list comes from one
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        // Only this message code triggers a reload; every other Message delivered here is ignored.
        // As a MAIN-mode subscriber it runs on the UI thread, so it can touch views directly.
        if (msg.what == 1048593) {
            LoadingDialogHelper.show(this);
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onError3(int type) {
        refreshLayout.finishRefresh();
        LoadingDialogHelper.dismissAfter(0L);
        // A failed list load replaces the screen with the error view only when there are no rows
        // yet; existing rows stay visible. Failures of other types just close the loading
        // indicators.
        if (type == 1 && listAdapter.getItemCount() == 0) {
            statusView.showPageLose(retryListener);
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        loadPageData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Built at construction as a method reference bound to this activity; the error and offline
     * views share it, so both retry through loadPageData.
     */
    private final View.OnClickListener retryListener = this::onRetryClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_home;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No loading dialog here: the refresh header shows progress, and onData or onError3 closes
        // it.
        presenter.loadUseCarList();
    }

    @Override
    public void onStateChanged2(boolean isChanged, int position) {
        // Only a true change replaces the content with the offline view; false is ignored.
        if (isChanged) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Counterpart of the removeSticky call at the start of initView.
        EventSender.postSticky(this);
    }
}
