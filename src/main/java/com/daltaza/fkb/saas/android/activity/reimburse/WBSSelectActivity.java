/*
 * Shows a paged list of WBS entries fetched through ReimWbsModel and lets the user pick one, or
 * several up to a limit, then returns the choice to the caller. initView reads the intent extras
 * (filter fields, preselected items, the pick limit) and builds the adapter, loadData creates the
 * presenter and asks for page 1, and results come back through onData or onError3 with the load
 * mode they were requested with. pageIndex is shared state: each new search or a cleared search
 * box resets it to 1, and onData advances it after every page that carries a list. A pick finishes
 * the activity with RESULT_OK.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ReimWbsModel;
import app.ext.JsonObjectExtensionsKt;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.user.UserManager;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import app.invoice.ItemBinder;
import callback.DataCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.CodeSelectAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class WBSSelectActivity extends BaseActivity implements DataCallback, OnLoadMoreListener, ItemBinder {
    private EditText searchInput;
    private TextView countView;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;

    /**
     * When above zero, taps only update the counter and the selection is returned through the
     * confirm button; at zero a tap that selects returns at once.
     */
    private int multiple;

    /**
     * 刷新模式
     */
    private final int refreshMode = 1;
    /**
     * 加载更多模式
     */
    private final int loadMoreMode = 2;
    protected ReimWbsModel presenter;
    protected CodeSelectAdapter adapter;
    /**
     * Next page to request; reset to 1 whenever the list restarts from the top.
     */
    private int pageIndex = 1;

    /**
     * Passed unchanged to every findWbsList call; filled from the "data" extra in initView.
     */
    private String wbsIdentificationType, isEntrustConstruction, projectType, projectTypeName;

    /**
     *  true表示搜索，false表示获取列表
     */
    private boolean searching = false;

    /**
     * The key is null for the plain list and the typed text while searching; onData and onError3
     * switch on the same mode values (1, 2) to decide which indicator to finish.
     */
    private void loadList(int loadMode, String key) {
        presenter.findWbsList(true, pageIndex, loadMode, key, isEntrustConstruction, wbsIdentificationType, projectType, projectTypeName, -1, null, null, UserManager.getInstance(this).getProfitCenter3());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        findViewById(R.id.search_tv).setOnClickListener(v -> onSearchClick(v));
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));

        if (findViewById(R.id.confirm) != null) {
            findViewById(R.id.confirm).setOnClickListener(v -> onConfirmClick(v));
        }

        // adapter is created in initView, so initView has to run before this method.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box leaves search mode and reloads page 1 unfiltered;
                // setNoMoreData(false) re-enables load-more, which onData may have switched off on
                // the last page.
                if (s.toString().isEmpty()) {
                    searching = false;
                    refreshLayout.setNoMoreData(false);
                    pageIndex = 1;
                    loadList(1, null);
                }
            }
        });

        // onSearchTouch returns false, so the EditText still handles the touch itself (focus,
        // cursor position).
        searchInput.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }


    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.setStatusBarStyle(this);

    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        // The presenter is created only here, so loadList and onLoadMore need loadData to have run
        // first.
        presenter = new ReimWbsModel(this);
        loadList(1, null);
    }

    /**
     * Single-pick exit: posts the bean as JSON through EventSender, and returns its code under
     * "data" and its name under "key_name".
     */
    public void returnSelected(ApplyCommonBean.DataBean.ListBean listBean) {
        AppUtils.hideSoftInput(WBSSelectActivity.this);
        EventSender.sendWhatStringArg(65543, new Gson().toJson(listBean), 1);
        Intent data = new Intent();
        data.putExtra("data", listBean.getCode());
        data.putExtra("key_name", listBean.getName());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onData(Object result, int loadMode) {
        LoadingDialogHelper.dismiss();
        ApplyCommonBean data = (ApplyCommonBean) result;
        ApplyCommonBean.DataBean data1 = data.getData();
        statusView.showContent();
        switch (loadMode) {
            case 2:
                refreshLayout.finishLoadMore();
                break;
            case 1:
                refreshLayout.finishRefresh();
                break;
        }
        // Page bookkeeping only happens when a list arrived. pageIndex is compared before it is
        // incremented: with totalPage 3, page 3 arriving sets no-more-data, then pageIndex becomes
        // 4.
        if (data1 != null && data1.getList() != null) {
            if (pageIndex == data1.getTotalPage()) {
                refreshLayout.setNoMoreData(true);
            }
            // Uses the server's page number, so page 1 of a new search or a cleared search
            // replaces the rows instead of appending.
            if (data1.getPageIndex() == 1) {
                adapter.setData(data1.getList(), null);
            } else {
                adapter.appendData(data1.getList(), null);
            }
            pageIndex++;
        }
    }


    @Override
    public void onError3(int loadMode) {
        LoadingDialogHelper.dismiss();
        switch (loadMode) {
            case 2:
                refreshLayout.finishLoadMore();
                break;
            case 1:
                refreshLayout.finishRefresh();
                break;
            default:
                // Mode 1005 also finishes the refresh and switches the status view to its empty
                // state.
                if (loadMode == 1005) {
                    refreshLayout.finishRefresh();
                    statusView.showNoContent();
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch-down hides the keyboard and cursor before normal dispatch; a down on the
        // search box then reaches onSearchTouch, which shows the cursor again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this);
            searchInput.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wbsselect;
    }

    @Override
    public void initData() {
        // The adapter already got the same "type" extra in its constructor in initView.
        int mode = getIntent().getIntExtra("type", 0);
        adapter.setTitleMode(mode);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchInput = findViewById(R.id.et_search);
        countView = findViewById(R.id.count);
        TextView totalView = findViewById(R.id.total);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.status_view);
        ConstraintLayout layout = findViewById(cn.udesk.R.id.bottom);

        // 多选的最多数量，0为单选
        multiple = getIntent().getIntExtra("multiple", 0);
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            JSONObject json = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(data);
            // Only keys present are assigned, so a key missing from a non-empty extra leaves its
            // field null rather than "".
            if (json.has("isEntrustConstruction")) {
                isEntrustConstruction = JsonObjectExtensionsKt.getStringOrDefault(json, "isEntrustConstruction", "");
            }
            if (json.has("wbsIdentificationType")) {
                wbsIdentificationType = JsonObjectExtensionsKt.getStringOrDefault(json, "wbsIdentificationType", "");
            }
            if (json.has("projectType")) {
                projectType = JsonObjectExtensionsKt.getStringOrDefault(json, "projectType", "");
            }
            if (json.has("projectTypeName")) {
                projectTypeName = JsonObjectExtensionsKt.getStringOrDefault(json, "projectTypeName", "");
            }
        } else {
            isEntrustConstruction = wbsIdentificationType = projectType = projectTypeName = "";
        }

        String title = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));

        adapter = new CodeSelectAdapter(false, getIntent().getIntExtra("type", 0));
        String defaultCode = getIntent().getStringExtra("select_code");
        String selectString = getIntent().getStringExtra("select_list");
        // Restores earlier picks from the "select_list" JSON, so the counter and the adapter's
        // selection start from them.
        if (!TextUtils.isEmpty(selectString)) {
            ArrayList<ApplyCommonBean.DataBean.ListBean> selectList = JsonUtils.fromJsonType(selectString, new TypeToken<ArrayList<ApplyCommonBean.DataBean.ListBean>>() {
            }.getType());
            if (selectList != null && selectList.size() > 0) {
                showCount(selectList.size());
                adapter.setSelectedList(selectList);
            }
        }
        // Multi-pick mode: shows the limit, caps the adapter, and reveals the bottom bar with the
        // confirm button.
        if (multiple > 0) {
            totalView.setText(String.valueOf(multiple));
            adapter.setMaxSelect(multiple);
            layout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(defaultCode)) {
            adapter.setDefaultCode(defaultCode);

        }
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; only load-more is driven by the layout, so mode 1 requests come
        // from code alone.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Reads the box's current text, so an edit made without pressing search is used by the
        // next page; e.g. searched "ab", typed "abc", then scrolled: the next page is requested
        // with "abc".
        if (searching) {
            loadList(loadMoreMode, searchInput.getText().toString());
        } else {
            loadList(loadMoreMode, null);
        }
    }

    @Override
    public void bindView(View view, int position) {


    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchInput.setCursorVisible(true);
        }

        return false;
    }

    /**
     * Multi-pick exit: returns the whole selected list as JSON under the same "data" key that
     * single pick uses for one code.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        AppUtils.hideSoftInput(this);
        Intent data = new Intent();
        data.putExtra("data", JsonUtils.toJson3(adapter.getSelectedList()));
        this.setResult(Activity.RESULT_OK, data);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * In multi mode only the counter is refreshed from the adapter; in single mode the item is
     * returned only when toggleSelection returns true.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (multiple > 0) {
            showCount(this.adapter.getSelectedList().size());
        } else {
            if (this.adapter.toggleSelection(position)) {
                returnSelected(this.adapter.getSelectedItem());
            }
        }

    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        AppUtils.hideSoftInput(this);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        String key = searchInput.getText().toString();
        // An empty key starts no request; only the click is tracked.
        if (TextUtils.isEmpty(key)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppUtils.hideSoftInput(this);
        searchInput.setCursorVisible(false);
        LoadingDialogHelper.show(this);
        // Enters search mode from page 1 with load-more re-enabled, so onData replaces the current
        // rows.
        searching = true;
        refreshLayout.setNoMoreData(false);
        pageIndex = 1;
        loadList(1, key);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pads single digits to two characters: 7 shows "07", 12 shows "12".
     */
    private void showCount(int count) {
        if (count < 10) {
            countView.setText(MessageFormat.format("0{0}", count));
        } else {
            countView.setText(String.valueOf(count));
        }
    }

}
