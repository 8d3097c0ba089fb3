/*
 * Searches one of two document lists, picked by the "pageType" intent extra: 100 for the
 * trip/approval list and 101 for the reimbursement list. The results can be filtered by document
 * type, by submission period and by a keyword. initView finds the views and builds both filter
 * popups. initData then reads the extras, creates the adapter for the chosen page type and both
 * request helpers, and starts the first search through refreshList. Every request reads the shared
 * pageNo, documentType, periodCode and searchKeyword, and its result comes back through onData or
 * onError3 keyed by callbackId, which update the adapter, pageNo, the refresh layout and
 * statusView. A swipe-menu tap stores selectedPosition and opens a confirmation dialog whose
 * positive button calls cancelOrder.
 */
package com.daltaza.fkb.saas.android.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import adapter.StateListener;

import reimbursement.PersonPickHelper;
import app.approval.TripListModel;

import app.approval2.ApprovalListAdapter;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseListItemAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.view.PopUpWindowList;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import org.greenrobot.eventbus.Subscribe;

import app.invoice.ItemBinder;

import java.util.List;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.ScreenUtils;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements TextWatcher,
        DataCallback, ItemBinder, StateListener , OnItemMenuClickListener, TextView.OnEditorActionListener {

    private ClearEditText searchEditText;//搜索输入框
    private String searchKeyword;// 搜索关键字
    /**
     * Sent as the type filter on every request. It is read from the "type" extra and later
     * replaced from applyTypeValues or reimburseTypeValues when a type popup item is picked.
     */
    private int documentType;//类型
    /**
     * Every branch tests for 100 (approval list) or 101 (reimbursement list); initData creates
     * only the adapter matching the value.
     */
    private int pageType;//类型  申请单或报销单
    /**
     * Runs trip searches and trip cancellations; it is created in initData whatever the page type
     * is.
     */
    private TripListModel applyPresenter;
    private SmartRefreshLayout refreshLayout;
    //swipRecyclerView
    private SwipeRecyclerView recyclerView;
    //审批列表
    private ApprovalListAdapter applyAdapter;
    //  报销单列表
    private ReimburseListItemAdapter reimburseAdapter;
    //视图状态
    private StatusView statusView;
    //取消单据对话框
    private IOSDialog cancelDialog;
    /**
     * Adapter position of the row whose swipe menu was tapped. onItemClick sets it, and
     * cancelOrder and the cancel-success cases of onData both read it, so the dialog acts on that
     * row.
     */
    private int selectedPosition;
    /**
     * Runs reimbursement searches and cancellations and reports back through onData and onError3.
     */
    private PersonPickHelper presenter;
    /**
     * Set by the EventBus handler and consumed in onResume, so a matching event causes exactly one
     * automatic refresh the next time the screen resumes.
     */
    private boolean needRefresh;
    private TextView typeText;//单据类型
    private TextView timeText;//单据日期
    private View headView;
    /**
     * Popups anchored under typeText and timeText; dismissing either one hides both indicator
     * lines.
     */
    private PopUpWindowList typePopup;//popuwindow
    private PopUpWindowList timePopup;//popuwindow
    /**
     * Labels for the type popup, loaded from a string array chosen by pageType; typeIndex indexes
     * into it.
     */
    private String[] conditions;
    /**
     * Indicator lines under the type filter and the date filter; showTypeLine and hidePopupLines
     * toggle them.
     */
    private View stateLine;
    private View commitLine;
    //每页条数
    private final int pageSize = 10;
    /**
     * Indexed by the type popup position to give the approval documentType, e.g. index 2 sends
     * type 3.
     */
    private final int[] applyTypeValues = {1, 2, 3, 4, 5};//审批类型
    /**
     * Indexed by the type popup position for reimbursements. It is the inverse of the switch in
     * initData: type 60 selects index 5 and reimburseTypeValues[5] is 60, and 51 maps to 6 and 6
     * maps to 7 in the same way.
     */
    private final int[] reimburseTypeValues = {1, 2, 3, 4, 5, 60, 51, 6};//报销类型
    /**
     * Indexed by the date popup position to give periodCode; index 0 sends an empty code and index
     * 4 sends "4".
     */
    private final String[] periodCodes = {"", "1", "2", "3", "4", "5"};//时间段的编码
    /**
     * Next page to request. Refresh paths reset it to 1, and each non-empty page in onData
     * increments it, so a load-more always asks for the page after the last one received.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // After the base teardown, this activity is posted as a sticky event through EventSender.
        // registerEvents removes a sticky entry for this activity.
        super.onDestroy();
        EventSender.postSticky(this);

    }

    /**
     * Requests page pageNo with the current filters. Unlike refreshList, it leaves the adapter and
     * swipe menu alone. Pull-to-refresh, load-more and the retry button use it, and they set
     * pageNo beforehand. documentType is turned into a string, e.g. 3 becomes "3".
     */
    private void loadPageData() {
        //审批
        if (pageType == 100) {
            applyPresenter.searchTrips("" + documentType, pageNo, periodCode, searchKeyword);
        }
        //  报销单
        if (pageType == 101) {
            presenter.searchReimburse("" + documentType, pageNo, pageSize,
                    periodCode, searchKeyword);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        //如果搜索对话框为空设置关键字为空
        if (s.length() == 0) {
            searchKeyword = "";
        }
    }

    @SensorsDataInstrumented
    private void cancelOrder(DialogInterface dialog, int which) {
        if (pageType == 100) {
            ApplyListBean.DataBean.ResultBean bean = applyAdapter.getItem(selectedPosition);
            if (bean != null && bean.getOrderNo() != null) {
                applyPresenter.cancelTrip(bean.getOrderNo());
            }
        }
        if (pageType == 101) {
            ReimburseListBean.DataBean.ResultBean resultBean = reimburseAdapter.getItem(selectedPosition);
            if (resultBean != null && resultBean.getOrderNo() != null) {
                presenter.cancelReimbursement(resultBean.getOrderNo());
            }
        }
        // Reports the dialog click to the analytics SDK after the cancellation request has been
        // sent.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onData(Object data, int callbackId) {
        // Any success ends the request, so the loading dialog shown by the retry button is
        // dismissed before the callbackId is examined.
        LoadingDialogHelper.dismissAfter(0L);
        // 审批单
        if (pageType == 100) {
            // Trip callbacks: 1 is a first page, 2 a further page, 4 ends paging and 5 is a
            // finished cancellation.
            switch (callbackId) {
            //加载初始化数据
                case 1:
                    refreshLayout.finishRefresh();
                    ApplyListBean.DataBean data1 = ((ApplyListBean) data).getData();
                    List<ApplyListBean.DataBean.ResultBean> list = data1.getList();
                    // A non-empty first page replaces the rows and moves pageNo from 1 to 2.
                    // Paging stops once the adapter holds totalSize rows; for example, 7 rows with
                    // totalSize 7 disables load-more.
                    if (list.size() > 0) {
                        pageNo++;
                        applyAdapter.setItems(list);
                        if (applyAdapter.getItemCount() == data1.getTotalSize()) {
                            refreshLayout.setNoMoreData(true);
                        }
                        statusView.showContent();
                    } else {
                        // An empty result clears rows left from an earlier search before the empty
                        // view is shown.
                        applyAdapter.clearItems();
                        statusView.showEmpty();
                    }
                    break;
            //加载更多
                case 2:
                    ApplyListBean.DataBean data2 = ((ApplyListBean) data).getData();
                    List<ApplyListBean.DataBean.ResultBean> listMore = data2.getList();
                    // The rows are appended and pageNo advances only when the page has rows. An
                    // empty or null page leaves pageNo as it was, but the load-more animation is
                    // still finished below.
                    if (listMore != null && listMore.size() > 0) {
                        pageNo++;
                        applyAdapter.appendItems(listMore);
                        if (applyAdapter.getItemCount() == data2.getTotalSize()) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    refreshLayout.finishLoadMore();
                    break;
                // Stops the load-more animation and disables further paging.
                case 4:
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                    break;
               //取消单据
                case 5:
                    // Removes the row chosen in onItemClick, sends 1 through EventSender and shows
                    // a success toast.
                    applyAdapter.removeItem(selectedPosition);
                    EventSender.sendArg(1);
                    ToastUtils2.show(R.string.label_cancel_success);
                    break;
            }
        }
        // 报销单
        if (pageType == 101) {
            // Reimbursement callbacks follow the same pattern, except that a finished cancellation
            // arrives as 12.
            switch (callbackId) {
                //加载初始化数据
                case 1:
                    refreshLayout.finishRefresh();
                    ReimburseListBean.DataBean data1 = ((ReimburseListBean) data).getData();
                    List<ReimburseListBean.DataBean.ResultBean> list = data1.getList();

                    // Same first-page rule as the trip list: replace the data, advance pageNo, and
                    // disable paging when the adapter count reaches totalSize.
                    if (list.size() > 0) {
                        reimburseAdapter.setNewData(list);
                        pageNo++;
                        if (data1.getTotalSize() == reimburseAdapter.getItemCount()) {
                            refreshLayout.setNoMoreData(true);
                        }
                        statusView.showContent();
                    } else {
                        // Passing null to setNewData clears the rows before the empty view is
                        // shown.
                        reimburseAdapter.setNewData(null);
                        statusView.showEmpty();
                    }
                    break;
                //加载更多
                case 2:
                    // The load-more animation is finished before the page is read, whether or not
                    // the page has rows.
                    refreshLayout.finishLoadMore();
                    ReimburseListBean.DataBean dataMore = ((ReimburseListBean) data).getData();
                    List<ReimburseListBean.DataBean.ResultBean> listMore = dataMore.getList();
                    if (listMore != null && listMore.size() > 0) {
                        pageNo++;
                        reimburseAdapter.addData(listMore);
                        if (dataMore.getTotalSize() == reimburseAdapter.getItemCount()) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    break;
                //取消单据
                case 12:
                    // Removes the row at selectedPosition, which was stored when its swipe menu
                    // was tapped.
                    reimburseAdapter.remove(selectedPosition);
                    EventSender.sendArg(1);
                    ToastUtils2.show(R.string.label_cancel_success);
                    break;
            }
        }
    }

    @Override
    public void bindView(View view, int position) {
        // 审批类型单据
        if (applyAdapter != null) {
            ApplyListBean.DataBean.ResultBean bean = applyAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            if ("0".equals(bean.getAuditState())) {
                ActivityJump.openApplyCreateWithId(this, bean.getOrderNo(), 1);

            }
            else if ("2".equals(bean.getAuditState()) || "21".equals(bean.getAuditState())) {
                ActivityJump.openApplyDetailWithStatus(this, bean.getOrderNo(), 2, bean.getAuditState());

            }
            else {
                ActivityJump.openApplyDetailWithStatus(this, bean.getOrderNo(), 3, bean.getAuditState());
            }
        }
        //  报销单  类型
        if (reimburseAdapter != null) {
            ReimburseListBean.DataBean.ResultBean item = reimburseAdapter.getItem(position);
            // Defaults stand in when the row or its order number is missing, so such a row skips
            // the "0" branch and falls through to the final detail branch.
            String orderNo = "";
            String auditState = "";
            int reimType = 0;
            if (item != null && item.getOrderNo() != null) {
                orderNo = item.getOrderNo();
                auditState = item.getAuditState();
                reimType = item.getReimType();
            }
            if ("0".equals(auditState)) {

                // reimType 5 goes to the supplement screens. For editing, the row's trip order
                // number is passed along as well.
                if (reimType == 5) {
                    ActivityJump.openCreateSupplementReimburse(this, item.getOrderNo(),
                            item.getTripOrderNo(), 0);

                } else {
                    ActivityJump.openCreateReimburse(this, "",
                            orderNo, 0, false);
                }
            } else if ("2".equals(auditState)) {
                if (reimType == 5) {
                    ActivityJump.openReimburseDetail(this, orderNo,
                            2, false, true);
                } else {
                    ActivityJump.openReimburseDetailNotSupplement(this, orderNo,
                            2, false);
                }
            } else {
                if (reimType == 5) {
                    ActivityJump.openReimburseDetail(this, orderNo,
                            3, false, true);
                } else {
                    ActivityJump.openReimburseDetailNotSupplement(this, orderNo,
                            3, false);
                }
            }
        }
    }

    @Override
    public void onStateChanged2(boolean isException, int type) {
        // Only exceptions change the view: the offline view offers retryListener to reload page 1.
        if (isException) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down anywhere hides the keyboard and the search cursor before normal dispatch.
        // The touch listener on searchEditText runs during that same dispatch, so touching the box
        // itself makes the cursor visible again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this);
            searchEditText.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and then to onTouchEvent, the same steps
        // Activity.dispatchTouchEvent takes for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the screen; the click is reported to analytics afterwards.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        // Both extras default to -1 when absent; with -1 the type switch below selects index 0.
        documentType = getIntent().getIntExtra("type", -1);
        pageType = getIntent().getIntExtra("pageType", -1);
        //审批
        if (pageType == 100) {
            applyAdapter = new ApprovalListAdapter(this, documentType, 1);
            applyAdapter.setListener(this);
            // Only the approval list relabels the date filter; the reimbursement list keeps the
            // layout's label.
            timeText.setText(R.string.label_dep_date);
            conditions = getResources().getStringArray(R.array.search_condition_apply);
        }
        //   报销单
        if (pageType == 101) {
            reimburseAdapter = new ReimburseListItemAdapter();
            reimburseAdapter.setListener(this);
            conditions = getResources().getStringArray(R.array.search_condition_reimburse);
        }
        // Both request helpers are created whatever the page type is, and each one reports back to
        // this activity.
        applyPresenter = new TripListModel(this, this);
        applyPresenter.setListener(this);
        presenter = new PersonPickHelper(this, this);
        presenter.setUiCallback(this);
        cancelDialog = new IOSDialog(this);
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        // The positive button runs cancelOrder; the negative button has no listener, so the dialog
        // simply closes.
        cancelDialog.setPositiveButtonResId(R.string.positive,
                (dialog, which) -> cancelOrder(dialog, which));

        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        // Maps documentType to the type popup index, the inverse of applyTypeValues and
        // reimburseTypeValues. For example, type 4 selects index 3 and type 51 selects index 6,
        // while type 1 and unknown types select index 0.
        if (pageType == 100 || pageType == 101) {
            switch (documentType) {
                case 2:
                    typeIndex = 1;
                    break;
                case 3:
                    typeIndex = 2;
                    break;
                case 4:
                    typeIndex = 3;
                    break;
                case 5:
                    typeIndex = 4;
                    break;
                case 6:
                    typeIndex = 7;
                    break;
                case 51:
                    typeIndex = 6;
                    break;
                case 60:
                    typeIndex = 5;
                    break;
                default:
                    typeIndex = 0;
                    break;
            }
            // initData reads typePopup, timePopup and typeText, so it relies on initView having
            // assigned them. periodIndex is still -1 here because no period has been picked yet.
            typePopup.setItemsArray(typeIndex,conditions);
            typeText.setText(conditions[typeIndex]);
            timePopup.setItemsArray(periodIndex,getResources().getStringArray(R.array.search_condition_data));
        }
        //加载数据
        refreshList();
        //隐藏分割线
        hidePopupLines();
    }

    /**
     * 初始化视图控件
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Finds the views and registers this activity as text watcher and editor-action listener.
        // It also builds both popups, which initData and the click listeners use later.
        searchEditText = findViewById(R.id.et_search);
        headView = findViewById(R.id.head_view);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(this);
        //视图状态
        statusView = findViewById(R.id.status_view);
        typeText = findViewById(R.id.text_documents_type);
        timeText = findViewById(R.id.time_date);
        recyclerView = findViewById(R.id.recyclerView);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false);
        //分割线
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(this,
                        1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);//设置布局管理器
        refreshLayout = findViewById(R.id.refreshLayout);//下拉刷新布局
        stateLine = findViewById(R.id.vLineState);
        commitLine = findViewById(R.id.vLineCommitData);
        typePopup = new PopUpWindowList(this);
        // Dismissing a popup in any way, not only by picking an item, hides both indicator lines.
        typePopup.setOnDismissListener(() -> hidePopupLines());
        timePopup = new PopUpWindowList(this);
        timePopup.setOnDismissListener(() -> hidePopupLines());
        // Posting runs these calls later on the main thread, after this setup has returned and the
        // anchor views are attached.
        typeText.post(()-> showTypePopup());
        timeText.post(()-> showTimePopup());

    }

    private void showTypePopup() {
        typePopup.showUpList(typeText);
    }

    private void showTimePopup() {
        timePopup.showUpList(timeText);
    }

    /**
     * Position of the current type item in conditions; initData sets it from documentType, and a
     * popup pick replaces it.
     */
    private int typeIndex = -1;//类型索引
    /**
     * Position of the current date item; it stays -1 until a date is picked.
     */
    private int periodIndex = -1;
    /**
     * Period filter sent with every request; it is empty until a date item sets it from
     * periodCodes.
     */
    private String periodCode = "";//搜索条件

    /**
     * 监听刷新加载刷新
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and re-enables paging, keeping the current filters
        // and adapter.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        loadPageData();
    }

    /**
     * 监听刷新加载更多
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Relies on onData having already advanced pageNo, so this fetches the page after the last
        // one received.
        loadPageData();
    }

    /**
     * 监听EventBus事件发送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        // Only messages with what 1048593 and an arg1 other than 1 count. It sends 1 through
        // EventSender and sets needRefresh, so the list reloads once on the next onResume instead
        // of right away.
        if (msg.what == 1048593 && msg.arg1 != 1) {
            EventSender.sendArg(1);
            needRefresh = true;
        }
    }

    /**
     * 数据请求错误
     */
    @Override
    public void onError3(int callbackId) {
        // Failure callback shared by both helpers. The loading dialog is dismissed first, and then
        // the callbackId decides how much of the list is reset.
        LoadingDialogHelper.dismissAfter(0L);
        if (pageType == 100) {
            switch (callbackId) {
                // Clears the list, disables paging, stops both animations and shows the empty
                // view.
                case 3:
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                    applyAdapter.clearItems();
                    refreshLayout.finishRefresh();
                    statusView.showEmpty();
                    break;
                // A failed load-more only stops its animation. The rows and pageNo stay as they
                // are, so the next load-more asks for the same page again.
                case 2:
                    refreshLayout.finishLoadMore();
                    break;
                case 1:
                    // The rows are cleared before the count check, so the check sees zero and the
                    // page-lost view with retry is shown.
                    applyAdapter.clearItems();
                    refreshLayout.finishRefresh();
                    if (applyAdapter.getItemCount() == 0) {
                        statusView.showPageLose(retryListener);
                    }
                    break;

                // Same reset as case 1, but the page-lost view is shown without a count check.
                case 6:
                    refreshLayout.finishRefresh();
                    applyAdapter.clearItems();
                    statusView.showPageLose(retryListener);
                    break;
                case 4:
                    refreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        }
        if (pageType == 101) {
            switch (callbackId) {
                // Reimbursement failures mirror the trip cases, with 15 taking the place of 6.
                case 3:
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                    reimburseAdapter.setNewData(null);
                    refreshLayout.finishRefresh();
                    statusView.showEmpty();
                    break;
                case 2:
                    refreshLayout.finishLoadMore();
                    break;
                case 1:
                    reimburseAdapter.setNewData(null);
                    refreshLayout.finishRefresh();
                    if (reimburseAdapter.getItemCount() == 0) {
                        statusView.showPageLose(retryListener);
                    }
                    break;
                case 4:
                    refreshLayout.finishLoadMore();
                    break;
                // Clears the list and offers retry through the page-lost view.
                case 15:
                    refreshLayout.finishRefresh();
                    reimburseAdapter.setNewData(null);
                    statusView.showPageLose(retryListener);
                    break;
                default:
                    break;
            }
        }

    }

    // 重试按钮的监听器
    private final View.OnClickListener retryListener = (view) -> {
        // Shows a loading dialog, which the next onData or onError3 dismisses, then re-enables
        // paging and reloads page 1 with the current filters.
        LoadingDialogHelper.show(SearchActivity.this);
        refreshLayout.setNoMoreData(false);
        pageNo = 1;
        loadPageData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    @Override
    protected void registerEvents() {
        // Removes a sticky entry for this activity from EventSender, then sets up the status bar.
        EventSender.removeSticky(this);
        StatusBarHelper.setup(this);
    }

    // 单据类型点击
    private View.OnClickListener listener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Records the type click, marks the type indicator, presets the popup's selection from
            // typeIndex, and installs the item listener before showing the popup. The popup is
            // anchored under headView with a 10dp offset.
            TrackEvent clickEvent = new TrackEvent();
            clickEvent.setEventId("s_home_ToDo_search_type");
            clickEvent.setEventName("首页_待办事项_搜索_单据类型点击事件");
            EventTracker.track(clickEvent);
            showTypeLine(true);
            typePopup.setSelectedPosition(typeIndex);
            typePopup.setOnItemClickListener((text, index) -> {
                TrackEvent trackEvent = new TrackEvent();
                // Only positions 0 to 2 set an event id and name; the event is tracked whatever
                // the position.
                switch (index){
                    case 0:
                        trackEvent.setEventId("s_home_ToDo_search_type_all");
                        trackEvent.setEventName("首页_待办事项_搜索_单据类型_全部点击事件");
                        break;
                    case 1:
                        trackEvent.setEventId("s_home_ToDo_search_type_apply");
                        trackEvent.setEventName("首页_待办事项_搜索_单据类型_出差申请单点击事件");
                        break;
                    case 2:
                        trackEvent.setEventId("s_home_ToDo_search_type_Reimbursement");
                        trackEvent.setEventName("首页_待办事项_搜索_单据类型_差旅报销单点击事件");
                        break;
                }
                EventTracker.track(trackEvent);
                // The picked position selects documentType from the array for the current page
                // type; for example, reimbursement position 6 sends type 51.
                typeIndex = index;
                typeText.setText(text);
                // 审批单
                if (pageType == 100) {
                    documentType = applyTypeValues[index];
                } else {
                    documentType = reimburseTypeValues[index];
                }
                // Only the approval adapter is told the new type; the reimbursement adapter has no
                // such setter call.
                if (applyAdapter != null) {
                    applyAdapter.setApplyType(documentType);
                }

                hidePopupLines();
                // Picking a type restarts the search from page 1 with the new documentType.
                refreshList();
            });
            new XPopup.Builder(SearchActivity.this)
                    .dismissOnTouchOutside(Boolean.TRUE)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .atView(headView)
                    .popupPosition(PopupPosition.Bottom)
                    .moveUpToKeyboard(Boolean.FALSE)
                    .hasShadowBg(Boolean.FALSE)
                    .isRequestFocus(true)
                    .offsetY(XPopupUtils.dp2px(SearchActivity.this, 10.0F))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(typePopup)
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    // 提交日期点击
    private View.OnClickListener listenerTimeVer = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Records the date click, marks the date indicator, presets the selection from
            // periodIndex, installs the item listener and shows timePopup the same way the type
            // popup is shown.
            TrackEvent clickEvent = new TrackEvent();
            clickEvent.setEventId("s_home_ToDo_search_submitdate");
            clickEvent.setEventName("首页_待办事项_搜索_提交日期点击事件");
            EventTracker.track(clickEvent);
            showTypeLine(false);
            timePopup.setSelectedPosition(periodIndex);
            timePopup.setOnItemClickListener((text, index) -> {

                TrackEvent trackEvent = new TrackEvent();
                switch (index){
                    case 0:
                        trackEvent.setEventId("s_home_ToDo_search_all_all");
                        trackEvent.setEventName("首页_待办事项_搜索_全部_全部点击事件");
                        break;
                    case 1:
                        trackEvent.setEventId("s_home_ToDo_search_week");
                        trackEvent.setEventName("首页_待办事项_搜索_近一周点击事件");
                        break;
                    case 2:
                        trackEvent.setEventId("s_home_ToDo_search_Halfmonth");
                        trackEvent.setEventName("首页_待办事项_搜索_近半个月点击事件");
                        break;
                    case 3:
                        trackEvent.setEventId("s_home_ToDo_search_month");
                        trackEvent.setEventName("首页_待办事项_搜索_近一个月点击事件");
                        break;
                    case 4:
                        trackEvent.setEventId("s_home_ToDo_search_threemonth");
                        trackEvent.setEventName("首页_待办事项_搜索_近三个月点击事件");
                        break;
                    case 5:
                        trackEvent.setEventId("s_home_ToDo_search_halfyear");
                        trackEvent.setEventName("首页_待办事项_搜索_近半年点击事件");
                        break;
                }
                EventTracker.track(trackEvent);
                // The picked position selects periodCode; for example, position 5 sends "5". The
                // list then reloads from page 1 and both indicators are hidden.
                periodIndex = index;
                timeText.setText(text);
                periodCode = periodCodes[index];
                refreshList();
                hidePopupLines();

            });
            new XPopup.Builder(SearchActivity.this)
                    .dismissOnTouchOutside(Boolean.TRUE)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .atView(headView)
                    .popupPosition(PopupPosition.Bottom)
                    .moveUpToKeyboard(Boolean.FALSE)
                    .hasShadowBg(Boolean.FALSE)
                    .isRequestFocus(true)
                    .offsetY(XPopupUtils.dp2px(SearchActivity.this, 10.0F))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(timePopup)
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * 隐藏筛选指示线
     */
    private void hidePopupLines() {
        // INVISIBLE keeps the lines' space in the layout, so the filter bar does not shift when
        // they toggle.
        stateLine.setVisibility(View.INVISIBLE);
        commitLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示筛选指示线
     */
    private void showTypeLine(boolean isState) {
        // True marks the type filter and false marks the date filter; the other line is always
        // hidden, so at most one shows.
        if (isState) {
            stateLine.setVisibility(View.VISIBLE);
            commitLine.setVisibility(View.INVISIBLE);
        } else {
            stateLine.setVisibility(View.INVISIBLE);
            commitLine.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        // Starts a fresh search from page 1, re-enables paging and reattaches the adapter for the
        // page type. Filter picks and the keyboard search action use it.
        refreshLayout.setNoMoreData(false);
        pageNo = 1;
        //审批单
        if (pageType == 100) {
            // setupSwipeMenu detaches the adapter before installing the menu creator, so the
            // adapter is set again only afterwards.
            setupSwipeMenu();
            recyclerView.setOnItemMenuClickListener(this);
            //设置适配器
            recyclerView.setAdapter(applyAdapter);
            // 列表加载数据
            applyPresenter.searchTrips("" + documentType, pageNo, periodCode, searchKeyword);
        } else {//报销单
            setupSwipeMenu();
            recyclerView.setOnItemMenuClickListener(this);
            //设置适配器
            recyclerView.setAdapter(reimburseAdapter);
            // 列表加载数据
            presenter.searchReimburse("" + documentType, pageNo, pageSize,
                    periodCode, searchKeyword);
        }
    }

    private void setupSwipeMenu() {
        // Detaches the current adapter so that the menu creator is installed while no adapter is
        // attached.
        recyclerView.setAdapter(null);
        // The creator looks up a row using the viewType it is given and builds a right menu only
        // for cancellable rows. Those are trip rows whose state is neither "2" nor "3", and
        // reimbursement rows in state "0".
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {

            // Widths of the two menu items: a 10dp blank item followed by a 70dp delete icon.
            int width = ScreenUtils.dpToPx(this, 10);
            int height = ScreenUtils.dpToPx(this, 70);
            String auditState = "";
            // 报销单
            if (pageType == 101) {
                ReimburseListBean.DataBean.ResultBean resultBean =
                        reimburseAdapter.getItem(viewType);
                if (resultBean != null && resultBean.getAuditState() != null) {
                    auditState = resultBean.getAuditState();
                }
            }
            boolean canReceive = false;
            // 审批单
            if (applyAdapter != null) {
                ApplyListBean.DataBean.ResultBean bean = applyAdapter.getItem(viewType);
                if (bean != null && !"2".equalsIgnoreCase(bean.getAuditState())
                        && !"3".equalsIgnoreCase(bean.getAuditState())) {
                    canReceive = true;
                }
            }
            if ((pageType == 100 && canReceive)
                    || (pageType == 101 && "0".equalsIgnoreCase(auditState))) {
                SwipeMenuItem editItem = new SwipeMenuItem(this);
                editItem.setHeight(Color.WHITE);
                editItem.setWidth(width);
                rightMenu.addMenuItem(editItem);
                SwipeMenuItem addAction = new SwipeMenuItem(this);
                addAction.setImage(R.drawable.common_icon_list_card_delete);
                addAction.setHeight(Color.WHITE);
                addAction.setWidth(height);
                rightMenu.addMenuItem(addAction);
            }
        });
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Closes the menu before the dialog opens and stores the row for cancelOrder.
        menuBridge.closeMenu(); // 关闭侧滑菜单.
        int menuPosition = menuBridge.getDirection();
        selectedPosition = adapterPosition;
        // 撤销
        if (menuPosition == -1) {
            cancelDialog.show();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        // Wires the back button, both filter texts, pull-to-refresh and load-more to the handlers
        // in this class.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        //单据类型
        typeText.setOnClickListener(listener);
        //下拉刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        //加载更多
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //提交日期
        timeText.setOnClickListener(listenerTimeVer);
        // Returning false lets the edit text handle the touch as usual; the listener only shows
        // the cursor again on touch-down.
        searchEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                searchEditText.setCursorVisible(true);
            }
            return false;
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search. The trimmed text becomes the keyword,
        // and the list reloads from page 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = v.getText().toString().trim();
            refreshList();
            AppUtils.hideSoftInput(this);
            searchEditText.setCursorVisible(false);
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh so the reload happens once. autoRefresh goes
        // through the pull-to-refresh callback, so paging restarts from page 1.
        if (needRefresh) {
            needRefresh = false;
            refreshLayout.autoRefresh();
        }
    }
}
