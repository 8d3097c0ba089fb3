/*
 * Lists application forms that can be linked to a reimbursement or to an order payment, loading
 * them page by page from an endpoint chosen by the "type" and "url" intent extras. loadList
 * requests the page in pageIndex with load type 3 for a fresh first page or 40 for the next page.
 * onData and onError3 switch on the same two values to replace or append rows. Tapping an item
 * reaches onRangeChanged, which either shows the item's relation message or hands the item's JSON
 * on according to listType. Event-bus messages can refresh the list or close the screen.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.StateListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.approval.ApplyListModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.RelationApplyAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.callback3.RangeCallback;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;


import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 关联申请单
 */
public class RelationApplyActivity extends BaseActivity implements View.OnClickListener, DataCallback, OnRefreshLoadMoreListener, RangeCallback, StateListener {


    private View backView;
    private TextView rightBarText;
    private ImageView refundIcon;
    private RelationApplyAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    /**
     * Shared notice dialog for items that cannot be selected; its single button only dismisses it.
     */
    private IOSDialog confirmDialog;
    // 请求页码
    private int pageIndex = 1;
    // 当前列表的操作类型，展示显示数据
    private int listType;

    private ApplyListModel presenter;
    /**
     * True for listType 2 or 3; it picks the empty message and goes with load-more being disabled.
     */
    private boolean isAdvancePayment;
    /**
     * Retry for the failed-load and offline views: it restarts from page 1 and re-enables
     * load-more before reloading.
     */
    private final View.OnClickListener emptyRetryListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(RelationApplyActivity.this);
            pageIndex = 1;
            refreshLayout.setNoMoreData(false);
            loadList(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation_apply;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        rightBarText.setOnClickListener(this);
        refundIcon.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setListener(this);
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void onData(Object data, int type) {
        // Every result dismisses the loading dialog, including load types this switch ignores.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 3:
                // A first-page load replaces the list and uses totalPage to decide whether more
                // pages exist. With totalPage 3, page 1 loads while pageIndex is 1, which differs
                // from 3, so load-more stays on and pageIndex becomes 2.
                refreshLayout.finishRefresh();
                ApplyListBean response = (ApplyListBean) data;
                ApplyListBean.DataBean dataBean = response.getData();
                List<ApplyListBean.DataBean.ResultBean> result = dataBean.getList();
                if (result != null && result.size() > 0) {
                    adapter.replaceItems(result);
                    if (pageIndex == dataBean.getTotalPage()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    // An empty first page clears old rows and shows an empty view that depends on
                    // the advance-payment mode.
                    adapter.clear();
                    if (isAdvancePayment) {
                        statusView.showEmptyWithMessage(R.string.invoice_list_empty);
                    } else {
                        statusView.showNoApply();
                    }
                    refreshLayout.setNoMoreData(true);
                }
                // pageIndex advances even after an empty page; the next refresh resets it to 1.
                pageIndex++;
                break;
            case 40:
                // Next-page results are appended. Only an empty page turns load-more off, because
                // totalPage is not checked here. Continuing the example, pages 2 and 3 append
                // their rows, and a fourth request that returns nothing ends paging.
                refreshLayout.finishLoadMore();
                ApplyListBean responseBean = (ApplyListBean) data;
                List<ApplyListBean.DataBean.ResultBean> resultList = responseBean.getData().getList();
                if (resultList != null && resultList.size() > 0) {
                    adapter.appendItems(resultList);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
                pageIndex++;
                break;
        }
    }

    @Override
    public void initData() {
        confirmDialog = new IOSDialog(this);
        confirmDialog.setPositiveButtonAndDismiss("知道了", this::onDialogDismiss);

        // Defaults to 0. onRangeChanged treats 0 and 3 as returning the chosen item, 1 as opening
        // a new reimbursement and 2 as opening order payment.
        listType = getIntent().getIntExtra("type", 0);

        presenter = new ApplyListModel(this, this);
        presenter.setListener(this);

        String endpoint = getIntent().getStringExtra("url");

        refreshLayout.setNoMoreData(false);

        // Types 2 and 3 ignore the "url" extra and always use the advance-payment endpoint with
        // load-more disabled. Other types use the extra, or the bind list endpoint when the extra
        // is null or empty.
        if(listType == 2 || listType == 3) {
            isAdvancePayment = true;
            refundIcon.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
            adapter.showFooter();
            endpoint = "dt/biztripinfo/advancePayment";
        } else {
            if(TextUtils.isEmpty(endpoint)) {
                endpoint = "dt/biztripinfo/bindTripInfoList";
            }
        }


        // The endpoint must be set before the first loadList, which follows.
        presenter.setEndpoint(endpoint);
        LoadingDialogHelper.show(this);
        loadList(3);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        backView = findViewById(R.id.back);
        TextView topTitle = findViewById(R.id.title_bar);
        refundIcon = findViewById(R.id.iv_refund);
        topTitle.setText(R.string.label_relation_apply);
        rightBarText = findViewById(R.id.right_bar);
        rightBarText.setText("历史单据");
        RecyclerView recyclerView = findViewById(R.id.relation_apply_recyclerView);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000);
        decoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelationApplyAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.relation_apply_refreshLayout);
        statusView = findViewById(R.id.status_view);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 3:
                refreshLayout.finishRefresh();
                // A failed first load empties the list. The page-lost view with its retry appears
                // only if the adapter then reports no items.
                adapter.clear();
                if (adapter.getItemCount() == 0) {
                    statusView.showPageLose(emptyRetryListener);
                }
                break;
            case 40:
                // A failed next page keeps the rows and pageIndex, so loading more again asks for
                // the same page.
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) {
            return;
        }
        // A result for request 4098 is forwarded as this screen's own result, passing on its
        // "data" string, and the screen closes.
        if(requestCode == 4098) {
            Intent intent = new Intent();
            intent.putExtra("data", data.getStringExtra("data"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            //返回
            finish();
        } else if (id == R.id.right_bar) {
            //  历史单据
            ActivityJump.openHistoryDocument(this, listType);
        } else if (id == R.id.iv_refund) {
            // 退款服务
            ActivityJump.openRefundServiceList(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // this.refreshLayout is used because the parameter shadows the field.
        pageIndex = 1;
        this.refreshLayout.setNoMoreData(false);
        loadList(3);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current pageIndex, which the previous successful load already advanced.
        loadList(40);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // Only a start value of 1 is handled, with end taken as the adapter position of the tapped
        // item.
        if (start == 1) {
            ApplyListBean.DataBean.ResultBean itemBean = adapter.getItem(end);
            // A relationStatus of "2" blocks the selection and shows the item's relationMsg
            // instead.
            if ("2".equals(itemBean.getRelationStatus())) {
                confirmDialog.setMessageCentered(itemBean.getRelationMsg());
                confirmDialog.show();
            } else {
                String json = JsonUtils.toJson3(itemBean);
                Intent intent = new Intent();
                intent.putExtra("data", json);
                // Types 0 and 3 return the JSON to the caller. Type 1 opens the
                // create-reimbursement screen and closes this one. Type 2 opens order payment and
                // stays open, so a later "orderPay" message can refresh it. Any other type does
                // nothing.
                switch (listType) {
                    //点击申请单
                    case 0:
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    //新增报销单关联申请单
                    case 1:
                        ActivityJump.openCreateReimburse(this, json, itemBean.getOrderNo(), 1, true);
                        finish();
                        break;
                    //支付订单
                    case 2:
                        ActivityJump.openSelectOrderPay(this, json);
                        break;
                    case 3:
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message message) {
        // Handles only messages whose what equals 1048601. An "orderPay" object refreshes from
        // page 1; otherwise an arg1 of 1 or 2 closes the screen and any other arg1 is ignored.
        if(message.what == 1048601) {
            Object obj = message.obj;
            if(obj != null && "orderPay".equals(obj.toString())) {
                onRefresh(refreshLayout);
            } else {
                int arg = message.arg1;
                if(arg == 1) {
                    finish();
                } else if(arg == 2) {
                    finish();
                }
            }

        }
    }

    private void loadList(int loadType) {
        // The load type passed here is the value that onData and onError3 switch on to choose
        // between replacing and appending.
        presenter.loadApplyList(pageIndex, loadType);
    }

    @SensorsDataInstrumented
    private void onDialogDismiss(DialogInterface dialog, int which) {
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onStateChanged2(boolean offline, int type) {
        // Going back online changes nothing here. Going offline swaps in the offline view, whose
        // retry reloads page 1.
        if(offline) {
            //加载离线布局
            statusView.showNoOffline(emptyRetryListener);
        }
    }
}
