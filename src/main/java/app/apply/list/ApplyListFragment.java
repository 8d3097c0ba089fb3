/*
 * Shows a paged, pull-to-refresh list of trip applications filtered by an integer list type taken
 * from the fragment arguments. initView reads the type and wires the views. initData builds the
 * cancel dialog, the adapter and the TripListModel, then requests page 1. The model answers
 * through onData and onError3 with a numeric code that selects the branch. pageNo is shared state:
 * it resets to 1 on refresh, on retry and in onPostCreate, and goes up by one each time a
 * non-empty page arrives, so onLoadMore just asks for the current value. Cancelling runs swipe
 * menu, then onItemClick, then the dialog, then onCancelConfirmed and cancelTrip, and finally
 * onData code 5 removes the row.
 */
package app.apply.list;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.TripListModel;
import app.approval2.ApprovalListAdapter;
import app.captcha.ScrollHideHelper;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.util.ScreenUtils;

import adapter.StateListener;

import callback.DataCallback;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.apply.ApplyListActivity;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

public class ApplyListFragment extends BaseFragment implements DataCallback, ItemBinder, StateListener, OnItemMenuClickListener, OnRefreshLoadMoreListener {

    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private TripListModel presenter;
    private ApprovalListAdapter adapter;
    /**
     * List type read from the arguments. It picks the analytics events, whether a swipe menu is
     * installed (not for 3), whether onPostCreate reloads (not for 2 or 3), and the detail status
     * through mapStatusType.
     */
    private int type;
    /**
     * Page size sent with every query.
     */
    private final int pageSize = 10;
    /**
     * Next page to request. It starts at 1, so the first query in initData asks for page 1, and it
     * only advances after a page with rows arrives.
     */
    private int pageNo = 1;
    /**
     * Set by the EventBus messages handled in logout. onResume clears it and refreshes, so the
     * reload happens once, when the fragment is visible again.
     */
    private boolean needRefresh = false;
    /**
     * Adapter position of the row whose swipe menu was last tapped. onCancelConfirmed reads it to
     * pick the order, and onData code 5 reads it to remove the row.
     */
    private int selectedPosition;
    private IOSDialog cancelDialog;
    /**
     * String form of type sent to queryTripList; type 4 gives "4".
     */
    private String typeKey;
    private ScrollHideHelper loadingHelper;

    public static ApplyListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ApplyListFragment fragment = new ApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Positive-button handler of cancelDialog. It first logs an analytics event that depends on
     * the type; types 2 to 5 each have one and other types log none. It then asks the model to
     * cancel the order of the row at selectedPosition, and the result comes back as onData code 5.
     */
    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        switch (type) {
            case 2:
                TrackEvent trackEvent2 = new TrackEvent();
                trackEvent2.setPageName("home");
                trackEvent2.setModuleName("apply");
                trackEvent2.setEventId("s_home_apply_NotSubmit_list_del");
                trackEvent2.setElementName("NotSubmit_list_del");
                trackEvent2.setEventTitle("首页_出差申请_未提交列表_作废");
                EventTracker.track(trackEvent2);
                break;

            case 3:
                TrackEvent trackEvent3 = new TrackEvent();
                trackEvent3.setEventId("s_home_apply_approvaling_list_del");
                trackEvent3.setEventTitle("首页_出差申请_审核中列表_作废");
                EventTracker.track(trackEvent3);
                break;

            case 4:
                TrackEvent trackEvent4 = new TrackEvent();
                trackEvent4.setPageName("home");
                trackEvent4.setModuleName("apply");
                trackEvent4.setEventId("s_home_apply_Approval_list_del");
                trackEvent4.setElementName("Approval_list_del");
                trackEvent4.setEventTitle("首页_出差申请_已审核列表_作废");
                EventTracker.track(trackEvent4);
                break;

            case 5:
                TrackEvent trackEvent5 = new TrackEvent();
                trackEvent5.setEventId("s_home_apply_Refused_del");
                trackEvent5.setEventTitle("首页_出差申请_已拒回列表作废");
                EventTracker.track(trackEvent5);
        }

        ApplyListBean.DataBean.ResultBean item = adapter.getItem(selectedPosition);
        // The null check covers a position that no longer maps to an item; in that case no cancel
        // request is sent.
        if (item != null) {
            presenter.cancelTrip(item.getOrderNo());
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Called through the swipe menu creator set in initData, which passes its viewType argument as
     * position. It adds nothing, so the row cannot swipe, when there is no item, when the audit
     * state is "2" (ignoring case) or when canShowCancel is false. Otherwise it adds two
     * right-menu items in a fixed order: a blank item of width at index 0 and the delete icon of
     * width height at index 1. onItemClick reacts only to index 1, so swapping the two items would
     * stop the dialog from opening.
     */
    private void buildSwipeMenu(int width, int height, SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        ApplyListBean.DataBean.ResultBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }

        if ("2".equalsIgnoreCase(bean.getAuditState())) {
            return;
        }

        if (!bean.getCanShowCancel()) {
            return;
        }

        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext());
        swipeMenuItem.setHeight(Color.WHITE);
        swipeMenuItem.setWidth(width);
        rightMenu.addMenuItem(swipeMenuItem);

        SwipeMenuItem item1 = new SwipeMenuItem(getContext());
        item1.setImage(R.drawable.common_icon_list_card_delete);
        item1.setHeight(Color.WHITE);
        item1.setWidth(height);
        rightMenu.addMenuItem(item1);
    }

    /**
     * Shows the scroll helper again. For types other than 2 and 3, it restarts from page 1 with
     * the no-more-data flag cleared. Types 2 and 3 keep the rows they have. The presenter check
     * skips the reload when initData has not built the model yet.
     */
    @Override
    public void onPostCreate() {
        if (loadingHelper != null) {
            loadingHelper.show();
        }

        if (presenter != null) {
            switch (type) {
                case 2:
                case 3:
                    break;

                default:
                    pageNo = 1;
                    refreshLayout.setNoMoreData(false);
                    presenter.queryTripList(typeKey, pageNo, pageSize);
            }
        }
    }

    /**
     * Closes the menu before anything else and records the tapped row for onCancelConfirmed. Only
     * direction -1 with menu index 1, the delete icon, opens the dialog; index 0 is the blank item
     * and does nothing.
     */
    @Override
    public void onItemClick(SwipeMenuBridge bridge, int position) {
        bridge.closeMenu();
        selectedPosition = position;

        switch (bridge.getDirection()) {
            case -1:
                if (bridge.getPosition() == 1) cancelDialog.show();
                break;
        }
    }

    /**
     * The null check is needed because the adapter exists only once initData has run.
     */
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The loading dialog is dismissed first for every code. Code 1 replaces the list with the
     * first page, 2 appends a page, 4 ends load-more and marks that no more data exists, and 5
     * removes the cancelled row. Any other code changes nothing else.
     */
    @Override
    public void onData(Object obj, int which) {
        LoadingDialogHelper.dismissAfter(0L);

        switch (which) {
            case 1:
                refreshLayout.finishRefresh();
                ApplyListBean bean1 = (ApplyListBean) obj;
                ApplyListBean.DataBean data = bean1.getData();
                List<ApplyListBean.DataBean.ResultBean> resultBeans1 = data.getList();
                if (resultBeans1 != null && resultBeans1.size() > 0) {
                    // For example, with a total of 23 and page size 10: page 1 gives 10 rows and
                    // pageNo 2, page 2 gives 20 rows and pageNo 3, and page 3 gives 23 rows, which
                    // matches the total and stops load-more.
                    pageNo += 1;
                    adapter.setItems(resultBeans1);
                    // refreshLayout.setNoMoreData(true) runs only once the row count equals the server total
                    // exactly. Refresh and retry reset it with a(false).
                    if (adapter.getItemCount() == data.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }

                    statusView.showContent();
                } else {
                    // An empty or null first page clears the rows and shows the empty state, and
                    // pageNo stays at 1.
                    adapter.clearItems();
                    statusView.showNoApply();
                }
                break;

            // Load-more appends rows. refreshLayout.finishLoadMore() runs even when the page came back empty or
            // null.
            case 2:
                ApplyListBean bean2 = (ApplyListBean) obj;
                ApplyListBean.DataBean data1 = bean2.getData();
                List<ApplyListBean.DataBean.ResultBean> resultBeans2 = data1.getList();
                if (resultBeans2 != null && resultBeans2.size() > 0) {
                    pageNo += 1;
                    adapter.appendItems(resultBeans2);
                    // This is the same exact-equality check as for the first page, applied to the
                    // row count after appending.
                    if (adapter.getItemCount() == data1.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                break;

            case 4:
                // Code 4 stops the load-more spinner and blocks further load-more until a refresh
                // or retry clears the flag.
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;

            case 5:
                // Only the local row is removed after a successful cancel; no reload is requested.
                adapter.removeItem(selectedPosition);
                ToastUtils2.show(R.string.label_cancel_success);
        }
    }

    /**
     * The adapter calls this when an item is clicked, after bindListeners has registered the
     * fragment with it. It marks the in-memory bean's unread value as "false", opens either the
     * draft editor or the detail page, and logs the matching event at the end. Type 1 branches on
     * the item's own audit state: "0" opens the editor, "21" or "2" opens the detail with status
     * 3, and anything else opens it with status 4. Other types branch on mapStatusType instead:
     * type 4 maps to 3 and opens the detail with 3, and type 2 maps to 0 and opens the editor.
     */
    @Override
    public void bindView(View view, int position) {
        TrackEvent trackEvent = new TrackEvent();
        ApplyListBean.DataBean.ResultBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }
        bean.setUnread("false");
        String chainStatus = bean.getAuditState();
        int targetStatusType = mapStatusType(type);

        if (type == 1) {
            switch (chainStatus) {
                case "0":
                    // 草稿
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_NotSubmit_View");
                    trackEvent.setElementName("NotSubmit_View");
                    trackEvent.setEventTitle("首页_出差申请_未提交_草稿单据查看");
                    ActivityJump.openApplyCreateWithId(getContext(), bean.getOrderNo(), 1);
                    break;

                case "21":
                case "2":
                    // 审批中
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_approvaling_view");
                    trackEvent.setElementName("approvaling_view");
                    trackEvent.setEventTitle("首页_出差申请_审核中_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), bean.getOrderNo(), 3, bean.getAuditState());
                    break;

                default:
                    // 已审核
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_Approval_detail");
                    trackEvent.setElementName("Approval_detail");
                    trackEvent.setEventTitle("首页_出差申请_已审核_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), bean.getOrderNo(), 4, bean.getAuditState());
                    break;
            }
        } else {
            // mapStatusType returns only 0, 2 or 3, so one of these three cases always runs and
            // trackEvent is always filled before tracking.
            switch (targetStatusType) {
                case 0:
                    // 草稿
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_NotSubmit_View");
                    trackEvent.setElementName("NotSubmit_View");
                    trackEvent.setEventTitle("首页_出差申请_未提交_草稿单据查看");
                    ActivityJump.openApplyCreateWithId(getContext(), bean.getOrderNo(), 1);
                    break;

                case 2:
                    // 审核中
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_approvaling_view");
                    trackEvent.setElementName("approvaling_view");
                    trackEvent.setEventTitle("首页_出差申请_审核中_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), bean.getOrderNo(), targetStatusType, bean.getAuditState());
                    break;

                case 3:
                    // 已审核
                    trackEvent.setPageName("home");
                    trackEvent.setModuleName("apply");
                    trackEvent.setEventId("s_home_apply_Approval_detail");
                    trackEvent.setElementName("Approval_detail");
                    trackEvent.setEventTitle("首页_出差申请_已审核_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), bean.getOrderNo(), targetStatusType, bean.getAuditState());
                    break;
            }
        }

        EventTracker.track(trackEvent);
    }

    /**
     * Uses type, typeKey and recyclerView, which initView sets, so initView must run first. The
     * model is created and the first query is sent before the adapter is attached, with the
     * loading dialog shown until onData or onError3 dismisses it.
     */
    @Override
    public void initData() {
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        // Only the positive button leads to a cancel; the negative button has no listener.
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onCancelConfirmed(dialog, which));
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        adapter = new ApprovalListAdapter(requireContext(), type, 1);

        presenter = new TripListModel(getContext(), this);
        // The fragment is handed both to the constructor and to setListener. Results come back
        // through onData and onError3, and state changes through onStateChanged2.
        presenter.setListener(this);

        LoadingDialogHelper.show(requireActivity());
        presenter.queryTripList(typeKey, pageNo, pageSize);

        // These two sizes become the blank item's width (10 dp) and the delete icon's width (70
        // dp) in buildSwipeMenu.
        int width = ScreenUtils.dpToPx(requireActivity(), 10.0F);
        int height = ScreenUtils.dpToPx(requireActivity(), 70.0F);
        switch (type) {
            // Type 3 gets no swipe menu, so its rows cannot be cancelled from this list.
            case 3:
                break;

            default:
                recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
                    ApplyListFragment.this.buildSwipeMenu(width, height, leftMenu, rightMenu, viewType);
                });

                recyclerView.setOnItemMenuClickListener(this);
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with postSticky(this) in onDestroy.
        EventSender.removeSticky(this);

        // requireArguments throws when no arguments are set; newInstance always sets them.
        Bundle bundle = requireArguments();
        type = bundle.getInt("type");
        typeKey = "" + type;

        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(itemDecoration);

        statusView = (StatusView) view.findViewById(R.id.status_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        // The host must be an ApplyListActivity, otherwise the cast throws. requireNonNull fails
        // fast when no host is attached.
        ApplyListActivity host = (ApplyListActivity) getHostActivity();
        Objects.requireNonNull(host);
        View actionbarView = host.getActionBarView();

        // Built from the list and the host's action bar view, and shown at once. The refresh paths
        // and the retry path call showIfHidden on it.
        loadingHelper = new ScrollHideHelper(recyclerView, actionbarView);
        loadingHelper.show();
    }

    /**
     * EventBus subscriber run on the main thread. what 0x100011 always marks the list for refresh,
     * and 0x100033 does so only when arg1 is 1; other messages are ignored. The reload itself
     * waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        switch (message.what) {
            case 0x100011:
                needRefresh = true;
                break;

            case 0x100033:
                if (message.arg1 == 1) {
                    needRefresh = true;
                }
                break;
        }
    }

    @Override
    public void onStateChanged2(boolean networkReachable, int state) {
        // When the flag is true, the offline state is shown with the shared retry button; when it
        // is false, the view is left as it is.
        if (networkReachable) {
            statusView.showNoOffline(retryListener);
        }
    }

    /**
     * Error counterpart of onData. The loading dialog is dismissed for every code, and codes not
     * handled below leave the rows and the refresh header untouched.
     */
    @Override
    public void onError3(int what) {
        LoadingDialogHelper.dismissAfter(0L);

        // Codes 1 and 6 empty the list and offer retry. Code 3 shows the empty state. Codes 2 and
        // 4 only call refreshLayout.finishLoadMore() and keep the current rows.
        switch (what) {
            case 1:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showPageLose(retryListener);
                break;

            case 3:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showNoApply();
                break;

            case 2:
            case 4:
                refreshLayout.finishLoadMore();
                break;

            case 6:
                refreshLayout.finishRefresh();
                adapter.clearItems();
                statusView.showPageLose(retryListener);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void onDestroy() {
        // The fragment posts itself as a sticky event after the base teardown.
        super.onDestroy();

        EventSender.postSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before refreshing, so a later resume without a new message does
            // not reload again.
            needRefresh = false;
            onRefresh(refreshLayout);
        }
    }

    /**
     * A single retry handler shared by the page-lost and offline states. It repeats the refresh
     * reset (page 1, no-more-data cleared) and also shows the loading dialog, which onData or
     * onError3 dismisses.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            LoadingDialogHelper.show(requireActivity());
            refreshLayout.setNoMoreData(false);
            pageNo = 1;
            loadingHelper.showIfHidden();
            presenter.queryTripList(typeKey, pageNo, pageSize);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Routes refresh and load-more gestures to onRefresh and onLoadMore, and item clicks to
     * bindView. It uses the adapter, so it needs initData to have run.
     */
    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setListener(this);
    }

    /**
     * The parameter hides the field; onResume passes the field itself. pageNo is reset before the
     * query, so the response arrives as code 1 and replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        loadingHelper.showIfHidden();
        presenter.queryTripList(typeKey, pageNo, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here: pageNo already points at the next page because onData advanced it, for
        // example 3 after two full pages.
        presenter.queryTripList(typeKey, pageNo, pageSize);
    }

    // Maps the list type to the status type passed to the detail page.
    private int mapStatusType(int type) {
        // Type 3 gives 2, types 4 and 5 give 3, and any other type gives 0, which bindView treats
        // as a draft and opens in the editor.
        switch (type) {
            case 3:
                return 2;

            case 4:
            case 5:
                return 3;

            default:
                return 0;
        }
    }
}
