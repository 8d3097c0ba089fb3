/*
 * Multi-select WBS picker. It shows a searchable, paged list through ListViewManager and
 * MultiWbsAdapter, seeded with the caller's picks from the "list" extra. Each page response
 * re-flags rows whose code matches an earlier pick and copies that pick's amount. A select-all
 * toggle also applies to pages loaded later. Confirming reads the adapter's selection, checks it
 * against a limit chosen by the "type" extra, asks for confirmation when an entry has
 * budgetItemFlag 1, and returns the list as "data" on the launching intent, either directly or
 * through ConfirmDialogListener.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.reimburse.ReimburseSession;
import listener.ResultListener;
import listener.SelectAllListener;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import java.io.Serializable;
import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.util.Logger;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import toast.ToastUtils2;

import util.KeyboardUtils2;
import app.util2.StatusBarHelper;

import app.reimbursement.MultiWbsAdapter;

public class ChooseWBSMoreActivity extends BaseActivity implements ResultListener, OnLoadMoreListener, TextView.OnEditorActionListener, SelectAllListener {
    private MainDataModel dataModel;
    private MultiWbsAdapter adapter;
    private SmartRefreshLayout refreshLayout; //刷新控件
    private ListViewManager<MainEntity> listPageHelper;
    private MainData mainData;

    private String keyword = "";
    /**
     * 加载页数
     */
    int pageIndex = ListViewManager.firstPage;
    int loadType = 1;
    /**
     * The caller's earlier picks. The adapter also gets this list, and each page's rows are
     * matched against it by code.
     */
    private List<MainEntity> selectedEntities;
    private ImageView cbAllCheck;
    private View.OnClickListener reloadListener;
    private String profitCenter="";
    /**
     * Changed by the select-all button and by the adapter's select-all reports. While it is true,
     * each newly loaded page gets selectAll(true).
     */
    private boolean selectAllChecked = false;
    private TextView tvAllCheck=null;


    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        LoadingDialogHelper.showLoading(this);
        loadData(pageIndex, loadType);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onFailure(int loadType, Object data) {
        if (data instanceof BaseBean) {
            listPageHelper.showStatus(loadType, ((BaseBean) data).getStatusCode(), reloadListener);
        }
    }

    @Override
    public void onSuccess(Object data, int loadType) {
        // Routes the response through onFailure first, so a BaseBean status code reaches
        // handleError before the rows are handled.
        onFailure(loadType, data);
        if (data instanceof MainDataBean) {
            MainDataBean baseBean = (MainDataBean) data;
            mainData = baseBean.getData();
            if (mainData == null) {
                return;
            }
            List<MainEntity> list = mainData.getList();
            //添加包适配器中
            listPageHelper.onDataLoaded(list, loadType, 1);
            // For example, page 1 with a next page moves MainData to 2, which onLoadMore then
            // requests.
            if (mainData.isNextPage()) {
                mainData.setPageIndex(mainData.getPageIndex() + 1);
            } else {
                //刷新界面无
                refreshLayout.setEnableLoadMore(false);
            }
            // This runs before the matching loop, so on a select-all page the earlier picks are
            // flagged anyway and still get their saved amounts below.
            if (selectAllChecked) {
                adapter.selectAll(true);
            }
            if (list != null && list.size() > 0) {
                // Compares every row with every earlier pick by code. For example, rows A, B and C
                // with pick B at amount 100 flag B and set its amount to 100, while A and C are
                // left as they are.
                for (int i = 0; i < list.size(); i++) {
                    MainEntity entity = list.get(i);
                    for (int j = 0; j < selectedEntities.size(); j++) {
                        MainEntity entity1 = selectedEntities.get(j);
                        if (entity.getCode().equals(entity1.getCode())) {
                            entity.setFlg(true);
                            entity.setAmount(entity1.getAmount());
                        }
                    }
                }
            }
            // The flags and amounts are set after handleData, so the rows need another refresh to
            // show them.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        if (mainData != null) {
            pageIndex = mainData.getPageIndex();
            loadType = 2;
            loadData(pageIndex, loadType);
        }
    }

    @Override
    public void initData() {
        FromBody fromBody= (FromBody) getIntent().getSerializableExtra("data");
        adapter.setFromBody(fromBody);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        LoadingDialogHelper.showLoading(this);
        loadData(pageIndex, loadType);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_wbs_more;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The caller's list is used as is, both by the adapter and by the code matching in
        // onSuccess.
        selectedEntities = (List<MainEntity>) getIntent().getSerializableExtra("list");

        //初始化Toolbar
        TitleBarHelper.setTitle(ChooseWBSMoreActivity.this, getString(R.string.rts_choose_wbs_no));
        profitCenter = ReimburseSession.getInstance().getProfitCenter2();

        RecyclerView rvRecyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        cbAllCheck = findViewById(R.id.cbAllCheck);
        //搜索框
        EditText etSearch = findViewById(R.id.etSearch);

        etSearch.setOnEditorActionListener(this);
        StatusView svStatusView = (StatusView) findViewById(R.id.svStatusView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        tvAllCheck =  findViewById(R.id.tvAllCheck);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        adapter = new MultiWbsAdapter(this);
        adapter.addSelected(selectedEntities);
        adapter.setSelectionCallback(this);
        listPageHelper = ListViewManager.newInstance();
        listPageHelper.initWithAdapter(rvRecyclerView, this, svStatusView, refreshLayout, adapter);
        rvRecyclerView.setAdapter(adapter);


        cbAllCheck.setOnClickListener(v -> onSelectAllClick(v));

        Intent intent = getIntent();
        // count, type and size are -1 when the caller does not pass them, and every confirm click
        // uses these captured values.
        int count = intent.getIntExtra("count", -1);
        int type = intent.getIntExtra("type", -1);
        int size = intent.getIntExtra("size", -1);
        findViewById(R.id.tvSure).setOnClickListener(v -> confirmSelection(type, count, size, intent, v));
    }

    @SensorsDataInstrumented
    private void onSelectAllClick(View v) {
        // selectAll flips the flag, icon and label first, and the adapter then receives the new
        // flag.
        selectAll();
        adapter.selectAll(selectAllChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void confirmSelection(int type, int count, int size, Intent intent, View v) {
        // The result comes from the adapter's selection, not from selectedEntities.
        List<MainEntity> datas = adapter.getSelectedItems();
        // Type 1 limits the number of picks. For example, count 2 rejects a third pick.
        if (type == 1) {
            if (datas.size() > count) {
                ToastUtils2.show("分摊项已达上限");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        } else if (type == 2) {
            //  大于 分摊的 时
            if (size * datas.size() > count) {
                ToastUtils2.show("分摊项已达上限");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        //已决算的预算项目需弹框确认
        if (datas != null && datas.size() > 0) {
            for (MainEntity entity : datas) {
                // The first entry with flag 1 opens the dialog and stops here. Only its positive
                // button, through ConfirmDialogListener, returns the same intent and list; the
                // negative button has no listener.
                if (entity.getBudgetItemFlag() == 1) {
                    IOSDialog iosDialog = new IOSDialog(this);
                    iosDialog.setTitle("提示");
                    iosDialog.setMessageCentered("您好，该项目已决算，请确认是否为验收相关的预留预算，是否确定选择");
                    iosDialog.setPositiveButtonAndDismiss("确定选择", new ConfirmDialogListener(this,intent,datas));
                    iosDialog.setNegativeButton("取消选择",null);
                    iosDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
        }

        // Reached only when the limit passes and no entry has flag 1.
        finishWithSelection(intent, datas);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择返回
     *
     * @param intent
     * @param entityList
     */
    final void finishWithSelection(Intent intent, List<MainEntity> entityList) {
        intent.putExtra("data", (Serializable) entityList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Flips the flag, icon and label together; the label names what the next click will do.
     */
    private void selectAll() {
        if (selectAllChecked) {
            selectAllChecked = false;
            cbAllCheck.setImageResource(R.drawable.ui_icon_checkbox_grey_uncheck);
            tvAllCheck.setText("全选");
        } else {
            selectAllChecked = true;
            cbAllCheck.setImageResource(R.drawable.ui_icon_checkbox_green_true);
            tvAllCheck.setText("取消全选");
        }
    }

    @Override
    public void onSelectAllChanged(boolean isAllChecked) {
        // Changes reported by the adapter update the flag, icon and label together.
        selectAllChecked = isAllChecked;
        if (isAllChecked) {
            cbAllCheck.setImageResource(R.drawable.ui_icon_checkbox_green_true);
            tvAllCheck.setText("取消全选");
        } else {
            cbAllCheck.setImageResource(R.drawable.ui_icon_checkbox_grey_uncheck);
            tvAllCheck.setText("全选");
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils2.hideSoftInput(this);
            // A search resets the load type and page number, so the new keyword's results replace
            // the list.
            loadType = 1;
            refreshLayout.setEnableLoadMore(true);
            LoadingDialogHelper.showLoading(this);
            keyword = view.getText().toString();
            pageIndex = 1;
            loadData(pageIndex, loadType);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        reloadListener = v -> onReloadClick(v);
    }

    private void loadData(int pageIndex, int tag) {
        // Page size is 20, and tag is the load type that comes back in the callbacks.
        dataModel.loadWbsMore(keyword, pageIndex, 20, profitCenter, tag);
    }

}
