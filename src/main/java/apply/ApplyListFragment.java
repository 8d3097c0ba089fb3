/*
 * Shows one paged list of travel applications, chosen by the int type in the fragment's arguments,
 * and lets the user open entries or cancel them. initView reads type, wires up the views and
 * registers with the event bus. initData builds the cancel dialog, the adapter and the presenter,
 * then requests page 1. The presenter reports back through onSuccess2 and onFailure2 with a
 * request flag that decides whether rows are replaced, appended or removed. pageIndex is shared by
 * every load path: refresh, retry and onVisible reset it to 1, each non-empty page advances it,
 * and h1 loads whichever page it points at.
 */
package apply;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.apply.ApplyListActivity;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.callback.ResultListener;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.dialog.LoadingDialogHelper;
import app.order.ApplyListPresenter;
import app.captcha.ScrollHideHelper;
import app.util.ScreenUtils;

import app.approval2.ApprovalListAdapter;

import client.StatusListener;

import ui.fragment.BaseFragment;

import java.util.List;
import java.util.Objects;

import listener.OnItemClickListener;

import toast.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 出差申请列表页
 */
public class ApplyListFragment extends BaseFragment implements ResultListener, OnItemClickListener, StatusListener, com.yanzhenjie.recyclerview.OnItemMenuClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ApprovalListAdapter adapter;
    private StatusView statusView;
    private ApplyListPresenter presenter;

    /**
     * String form of type, sent with every presenter.loadList call.
     */
    private String typeKey;
    private int type;

    /**
     * Built once in initData; its confirm action runs cancelApply.
     */
    private IOSDialog cancelDialog;
    /**
     * 当前操作的定位
     */
    private int clickedPosition;
    /**
     * Built from the list and the host activity's action bar view; shown on init and on
     * visibility, and shown-if-hidden before a refresh or retry reloads from page 1.
     */
    private ScrollHideHelper pageLoader;
    private final int pageSize = 10;
    /**
     * Next page to request, counting from 1; e.g. after two non-empty loads of 10 rows it is 3.
     */
    private int pageIndex = 1;

    /**
     * Set by event-bus messages and cleared in onResume, which then reloads from page 1.
     */
    private boolean needRefresh = false;

    /**
     * Use this factory: initView calls requireArguments, which throws if the fragment was created
     * without arguments.
     */
    public static ApplyListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);

        ApplyListFragment fragment = new ApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 注册消息接收
        EventBusHelper.register(this);

        Bundle arguments = requireArguments();
        type = arguments.getInt("type");
        typeKey = type + "";
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(itemDecoration);
        statusView = (StatusView) view.findViewById(R.id.status_view);
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshLayout);

        // Throws ClassCastException when the host is any activity other than ApplyListActivity,
        // and requireNonNull fails at once on a null host.
        ApplyListActivity activity = (ApplyListActivity) getHostActivity();
        Objects.requireNonNull(activity);
        View actionBarView = activity.getActionBarView();
        pageLoader = new ScrollHideHelper(recyclerView, actionBarView);
        pageLoader.show();

    }

    @Override
    public void onVisible() {
        if (pageLoader != null) {
            pageLoader.show();
        }

        // presenter is null until initData has run, so this reload only happens on later
        // visibility changes; list types 2 and 3 never reload here.
        if (presenter != null && type != 2 && type != 3) {
            pageIndex = 1;
            refreshLayout.setNoMoreData(false);
            presenter.loadList(typeKey, pageIndex, pageSize);
        }
    }

    @Override
    public void initData() {
        // The confirm handler is cancelApply, which reads clickedPosition when the user confirms,
        // not when the dialog opens.
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        cancelDialog.setPositiveButtonResId(R.string.positive, this::cancelApply);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        adapter = new ApprovalListAdapter(requireContext(), type, 1);
        presenter = new ApplyListPresenter(getContext(), this);
        presenter.attachView(this);
        // Page 1 is requested before the adapter is attached below; the response handlers only
        // call adapter methods, and the adapter already exists at this point.
        LoadingDialogHelper.showLoading(requireActivity());
        presenter.loadList(typeKey, pageIndex, pageSize);

        // Widths are converted once from 10 dp and 70 dp and captured by the menu creator lambda.
        int smallWidth = ScreenUtils.dpToPx(requireActivity(), 10.0F);
        int largeWidth = ScreenUtils.dpToPx(requireActivity(), 70.0F);

        // Lists of type 3 get no swipe menu and no menu click listener.
        if (type != 3) {
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) ->
                    createSwipeMenu(smallWidth, largeWidth, leftMenu, rightMenu, position));
            recyclerView.setOnItemMenuClickListener(this);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setListener((v, p) -> onItemClick(v, p));
    }

    /**
     * Runs on the main thread for every posted Message. Only two what codes matter, the second
     * only when arg1 is 1, and both just set needRefresh for onResume.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        switch (msg.what) {
            case 1048593:
                needRefresh = true;
                break;
            case 1048627:
                if (msg.arg1 == 1) {
                    needRefresh = true;
                }
                break;
        }
    }

    @Override
    public void onStatusChanged(boolean show, int type) {
        // Only the show case is handled; hiding leaves statusView as it is.
        if (show) {
            statusView.showOffline(retryClickListener);
        }
    }

    @Override
    public void onSuccess2(Object response, int requestFlag) {
        // The loading dialog is dismissed for every flag, including flags this switch ignores.
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestFlag) {
            // Flag 1 replaces the rows with the returned page; an empty page shows the empty state
            // instead and leaves pageIndex unchanged.
            case 1:
                refreshLayout.finishRefresh();
                ApplyListBean.DataBean data = ((ApplyListBean) response).getData();
                List<ApplyListBean.DataBean.ResultBean> list = data.getList();
                if (list != null && list.size() > 0) {
                    // pageIndex advances only after a non-empty page. The adapter total is
                    // compared to data.getTotalSize() by exact equality, e.g. a total of 25 served
                    // as 10, 10 and 5 only matches after the third page.
                    pageIndex++;
                    adapter.setItems(list);
                    // 当 已加载的数据量 达到 总数量 时不再加载
                    if (adapter.getItemCount() == data.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    adapter.clearItems();
                    statusView.showNoApply();
                }
                break;
            case 2:
                // Flag 2 appends, and like flag 1 it tolerates a null list; refreshLayout.finishLoadMore()
                // runs whether or not rows were added.
                data = ((ApplyListBean) response).getData();
                list = data.getList();
                if (list != null && list.size() > 0) {
                    pageIndex++;
                    adapter.appendItems(list);
                    if (adapter.getItemCount() == data.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                break;
            case 5:
                // Flag 5 removes whichever row sits at clickedPosition when the response arrives,
                // that is, the position stored by the last swipe-menu click.
                adapter.removeItem(clickedPosition);
                ToastUtils2.show(R.string.label_cancel_success);
                break;
            case 4:
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;
        }
    }

    @Override
    public void onFailure2(int requestFlag) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Flags 1 and 6 show the empty state with a retry action, flag 3 shows it without one, and
        // flags 2 and 4 only touch refreshLayout, so the rows already shown stay.
        switch (requestFlag) {
            case 1:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showPageLose(retryClickListener);
                break;
            case 6:
                refreshLayout.finishRefresh();
                adapter.clearItems();
                statusView.showPageLose(retryClickListener);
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
        }
    }

    /**
     * Restarts from page 1 with the loading dialog shown: the same reset as onRefresh, plus the dialog.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LoadingDialogHelper.showLoading(requireActivity());
            refreshLayout.setNoMoreData(false);
            pageIndex = 1;
            pageLoader.showIfHidden();
            presenter.loadList(typeKey, pageIndex, pageSize);
        }
    };

    @Override
    public void onItemClick(View view, int position) {

        // 埋点
        TrackEvent trackEvent = new TrackEvent();

        String status;
        ApplyListBean.DataBean.ResultBean item = adapter.getItem(position);
        // When getItem returns null, nothing is tracked or opened.
        if (item == null) {
            return;
        }
        // The row is marked read on the item object before navigation; the adapter is not notified
        // here, and refreshAdapter is the method that does that.
        item.setUnread("false");
        status = item.getAuditState();
        // The local type hides the field: this.type is the list type, and type is the detail mode
        // from mapStatus, e.g. list type 4 gives 3 and list type 2 gives 0.
        int type = mapStatus(this.type);
        // List type 1 decides per row by audit state: "0" opens the draft, "2" and "21" open the
        // approval detail with mode 3, and anything else opens it with mode 4.
        if (this.type == 1) {
            switch (status) {
                case "0":
                    trackEvent.setModule("home");
                    trackEvent.setPage("apply");
                    trackEvent.setEventId("s_home_apply_NotSubmit_View");
                    trackEvent.setEventCode("NotSubmit_View");
                    trackEvent.setEventLabel("首页_出差申请_未提交_草稿单据查看");
                    ActivityJump.openApplyCreateWithId(getContext(), item.getOrderNo(), 1);
                    break;
                case "2":
                case "21":
                    trackEvent.setModule("home");
                    trackEvent.setPage("apply");
                    trackEvent.setEventId("s_home_apply_approvaling_view");
                    trackEvent.setEventCode("approvaling_view");
                    trackEvent.setEventLabel("首页_出差申请_审核中_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), item.getOrderNo(), 3, item.getAuditState());
                    break;
                default:
                    trackEvent.setModule("home");
                    trackEvent.setPage("apply");
                    trackEvent.setEventId("s_home_apply_Approval_detail");
                    trackEvent.setEventCode("Approval_detail");
                    trackEvent.setEventLabel("首页_出差申请_已审核_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), item.getOrderNo(), 4, item.getAuditState());
                    break;
            }
        } else if (type != 0) {
            // Mapped modes 2 and 3 are passed straight on as the detail mode.
            switch (type) {
                case 2:
                    trackEvent.setModule("home");
                    trackEvent.setPage("apply");
                    trackEvent.setEventId("s_home_apply_approvaling_view");
                    trackEvent.setEventCode("approvaling_view");
                        trackEvent.setEventLabel("首页_出差申请_审核中_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), item.getOrderNo(), type, item.getAuditState());
                    break;
                case 3:
                    trackEvent.setModule("home");
                    trackEvent.setPage("apply");
                    trackEvent.setEventId("s_home_apply_Approval_detail");
                    trackEvent.setEventCode("Approval_detail");
                    trackEvent.setEventLabel("首页_出差申请_已审核_单据查看详情");
                    ActivityJump.openApplyDetailWithStatus(getContext(), item.getOrderNo(), type, item.getAuditState());
                    break;
            }
        } else {
            // Mapped mode 0 covers every list type except 1, 3, 4 and 5, and it opens the draft
            // detail.
            trackEvent.setModule("home");
            trackEvent.setPage("apply");
            trackEvent.setEventId("s_home_apply_NotSubmit_View");
            trackEvent.setEventCode("NotSubmit_View");
            trackEvent.setEventLabel("首页_出差申请_未提交_草稿单据查看");
            ActivityJump.openApplyCreateWithId(getContext(), item.getOrderNo(), 1);
        }
        // Sent once after whichever branch ran; a mapped mode outside 2 and 3 would send the
        // builder with no fields set.
        EventTracker.track(trackEvent);

    }

    /**
     * Tracking depends on the list type. The cancel request then uses the item at clickedPosition,
     * and a null item sends no request.
     */
    private void cancelApply(DialogInterface dialog, int which) {

        switch (this.type) {
            case 2:
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setPage("apply");
                trackEvent.setEventId("s_home_apply_NotSubmit_list_del");
                trackEvent.setEventCode("NotSubmit_list_del");
                trackEvent.setEventLabel("首页_出差申请_未提交列表_作废");
                EventTracker.track(trackEvent);
                break;
            case 3:
                trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_apply_approvaling_list_del");
                trackEvent.setEventLabel("首页_出差申请_审核中列表_作废");
                EventTracker.track(trackEvent);
                break;
            case 4:
                trackEvent = new TrackEvent();
                trackEvent.setModule("home");
                trackEvent.setPage("apply");
                trackEvent.setEventId("s_home_apply_Approval_list_del");
                trackEvent.setEventCode("Approval_list_del");
                trackEvent.setEventLabel("首页_出差申请_已审核列表_作废");
                EventTracker.track(trackEvent);
                break;
            case 5:
                trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_apply_Refused_del");
                trackEvent.setEventLabel("首页_出差申请_已拒回列表作废");
                EventTracker.track(trackEvent);
                break;
            default:
                break;
        }

        ApplyListBean.DataBean.ResultBean item = adapter.getItem(clickedPosition);
        if (item != null) {
            presenter.cancelOrder(item.getOrderNo());
        }
    }

    @Override
    public void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        this.clickedPosition = position;
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) {
            cancelDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusHelper.unregister(this);
    }

    /**
     * No menu is added for missing rows, for rows whose audit state is "2" (compared ignoring
     * case) or for rows whose getCanShowCancel is false. Otherwise two right-side items are added
     * in order: a white one of smallWidth, then a white one of largeWidth carrying the delete
     * icon.
     */
    private void createSwipeMenu(int smallWidth, int largeWidth, com.yanzhenjie.recyclerview.SwipeMenu leftMenu, com.yanzhenjie.recyclerview.SwipeMenu rightMenu, int position) {
        ApplyListBean.DataBean.ResultBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // 审核中
        if ("2".equalsIgnoreCase(item.getAuditState())) {
            return;
        }
        if (!item.getCanShowCancel()) {
            return;
        }
        SwipeMenuItem smallItem = new SwipeMenuItem(getContext());
        smallItem.setHeight(Color.WHITE);
        smallItem.setWidth(smallWidth);
        rightMenu.addMenuItem(smallItem);

        SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
        closeItem.setImage(R.drawable.common_icon_list_card_delete);
        closeItem.setHeight(Color.WHITE);
        closeItem.setWidth(largeWidth);
        rightMenu.addMenuItem(closeItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before the reload so that a later onResume does not repeat it; refreshLayout
            // is passed to onRefresh as its RefreshLayout.
            needRefresh = false;
            onRefresh(refreshLayout);
        }
    }

    // 将列表类型映射为详情页类型
    private int mapStatus(int status) {
        // List type 3 maps to 2, types 4 and 5 map to 3, and every other type, 1 and 2 included,
        // maps to 0.
        switch (status) {
            case 3:
                return 2;
            case 4:
            case 5:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        // Requests the page pageIndex points at; unlike onRefresh, it does not reset pageIndex.
        presenter.loadList(typeKey, pageIndex, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        // Resets to page 1 and clears refreshEvent's no-more-data state before reloading, the same reset
        // done in onVisible and in the retry listener.
        pageIndex = 1;
        refreshEvent.setNoMoreData(false);
        pageLoader.showIfHidden();
        presenter.loadList(typeKey, pageIndex, pageSize);
    }

    public void refreshAdapter() {
        // adapter is only created in initData, so calls made before then do nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
