/*
 * Runs a search screen over approval items, with three filter popups (to-do state, document type,
 * submission date), a keyword box, a sort toggle and a paged pull-to-refresh list. Each filter
 * pick, keyword search or sort tap resets paging to page 1 and asks ApproveModel for ten items.
 * Results come back through onData or onError3, keyed by request code 1 for a first page and 2 for
 * a further page. The shared fields currentType, documentType, dateValue, mSearchWord, currentSort
 * and mCurrentPage together make up the query that requestList sends, so changing any of them only
 * matters once a request is made.
 */
package com.daltaza.fkb.saas.android.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.adapter.ApprovalListAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.approval.ApproveModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.view.PopUpWindowList;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.ApprovalRouter;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import app.callback3.RangeCallback;


import app.request.NetworkExtendKt;

import adapter.StateListener;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.user.UserManager;

import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

/**
 * 审批搜索界面
 */
public class SearchApprovalActivity extends BaseActivity implements TextWatcher, DataCallback, StateListener, RangeCallback, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    // 当前弹出的下拉列表
    private PopUpWindowList statePopup;
    /**
     * Each of the three popups is built once in initData and reused every time its header is
     * tapped; dismissing one hides its own indicator.
     */
    private PopUpWindowList typePopup;
    private PopUpWindowList datePopup;

    // 0：单据类型 1：待办事项 2：提交日期
    private int currentPage;

    /**
     * Pull-to-refresh container whose refresh and load-more callbacks map to request codes 1 and
     * 2.
     */
    private SmartRefreshLayout rlApprove;
    private SwipeRecyclerView apprList;
    private ClearEditText etSearch;
    private ApprovalListAdapter listAdapter;
    /**
     * Loads the list and reports back to this activity through DataCallback and StateListener; it
     * must exist before reloadList runs.
     */
    private ApproveModel mvpPresenter;
    private StatusView statusView;
    /**
     * Next page to request, starting at 1; it is incremented after every successful response, so
     * after page 1 loads it already points at page 2.
     */
    private int mCurrentPage = 1;
    /**
     * Null until the first search action; emptied when the box is cleared but not sent until the
     * next request.
     */
    private String mSearchWord;
    private TextView sortView;
    //是否需要刷新
    private boolean needRefresh;

    private TextView todoTextView;
    private TextView documentTypeTextView;
    private TextView submissionDateTextView;
    private View todoIndicator;
    private View documentTypeIndicator;
    private View submissionDateIndicator;

    /**
     * Indexed by the document-type popup position, so for example position 2 sends "3"; the order
     * must match the entries of R.array.search_condition_approve.
     */
    private final String[] documentTypeValues = new String[] {
            "", "1", "3", "5", "6", "7", "8", "9", "11", "13", "30", "35", "-1"
    };
    /**
     * Sent with every request; it starts empty and changes only in onTypeSelected.
     */
    private String documentType = "";

    /**
     * Anchor view that all three popups drop down from.
     */
    private View headView;

    /**
     * Query type sent to the server and given to each new adapter; it comes from the "type" intent
     * extra (default -1) and later from conditionValues, and 10 makes onData read the trip list
     * instead of the normal list.
     */
    private int currentType;

    /**
     * Shown on the failure and offline pages; restarts from page 1 with request code 1 on the
     * current adapter, without rebuilding it as reloadList does.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            rlApprove.setNoMoreData(false);
            mCurrentPage = 1;
            LoadingDialogHelper.show(SearchApprovalActivity.this);
            loadList(true);
            // 神策埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    // 待办事项
    private int stateIndex = -1;
    /**
     * Selected positions handed to the popups as their highlighted item; -1 means nothing is
     * chosen yet.
     */
    private int documentTypeIndex = -1;
    private int dateIndex = -1;

    /**
     * Display texts and query values for the to-do popup, filled in initData from the same setting
     * so that index i of one matches index i of the other.
     */
    private String[] conditionDisplayTexts;
    private int[] conditionValues;
    /**
     * Indexed by the date popup position, so position 3 sends "3"; must line up with
     * R.array.search_condition_data.
     */
    private final String[] conditionDates = new String[] {
            "", "1", "2", "3", "4", "5"
    };
    /**
     * Null until a date is picked, so earlier requests send no date value.
     */
    private String dateValue;
    /**
     * Picks which pair of condition arrays is used; when true an extra value 10 sits at index 1
     * and every later index shifts by one.
     */
    private boolean isReimSetting;
    private UserManager userConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_approve;
    }

    /**
     * 设置点击与刷新监听
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // Views are only looked up in initView, so this must run after it.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        // 排序点击事件
        sortView.setOnClickListener(this::onSortClick);
        // 搜索点击事件
        etSearch.setOnTouchListener(this::onSearchTouch);
        // The same activity handles both refresh and load-more; see onRefresh and onLoadMore.
        rlApprove.setOnRefreshListener(this);
        rlApprove.setOnLoadMoreListener(this);

        // 点击待办事项
        todoTextView.setOnClickListener(this::showStatePopup);

        // 单据类型
        documentTypeTextView.setOnClickListener(this::showTypePopup);

        // 提交日期
        submissionDateTextView.setOnClickListener(this::showDatePopup);


    }

    @Override
    protected void initConfig() {
        // Paired with postSticky in onDestroy.
        EventSender.removeSticky(this);
        StatusBarHelper.init(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onData(Object response, int requestCode) {
        // Dismissed on every response, including codes this switch ignores.
        LoadingDialogHelper.dismiss();
        ApproveListBean dataBean;
        List<ApproveListBean.DataBean.ListBean> list;
        switch (requestCode) {
            case 1:
                // Request code 1 is a first page: the list is replaced, not appended.
                rlApprove.finishRefresh();
                dataBean = (ApproveListBean) response;
                ApproveListBean.DataBean data = dataBean.getData();

                // A missing data block is treated like an empty result.
                if (null == data) {
                    listAdapter.clearAll();
                    statusView.showEmpty();
                    sortView.setVisibility(View.GONE);
                    return;
                }
                if (currentType == 10) {
                    list = data.getTripList();
                } else {
                    list = data.getList();
                }
                // The sort button only appears when there are at least two rows to order.
                if (list != null && list.size() > 0) {
                    if (list.size() < 2) {
                        sortView.setVisibility(View.GONE);
                    } else {
                        sortView.setVisibility(View.VISIBLE);
                    }
                    // The server's order flag overrides the local toggle, so the label always
                    // shows the order the data came back in.
                    currentSort = data.getOrderFlag();
                    updateSortText();
                    statusView.showContent();
                    listAdapter.replaceItems(list);

                    //判断当前页是否为最后一页
                    if (data.getTotalPage() == mCurrentPage) {
                        rlApprove.setNoMoreData(true);
                    }

                    // Advanced only after a non-empty page, so an empty result leaves the counter
                    // at the page that was asked for.
                    mCurrentPage++;
                } else {
                    sortView.setVisibility(View.GONE);
                    listAdapter.clearAll();
                    statusView.showEmpty();
                }
                break;

            case 2:
                // Request code 2 is a further page, appended to the rows already shown.
                rlApprove.finishLoadMore();
                dataBean = (ApproveListBean) response;
                data = dataBean.getData();
                if (currentType == 10) {
                    list = data.getTripList();
                } else {
                    list = data.getList();
                }
                listAdapter.appendItems(list);

                //判断当前页是否为最后一页
                if (data.getTotalPage() == mCurrentPage) {
                    rlApprove.setNoMoreData(true);
                }
                mCurrentPage++;
                break;

            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down anywhere closes the keyboard and hides the search cursor; onSearchTouch
        // shows the cursor again when the touch lands in the box.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 自动隐藏软键盘
            AppUtils.hideSoftInput(this);
            etSearch.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    public void initData() {
        userConfig = UserManager.getInstance(this);
        // Read before any popup is filled, because it decides the length and order of the to-do
        // arrays.
        isReimSetting = userConfig.hasOpenReimbursedList();
        // Example: with the setting on, index 2 maps to 7; with it off, index 2 maps to 8.
        if (isReimSetting) {
            conditionValues = new int[] {
                    100, 10, 7, 8, 9, 11
            };
            conditionDisplayTexts = getResources().getStringArray(R.array.search_condition_approve_text2);
        } else {
            conditionValues = new int[] {
                    100, 7, 8, 9, 11
            };
            conditionDisplayTexts = getResources().getStringArray(R.array.search_condition_approve_text);
        }
        // Marks the to-do header as the active one; hideIndicators at the end of this method still
        // hides every indicator.
        currentPage = 1;
        currentType = getIntent().getIntExtra("type", -1);
        // 点击待办事项
        statePopup = new PopUpWindowList(this);
        // Binding is posted so it runs after initData returns, once the anchor views are in place.
        todoTextView.post(this::bindStatePopup);

        // 单据类型
        typePopup = new PopUpWindowList(this);
        documentTypeTextView.post(this::bindTypePopup);

        // 提交日期
        datePopup = new PopUpWindowList(this);
        submissionDateTextView.post(this::bindDatePopup);

        // Each popup clears its own header indicator when it closes, whichever way it is
        // dismissed.
        statePopup.setOnDismissListener(this::hideTodoIndicator);
        typePopup.setOnDismissListener(this::hideTypeIndicator);
        datePopup.setOnDismissListener(this::hideDateIndicator);
        // 实例化presenter
        mvpPresenter = new ApproveModel(this, this);
        mvpPresenter.setListener(this);

        // Needs typePopup and conditionDisplayTexts, so it must come after both are set above.
        updateTodoText();

        // First load of the screen; it needs mvpPresenter, created just above.
        reloadList();
        hideIndicators();
    }

    private void hideIndicators() {
        documentTypeIndicator.setVisibility(View.GONE);
        todoIndicator.setVisibility(View.GONE);
        submissionDateIndicator.setVisibility(View.GONE);
    }

    /**
     * Chooses stateIndex as the position of currentType inside conditionValues, so the to-do
     * header starts out showing the type the screen was opened with. Example: type 9 gives index 4
     * with the reimbursement setting on, where conditionValues[4] is 9, and index 3 with it off.
     * Type 10 always gives 1, since it only appears in the longer array. Any other type leaves
     * stateIndex at -1 and the header text unchanged.
     */
    private void updateTodoText() {
        switch (currentType) {
            case 7:
                if (isReimSetting) {
                    stateIndex = 2;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                } else {
                    stateIndex = 1;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                }
                break;
            case 8:
                if (isReimSetting) {
                    stateIndex = 3;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                } else {
                    stateIndex = 2;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                }
                break;
            case 9:
                if (isReimSetting) {
                    stateIndex = 4;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                } else {
                    stateIndex = 3;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                }
                break;
            case 10:
                stateIndex = 1;
                typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                todoTextView.setText(conditionDisplayTexts[stateIndex]);
                break;
            case 11:
                if (isReimSetting) {
                    stateIndex = 5;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                } else {
                    stateIndex = 4;
                    typePopup.setItemsArray(stateIndex, conditionDisplayTexts);
                    todoTextView.setText(conditionDisplayTexts[stateIndex]);
                }
                break;
            default:
                break;
        }
        // 切换箭头
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sgcc_icon_slider_searchbar_shaixuan_arrow1);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            todoTextView.setCompoundDrawables(
                    null, null,
                    drawable, null
            );
        }
    }

    /**
     * Attaches the popup to its header and loads its texts with the current selection highlighted.
     */
    private void bindStatePopup() {
        statePopup.showUpList(todoTextView);
        statePopup.setItemsArray(stateIndex, conditionDisplayTexts);
    }

    private void bindTypePopup() {
        typePopup.showUpList(documentTypeTextView);
        typePopup.setItemsArray(documentTypeIndex, getResources().getStringArray(R.array.search_condition_approve));
    }

    private void bindDatePopup() {
        datePopup.showUpList(submissionDateTextView);
        datePopup.setItemsArray(dateIndex, getResources().getStringArray(R.array.search_condition_data));
    }

    /**
     * 点击待办事项
     */
    @SensorsDataInstrumented
    private void showStatePopup(View v) {
        // Marks the to-do header as active for updateIndicators below.
        currentPage = 1;
        // The item listener is set again on each tap, so the latest handler is always in place
        // when the popup shows.
        statePopup.setOnItemClickListener(this::onStateSelected);
        // Every popup opens under headView, offset 10dp down, without animation or dimmed
        // background, and closes on an outside touch or back press.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(headView)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .offsetY(XPopupUtils.dp2px(this, 10))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(statePopup)
                .show();
        updateIndicators();
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 单据类型
     */
    @SensorsDataInstrumented
    private void showTypePopup(View v) {
        // Document type is page 0 in the currentPage numbering used by updateIndicators.
        currentPage = 0;
        // 搜索框类型点击事件
        TrackEvent documentStatisticsEvent = new TrackEvent();
        documentStatisticsEvent.setEventId("s_home_ToDo_search_type");
        documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据类型点击事件");
        EventTracker.track(documentStatisticsEvent);
        typePopup.setOnItemClickListener(this::onTypeSelected);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(headView)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .offsetY(XPopupUtils.dp2px(this, 10))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(typePopup)
                .show();
        updateIndicators();
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交日期
     */
    @SensorsDataInstrumented
    private void showDatePopup(View v) {
        // Submission date is page 2 in the currentPage numbering.
        currentPage = 2;
        // 提交日期点击事件
        TrackEvent documentStatisticsEvent = new TrackEvent();
        documentStatisticsEvent.setEventId("s_home_ToDo_search_submitdate");
        documentStatisticsEvent.setEventName("首页_待办事项_搜索_提交日期点击事件");
        EventTracker.track(documentStatisticsEvent);
        datePopup.setOnItemClickListener(this::onDateSelected);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .atView(headView)
                .popupPosition(PopupPosition.Bottom)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .isRequestFocus(true)
                .offsetY(XPopupUtils.dp2px(this, 10))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(datePopup)
                .show();
        updateIndicators();
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A negative position means no item was picked, so nothing changes and no request is made.
     */
    private void onStateSelected(String content, int position) {
        if (position < 0) {
            return;
        }
        TrackEvent documentStatisticsEvent = new TrackEvent();
        // Only positions 1 to 3 are given an event id and name here.
        switch (position) {
            case 1:
                documentStatisticsEvent.setEventId("s_home_ToDo_search_state_ToApproval");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据状态_待审批事件");
                break;
            case 2:
                documentStatisticsEvent.setEventId("s_home_ToDo_search_state_Approval");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据状态_已审批事件");
                break;
            case 3:
                documentStatisticsEvent.setEventId("s_home_ToDo_search_state_Refused");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据状态_被驳回事件");
                break;
        }
        EventTracker.track(documentStatisticsEvent);
        stateIndex = position;
        todoTextView.setText(content);
        // Example: with the reimbursement setting on, position 1 gives type 10, which switches
        // parsing in onData to the trip list.
        currentType = conditionValues[position];
        // A full reload is needed because the adapter is built for a specific type.
        reloadList();
    }

    private void onTypeSelected(String content, int position) {
        if (position < 0) {
            return;
        }
        TrackEvent documentStatisticsEvent = new TrackEvent();
        // Only positions 0 to 3 are given an event id and name here.
        switch (position) {
            case 0:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_type_all");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据类型_全部点击事件");
                break;
            case 1:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_type_apply");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据类型_出差申请单点击事件");
                break;
            case 2:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_type_Reimbursement");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据类型_差旅报销单点击事件");
                break;
            case 3:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_type_DailyReimbursement");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_单据类型_日常报销点击事件");
                break;
        }
        EventTracker.track(documentStatisticsEvent);
        documentTypeIndex = position;
        documentTypeTextView.setText(content);
        // Position must be below the 13 entries of documentTypeValues.
        documentType = documentTypeValues[position];
        reloadList();
    }

    private void onDateSelected(String content, int position) {
        if (position < 0) {
            return;
        }
        TrackEvent documentStatisticsEvent = new TrackEvent();
        // Positions 0 to 5 each have an event, matching the six entries of conditionDates.
        switch (position) {
            case 0:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_all_all");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_全部_全部点击事件");
                break;
            case 1:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_week");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_近一周点击事件");
                break;
            case 2:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_Halfmonth");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_近半个月点击事件");
                break;
            case 3:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_month");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_近一个月点击事件");
                break;
            case 4:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_threemonth");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_近三个月点击事件");
                break;
            case 5:
                // 点击事件
                documentStatisticsEvent.setEventId("s_home_ToDo_search_halfyear");
                documentStatisticsEvent.setEventName("首页_待办事项_搜索_近半年点击事件");
                break;
        }
        EventTracker.track(documentStatisticsEvent);
        dateIndex = position;
        submissionDateTextView.setText(content);
        // Position must be below the 6 entries of conditionDates.
        dateValue = conditionDates[position];
        reloadList();
    }

    /**
     * Starts the list over for new filters: loading is reopened, the page resets to 1 and a new
     * adapter for the current type replaces the old one, so old rows vanish at once instead of
     * waiting for the response. It then sends request code 1, so onData treats the reply as a
     * first page.
     */
    private void reloadList() {
        // 使处于加载更多状态中为允许状态
        rlApprove.setNoMoreData(false);
        mCurrentPage = 1;
        listAdapter = new ApprovalListAdapter(this, currentType, false);
        // The adapter reports row buttons to onRangeChanged and row taps to onItemClick.
        listAdapter.setHolderCallback(this);
        listAdapter.setItemListener(this::onItemClick);
        apprList.setAdapter(listAdapter);
        requestList(1);
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            etSearch.setCursorVisible(true);
        }
        // Returning false lets the edit text still handle the touch normally.
        return false;
    }

    @SensorsDataInstrumented
    private void onSortClick(View v) {
        // Flips between 0 and 1; the refresh result can set it again from the server's order flag.
        currentSort = currentSort == 0 ? 1 : 0;
        LoadingDialogHelper.show(SearchApprovalActivity.this);
        // Refreshes with the current adapter instead of reloadList, so rows stay visible until the
        // new page arrives.
        onRefresh(rlApprove);
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // init搜索框
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        headView = findViewById(R.id.head_view);
        //设置输入框里面内容发生改变的监听
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        statusView = (StatusView) findViewById(R.id.status_view);
        sortView = (TextView) findViewById(R.id.sort_text);

        documentTypeTextView = findViewById(R.id.mp_sa_document_type_text_view);
        documentTypeIndicator = findViewById(R.id.mp_sa_document_type_indicator_view);
        todoTextView = findViewById(R.id.mp_sa_todo_text_view);
        todoIndicator = findViewById(R.id.mp_sa_todo_indicator_view);
        submissionDateTextView = findViewById(R.id.mp_sa_submission_date_text_view);
        submissionDateIndicator = findViewById(R.id.mp_sa_submission_date_indicator_view);

        //初始化审批列表
        apprList = (SwipeRecyclerView) findViewById(R.id.apply_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        apprList.setLayoutManager(linearLayoutManager);
        // Divider drawn from a rounded shape resource, with none after the last row.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowLastDivider(false);
        apprList.addItemDecoration(dividerItemDecoration);
        //RefreshLayout
        rlApprove = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Sets the date header's default label; the other two headers keep their layout text until
        // a pick or updateTodoText changes them.
        submissionDateTextView.setText(getResources().getString(R.string.date_of_submission));
    }

    /**
     * Runs on the main thread, so setting needRefresh here cannot race with onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only one message code is handled, and only when arg1 is not 1; the reply sent here
        // carries arg1 1.
        if (message.what == 1048593 && message.arg1 != 1) {
            EventSender.sendArg(1);
            //用于返回时进行刷新
            needRefresh = true;
        }
    }

    @Override
    public void onError3(int error) {
        LoadingDialogHelper.dismiss();
        // Error codes follow the request codes: 1 for a first page, 2 for a further page.
        switch (error) {
            // 刷新错误
            case 1:
                // A failed first page clears the rows so the failure page with retry can be shown.
                listAdapter.clearAll();
                rlApprove.finishRefresh();
                sortView.setVisibility(View.GONE);
                if (listAdapter.getItemCount() == 0) {
                    statusView.showPageLose(retryClickListener);
                }
                break;
            // 加载更多错误
            case 2:
                // A failed further page keeps the rows already shown and only stops the loading
                // footer.
                rlApprove.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with removeSticky in initConfig.
        EventSender.postSticky(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; other actions fall through to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Surrounding whitespace is trimmed before the keyword is used in the query.
            mSearchWord = v.getText().toString().trim();
            reloadList();
            // 搜索完毕收起键盘
            // 自动隐藏软键盘
            AppUtils.hideSoftInput(this);
            etSearch.setCursorVisible(false);
            // Returning true marks the action as handled.
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so each message causes at most one reload.
        if (needRefresh) {
            needRefresh = false;
            onRefresh(rlApprove);
        }
    }

    @Override
    public void onStateChanged2(boolean isError, int requestCode) {
        // Only errors switch the page; the success path is handled in onData and onError3.
        if (isError) {
            statusView.showNoOffline(retryClickListener);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box empties the keyword, but the list is only reloaded on the next search
        // or refresh.
        if (s.length() == 0) {
            mSearchWord = "";
        }
    }

    /**
     * Opens the create-reimbursement screen from a tapped row, using fields copied into an
     * apply-list bean. Rows whose relation value is 6 carry a training course number; all others
     * carry a travel city name. The bean is sent as JSON with the order number, and the final
     * false here differs from the true passed by onRangeChanged. Without a reimbursement template
     * the user only sees a toast.
     */
    private void onItemClick(View view, int adapterPosition) {
        //如果没有获取到点击,则直接返回
        if (adapterPosition < 0) {
            return;
        }
        // Gate read from the user settings on each tap, so it reflects the current setting.
        if (userConfig.hasReimbursementTemplate()) {
            ApproveListBean.DataBean.ListBean mListBean;
            // Uses the adapter that reloadList last installed, so the position must refer to that
            // adapter's rows.
            mListBean = listAdapter.getItems().get(adapterPosition);
            ApplyListBean.DataBean.ResultBean dataBean = new ApplyListBean.DataBean.ResultBean();
            // 依次封装申请单实体类bean
            if (6 == mListBean.getIsRelation()) {
                dataBean.setStartDate(mListBean.getStartDate());
                dataBean.setEndDate(mListBean.getEndDate());
                dataBean.setTrainingCourseNumber(mListBean.getTrainingCourseNumber());
                dataBean.setProposerName(mListBean.getProposerName());
                dataBean.setAccompanyName(mListBean.getAccompanyName());
                dataBean.setIsRelation(mListBean.getIsRelation());
                dataBean.setServiceType(mListBean.getServiceType());
                dataBean.setNoReimbursement(mListBean.isNoReimbursement());
                dataBean.setOrderNo(mListBean.getOrderNo());
            } else {
                dataBean.setStartDate(mListBean.getStartDate());
                dataBean.setEndDate(mListBean.getEndDate());
                dataBean.setTravelCityName(mListBean.getTravelCityName());
                dataBean.setProposerName(mListBean.getProposerName());
                dataBean.setAccompanyName(mListBean.getAccompanyName());
                dataBean.setIsRelation(mListBean.getIsRelation());
                dataBean.setServiceType(mListBean.getServiceType());
                dataBean.setNoReimbursement(mListBean.isNoReimbursement());
                dataBean.setOrderNo(mListBean.getOrderNo());
            }
            String beanData = NetworkExtendKt.getGson().toJson(dataBean);
            ActivityJump.openCreateReimburse(this, beanData, dataBean.getOrderNo(), 1, false);
        } else {
            ToastUtils2.show(R.string.this_feature_is_not_available);
        }
    }

    /**
     * Handles row buttons from the adapter: index 2 opens the approval route for the row with the
     * current page type, and index 4 opens reimbursement creation from the row through the
     * seven-argument bean constructor. Any other index, or position -1, does nothing.
     */
    @Override
    public void onRangeChanged(int index, int position) {
        if (-1 == position) {
            return;
        }
        ApproveListBean.DataBean.ListBean mListBean = listAdapter.getItem(position);
        if (2 == index) {
            ApprovalRouter router = new ApprovalRouter(this);
            router.setPageType(currentType);
            router.route(mListBean);
        } else if (4 == index) {
            ApplyListBean.DataBean.ResultBean applyBean = new ApplyListBean.DataBean.ResultBean(
                    mListBean.getOrderNo(),
                    mListBean.getTravelCityName(),
                    mListBean.getStartDate(),
                    mListBean.getEndDate(),
                    mListBean.getProposerName(),
                    mListBean.getAccompanyName(),
                    mListBean.getReason());
            applyBean.setIsRelation(mListBean.getIsRelation());
            applyBean.setServiceType(mListBean.getServiceType());
            // This path serialises with JsonUtils and passes true, unlike onItemClick which uses
            // Gson and false.
            String beanData = JsonUtils.toJson3(applyBean);
            ActivityJump.openCreateReimburse(this, beanData, mListBean.getOrderNo(), 1, true);
        }
    }

    /**
     * Sort order sent with every request; it is flipped by onSortClick and set from the server's
     * order flag after each non-empty first page.
     */
    private int currentSort = 0; // 0：倒序 1：正序

    /**
     * Pull-down refresh, also called from onSortClick and onResume; it keeps the current adapter
     * and asks for page 1 with request code 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mCurrentPage = 1;
        // 使处于加载更多状态中为允许状态
        refreshlayout.setNoMoreData(false);
        loadList(true);
    }

    private void requestList(int what) {
        // Pages are always ten rows; the request code is passed through so the reply reaches the
        // right onData branch.
        mvpPresenter.loadApproveList(currentType, mCurrentPage, 10, what, mSearchWord, dateValue, documentType, "flow/pub/listflowtaskandhis", currentSort);
    }

    private void loadList(boolean isRefresh) {
        // Maps to the request codes onData and onError3 switch on: 1 for refresh and 2 for
        // load-more. The local name hides the field of the same name.
        int currentType = isRefresh ? 1 : 2;
        requestList(currentType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for mCurrentPage, already advanced past the last page that loaded.
        loadList(false);
    }

    private void updateSortText() {
        // Label and icon follow currentSort: 0 is descending and 1 is ascending.
        if (currentSort == 0) {
            sortView.setText("倒序");
            sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_reverse_order, 0, 0, 0);
        } else {
            sortView.setText("正序");
            sortView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_positive_order, 0, 0, 0);
        }
    }

    private void hideTodoIndicator() {
        todoIndicator.setVisibility(View.GONE);
    }

    private void hideTypeIndicator() {
        documentTypeIndicator.setVisibility(View.GONE);
    }

    private void hideDateIndicator() {
        submissionDateIndicator.setVisibility(View.GONE);
    }

    /**
     * Shows only the indicator that matches currentPage: 0 type, 1 to-do, 2 date.
     */
    private void updateIndicators() {
        documentTypeIndicator.setVisibility(currentPage == 0 ? View.VISIBLE : View.GONE);
        todoIndicator.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
        submissionDateIndicator.setVisibility(currentPage == 2 ? View.VISIBLE : View.GONE);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the screen; the sticky post in onDestroy runs when it is destroyed.
        finish();
        // 神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
