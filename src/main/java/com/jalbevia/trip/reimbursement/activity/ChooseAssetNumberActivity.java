/*
 * Lets the user search for asset numbers and pick some for a form field held in a FromBody, then
 * returns them to the caller. initData restores earlier picks from the FromBody JSON, keeps a JSON
 * snapshot of them for unsaved-change checks and starts the first query. MainDataModel answers
 * through onSuccess or onFailure, where each page is merged with the picks into the list the
 * adapter shows. The title-bar confirm and a response tagged 10 both end in
 * FormValidator.returnResultToCaller. Back navigation goes through UnsavedChangesHelper, whose
 * dialog reports through onResult.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import listener.ResultListener;
import app.attachment.FormValidator;
import app.attachment.ListViewManager;
import app.attachment.MainEntityListUtils;
import app.attachment.TitleBarHelper;
import app.loading.LoadingDialogHelper;
import app.util.LogUtils2;
import app.reimbursement.navigation.UnsavedChangesHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import toast.ToastUtils2;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.asset_number.ChooseAssetNumberAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择资产编号
 */
public class ChooseAssetNumberActivity extends BaseActivity implements ResultListener, OnLoadMoreListener, View.OnClickListener, BaseDialogFragment.ResultListener, TextView.OnEditorActionListener {
    private ChooseAssetNumberAdapter adapter;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private MainDataModel dataModel;
    private View.OnClickListener reloadListener;
    private ListViewManager listHelper;
    /**
     * Search text sent with every query; it starts empty and changes only on an IME search action.
     */
    private String keyword = "";
    /**
     * Page to request; onLoadMore takes it from mainData, where onSuccess stores the next page
     * number.
     */
    int pageIndex = ListViewManager.firstPage;
    int loadMode = 1;//1,刷新 2加载更多
    private FromBody fromBody;
    /**
     * The same list object goes to the adapter as its head list, to UnsavedChangesHelper and to
     * confirmAssets, so it has to be changed in place and not reassigned.
     */
    private List<MainEntity> selectedEntities = new ArrayList<>();
    /**
     * JSON of the picks as restored at startup, passed with the live list to UnsavedChangesHelper.
     */
    String selectedValue;
    /**
     * Last response page; while it is null, onLoadMore sends nothing.
     */
    private MainData mainData;
    /**
     * Accumulated rows shown by the adapter; a response with formType 1 clears it.
     */
    private List<MainEntity> entities = new ArrayList<>();
    /**
     * Defaults to 1 unless the "maxCount" extra is set; the value is handed to the adapter.
     */
    int maxCount = 1;


    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_asset_number;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarStyle(ChooseAssetNumberActivity.this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        TitleBarHelper.setTitleWithButtons(this, getString(R.string.rts_choose_asset_number), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The title-bar back arrow takes the same unsaved-changes path as the system back
                // key.
                UnsavedChangesHelper.confirmExit(ChooseAssetNumberActivity.this, ChooseAssetNumberActivity.this, selectedEntities, selectedValue);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The displayed list is only checked for being non-empty; the returned items come
                // from selectedEntities.
                confirmAssets(entities);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);
        statusView = (StatusView) this.findViewById(R.id.svStatusView);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        statusView = (StatusView) this.findViewById(R.id.svStatusView);
        adapter = new ChooseAssetNumberAdapter(this);
        listHelper = ListViewManager.newInstance();
        listHelper.init(recyclerView, this, statusView, refreshLayout);
        recyclerView.setAdapter(adapter);
        adapter.setHeadList(selectedEntities);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        // Retries with the current pageIndex and loadMode, so a failed load-more retries that page
        // instead of starting over.
        LoadingDialogHelper.show(ChooseAssetNumberActivity.this);
        this.loadPage(pageIndex, loadMode);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initData() {
        Intent intent = this.getIntent();
        fromBody = (FromBody) intent.getSerializableExtra("data");
        maxCount = intent.getIntExtra("maxCount", 1);
        adapter.setMaxCount(maxCount);
        // maxCount is applied before this check. Without a FromBody, dataModel is never created,
        // so later loads only dismiss the loading dialog.
        if (fromBody == null) {
            return;
        }
        if (!TextUtils.isEmpty(fromBody.getValueData())) {
            // Earlier picks come back from the valueData JSON; an empty or unparsed value adds
            // nothing.
            List<MainEntity> mainEntities = JsonUtils.fromJsonList(fromBody.getValueData(), MainEntity.class);
            if (mainEntities != null && mainEntities.size() > 0) {
                selectedEntities.addAll(mainEntities);
            }
        }
        // Snapshot taken after restoring, so leaving without changes matches the starting state.
        selectedValue = MainEntityListUtils.toJsonString(selectedEntities);
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        LoadingDialogHelper.show(ChooseAssetNumberActivity.this);
        this.loadPage(pageIndex, loadMode);
    }

    @Override
    public void initListener() {
        reloadListener = v -> {
            onRefreshClick(v);
        };
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more asks for the page number that onSuccess stored in mainData.
        if (mainData != null) {
            pageIndex = mainData.getPageIndex();
            loadMode = 2;
            this.loadPage(pageIndex, loadMode);
        }
    }

    @Override
    public void onFailure(int formType, Object object) {
        LoadingDialogHelper.dismissAfter(0);
        // Failures tagged 10 show no status view, so the list on screen stays as it was.
        if (formType != 10) {
            //显示错误提示
            BaseBean respond = (BaseBean) object;
            int statusCode = respond.getStatusCode();
            listHelper.showStatus(formType, statusCode, reloadListener);
        }
    }

    @Override
    public void onSuccess(Object object, int formType) {
        LoadingDialogHelper.dismissAfter(0);
        if (object instanceof MainDataBean) {
            mainData = ((MainDataBean) object).getData();
            if (mainData != null) {
                List<MainEntity> list = mainData.getList();
                // A response tagged 10 goes straight back to the caller without touching the list.
                if (formType == 10) {
                    showAssetPicker(list);
                } else {
                    // A fresh query (formType 1) replaces the accumulated rows; any other type
                    // appends to them.
                    if (formType == 1) {
                        refreshLayout.finishRefresh();
                        entities.clear();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    // Stores the next page number back into mainData; for example, page 1 with
                    // more data stores 2, which onLoadMore then requests.
                    if (mainData.isNextPage()) {
                        mainData.setPageIndex(mainData.getPageIndex() + 1);
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // entities is rebuilt from the new page and the current picks before the
                    // adapter receives it.
                    MainEntityListUtils.mergeEntities(list, selectedEntities, entities);
                    adapter.setContentList(entities);
                    // The empty view appears when the merged list has no rows, for example a
                    // search with no matches.
                    if (entities == null || entities.size() == 0) {
                        statusView.showEmpty();
                    } else {
                        statusView.showContent();
                    }
                }
            }
        }
    }

    private void showAssetPicker(List<MainEntity> entities) {
        // The summary is the first code. With more than one item it is formatted with
        // rts_multi_select_value, so three items starting with "A1" give format(template, "A1",
        // 3).
        if (entities != null && entities.size() > 0) {
            String message = entities.get(0).getCode();
            if (entities.size() > 1) {
                message = String.format(getString(R.string.rts_multi_select_value), message, entities.size());
            }
            FormValidator.returnResultToCaller(this, this.fromBody, entities, message);
        }
    }


    private void confirmAssets(List<MainEntity> entities) {
        // Does nothing before any rows are loaded; with rows loaded but nothing picked, a toast
        // asks for a choice.
        if (entities != null && entities.size() > 0) {
            // A copy is returned so the result is a separate list from the live selection.
            List<MainEntity> selectedList = new ArrayList<MainEntity>();
            if (selectedEntities != null && selectedEntities.size() > 0) {
                selectedList.addAll(selectedEntities);
            }
            if (selectedList.size() > 0) {
                showAssetPicker(selectedList);
            } else {
                ToastUtils2.show("请选择资产编号");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // onKeyDown consumes the back key first, so both routes lead to the same confirmation.
        UnsavedChangesHelper.confirmExit(this, this, selectedEntities, selectedValue);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click for analytics; no view registers this listener here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResult(int type, int id, Bundle bundle) {
        // Type 1 with tvSure is the confirm button of the exit dialog, which closes the screen
        // without returning a result.
        if (type == 1) {
            if (id == R.id.tvSure) {
                finish();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search starts over at page 1 as a refresh, so onSuccess clears the previous results.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏输入法
            AppUtils.hideSoftInput(ChooseAssetNumberActivity.this);
            loadMode = 1;
            LoadingDialogHelper.show(ChooseAssetNumberActivity.this);
            String text = v.getText().toString();
            keyword = text;
            pageIndex = 1;
            loadPage(pageIndex, loadMode);
            LogUtils2.logError(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of back and returns true, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UnsavedChangesHelper.confirmExit(this, this, selectedEntities, selectedValue);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadPage(int pageIndex, int tag) {
        // dataModel is null when initData returned early without a FromBody; the dialog is
        // dismissed so it does not stay on screen.
        if (dataModel == null) {
            LoadingDialogHelper.dismissAfter(0);
            return;
        }
        dataModel.queryMainData(keyword, pageIndex, 20, tag);
    }
}
