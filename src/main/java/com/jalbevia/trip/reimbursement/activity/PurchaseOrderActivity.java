/*
 * Lets the user pick purchase order rows to link and returns the picks to the caller as JSON. Rows
 * come from PurchaseModel.queryOrderList in pages: a refresh or keyboard search fetches page 1,
 * and pull-up loading fetches the next page. Results come back to onSuccess, which replaces or
 * extends the adapter's items and advances pageIndex. Rows chosen earlier arrive under the
 * jump_data extra and are preselected. The adapter reports selection changes through
 * setConfirmEnabled, and the confirm button sends the selection back under the same key.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.ActivityInitializer;
import app.order.selection.OrderDetailAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.reimburse.ReimburseSession;
import listener.ChangeListener;
import toast.ToastUtils2;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.remote.PurchaseModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PurchaseOrderActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, ActivityInitializer, OnRefreshLoadMoreListener, ChangeListener {

    /**
     * Switches between the list and an empty-state view, depending on whether the first page came
     * back with rows.
     */
    private StatusView statusView;
    PurchaseModel purchaseModel;
    private TextView leftTitle;

    private TextView titleBar;
    private SmartRefreshLayout refreshLayout;
    private EditText searchEdit;
    private TextView confirmButton;
    private OrderDetailAdapter adapter;
    private String orgId;
    private String userId;
    private String keyword;
    /**
     * Rows requested per call; every query passes this value.
     */
    private int pageSize = 20;
    /**
     * Page that the next load-more asks for. onSuccess sets it to the returned page plus one, and
     * a keyboard search resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    public void initListener() {
        leftTitle.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // Both spinners are stopped on every response, whichever gesture started the request.
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
        OrderDetailsData orderDetailsData = (OrderDetailsData) object;
        if (null != orderDetailsData) {
            // A first page replaces the list instead of appending to it, so a refresh or new
            // search starts from empty. An empty first page also hides the confirm button.
            if (orderDetailsData.getData().getPageIndex() == 1) {
                this.adapter.items.clear();
                if (null == orderDetailsData.getData().getList() || orderDetailsData.getData().getList().size() == 0) {
                    statusView.showState(new CustomStateOptions().message("您还没有可关联的单据").image(R.drawable.base_icon_status_order).buttonText(null));
                    confirmButton.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    confirmButton.setVisibility(View.VISIBLE);
                }
            }
            // Rows are appended for every page; a null list is skipped so the adapter never
            // receives null.
            if (null != orderDetailsData.getData().getList()) {
                this.adapter.items.addAll(orderDetailsData.getData().getList());
            }
            this.adapter.notifyDataSetChanged();
            // Compares the field's value, before it is advanced, with the total page count. When
            // they match, pull-up loading is switched off until onRefresh turns it back on.
            if (this.pageIndex == orderDetailsData.getData().getTotalPage()) {
                this.refreshLayout.setEnableLoadMore(false);
            }
            // Example: a response for page 2 sets pageIndex to 3, which onLoadMore then requests.
            this.pageIndex = orderDetailsData.getData().getPageIndex() + 1;
        }
    }

    @Override
    public void initData() {
        // The model gets this activity as both context and callback, so its results arrive in
        // onSuccess and onFailure.
        this.purchaseModel = new PurchaseModel(this, this);
        // The org and user ids are read once from ReimburseSession and passed to every query.
        this.orgId = ReimburseSession.getInstance().getSelectedId();
        this.userId = ReimburseSession.getInstance().getProfitCenter2();
    }

    @Override
    public void initView(Bundle bundle) {
        statusView = findViewById(R.id.svStatusView);
        statusView.showContent();
        leftTitle = findViewById(R.id.left_title);
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        this.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starting a refresh here makes onRefresh issue the first-page query without any user
        // action.
        this.refreshLayout.autoRefresh();
        searchEdit = findViewById(R.id.et_search);
        RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        confirmButton = findViewById(R.id.tv_confirm);
        // Hidden until a non-empty first page arrives.
        confirmButton.setVisibility(View.GONE);
        titleBar.setText(R.string.rts_have_connect_purchase_order_detail);
        adapter = new OrderDetailAdapter(LayoutInflater.from(this));
        // Registered as ChangeListener, so the adapter can toggle the confirm button through
        // setConfirmEnabled.
        adapter.setListener(this);
        // Rows chosen earlier arrive as a JSON list under jump_data and are preselected; onClick
        // sends the result back under the same key.
        String jumpDatas = getIntent().getStringExtra("jump_data");
        if (!TextUtils.isEmpty(jumpDatas)) {
            adapter.setSelectedItems(JsonUtils.fromJsonList(jumpDatas, OrderDetailsData.DataDTO.ListDTO.class));
        }
        rvRecyclerView.setAdapter(adapter);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_title) {
            finish();
        } else if (viewId == R.id.tv_confirm) {
            List<OrderDetailsData.DataDTO.ListDTO> selectedItems = adapter.getSelectedItems();
            // A selection above 99 rows, e.g. 100, is rejected with a toast, while 99 passes. The
            // click is tracked before the early return so analytics still records it.
            if (selectedItems.size() > 99) {
                ToastUtils2.showText("采购记录已达上限");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = getIntent();
            // When the caller asks for proportional calculation, each selected row's post amount
            // and tax-exclusive money are overwritten with its waiting amounts before the result
            // is returned.
            boolean autoCalcByReimbAmountProportion = intent.getBooleanExtra("autoCalcByReimbAmountProportion", false);
            if (autoCalcByReimbAmountProportion) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    OrderDetailsData.DataDTO.ListDTO listDTO = selectedItems.get(i);
                    listDTO.setPostAmount(listDTO.getWaitPostAmount());
                    listDTO.setPostMoneyExcludeTax(listDTO.getWaitPostMoney());
                }
            }
            Intent intentBack = new Intent();
            // The selection goes back as JSON under jump_data with RESULT_OK.
            intentBack.putExtra("jump_data", JsonUtils.toJson3(selectedItems));
            setResult(Activity.RESULT_OK, intentBack);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed keyword is stored on every editor action, so later refreshes and load-mores
        // filter by it too.
        this.keyword = searchEdit.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            this.pageIndex = 1;
            this.purchaseModel.queryOrderList(this.orgId, this.userId, this.keyword, 1, this.pageSize);
        }
        // Returning false lets the default editor handling continue.
        return false;
    }

    @Override
    public void onFailure(int requestCode, int reason) {
        this.refreshLayout.finishLoadMore();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Re-enables the load-more that onSuccess may have switched off at the last page, then
        // asks for page 1.
        this.refreshLayout.setEnableLoadMore(true);
        this.purchaseModel.queryOrderList(this.orgId, this.userId, this.keyword, 1, this.pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect_purchase_order_details;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        this.confirmButton.setEnabled(enabled);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Requests the page stored by the previous onSuccess.
        this.purchaseModel.queryOrderList(this.orgId, this.userId, this.keyword, this.pageIndex, this.pageSize);
    }
}
