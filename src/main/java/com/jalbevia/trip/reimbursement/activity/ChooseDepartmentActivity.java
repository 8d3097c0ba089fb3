/*
 * Lets the user pick departments from a list loaded from the server and returns the picks to the
 * caller. initView fills selectedItems from the "jump_data" extra and reads the filter codes.
 * initData then starts the first request through MainDataModel, and its replies come back to
 * onSuccess or onFailure with load mode 1 for a fresh load or 2 for a further page. Row check
 * changes from the adapter and the select-all bar both edit the shared selectedItems list, which
 * the confirm button hands back under the same "jump_data" key.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.attachment.ListViewManager;
import app.attachment.MainEntityListUtils;
import app.attachment.TitleBarHelper;
import listener.ResultListener;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.reimburse.ReimburseSession;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.department.content.DepartmentContentAdapter;
import com.jalbevia.trip.reimbursement.adapter.department.content.DepartmentItemViewHolder;
import com.jalbevia.trip.reimbursement.bean.ChooseDepartmentBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择部门
 */
public class ChooseDepartmentActivity extends BaseActivity implements View.OnClickListener, ResultListener, OnLoadMoreListener, TextView.OnEditorActionListener, DepartmentItemViewHolder.OnItemCheckedListener {
    private View selectAllLayout;
    private Button confirmButton;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private LinearLayout cancelLayout;
    private DepartmentContentAdapter departmentAdapter;
    private MainDataModel dataModel;

    // 选中的部门
    private List<MainEntity> selectedItems = new ArrayList<>();

    // 部门列表-全部列表
    private List<MainEntity> allItems = new ArrayList<>();

    /**
     * Copy of allItems rebuilt after each load without a keyword, with every entry's flag set to
     * true; the JSON round trip makes new objects, so setting the flag leaves the entries in
     * allItems as they were.
     */
    private List<MainEntity> displayList;
    /**
     * Last search text submitted from the keyboard; empty means no filter, and it also decides
     * whether the cancel bar is shown after a load or a failure.
     */
    private String keyword = "";

    /**
     * Filter values taken from the launching intent in initView and sent unchanged with every
     * department request.
     */
    private String deptCode;
    private String costTypeCode;
    private String shareRule;
    private String companyId;

    private String profitCenter = "LDS0000001";

    /**
     * True while the select-all bar is showing and the cancel bar is hidden; applySelectAll reads
     * it to choose between resetting and replacing the selection.
     */
    private boolean selectAllMode = true;

    private View cancelSelectAllLayout;

    private View bottomLayout;

    /**
     * Returns selectedItems as the "jump_data" extra with RESULT_OK, the same key initView reads,
     * so a caller can pass the result back in to restore the selection.
     */
    private void finishWithResult(List<MainEntity> list) {
        Intent intent = new Intent();
        intent.putExtra("jump_data", (Serializable) selectedItems);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * Keeps the flag and the two bars in step, so only one of the select-all and cancel-select-all
     * bars is visible at a time.
     */
    private void setSelectAllState(boolean showSelectAll) {
        selectAllMode = showSelectAll;
        selectAllLayout.setVisibility(showSelectAll ? View.VISIBLE : View.GONE);
        cancelSelectAllLayout.setVisibility(showSelectAll ? View.GONE : View.VISIBLE);
    }

    /**
     * Traced from onClick: tapping the select-all bar while selectAllMode is true calls this with
     * false, so resetList runs and the cancel bar appears. Tapping the cancel bar then calls it
     * with true, so replaceList runs with true and the select-all bar returns. The adapter is
     * redrawn so rows show the new check state.
     */
    private void applySelectAll(boolean selectAll) {
        if (selectAllMode && !selectAll) {
            MainEntityListUtils.resetList(selectedItems, allItems);
        } else {
            MainEntityListUtils.replaceList(selectedItems, allItems, selectAll);
        }
        departmentAdapter.notifyDataSetChanged();
        setSelectAllState(selectAll);
    }

    @Override
    public void bindListeners() {
        confirmButton.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
        cancelSelectAllLayout.setOnClickListener(this);
    }

    /**
     * Handles both fresh loads and further pages; a result that is not a ChooseDepartmentBean is
     * dropped once the dialog is closed.
     */
    @Override
    public void onSuccess(Object resultModel, int loadMode) {
        LoadingDialogHelper.dismissAfter(0);
        List<MainEntity> itemList;
        if (resultModel instanceof ChooseDepartmentBean) {
            itemList = ((ChooseDepartmentBean) resultModel).getData();
        } else {
            return;
        }

        // Mode 1 starts over, so earlier rows are dropped before the merge; any other mode is a
        // further page, so only the load-more spinner is stopped and allItems is kept.
        if (loadMode == 1) {
            allItems.clear();
        } else {
            refreshLayout.finishLoadMore(true);
        }

        MainEntityListUtils.mergeEntities(itemList, selectedItems, allItems);

        // From here on the adapter shows allItems instead of the selection list it was given in
        // initView.
        departmentAdapter.setData(allItems, this);
        statusView.showContent();

        // Without a keyword the cancel bar is shown and displayList is rebuilt; with one, the bar
        // is hidden.
        if (TextUtils.isEmpty(keyword)) {
            cancelLayout.setVisibility(View.VISIBLE);
            String json = JsonUtils.toJson3(allItems);
            displayList = JsonUtils.fromJsonList(json, MainEntity.class);

            for (int i = 0; i < displayList.size(); i++) {
                MainEntity department = displayList.get(i);
                department.setFlg(true);
            }

        } else {
            cancelLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemChecked(MainEntity department, boolean check) {
        // Both paths edit selectedItems in place, the list that finishWithResult returns; removal
        // goes through MainEntityListUtils rather than List.remove.
        if (check) {
            selectedItems.add(department);
        } else {
            MainEntityListUtils.removeEntity(selectedItems, department);
        }
        //刷新列表
        departmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        // The dialog is closed in onSuccess or onFailure.
        LoadingDialogHelper.show(this);
        loadData(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast: the extra must be a serialized List of MainEntity, as
            // finishWithResult writes it; an absent or empty list leaves selectedItems empty.
            List<MainEntity> items = (List<MainEntity>) intent.getSerializableExtra("jump_data");
            if (items != null && items.size() > 0) {
                selectedItems.addAll(items);
            }
        }
        companyId = intent.getStringExtra("companyId");
        deptCode = intent.getStringExtra("deptCode");
        costTypeCode = intent.getStringExtra("costTypeCode");
        shareRule = intent.getStringExtra("shareRule");

        bottomLayout = findViewById(R.id.ll_bottom);
        selectAllLayout = findViewById(R.id.ll_select_all);
        cancelSelectAllLayout = findViewById(R.id.ll_cancel_select_all);
        confirmButton = findViewById(R.id.btn_sure);
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_department_title));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        ListViewManager.newInstance().setLinearLayout(recyclerView, this);
        EditText searchView = (EditText) findViewById(R.id.etSearch);
        searchView.setOnEditorActionListener(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-up paging starts disabled, and nothing in this class turns it on again.
        refreshLayout.setEnableLoadMore(false);
        statusView = (StatusView) findViewById(R.id.svStatusView);
        cancelLayout = (LinearLayout) findViewById(R.id.llCancelLayout);
        departmentAdapter = new DepartmentContentAdapter(this);
        recyclerView.setAdapter(departmentAdapter);
        // Until the first response arrives, the list shows only the departments passed in.
        departmentAdapter.setData(selectedItems, this);
        departmentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_department;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            finishWithResult(allItems);
        } else if (v.getId() == R.id.ll_select_all) {
            applySelectAll(false);
        } else if (v.getId() == R.id.ll_cancel_select_all) {
            applySelectAll(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a fresh load in mode 1; returning true
        // consumes it, and other actions fall through with false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            LoadingDialogHelper.show(this);
            // Must be stored before loadData, because the request and the cancel-bar check in
            // onSuccess read the field.
            keyword = v.getText().toString();
            loadData(1);
            LogUtils2.logError(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Mode 2 tells onSuccess and onFailure that this is a further page.
        loadData(2);
    }

    @Override
    public void onFailure(int loadMode, Object model) {
        LoadingDialogHelper.dismissAfter(0);
        // A failed further page only stops the spinner and keeps the rows already shown; a failed
        // fresh load switches the status view to its empty state.
        if (loadMode == 2) {
            this.refreshLayout.finishLoadMore(true);
        } else {
            statusView.showEmpty();
        }

        if (TextUtils.isEmpty(keyword)) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every request carries the current keyword and the four intent filters; the load mode is
     * passed through so the callback can tell a fresh load from a further page.
     */
    private void loadData(int loadMode) {
        dataModel.loadDepartments(keyword, companyId, deptCode, costTypeCode, shareRule, loadMode);
    }
}
