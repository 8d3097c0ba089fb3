/*
 * Shows one page-by-page list of reimbursement orders, chosen by the integer "type" that
 * newInstance stores in the arguments, and routes taps on an order to a create or detail screen.
 * ReimbursementModel2 does the loading and answers through onData and onError3, whose event codes
 * decide whether a page replaces or extends the adapter. Pull-to-refresh, the retry buttons and a
 * pending reload all reset pageNo to 1, while load-more reuses the current pageNo, so pageNo is
 * the state these paths share. For list types 1 and 2 a swipe menu opens a confirmation dialog
 * whose positive button cancels the order at clickPosition and, on event 12, removes that row.
 */
package app.reimburse.list;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;
import app.approval.ReimbursementModel2;
import app.captcha.ScrollHideHelper;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.util.ScreenUtils;
import adapter.StateListener;
import ui.fragment.BaseFragment;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseListActivity;
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseListItemAdapter;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

/**
 * 报销单列表fragment
 */
public class ReimburseListFragment extends BaseFragment
        implements DataCallback, OnRefreshLoadMoreListener, ItemBinder, OnItemMenuClickListener, StateListener {
    /**
     * Built once in bindListeners; onItemClick shows it, so bindListeners must run before any
     * swipe menu click.
     */
    private IOSDialog cancelDialog;
    private ReimbursementModel2 presenter;
    private ReimburseListItemAdapter adapter;
    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Adapter row saved by onItemClick and read later by cancelOrder and by the event-12 branch of
     * onData to find and remove the same order.
     */
    private int clickPosition;
    private ScrollHideHelper listHelper;
    /**
     * Comes from the "type" argument and selects the swipe menu, the reload rule in onPostCreate
     * and the routing in bindView; it stays 0 when there are no arguments.
     */
    private int listType;
    /**
     * The same value as listType, as a string, because loadReimburseList takes the type in that
     * form.
     */
    private String listTypeText;
    private StatusView statusView;

    /**
     * Page size sent with every list request.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Next page to request: it starts at 1 and grows by one after each non-empty page in onData,
     * so load-more asks for the following page.
     */
    private int pageNo = 1;
    /**
     * Set by logout; onResume reads it and refreshes once, then clears it.
     */
    private boolean needReload = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Removes the sticky copy that onDestroy posts, so an earlier instance's state is not
        // delivered again.
        EventSender.removeSticky(this);
        // Without arguments listType stays 0 and listTypeText stays null.
        if (getArguments() != null) {
            listType = getArguments().getInt("type");
            listTypeText = listType + "";
        }
        recyclerView = view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(dividerItemDecoration);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        statusView = view.findViewById(R.id.status_view);
        //滑动监听
        ReimburseListActivity activity = (ReimburseListActivity) getHostActivity();
        // The cast assumes the host is a ReimburseListActivity; the scroll helper is only made
        // when a host is present.
        if (null != activity) {
            View actionBarView = activity.getActionBarView();
            listHelper = new ScrollHideHelper(recyclerView, actionBarView);
            listHelper.show();
        }
    }

    /**
     * Runs on the main thread for EventBus Message posts; both handled codes mark the list for
     * reload, but only the first reloads straight away through onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        switch (msg.what) {
            case 1048593:
                needReload = true;
                onResume();
                break;
            case 1048627:
                // For the second code the reload is only marked when arg1 is 1, and it happens on
                // the next onResume.
                if (msg.arg1 == 1) {
                    needReload = true;
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Only list types 1 and 2 get a swipe menu and its click listener, so rows of other types
        // cannot be cancelled by swiping.
        if (listType == 2 || listType == 1) {
            // The creator runs per row; createSwipeMenu adds items only for rows allowed to show
            // cancel.
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> createSwipeMenu(leftMenu, rightMenu, position));
            recyclerView.setOnItemMenuClickListener(this);
        }
        adapter = new ReimburseListItemAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // 网络请求，获取数据
        presenter = new ReimbursementModel2(getContext(), this);
        presenter.setUiCallback(this);
        if (getContext() != null) {
            LoadingDialogHelper.show(getContext());
        }
        // First load: pageNo is still 1, and the loading dialog shown above is closed in onData or
        // onError3.
        presenter.loadReimburseList(listTypeText, pageNo, PAGE_SIZE);
    }

    @Override
    public void onPostCreate() {
        if (null != listHelper) {
            listHelper.show();
        }
        if (presenter != null) {
            // List types 2 and 3 skip this automatic reload; all other types start again from page
            // 1 and clear the no-more-data flag.
            if (listType != 2 && listType != 3) {
                pageNo = 1;
                refreshLayout.setNoMoreData(false);
                presenter.loadReimburseList(listTypeText, pageNo, PAGE_SIZE);
            }
        }
    }

    @Override
    public void bindListeners() {
        // The dialog needs a context, so it is built when listeners are bound rather than when the
        // field is declared.
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        cancelDialog.setPositiveButtonResId(R.string.positive,
                (dialog, which) -> {
                    // The positive button passes the dialog and button index to cancelOrder, which
                    // cancels the order at clickPosition.
                    cancelOrder(dialog,which);
                });
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @SensorsDataInstrumented
    private void cancelOrder(DialogInterface dialog, int which) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setModule("home");
        trackEvent.setCategory("Reimbursement");
        trackEvent.setEventId("s_home_Reimbursement_NotSubmit_list_del");
        trackEvent.setEventName("NotSubmit_list_del");
        trackEvent.setDescription("首页_报销申请_未提交列表_作废");
        EventTracker.track(trackEvent);
        ReimburseListBean.DataBean.ResultBean dataBean = adapter.getItem(clickPosition);
        if (null != dataBean) {
            if (null != dataBean.getOrderNo()) {
                presenter.cancelReimburse(dataBean.getOrderNo());
            }
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void bindView(View view, int position) {
        ReimburseListBean.DataBean.ResultBean dataBean = adapter.getItem(position);
        if (null == dataBean) {
            return;
        }
        String orderNo = dataBean.getOrderNo();
        String auditState = dataBean.getAuditState();
        dataBean.setUnread("false");
        // Maps the list type to a detail-page status; for example listType 2 gives 0, 3 gives 2
        // and 1 gives 3.
        int status = getAppStatus(listType);
        // Type 1 routes by each order's own auditState, while other types use only the status
        // mapped from the list type.
        if (listType == 1) {
            if ("0".equals(auditState)) { //未提交跳转到对应界面
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setCategory("Reimbursement");
                trackEvent.setEventId("s_home_Reimbursement_NotSubmit_view");
                trackEvent.setEventName("NotSubmit_View");
                trackEvent.setDescription("首页_差旅报销_未提交_草稿单据查看");
                EventTracker.track(trackEvent);
                // A supplySubmitType of 0 opens the normal create screen; any other value opens
                // the supplement screen only when reimType is 5, and otherwise nothing opens.
                if(dataBean.getSupplySubmitType()==0){
                    ActivityJump.openCreateReimburse(getHostActivity(), "", orderNo, 0, false);
                }else {
                    if(dataBean.getReimType()==5){
                        ActivityJump.openCreateSupplementReimburse(getHostActivity(), dataBean.getOrderNo(), dataBean.getTripOrderNo(), 0);
                    }
                }
            } else if ("2".equals(auditState)|| "21".equals(auditState)) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setCategory("Reimbursement");
                trackEvent.setEventId("s_home_Reimbursement_approvaling_detail");
                trackEvent.setEventName("approvaling_detail");
                trackEvent.setDescription("首页_差旅报销_审核中_单据查看详情");
                EventTracker.track(trackEvent);
                //审核中跳转到明细页面
                if(dataBean.getSupplySubmitType()==0){
                    // The last flag is true only when the click came from the view with id
                    // system_check_icon, so the detail page can tell that icon apart from a click
                    // on the rest of the row.
                    ActivityJump.openReimburseDetailNotSupplement(getHostActivity(), orderNo,2,view.getId()== R.id.system_check_icon);
                }else {
                    if(dataBean.getReimType()==5){
                        ActivityJump.openReimburseDetail(getHostActivity(), orderNo, 2,view.getId()== R.id.system_check_icon,true);
                    }
                }
            }else if ("3".equals(auditState)|| "4".equals(auditState)|| "5".equals(auditState)
                    || "6".equals(auditState) || "1".equals(auditState)) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setCategory("apply");
                trackEvent.setEventId("s_home_Reimbursement_Approval_detail");
                trackEvent.setEventName("Approval_detail");
                trackEvent.setDescription("首页_差旅报销_已审核_单据查看详情");
                EventTracker.track(trackEvent);
                //已审核跳转到明细页面
                if(dataBean.getSupplySubmitType()==0){
                    ActivityJump.openReimburseDetailNotSupplement(getHostActivity(), orderNo,status,view.getId()== R.id.system_check_icon);
                }else {
                    if(dataBean.getReimType()==5){
                        ActivityJump.openReimburseDetail(getHostActivity(), orderNo, status,view.getId()== R.id.system_check_icon,true);
                    }
                }
            }
        } else {
            // Status 0, from list type 2, opens the draft for editing; statuses 2 and 3 log their
            // own event and then open the detail page.
            if (status == 0) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setCategory("Reimbursement");
                trackEvent.setEventId("s_home_Reimbursement_NotSubmit_view");
                trackEvent.setEventName("NotSubmit_View");
                trackEvent.setDescription("首页_差旅报销_未提交_草稿单据查看");
                EventTracker.track(trackEvent);
                if(dataBean.getSupplySubmitType()==0){
                    ActivityJump.openCreateReimburse(getHostActivity(), "", orderNo, 0, false);
                }else {
                    if(dataBean.getReimType()==5){
                        ActivityJump.openCreateSupplementReimburse(getHostActivity(), dataBean.getOrderNo(), dataBean.getTripOrderNo(), 0);
                    }
                }
            } else {
                if (status == 2) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setModule("home");
                    trackEvent.setCategory("Reimbursement");
                    trackEvent.setEventId("s_home_Reimbursement_approvaling_detail");
                    trackEvent.setEventName("approvaling_detail");
                    trackEvent.setDescription("首页_差旅报销_审核中_单据查看详情");
                    EventTracker.track(trackEvent);
                } else if (status == 3) {
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setModule("home");
                    trackEvent.setCategory("apply");
                    trackEvent.setEventId("s_home_Reimbursement_Approval_detail");
                    trackEvent.setEventName("Approval_detail");
                    trackEvent.setDescription("首页_差旅报销_已审核_单据查看详情");
                    EventTracker.track(trackEvent);
                }

                // The same routing as above: supplySubmitType 0 opens the non-supplement detail,
                // and other values open the supplement detail only when reimType is 5.
                if(dataBean.getSupplySubmitType()==0){
                    ActivityJump.openReimburseDetailNotSupplement(getHostActivity(), orderNo,status,view.getId()== R.id.system_check_icon);
                }else {
                    if(dataBean.getReimType()==5){
                        ActivityJump.openReimburseDetail(getHostActivity(), orderNo, status,view.getId()== R.id.system_check_icon,true);
                    }
                }
            }
        }
    }

    /**
     * Redraws the rows from the adapter's current data without a new request; it does nothing
     * before initData has made the adapter.
     */
    public void refreshAdapter() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // Saved before the direction check, so any menu click updates the row that a later cancel
        // will use.
        clickPosition = position;
        // Only the right menu's (-1) cancel item, after its blank spacer, opens the cancel dialog.
        if (direction == -1 && menuBridge.getPosition() == 1) {
            cancelDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            onRefresh(refreshLayout);
            needReload = false;
        }
    }

    @Override
    public void onData(Object data, int event) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (event) {
            case 2:
                refreshLayout.finishLoadMore();
                ReimburseListBean.DataBean dataBean = ((ReimburseListBean) data).getData();
                List<ReimburseListBean.DataBean.ResultBean> nextData = dataBean.getList();
                // An empty or null page leaves pageNo and the list unchanged, and only the
                // load-more spinner is stopped.
                if (nextData != null && nextData.size() > 0) {
                    pageNo++;
                    adapter.addData(nextData);
                    // Example: a total of 15 with a page size of 10 gives 10 rows after the
                    // refresh and 15 after one load-more, so the counts match and load-more is
                    // turned off.
                    if (dataBean.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                break;
            case 1:
                refreshLayout.finishRefresh();
                dataBean = ((ReimburseListBean) data).getData();
                List<ReimburseListBean.DataBean.ResultBean> refreshData = dataBean.getList();
                // The list is checked for null here, as in the load-more branch.
                if (refreshData != null && refreshData.size() > 0) {
                    adapter.setNewData(refreshData);
                    // The refresh loaded page 1, so pageNo becomes 2 and the next load-more asks
                    // for page 2.
                    pageNo++;
                    if (dataBean.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    //没数据也刷新成功
                    adapter.setNewData(null);
                    statusView.showEmpty();
                }
                break;
            case 12:
                // Removes the row saved when the swipe menu was clicked, so it depends on
                // clickPosition still pointing at the cancelled order.
                adapter.remove(clickPosition);
                ToastUtils2.show(R.string.label_cancel_success);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the error and offline views; it reloads page 1 with a loading dialog, like a
     * pull-to-refresh.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (getContext() != null) {
                LoadingDialogHelper.show(getContext());
            }
            pageNo = 1;
            listHelper.showIfHidden();
            refreshLayout.setNoMoreData(false);
            presenter.loadReimburseList(listTypeText, pageNo, PAGE_SIZE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 1:
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                // The list was cleared just above, so this test always passes and the error view
                // with retry is shown.
                if (adapter.getItemCount() == 0) {
                    statusView.showPageLose(retryClickListener);
                }
                break;
            case 2:
            case 4:
                refreshLayout.finishLoadMore();
                break;
            case 3:
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                statusView.showEmpty();
                break;
            case 15:
                refreshLayout.finishRefresh();
                adapter.setNewData(null);
                statusView.showPageLose(retryClickListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        listHelper.showIfHidden();
        refreshLayout.setNoMoreData(false);
        presenter.loadReimburseList(listTypeText, pageNo, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadReimburseList(listTypeText, pageNo, PAGE_SIZE);
    }

    /**
     * 创建侧滑式删除菜单
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Rows that are missing or not allowed to show cancel get no menu items, so swiping them
        // shows nothing.
        ReimburseListBean.DataBean.ResultBean itemInfo = adapter.getItem(position);
        if (itemInfo == null) {
            return;
        }
        if (!itemInfo.getCanShowCancel()) {
            return;
        }

        // Both widths stay 0 without a host activity, so the menu items then take no width.
        int width = 0;
        int width2 = 0;
        if (getHostActivity() != null) {
            width = ScreenUtils.dpToPx(getHostActivity(), 10.0F);
            width2 = ScreenUtils.dpToPx(getHostActivity(), 70.0F);
        }
        // 设置间隔
        SwipeMenuItem emptyItem = new SwipeMenuItem(getContext());
        emptyItem.setHeight(-1);
        emptyItem.setWidth(width);
        // 添加菜单到侧滑菜单。
        rightMenu.addMenuItem(emptyItem);

        // 添加右侧的，如果不添加，则右侧不会出现菜单。
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setImage(R.drawable.common_icon_list_card_delete);
        deleteItem.setHeight(-1);
        deleteItem.setWidth(width2);
        // The delete item is added after the spacer, so it has index 1 in the right menu, which is
        // the index onItemClick checks.
        rightMenu.addMenuItem(deleteItem);// 添加菜单到侧滑菜单。

    }

    @Override
    public void onStateChanged2(boolean retry, int type) {
        if (retry) {
            statusView.showNoOffline(retryClickListener);
        }
    }

    // 列表类型转换为详情页状态
    private int getAppStatus(int listType) {
        // Types 2 and 3 map to 0 and 2; type 1 and any other type map to 3.
        int appStatus;
        switch (listType) {
            case 2:
                appStatus = 0;
                break;
            case 3:
                appStatus = 2;
                break;
            default:
                appStatus = 3;
                break;
        }
        return appStatus;
    }

    /**
     * 根据type值获取fragment
     */
    public static ReimburseListFragment newInstance(int type) {
        // The type is read back in initView under the same "type" key.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ReimburseListFragment listFragment = new ReimburseListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }
}
