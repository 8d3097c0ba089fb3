/*
 * Shows a paged, selectable list of summary-submit documents filtered by profit center and other
 * criteria, and opens the reimbursement screen with the picked order numbers. The int "type"
 * argument picks the mode: 0 shows a profit-center picker and commit bar and loads nothing until a
 * center is chosen, while any other value hides both and loads at once. Filter values live in
 * string fields that loadData sends with the current page. Each new query sets page to 1 and
 * re-enables load-more; onLoadMore advances the page and onError3 steps it back when that load
 * fails. Both presenters answer through onData, which caches the profit-center list for the picker
 * and hands document pages to handleSummaryResult. A SelectedOrders instance, shared with the
 * adapter through a Bundle, tracks picked rows and drives the commit button through its listener.
 */
package app.summary.ui;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.listener.BankMenuItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import ui.fragment.BaseFragment;

import app.attendance.ClockInRequests2;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.patrol.ui.activity.FilterActivity;
import com.evtevia.ui.window.BottomSearchSingleChoiceView;
import com.daltaza.fkb.saas.android.activity.patrol.calculate.CalculateAdapter;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementActivity;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.FilterBean;
import com.daltaza.fkb.saas.android.bean.OtherConfig;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListBean;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListData;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.user.UserManager;

import app.config.CostAssignmentType;

import reimbursement.PersonPickHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;


import app.util2.JsonUtils;

import java.util.List;

/**
 * Implements DataCallback so both presenters report back through onData and onError3, and the
 * refresh listener so pull-down and pull-up gestures call onRefresh and onLoadMore.
 */
public class CalculateFragment extends BaseFragment implements DataCallback, OnRefreshLoadMoreListener {

                /**
                 * Filter values passed to every list request by loadData; they all start empty and
                 * resetFilters returns them to empty.
                 */
                private String profitCenterCode = "";

                private String profitCenterName = "";

                /**
                 * Set from the "type" argument in initView and kept as a string because loadData
                 * sends it that way; initViews treats "0" as the profit-center-picking mode.
                 */
                private String type = "0";

                private String deptId = "";

                private String costCenterCode = "";

                private String orderNo = "";

                private String userName = "";

                private String beginSubmitTime = "";

                private String endSubmitTime = "";

                /**
                 * Page number sent by loadData, starting at 1; reset to 1 for each new query,
                 * raised by onLoadMore and lowered again in onError3 when a load-more fails.
                 */
                private int page = 1;

                private StatusView statusView;

                private SmartRefreshLayout refreshLayout;

                private LinearLayout profitCenterLayout;

                private TextView profitCenterText;

                /**
                 * Display names are kept next to their ids so openFilter can hand both to the
                 * filter screen.
                 */
                private String deptName = "";

                private String costCenterName = "";

                /**
                 * Visible in mode 0 until the first document page arrives, when
                 * handleSummaryResult hides it for good.
                 */
                private TextView emptyView;

                // 利润中心请求封装

                private PersonPickHelper queryPresenter;

                // 单据列表请求封装

                private ClockInRequests2 listPresenter;

                private Button commitBtn;

                private CalculateAdapter adapter;

                // 记录选中的 orderNos

                private SelectedOrders selection;

                // 缓存的利润中心列表

                private List<ApplyCommonBean.DataBean.ListBean> listData;

                /**

                 * 重置筛选条件为初始值

                 */

                private void resetFilters() {

                    // 重置利润中心

                    profitCenterName = "";

                    // Called only from onProfitCenterSelected, which assigns the new code and name
                    // right after, so every other criterion starts empty for the new center.
                    profitCenterCode = "";

                    // 重置部门

                    deptId = "";

                    deptName = "";

                    // 重置费用中心

                    costCenterCode = "";

                    costCenterName = "";

                    orderNo = "";

                    userName = "";

                    beginSubmitTime = "";

                    endSubmitTime = "";

                    selection.clearSelection();

                    // Needed because clearSelection does not call the selection listener that
                    // normally keeps this button in step.
                    commitBtn.setEnabled(false);

                }

                @Override

                public int getLayoutId() {

                    return R.layout.activity_calculate;

                }

                /**

                 * 处理利润中心选择

                 */

                private void loadProfitCenters() {

                    // With a cached list the picker opens at once with the current label
                    // preselected; otherwise the request goes out and onData opens the picker when
                    // the list arrives.
                    if (listData != null) {

                        // 如果有缓存数据，直接显示

                        showProfitCenterPicker(listData, profitCenterText.getText().toString());

                    } else {

                        // The dialog is closed by onData or onError3 when the request finishes.
                        LoadingDialogHelper.show(requireContext());

                        // 不然就请求数据

                        final int orgId = UserManager.getInstance(requireContext()).getOrgId2();

                        final String orgCode = UserManager.getInstance(requireContext()).getOrgCode2();

                        queryPresenter.loadProfits(orgId, orgCode, CostAssignmentType.PROFIT_CENTRE.getCode());

                    }

                    // The selection is dropped as soon as the picker is requested, not when a
                    // center is chosen, so closing the picker without a choice still leaves no
                    // rows picked.
                    selection.clearSelection();

                    // Redraws every row after the selection was emptied.
                    adapter.notifyDataSetChanged();

                    commitBtn.setEnabled(false);

                }

                /**

                 * 初始化列表 - 设置适配器、刷新监听等

                 */

                private void initList(View view) {

                    RecyclerView recyclerView = view.findViewById(R.id.apply_recyclerView);

                    recyclerView.setLayoutManager(new LinearLayoutManager(

                            getContext(),

                            RecyclerView.VERTICAL,

                            false));
                    adapter = new CalculateAdapter(requireContext());
                    Bundle bundle = new Bundle();
                    // The single selection object for this fragment; it is handed to the adapter
                    // in a Bundle under the key "data", while the fragment keeps its own reference
                    // for getOrderNos.
                    selection = new SelectedOrders();
                    // SelectedOrders calls this after each toggle with whether anything is still
                    // picked, which enables or disables the commit button.
                    selection.setListener(this::setCommitEnabled);
                    bundle.putSerializable("data", selection);
                    adapter.setArguments(bundle);
                    recyclerView.setAdapter(adapter);
                    statusView = view.findViewById(R.id.status_view);
                    // The refresh layout and status view are only assigned here, so callbacks that
                    // use them need initView to have run.
                    refreshLayout = view.findViewById(R.id.refreshLayout);
                    refreshLayout.setOnRefreshLoadMoreListener(this);

                }

                /**

                 * 初始化视图

                 */

                private void initViews(View view) {

                    profitCenterLayout = view.findViewById(R.id.llSelectProfitCenter);

                    LinearLayout llCommitLayout = view.findViewById(R.id.llCommitLayout);

                    profitCenterText = view.findViewById(R.id.tvSelectProfitCenter);

                    commitBtn = view.findViewById(R.id.btCommit);

                    // The commit button starts the reimbursement screen through onCommitClick.
                    commitBtn.setOnClickListener(this::onCommitClick);

                    emptyView = view.findViewById(R.id.tvEmpty);

                    // 更新选择按钮的显示状态。

                    if (Integer.parseInt(type) != 0) {

                        // type always parses, since initView builds it from an int; any non-zero
                        // mode hides the picker and commit bar and starts loading immediately.
                        profitCenterLayout.setVisibility(View.GONE);

                        llCommitLayout.setVisibility(View.GONE);

                        // 请求领取单列表数据。

                        LoadingDialogHelper.show(requireContext());

                        loadData(1);

                    } else {

                        // In mode 0 nothing loads until a profit center is picked, so this hint
                        // stays up until the first result hides it.
                        emptyView.setVisibility(View.VISIBLE);

                    }

                }

                /**

                 * 事件处理

                 */

                @SensorsDataInstrumented

                private void onCommitClick(View view) {

                    startProductReimbursement();

                    // Reports the click to the click-tracking helper after the screen has been
                    // launched.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }

                /**
                 * Bridges the picker's click callback to onProfitCenterSelected with the clicked
                 * position.
                 */
                private void onPickerItemClick(BottomSearchSingleChoiceView picker, View view, int position, int isChecked) {

                    onProfitCenterSelected(picker, position);

                }

                @SensorsDataInstrumented

                private void onProfitCenterClick(View view) {

                    loadProfitCenters();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }

                /**

                 * 创建新实例

                 */

                public static CalculateFragment newInstance(int sortsDataType) {

                    Bundle args = new Bundle();

                    // initView reads this key back as an int; 0 selects the profit-center mode,
                    // any other value the list-only mode.
                    args.putInt("type", sortsDataType);

                    CalculateFragment instance = new CalculateFragment();

                    instance.setArguments(args);

                    return instance;

                }

                /**

                 * 去申请费控

                 */

                private void startProductReimbursement() {

                    Intent intent = new Intent(getHostActivity(), ProductReimbursementActivity.class);

                    intent.putExtra("profitCenterName", profitCenterName);

                    intent.putExtra("profitCenter", profitCenterCode);

                    // Picked order numbers travel as an ArrayList<String> built fresh by
                    // getOrderNos.
                    intent.putExtra("list", selection.getOrderNos());

                    intent.putExtra("isProductReimbursementActivity", true);

                    // Started from the host activity with request code 50001, so the result goes
                    // to that activity's onActivityResult, not this fragment's.
                    getHostActivity().startActivityForResult(intent, 50001);

                }

                /**

                 * 处理利润中心选择结果

                 */

                private void onProfitCenterSelected(BottomSearchSingleChoiceView picker, int i) {

                    // Position i indexes the picker adapter's current data.
                    List<BankMenuItem> selectedData = picker.getAdapter().getData();

                    if (selectedData != null) {

                        BankMenuItem b = selectedData.get(i);

                        // Only a profit-center entry triggers the reset and reload; any other item
                        // type is ignored.
                        if (b instanceof ApplyCommonBean.DataBean.ListBean) {

                            // 清空筛选条件

                            resetFilters();

                            // resetFilters must run before these assignments, because it clears
                            // the same code and name fields.
                            profitCenterText.setText(b.getContent());

                            profitCenterCode = ((ApplyCommonBean.DataBean.ListBean) b).getCode();

                            profitCenterName = ((ApplyCommonBean.DataBean.ListBean) b).getName();

                            // 请求领取单列表数据。

                            LoadingDialogHelper.show(requireContext());

                            // New query: back to page 1, and load-more turned on again in case an
                            // earlier last page switched it off.
                            page = 1;

                            refreshLayout.setEnableLoadMore(true);

                            loadData(1);

                        }

                    }

                }

                /**

                 * 搜索数据后处理

                 */

                private void handleSummaryResult(int refreshType, SummarySubmitListData data, List<SummarySubmitListResult> list) {

                    emptyView.setVisibility(View.GONE);

                    // refreshType 1 (first load, refresh or new filter) replaces the rows; any
                    // other value, as sent by onLoadMore, appends them. After three pages, a
                    // refresh shows page 1 alone.
                    if (refreshType == 1) {

                        adapter.setList(list);

                        refreshLayout.finishRefresh();

                    } else {

                        adapter.appendList(list);

                        refreshLayout.finishLoadMore();

                    }

                    // 判断空状态

                    if (adapter.getItemCount() == 0) {

                        // With no rows at all, pull-down is switched off and the status view shows
                        // its empty state.
                        refreshLayout.setEnableRefresh(false);

                        statusView.showEmpty();

                    } else {

                        refreshLayout.setEnableRefresh(true);

                        statusView.showContent();

                        // Once the response says there is no next page, load-more stays off until
                        // a new query turns it back on.
                        if (!data.isNextPage()) {

                            refreshLayout.setEnableLoadMore(false);

                        }

                    }

                }

                /**

                 * 打开选择利润中心界面

                 */

                private void showProfitCenterPicker(List<ApplyCommonBean.DataBean.ListBean> list, String selected) {

                    BottomSearchSingleChoiceView picker = new BottomSearchSingleChoiceView(requireContext());

                    picker.setItemType(30001);

                    picker.setTitle("选择利润中心");

                    picker.setList(list);

                    picker.setShowSearch(true);

                    // Preselects this text: onData passes an empty string after a fresh fetch,
                    // loadProfitCenters passes the current label.
                    picker.setConent(selected);

                    // The lambda captures this picker so the handler can read the picker's adapter
                    // data.
                    picker.setOnItemClickListener((view, position, id) -> onPickerItemClick(picker, view, position, id));

                    picker.showWithMaxHeight(getHostActivity());

                }

                /**

                 * 设置确认按钮状态

                 */

                private void setCommitEnabled(boolean enabled) {

                    commitBtn.setEnabled(enabled);

                }

                /**

                 * 处理请求返回的数据

                 */

                @Override

                public void onData(Object data, int requestName) {

                    // Closed first, so every response ends the loading dialog even when its
                    // content is then ignored.
                    LoadingDialogHelper.dismissAfter(0);

                    // Two response kinds share this callback and are told apart by class: the
                    // profit-center list and a page of documents.
                    if (data instanceof ApplyCommonBean) {

                        // 处理利润中心数据

                        ApplyCommonBean commonBean = (ApplyCommonBean) data;

                        if (commonBean == null) {

                            return;

                        }

                        ApplyCommonBean.DataBean dataBean = commonBean.getData();

                        if (dataBean == null) {

                            return;

                        }

                        // Cached here so later taps on the selector open the picker without a new
                        // request.
                        listData = dataBean.getList();

                        showProfitCenterPicker(listData, "");

                    }

                    if (data instanceof SummarySubmitListBean) {

                        // 解析单据列表数据。

                        SummarySubmitListData resultData = ((SummarySubmitListBean) data).getData();

                        // A page without data still ends both refresh animations so the layout
                        // does not keep spinning.
                        if (resultData == null) {

                            refreshLayout.finishRefresh();

                            refreshLayout.finishLoadMore();

                            return;

                        }

                        List<SummarySubmitListResult> resultList = resultData.getResult();

                        // 处理可选单据数量上限

                        OtherConfig otherConfig = resultData.getOtherConfig();

                        if (otherConfig != null) {

                            // The response's config sets how many documents may be picked;
                            // toggleSelection enforces it.
                            selection.setMaxCount(otherConfig.getSubmitCanChooseCount());

                        }

                        // The callback's requestName is used as refreshType: 1 replaces the list,
                        // anything else appends to it.
                        handleSummaryResult(requestName, resultData, resultList);

                    }

                }

                /**

                 * 初始化页面视图

                 */

                @Override

                public void initView(View view, Bundle bundle) {

                    // Both presenters are built before initViews, because in non-zero modes
                    // initViews calls loadData at once.
                    queryPresenter = new PersonPickHelper(getContext(), this);

                    listPresenter = new ClockInRequests2(this);

                    // getArguments() is used without a null check, so the fragment needs the
                    // Bundle that newInstance supplies; type must be set before initViews reads
                    // it.
                    type = "" + getArguments().getInt("type");

                    // 初始化页面视图

                    initViews(view);

                    // Creates the adapter, selection and refresh layout that later callbacks rely
                    // on.
                    initList(view);

                    // 显示利润中心选择界面

                    view.findViewById(R.id.llSelectProfitCenter).setOnClickListener(this::onProfitCenterClick);

                }

                @Override

                public void initData() {

                    // Nothing.

                }

                // 上拉加载更多

                @Override

                public void onLoadMore(RefreshLayout layout) {

                    // The page is raised before the request is sent; onError3 lowers it again if
                    // this load fails.
                    page++;

                    loadData(2);

                }

                @Override

                public void onError3(int requestName) {

                    LoadingDialogHelper.dismissAfter(0);

                    // A failed load-more did not fetch the page it advanced to.
                    if (refreshLayout.getState() == RefreshState.Loading) {

                        page--;

                    }

                    // Both animations always end; the status view shows empty only when no rows
                    // are loaded, so a failed refresh keeps existing rows on screen.
                    if (adapter.getItemCount() == 0) {

                        statusView.showEmpty();

                        refreshLayout.finishRefresh();

                        refreshLayout.finishLoadMore();

                    } else {

                        statusView.showContent();

                        refreshLayout.finishRefresh();

                        refreshLayout.finishLoadMore();

                    }

                }

                // 进入筛选页面

                public void openFilter() {

                    // All current criteria, ids and display names alike, go to the filter screen
                    // as JSON under "data".
                    FilterBean filterBean = new FilterBean(userName, profitCenterName, profitCenterCode, costCenterCode, costCenterName, deptId, deptName, orderNo, beginSubmitTime, endSubmitTime);

                    Intent intent = new Intent(getHostActivity(), FilterActivity.class);

                    intent.putExtra("data", JsonUtils.toJson3(filterBean));

                    // Started from the host activity with request code 1; applyFilter parses the
                    // same FilterBean JSON shape.
                    getHostActivity().startActivityForResult(intent, 1);

                }

                // 刷新列表

                public void refreshList() {

                    // Unlike onRefresh, this also clears the picked documents and disables the
                    // commit button.
                    page = 1;

                    refreshLayout.setEnableLoadMore(true);

                    loadData(1);

                    // 清空选择的单据

                    selection.clearSelection();

                    adapter.notifyDataSetChanged();

                    commitBtn.setEnabled(false);

                }

                // 执行筛选

                public void applyFilter(String data) {

                    // When parsing yields null, every criterion and the list stay as they were.
                    FilterBean bean = JsonUtils.fromJson3(data, FilterBean.class);

                    if (bean != null) {

                        profitCenterName = bean.getProfitCenterName();

                        profitCenterCode = bean.getProfitCenterCode();

                        deptId = bean.getDeptId();

                        deptName = bean.getDeptName();

                        costCenterCode = bean.getCostCenterCode();

                        costCenterName = bean.getCostCenterName();

                        orderNo = bean.getOrderNo();

                        userName = bean.getUserName();

                        beginSubmitTime = bean.getBeginSubmitTime();

                        endSubmitTime = bean.getEndSubmitTime();

                        // The label follows the profit center chosen on the filter screen.
                        profitCenterText.setText(profitCenterName);

                        // 新的筛选条件从第一页开始加载

                        page = 1;

                        refreshLayout.setEnableLoadMore(true);

                        loadData(1);

                        // 清空用户选择的单据

                        selection.clearSelection();

                        commitBtn.setEnabled(false);

                    }

                }

                /**
                 * Public entry point that behaves exactly like refreshList.
                 */
                public void refresh() {

                    refreshList();

                }

                // 下拉刷新

                @Override

                public void onRefresh(RefreshLayout layout) {

                    // Pull-down keeps the current selection; only refreshList and new filters or
                    // centers clear it.
                    page = 1;

                    refreshLayout.setEnableLoadMore(true);

                    loadData(1);

                }

                /**

                 * 加载领单数据

                 */

                private void loadData(int refreshType) {

                    // Sends the current page with every filter field; refreshType comes back as
                    // requestName to decide replace or append.
                    listPresenter.listSummarySubmits(

                            refreshType,

                            page,

                            profitCenterCode,

                            profitCenterName,

                            type,

                            deptId,

                            costCenterCode,

                            orderNo,

                            userName,

                            beginSubmitTime,

                            endSubmitTime

                    );

                }

                /**
                 * Listeners are wired in initView, initViews and initList instead.
                 */
                @Override

                public void bindListeners() {

                    // Nothing.

                }

            }
