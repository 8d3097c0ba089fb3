/*
 * Lets the user pick cost-sharing departments from a paged, searchable list and returns the picks
 * to the caller. The caller's earlier picks arrive as "jump_data" and seed selectedEntities. The
 * adapter shows the loaded rows, and row checks through onItemChecked and the select-all buttons
 * edit selectedEntities. Pages come from MainDataModel. loadPage passes 1 for a first load or search and 2
 * for load more, the same values onSuccess and onFailure branch on as callType. An observer on the
 * adapter recomputes the select-all icons after every notifyDataSetChanged, and the confirm button
 * returns selectedEntities if it holds no more than maxCount items.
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
import app.reimburse.ReimburseSession;
import listener.ResultListener;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.department.content.DepartmentContentAdapter;
import com.jalbevia.trip.reimbursement.adapter.department.content.DepartmentItemViewHolder;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import toast.ToastUtils2;

import util.KeyboardUtils2;
import app.util2.StatusBarHelper;

public class ChooseShareDepartmentActivity extends BaseActivity implements View.OnClickListener, ResultListener, OnLoadMoreListener, TextView.OnEditorActionListener, DepartmentItemViewHolder.OnItemCheckedListener {

    private SmartRefreshLayout refreshLayout; //刷新控件
    private StatusView statusView;//状态显示控件
    private LinearLayout cancelLayout;
    private View selectAllView;//全选图标
    private View cancelSelectAllView;//全选取消图标
    private Button sureButton;//确认按钮
    private DepartmentContentAdapter adapter;
    private MainDataModel dataModel;

    private String companyId;
    private String costTypeCode;
    private String deptCode;
    private String shareRule;
    /**
     * Empty means no search is active; the select-all state and the visibility of cancelLayout
     * both depend on this.
     */
    private String keyword = "";//搜索关键字
    /**
     * Upper bound checked on confirm; it is 1 when the caller passes no "count" extra.
     */
    private int maxCount;//最大数量
    /**
     * True while every loaded row is checked. While it is true, onSuccess checks every row of each
     * newly loaded page as it arrives.
     */
    private boolean selectAll = false;//是否是全选状态
    /**
     * Next page number to request. It starts at 1, grows by one after each successful response and
     * is reset to 1 by a search.
     */
    private int pageIndex = 1;
    private String profitCenter = "";
    /**
     * Rows merged from this list carry its check flags into the adapter.
     */
    private List<MainEntity> selectedEntities = new ArrayList<>();//当前已选部门
    /**
     * All rows loaded for the current query. A first-page response clears it and later pages
     * extend it.
     */
    private List<MainEntity> entities = new ArrayList<>();//保存的所有数据
    private View bottomView;

    /**
     * 将选中责任中心返回
     *
     * @param checkedEntities 已选的责任中心
     */
    private void finishWithResult(List<MainEntity> checkedEntities) {
        // The check and the returned extra both use selectedEntities. For example, with maxCount 3
        // and four picks the toast appears and the screen stays open.
        if (selectedEntities.size() > maxCount) {
            ToastUtils2.show("分摊项已达上限");
            return;
        }
        Intent i = new Intent();
        // selectedEntities is an ArrayList, which is Serializable, so the cast holds.
        i.putExtra("jump_data", (Serializable) selectedEntities);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * 更新全选及取消全选图标的显示情况
     *
     * @param isSelectAll 是否是全选状态
     */
    private void updateSelectAllViews(boolean isSelectAll) {
        //如果是在关键字搜索状态下，则不用老更新全选图标状态
        if (TextUtils.isEmpty(keyword)) {
            // Because this runs only outside a search, a fully checked search result never
            // switches the screen into select-all mode.
            selectAll = isSelectAll;
            //根据选择状态控制界面显示
            selectAllView.setVisibility(isSelectAll ? View.VISIBLE : View.GONE);
            // The two icons are always opposite, so exactly one of them is visible.
            cancelSelectAllView.setVisibility(isSelectAll ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 全选
     *
     * @param checkAll 是否全选
     */
    private void selectAllEntities(boolean checkAll) {
        // Leaving the select-all state goes through clearChecked. Every other case, including
        // checkAll true, goes through setAllChecked with the wanted flag. The notify below also
        // fires the observer, which recomputes the icons from the row flags.
        if (selectAll && !checkAll) {
            MainEntityListUtils.resetList(selectedEntities, entities);
        } else {
            MainEntityListUtils.replaceList(selectedEntities, entities, checkAll);
        }
        adapter.notifyDataSetChanged();
        //更新全选及取消全选图标的显示情况
        updateSelectAllViews(checkAll);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_department;
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        // Passes 2 so the response is handled as load more. The page number sent is pageIndex,
        // which the previous success already advanced.
        loadPage(2);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //获取部门
        Intent intent = getIntent();
        if (intent != null) {
            // Any non-empty list from the caller becomes the starting selection, which later page
            // merges and row checks build on.
            List<MainEntity> costCenters = (List<MainEntity>) intent.getSerializableExtra("jump_data");
            if (costCenters != null && costCenters.size() > 0) {
                selectedEntities.addAll(costCenters);
            }
        }

        companyId = intent.getStringExtra("companyId");
        deptCode = intent.getStringExtra("deptCode");
        costTypeCode = intent.getStringExtra("costTypeCode");
        shareRule = intent.getStringExtra("shareRule");

        // Without a "count" extra only one pick can be confirmed.
        maxCount = intent.getIntExtra("count", 1);
        //初始化控件
        bottomView = findViewById(R.id.ll_bottom);
        selectAllView = findViewById(R.id.ll_select_all);//全选
        cancelSelectAllView = findViewById(R.id.ll_cancel_select_all);//取消全选
        sureButton = findViewById(R.id.btn_sure);//确定按钮
        //初始化Toolbar
        TitleBarHelper.setTitle(ChooseShareDepartmentActivity.this, getString(R.string.rts_choose_department_title));

        //搜索框
        EditText etSearch = findViewById(R.id.etSearch);
        RecyclerView rvRecyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        ListViewManager.newInstance().setLinearLayout(rvRecyclerView, this);
        etSearch.setOnEditorActionListener(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        statusView = (StatusView) findViewById(R.id.svStatusView);
        cancelLayout = (LinearLayout) findViewById(R.id.llCancelLayout);
        adapter = new DepartmentContentAdapter(this);
        rvRecyclerView.setAdapter(adapter);
        // The adapter shows the loaded rows; a row's check flag tells whether it is selected.
        adapter.setData(entities, this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                //列表选择状态变化时同步全选图标
                boolean allChecked = !entities.isEmpty();
                for (MainEntity entity : entities) {
                    if (!entity.isFlg()) {
                        allChecked = false;
                        break;
                    }
                }
                updateSelectAllViews(allChecked);
            }
        });
    }

    @Override
    public void initData() {
        // Read once from the cached application form and sent with every request.
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        // The dialog is dismissed in onSuccess or onFailure.
        LoadingDialogHelper.showLoading(this);
        loadPage(1);
    }

    @Override
    public void initListener() {
        sureButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        cancelSelectAllView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // ll_select_all is visible only while selectAll is true, so clicking it clears the
        // selection. ll_cancel_select_all is visible otherwise, so clicking it selects every row.
        if (v.getId() == R.id.btn_sure) {
            finishWithResult(entities);
        } else if (v.getId() == R.id.ll_select_all) {
            selectAllEntities(false);
        } else if (v.getId() == R.id.ll_cancel_select_all) {
            selectAllEntities(true);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFailure(int callType, Object data) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // A failed load more only calls refreshLayout.finishLoadMore(true) and keeps the loaded rows. Any other
        // failure switches to the error view.
        if (callType == 2) {
            refreshLayout.finishLoadMore(true);
        } else {
            statusView.showError(null);
        }
        if (TextUtils.isEmpty(keyword)) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object data, int callType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        if (data instanceof MainDataBean) {
            MainDataBean baseBean = (MainDataBean) data;
            List<MainEntity> costBeanList = baseBean.getData().getList();
            // A first load or search replaces the rows; a load more appends to them.
            if (callType == 1) {//首次加载
                //清空列表数据
                entities.clear();
            } else {//加载更多
                refreshLayout.finishLoadMore(true);
            }
            // Advances on every successful response. For example, the first load asks for page 1
            // and leaves 2 for the next load more.
            pageIndex++;
            //数据转化
            MainEntityListUtils.mergeEntities(costBeanList, selectedEntities, entities);

            //是否是全选状态
            if (selectAll) {
                // While select-all is on, every row, old and new, is flagged. The new page's items
                // are also appended to selectedEntities, so a confirmed result includes rows
                // loaded after select-all was pressed.
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).setFlg(true);
                }
                for (MainEntity entity : costBeanList) {
                    MainEntityListUtils.removeEntity(selectedEntities, entity);
                }
                selectedEntities.addAll(costBeanList);
            }
            //添加到适配器中
            adapter.setData(entities, this);
            //显示正常状态
            statusView.showContent();
            if (TextUtils.isEmpty(keyword)) {
                cancelLayout.setVisibility(View.VISIBLE);
            } else {
                cancelLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves other editor actions to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils2.hideSoftInput(this);
            LoadingDialogHelper.showLoading(this);
            keyword = view.getText().toString();
            // The new query starts at page 1, and the callType 1 response then clears the old
            // rows.
            pageIndex = 1;
            loadPage(1);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void onItemChecked(MainEntity costCenterBean, boolean isSelect) {
        //是否已经选中此部门
        if (isSelect) {
            // Row toggles edit the shared selection directly. The notify below reruns the
            // observer, so the select-all icons follow the row flags.
            selectedEntities.add(costCenterBean);
        } else {
            MainEntityListUtils.removeEntity(selectedEntities, costCenterBean);
        }

        adapter.notifyDataSetChanged();
    }

    private void loadPage(int page) {
        // Page size is fixed at 20. The page argument is the call type (1 or 2), while pageIndex
        // is the page number.
        dataModel.loadShareDepartments(keyword, pageIndex, 20, page, profitCenter);
    }
}
