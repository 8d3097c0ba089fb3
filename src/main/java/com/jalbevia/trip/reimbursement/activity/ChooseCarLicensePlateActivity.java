/*
 * Lets the user pick one or more car license plates from a searchable list of 20 rows per page,
 * and submits the choice. initData reads the already chosen cars from the request's JSON into
 * selected, then loads the first page. Each page response is merged with selected into entities
 * and shown. Pressing confirm sends selected to submitCars with request code 10. The response to
 * that comes back through onDataLoaded as code 10, gets the earlier amounts and natures copied in,
 * and opens CarSelectionHelper. Pressing back opens the selection dialog instead of leaving; the
 * activity finishes only when that dialog reports a confirm.
 */
package com.jalbevia.trip.reimbursement.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.car_number.ChooseCarNumberNewAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainData;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;
import util.KeyboardUtils2;

import app.dialog.LoadingDialogHelper;

import listener.ResultListener;

import app.reimbursement.navigation.UnsavedChangesHelper;

import java.util.ArrayList;
import java.util.List;

import app.attachment.FormValidator;
import app.attachment.ListViewManager;
import app.attachment.MainEntityListUtils;
import app.attachment.TitleBarHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.Logger;

import toast.ToastUtils2;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ChooseCarLicensePlateActivity extends BaseActivity implements ResultListener, OnRefreshListener, View.OnClickListener, BaseDialogFragment.ResultListener, TextView.OnEditorActionListener {

    private SmartRefreshLayout refreshLayout;
    private ListViewManager helper;
    private MainDataModel dataModel;
    private ChooseCarNumberNewAdapter adapter;
    private StatusView statusView;

    /**
     * Cost identifier from the intent, sent with the submitted cars.
     */
    private String costId;
    private String keyword = "";
    /**
     * pageIndex holds the page index given as loadPage's first argument, while tag holds the
     * request tag; both start the first load and are reused on retry.
     */
    int pageIndex = ListViewManager.firstPage;
    int tag = 1;

    private void loadPage(int pageIndex, int tag) {
        // Page size is fixed at 20; the tag comes back as onDataLoaded's reqCode, where 1 clears
        // the list and any other value appends.
        if (dataModel == null) {
            LoadingDialogHelper.dismissWithDelay(0L);
            return;
        }
        dataModel.fetchCarNumbers(keyword, pageIndex, 20, tag);
    }

    private View.OnClickListener clickListener = view -> onRetryClick(view);

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        LoadingDialogHelper.showLoading(this);
        // Repeats the last request with the same index and tag.
        loadPage(pageIndex, tag);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 已选择的
     */
    private List<MainEntity> selected = new ArrayList<>();
    /**
     * 数据
     */
    private List<MainEntity> entities = new ArrayList<>();
    /**
     * 数据
     */
    private List<MainEntity> initialSelected;
    /**
     * Codes of the cars chosen on entry, joined by MainEntityUtils.joinCodes and passed to the
     * selection dialog.
     */
    private String selectedKey;
    private FromBody request;
    private int selectCount;
    /**
     * Defaults to 1 when the intent has no "maxCount"; the adapter receives it in initData.
     */
    private int maxCount = 1;

    /**
     * 确认选择
     */
    private void confirmSelection(List<MainEntity> entities) {
        // The loaded list is only checked for emptiness: nothing happens when no rows are shown,
        // and otherwise only selected is submitted.
        if (entities == null || entities.size() <= 0) {
            return;
        }
        List<MainEntity> list = new ArrayList<>();
        //将选择的汇总一下
        if (selected != null && selected.size() > 0) {
            list.addAll(selected);
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MainEntity main = list.get(i);
                if (TextUtils.isEmpty(main.getNature())) {
                    // A blank nature is set to "-1" before submitting; applySelection later treats
                    // "-1" as a nature the user may still choose.
                    main.setNature("-1");
                }
            }
            //这里去加载详情
            submitSelection(list);
        } else {
            // Reached when rows are loaded but nothing is selected; the toast asks the user to
            // pick a plate.
            ToastUtils2.show("请选择车牌号");
        }
    }

    private void submitSelection(List<MainEntity> carList) {
        if (carList == null || carList.size() == 0) {
            return;
        }
        // Request code 10 marks the submit, so handleStatus and onDataLoaded route its reply apart
        // from page loads.
        dataModel.saveAssetAndCarNumber(costId, carList, 10);
    }

    @Override
    public void onFailure(int reqCode, Object data) {
        // Any loading dialog is closed on every status, whether from a page load or the submit.
        LoadingDialogHelper.dismissWithDelay(0L);
        // Submit failures (code 10) skip the list helper, so the list's error view is used only
        // for page requests.
        if (reqCode != 10) {
            helper.showStatus(reqCode, ((BaseBean) data).getStatusCode(), clickListener);
        }
    }

    private MainData mainData;

    @Override
    public void onSuccess(Object data, int reqCode) {
        // The loading dialog is closed before the response is checked, so it also closes when the
        // data is not a MainDataBean.
        LoadingDialogHelper.dismissWithDelay(0L);
        if (data instanceof MainDataBean) {
            mainData = ((MainDataBean) data).getData();
            if (mainData != null) {
                List<MainEntity> list = mainData.getList();
                if (reqCode == 10) {
                    // The submit reply holds the submitted cars with their details, not a page of
                    // the list.
                    applySelection(list);
                } else {
                    if (reqCode == 1) {
                        // Tag 1 means a new first page (first load or search), so earlier rows are
                        // dropped before merging.
                        entities.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    if (mainData.isNextPage()) {
                        // Keeps the next index for onRefresh: a reply for page 3 with more pages
                        // stores 4.
                        mainData.setPageIndex(mainData.getPageIndex() + 1);
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    //更新一下已选中的数据
                    MainEntityListUtils.mergeEntities(list, selected, entities);
                    adapter.setContentItems(entities);
                    // The empty or content state is decided by the accumulated entities, not by
                    // the size of this page.
                    if (entities == null || entities.size() == 0) {
                        statusView.showEmpty();
                    } else {
                        statusView.showContent();
                    }
                }
            }
        }
    }

    private void applySelection(List<MainEntity> list) {
        if (list != null && list.size() > 0) {
            String carNo = list.get(0).getCarNo();
            if (list.size() > 1) {
                // With several cars the label is built from the first plate and the count; for
                // three cars it is formatted from the first carNo and 3.
                carNo = String.format(getString(R.string.rts_multi_select_value), carNo, list.size());
            }
            for (int i = 0; i < list.size(); i++) {
                MainEntity entity = list.get(i);
                if (entity.getNature().equals("-1")) {
                    // Cars sent with nature "-1" are marked so their nature can be picked.
                    entity.setNatureCanSelect(true);
                }
                if (initialSelected != null) {
                    for (int j = 0; j < initialSelected.size(); j++) {
                        MainEntity subEntity = initialSelected.get(j);
                        // Matches by code; each matching entry copies the amount and nature given
                        // on entry, and with duplicate codes the last match in initialSelected
                        // wins.
                        if (entity.getCode().equals(subEntity.getCode())) {
                            entity.setAmount(subEntity.getAmount());
                            entity.setNature(subEntity.getNature());
                        }
                    }
                }
            }

            FormValidator.returnResultToCaller(this,request, list, carNo);
        }
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // No load-more is sent before the first page has set mainData.
        if (mainData != null) {
            pageIndex = mainData.getPageIndex();
            tag = 2;
            loadPage(pageIndex, tag);
        }
    }

    /**
     * 获取 Activity 的布局文件 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_asset_number;
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        request = (FromBody) intent.getSerializableExtra("data");
        selectCount = intent.getIntExtra("selectCount", 0);
        costId = intent.getStringExtra("costId");
        maxCount = intent.getIntExtra("maxCount", 1);
        adapter.setSelectionMode(maxCount);
        adapter.selectPosition(selectCount - 1);
        // Without a request the max and select counts are still given to the adapter, but no data
        // model is made and no page is loaded.
        if (request == null) {
            return;
        }
        if (!TextUtils.isEmpty(request.getValueData())) {
            List<MainEntity> list = JsonUtils.fromJsonList(request.getValueData(), MainEntity.class);
            // The JSON is parsed a second time, so initialSelected is a different list from
            // selected.
            initialSelected= JsonUtils.fromJsonList(request.getValueData(), MainEntity.class);
            if (list != null && list.size() > 0) {
                selected.addAll(list);
            }
        }
        //已选择的
        selectedKey = MainEntityListUtils.toJsonString(selected);

        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        LoadingDialogHelper.showLoading(this);
        loadPage(pageIndex, tag);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The first listener opens the selection dialog, as back does; the second one confirms.
        TitleBarHelper.setTitleWithButtons(this, getString(R.string.rts_choose_car_license_plate), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UnsavedChangesHelper.confirmExit(ChooseCarLicensePlateActivity.this, ChooseCarLicensePlateActivity.this, selected, selectedKey);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                confirmSelection(entities);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        //搜索
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);
        statusView = findViewById(R.id.svStatusView);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this::onRefresh);

        statusView = findViewById(R.id.svStatusView);
        adapter = new ChooseCarNumberNewAdapter(this);
        helper = ListViewManager.newInstance();
        // The adapter is not passed to the helper, since onDataLoaded refreshes it directly with
        // entities.
        helper.init(recyclerView, this, statusView, refreshLayout);
        recyclerView.setAdapter(adapter);

        // The adapter gets the same selected list object that confirmSelection and the selection
        // dialog read.
        adapter.setHeadItems(selected);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // clickListener, which handleStatus passes on for retries, is assigned at its declaration
        // and again here, when this activity gets a click as a View.OnClickListener.
        clickListener = view -> onRetryClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //1.隐藏软键盘
            KeyboardUtils2.hideSoftInput(this);
            tag = 1;
            LoadingDialogHelper.showLoading(this);
            keyword = v.getText().toString();
            // A search starts over with page index 1 and tag 1, so onDataLoaded clears the old
            // rows.
            pageIndex = 1;
            loadPage(1, tag);
            Logger.error(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }

    @Override
    public void onResult(int position, int viewId, Bundle bundle) {
        // The activity finishes only when the dialog reports position 1 with the tvSure button.
        if (position == 1) {
            if (viewId == R.id.tvSure) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        UnsavedChangesHelper.confirmExit(ChooseCarLicensePlateActivity.this, ChooseCarLicensePlateActivity.this, selected, selectedKey);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on ACTION_DOWN and opens the selection dialog instead of
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            UnsavedChangesHelper.confirmExit(ChooseCarLicensePlateActivity.this, ChooseCarLicensePlateActivity.this, selected, selectedKey);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
