/*
 * Shows a bottom dialog for picking one WBS (type "2") or one internal order (other types) from a
 * list, with a history list and a search box. For WBS, the list is fetched page by page from
 * ReimWbsModel, with the search text sent to the server. For internal orders, the full list comes
 * once through PersonPickHelper and is filtered locally. Both helpers report back to onData or
 * onError3, where cmdid picks the handler. Picking an item from either list enables the forward
 * button, which hands the choice to the TextInputCallback set through setCallback.
 */
package com.daltaza.fkb.saas.android.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ReimWbsModel;
import reimbursement.PersonPickHelper;
import app.callback3.TextInputCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.loading.LoadingDialogHelper;
import app.user.UserManager;
import app.util2.AppUtils;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.SelectWbsAdapter;
import com.daltaza.fkb.saas.android.adapter.training_center.SelectedWbsAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.WbsHistoryBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


import toast.ToastUtils2;

/**
 * wbs选择dialog
 */
public class WbsSelectDialog extends Dialog implements View.OnClickListener, DataCallback, OnLoadMoreListener {
    private RecyclerView historyRecycler, listRecycler;
    private View frameLayout;
    private ClearEditText searchEdit;
    private SelectedWbsAdapter selectedAdapter;
    private SelectWbsAdapter wbsAdapter;
    private RelativeLayout historyLayout;
    private BaseActivity activity;
    /**
     * Each of the two helpers receives this dialog as its DataCallback.
     */
    private final ReimWbsModel presenter;
    private TextView selectedWbsText, selectedWbsLabel;
    private UserManager userStore;
    private TextInputCallback callback;
    private String selectedWbs;
    private SmartRefreshLayout refreshLayout;
    /**
     * This holds the full internal-order list, or the first WBS page loaded outside search mode.
     * filterList searches it, and clearing the search restores it.
     */
    private List<ApplyCommonBean.DataBean.ListBean> listData = new ArrayList<>();
    /**
     * These are the rows shown during a search: local matches for internal orders, or server rows
     * for WBS.
     */
    private List<ApplyCommonBean.DataBean.ListBean> searchResults = new ArrayList<>();
    /**
     * This is the next WBS page to request. It is reset to 1 before a fresh query and incremented
     * after each non-empty page.
     */
    private int pageIndex = 1;
    private boolean searching;//是否正在搜索
    private String type;//WBS、内部订单
    private LinearLayout contentLayout;
    /**
     * This is set by the history response and read when the search text is cleared to decide
     * whether history is shown again.
     */
    private boolean historyEmpty;//是否历史为空
    private Button forwardButton;
    private final PersonPickHelper wbsPresenter;

    public WbsSelectDialog(Context context, BaseActivity activity, String type) {
        super(context, R.style.standard_dialog_style);
        this.activity = activity;
        this.type = type;
        presenter = new ReimWbsModel(this);
        wbsPresenter = new PersonPickHelper(activity, this);
        userStore = UserManager.getInstance(activity);
        setCancelable(true); // 外部可以通过BACK按钮取消
        setCanceledOnTouchOutside(true); // 外部可以点击取消
        // initViews must run first, because initListeners uses the views it looks up and starts
        // the first requests.
        initViews();
        initListeners();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;
        // 点击软键盘搜索
        if (3 == actionId) {
            AppUtils.showSoftInput(activity);
            searchEdit.setCursorVisible(false);
            refreshLayout.setNoMoreData(false);
            flag = true;
            searching = true;
            if ("2".equals(type))//wbs
            {
                pageIndex = 1;
                // This starts a fresh server query from page 1 with the current search text.
                loadWbsPage(1);
            } else {//内部订单，本地搜索
                filterList(Objects.requireNonNull(searchEdit.getText()).toString());
            }
        }
        return flag;
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchEdit.setCursorVisible(true);
        }
        // Returning false lets the edit text still handle the touch normally. Only the cursor is
        // made visible on press.
        return false;
    }

    private void onWbsChosen(String name) {
        selectedWbs = name;
        selectedWbsText.setText(selectedWbs);
        // The list adapter is told the selected value, as is also done for a history pick.
        wbsAdapter.setSelectedCode(selectedWbs);
        selectedWbsText.setVisibility(View.VISIBLE);
        selectedWbsLabel.setVisibility(View.VISIBLE);
        forwardButton.setEnabled(true);
    }

    private void onHistoryItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // History rows are plain strings, so the row text itself is the selection.
        selectedWbs = selectedAdapter.getData().get(position);
        selectedWbsText.setText(selectedWbs);
        wbsAdapter.setSelectedCode(selectedWbs);
        selectedWbsText.setVisibility(View.VISIBLE);
        selectedWbsLabel.setVisibility(View.VISIBLE);
        forwardButton.setEnabled(true);
    }

    private void filterList(final String searchText) {
        // With no local data, the call returns without touching the adapter or the layout.
        if (listData == null || listData.size() == 0)
            return;
        if (searchResults == null)
            return;
        searchResults.clear();
        if (!TextUtils.isEmpty(searchText)) {
            for (ApplyCommonBean.DataBean.ListBean scItem : listData) {
                // Name and code are both upper-cased with the default locale, so matching ignores
                // case. Example: searching "ab" matches the name "Lab Order", because "LAB ORDER"
                // contains "AB".
                String key = scItem.getName().toUpperCase(Locale.getDefault());
                String value = searchText.toUpperCase(Locale.getDefault());
                String code = scItem.getCode().toUpperCase(Locale.getDefault());
                if (!key.contains(value) && !code.contains(value))
                    continue;
                searchResults.add(scItem);
            }
        }
        //listview设置数据
        wbsAdapter.setNewData(searchResults);
        if (searching) {
            // An empty result hides the whole content area, not only the list.
            if (searchResults.size() == 0)
                contentLayout.setVisibility(View.GONE);
            //1、历史布局被隐藏
            historyLayout.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            //2、当前费用被隐藏
            selectedWbsText.setVisibility(View.GONE);
            selectedWbsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter is passed to requestWbsList, not a page number. Callers use 1 for a fresh
     * first page and 2 for load-more. Those are the same values onData routes to the replacing and
     * the appending handler.
     */
    private void loadWbsPage(int type) {
        if ("2".equals(this.type))
            requestWbsList(type);
        else
            refreshLayout.finishLoadMore(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        selectedAdapter = new SelectedWbsAdapter(null);
        wbsAdapter = new SelectWbsAdapter(null, type);
        historyRecycler.setAdapter(selectedAdapter);
        listRecycler.setAdapter(wbsAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is used; pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        frameLayout.setOnClickListener(this::onCloseClick);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing alone never searches; a search runs only from the IME action or the
                // search button. Clearing the text leaves search mode and restores the normal
                // layout.
                if (editable.toString().isEmpty()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
                    historyRecycler.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(selectedWbs)) {
                        selectedWbsText.setVisibility(View.VISIBLE);
                        selectedWbsLabel.setVisibility(View.VISIBLE);
                    }
                    searching = false;
                    //内部订单恢复本地存储的全部数据，wbs重新请求接口
                    if ("3".equals(type))
                        wbsAdapter.setNewData(listData);
                    else {
                        refreshLayout.setNoMoreData(false);
                        pageIndex = 1;
                        loadWbsPage(1);
                    }
                }
            }
        });
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        searchEdit.setOnTouchListener(this::onSearchTouch);
        wbsAdapter.setWbsListener(this::onWbsChosen);
        selectedAdapter.setOnItemClickListener(this::onHistoryItemSelected);
        String companyCode = userStore.getProfitCenter3();
        // This is the initial load. Its response and the history response below arrive through
        // onData, and they may come back in any order.
        if ("2".equals(type))
            requestWbsList(1);
        else
            wbsPresenter.loadInterOrderListSimple(4,
                    userStore.getProfitCenter3(), 3);
        presenter.findWbsHistory(type, companyCode);
    }

    private void initViews() {
        setContentView(R.layout.dialog_bottom_wbs_layout);
        historyRecycler = findViewById(R.id.rvHistory);
        historyLayout = findViewById(R.id.history);
        listRecycler = findViewById(R.id.rvList);
        frameLayout = findViewById(R.id.framelayout);
        Button cancel = findViewById(R.id.btCancel);
        contentLayout = findViewById(R.id.conentView);
        forwardButton = findViewById(R.id.btForward);
        searchEdit = findViewById(R.id.etSearch);
        TextView search = findViewById(R.id.dialog_bottom_wbs_search_view);
        selectedWbsText = findViewById(R.id.tvselectedWbs);
        selectedWbsLabel = findViewById(R.id.selectedWbs);
        ImageView delete = findViewById(R.id.ivHistoryDelete);
        search.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((TextView) findViewById(R.id.tvSelectWbs)).setText("2".equals(type) ? "选择WBS" : "选择内部订单");
        ((TextView) findViewById(R.id.selectedWbs)).setText("2".equals(type) ? "已选WBS" : "已选内部订单");
        ((TextView) findViewById(R.id.wbsList)).setText("2".equals(type) ? "WBS数据列表" : "内部订单数据列表");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (isShowing())
            dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object data, int cmdid) {
        // Every response ends the loading indicator and any refresh or load-more animation before
        // cmdid is examined.
        LoadingDialogHelper.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // While searching, history and the current selection stay hidden whichever response
        // arrives.
        if (searching) {
            historyLayout.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            selectedWbsText.setVisibility(View.GONE);
            selectedWbsLabel.setVisibility(View.GONE);
        }
        switch (cmdid) {
            case 1006:
                BaseBean bean = (BaseBean) data;
                // A BaseBean response empties the history list and shows the server message as a
                // toast.
                selectedAdapter.setNewData(null);
                ToastUtils2.showToast(bean.getMsg());
                break;
            case 1007:
                WbsHistoryBean wbsHistoryBean = (WbsHistoryBean) data;
                WbsHistoryBean.DataBean wbsHistoryBeanData = wbsHistoryBean.getData();
                // A missing data object, a null list and an empty list all count as empty history.
                if (wbsHistoryBeanData == null || wbsHistoryBeanData.getWbsNos() == null || wbsHistoryBeanData.getWbsNos().size() <= 0) {
                    historyEmpty = true;
                } else {
                    historyEmpty = false;
                    selectedAdapter.setNewData(wbsHistoryBeanData.getWbsNos());
                }
                historyLayout.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
                historyRecycler.setVisibility(historyEmpty ? View.GONE : View.VISIBLE);
                break;
            case 2:
                wbsListResultHandler((ApplyCommonBean) data);
                break;
            case 3:
                interOrderListResultHandler((ApplyCommonBean) data);
                break;
            case 1://获取WBS列表返回
                resultHandler((ApplyCommonBean) data);
                break;
        }
    }

    /**
     * 获取WBS列表返回
     *
     * @param data 返回数据
     */
    private void resultHandler(ApplyCommonBean data) {
        ApplyCommonBean.DataBean dataBean = data.getData();
        refreshLayout.finishRefresh();
        if (dataBean == null ||
                dataBean.getList() == null ||
                dataBean.getList().size() == 0) {
            if (searching)
                contentLayout.setVisibility(View.GONE);
        } else {
            listRecycler.scrollToPosition(0);
            // Example: with totalPage 3, pages 1 and 2 advance pageIndex to 2 and 3. Page 3 then
            // matches and switches off further loading before pageIndex becomes 4.
            if (pageIndex == dataBean.getTotalPage())
                refreshLayout.setNoMoreData(true);
            wbsAdapter.setNewData(dataBean.getList());
            //搜索时存入搜索结果，否则存入全部数据
            if (searching)
                searchResults.addAll(dataBean.getList());
            else {
                listData.clear();
                listData.addAll(dataBean.getList());
            }
            pageIndex++;
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多WBS返回数据
     *
     * @param data 返回数据
     */
    private void wbsListResultHandler(ApplyCommonBean data) {
        ApplyCommonBean.DataBean dataBean = data.getData();
        refreshLayout.finishLoadMore();
        if (dataBean != null &&
                dataBean.getList() != null &&
                dataBean.getList().size() != 0) {
            if (pageIndex == dataBean.getTotalPage()) {
                refreshLayout.setNoMoreData(true);
            }
            wbsAdapter.addData(dataBean.getList());

            pageIndex++;
        }
    }

    /**
     * 获取内部订单列表返回
     *
     * @param data 返回数据
     */
    private void interOrderListResultHandler(ApplyCommonBean data) {
        ApplyCommonBean.DataBean dataBean = data.getData();
        if (dataBean != null &&
                dataBean.getList() != null &&
                dataBean.getList().size() != 0) {
            refreshLayout.finishLoadMore(true);
            listData.addAll(dataBean.getList());
            wbsAdapter.setNewData(listData);
        }
    }

    @Override
    public void onError3(int errCode) {
        LoadingDialogHelper.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For codes 1005 or 1, when no page has been loaded since the last reset, the list area is
        // hidden instead of showing stale rows.
        if ((errCode == 1005 || errCode == 1) && pageIndex == 1) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        //清除历史数据
        if (id == R.id.ivHistoryDelete) {
            // The loading indicator shown here is dismissed in onData or onError3.
            LoadingDialogHelper.show(activity);
            String companyCode = userStore.getProfitCenter3();
            presenter.clearWbsHistory(type, companyCode);
        }//关闭提示框
        else if (id == R.id.btCancel) {
            if (isShowing())
                dismiss();
        }//确定
        else if (id == R.id.btForward) {
            // setCallback must have been called before this button can be pressed.
            callback.onTextInput(selectedWbs);
            if (isShowing())
                dismiss();
        }//在提示框内查询
        else if (id == R.id.dialog_bottom_wbs_search_view) {
            // This runs the same steps as the IME search action in onEditorAction.
            AppUtils.showSoftInput(activity);
            searchEdit.setCursorVisible(false);
            refreshLayout.setNoMoreData(false);
            searching = true;
            if ("2".equals(type))//wbs
            {
                pageIndex = 1;
                loadWbsPage(1);
            } else {//内部订单
                filterList(Objects.requireNonNull(searchEdit.getText()).toString());
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        // Without a window the dialog is not shown at all.
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dialog spans the screen width and sits at the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        super.show();
    }

    /**
     * 获取WBS列表
     */
    private void requestWbsList(int type) {
        // This sends pageIndex together with the current search text, so an empty box requests the
        // unfiltered list.
        presenter.findWbsList(false, pageIndex, type,
                String.valueOf(searchEdit.getText()),
                "", "", "", "", -1,
                null,
                null, userStore.getProfitCenter3());
    }

    public void setCallback(TextInputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more only fetches the next page for WBS. For other types it just ends the
        // animation.
        loadWbsPage(2);
    }
}
