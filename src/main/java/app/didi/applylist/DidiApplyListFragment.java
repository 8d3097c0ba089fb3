/*
 * Shows one type of ride application as a paged list with pull-to-refresh, load-more and a
 * swipe-to-delete menu. Each load goes through DidiApplyModel, and its reply comes back to onData
 * or onError3 by request id: 1 replaces the rows, 2 appends them, 4 ends paging and 5 removes the
 * row picked in the swipe menu. pageNo holds the next page to ask for, and refresh or retry resets
 * it to 1. Tapping a row opens the application form or the detail screen, depending on its status.
 * EventBus messages set needRefresh, and onResume then reloads the list.
 */
package app.didi.applylist;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.view.StatusView;

import ui.fragment.BaseFragment;

import app.captcha.ScrollHideHelper;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.didi.DidiApplyListActivity;
import com.daltaza.fkb.saas.android.adapter.didi.DidiApplyListItemAdapter;
import com.daltaza.fkb.saas.android.bean.BaseBeanForBiz;
import com.daltaza.fkb.saas.android.bean.DidiApplyListBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import app.approval.DidiApplyModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.util.ScreenUtils;

import app.navigation.EventSender;
import navigation.ActivityJump;

import app.invoice.ItemBinder;

import adapter.StateListener;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;


import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own data callback, refresh listener, row-click binder, swipe-menu listener and
 * network-state listener, so all of these calls land on this one instance and share its fields.
 */
public class DidiApplyListFragment extends BaseFragment implements
        DataCallback, OnRefreshLoadMoreListener, ItemBinder,
        OnItemMenuClickListener, StateListener {
    private SwipeRecyclerView recyclerView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private DidiApplyListItemAdapter adapter;
    private DidiApplyModel presenter;
    private IOSDialog cancelDialog;
    /**
     * onItemClick sets this before the dialog opens. onCancelConfirmed reads it for the order
     * number, and the delete reply (id 5) reads it to remove the same row.
     */
    private int clickedPosition;
    private ScrollHideHelper listHelper;

    /**
     * Request filter taken from the int argument of newInstance and kept as its decimal string; it
     * stays null when the fragment has no arguments.
     */
    private String type;
    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; it grows only when a page comes back with rows, so an
     * empty or failed page leaves it unchanged and the same page is asked for again next time.
     */
    private int pageNo = 1;
    /**
     * Set by the EventBus subscriber and consumed once in onResume, which clears it before
     * reloading.
     */
    private boolean needRefresh = false;


    /**
     * Builds the right swipe menu: a 10dp spacer, then a 70dp delete item. Items with status
     * "1" get no menu items.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        if ("1".equalsIgnoreCase(adapter.getResult(position).getStatus()))
            return;
        // Raw pixel fallbacks, used only when no host activity is available for the dp conversion.
        int width = 10;
        int width2 = 70;
        if (getHostActivity() != null) {
            width = ScreenUtils.dpToPx(getHostActivity(), 10);
            width2 = ScreenUtils.dpToPx(getHostActivity(), 70);
        }

        SwipeMenuItem space = new SwipeMenuItem(getContext());
        space.setHeight(Color.WHITE).setWidth(width);
        // The spacer is added first, so the delete item sits at menu position 1, which is the
        // position onItemClick checks for.
        rightMenu.addMenuItem(space);

        SwipeMenuItem cancel = new SwipeMenuItem(getContext());
        cancel.setImage(R.drawable.common_icon_list_card_delete).setHeight(Color.WHITE).setWidth(width2);
        rightMenu.addMenuItem(cancel);
    }

    /**
     * Factory that stores the type in the arguments bundle; initView reads it back as a string.
     */
    public static DidiApplyListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DidiApplyListFragment instance = new DidiApplyListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // Counterpart of the EventSender.postSticky(this) call in onDestroy.
        EventSender.removeSticky(this);
        if (getArguments() != null)
            type = getArguments().getInt("type") + "";
        recyclerView = v.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // 添加分隔线。
        recyclerView.addItemDecoration(new com.daltaza.fkb.saas.android.view.DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(manager);
        statusView = v.findViewById(R.id.status_view);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        // Scroll-hiding of the action bar title is set up only when a host activity is present;
        // otherwise listHelper stays null.
        DidiApplyListActivity ac = (DidiApplyListActivity) getHostActivity();
        if (ac != null) {
            View title = ac.getActionBarView();
            listHelper = new ScrollHideHelper(recyclerView, title);
            //默认显示
            listHelper.show();
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        // Repeats the show from initView once creation has finished; it is skipped when no helper
        // was built.
        if (listHelper != null)
            listHelper.show();
    }

    @Override
    public void initData() {
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        // Confirming runs onCancelConfirmed, which deletes the order at clickedPosition; the
        // negative button has no listener.
        cancelDialog.setPositiveButtonResId(R.string.positive, (DialogInterface dialog, int which) -> onCancelConfirmed(dialog, which));
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        adapter = new DidiApplyListItemAdapter(getContext());
        presenter = new DidiApplyModel(getContext(), this);
        presenter.setListener(this);
        if (getContext() != null) {
            // The loading dialog is dismissed by onData or onError3, whichever answers this first
            // request.
            LoadingDialogHelper.show(getContext());
        }
        // First page request, with pageNo still at 1; the reply arrives in onData or onError3.
        presenter.loadDidiApplies(type, pageNo, pageSize);
        // The creator's third argument is passed on as the row index that createSwipeMenu uses to
        // look up the item's status.
        recyclerView.setSwipeMenuCreator(
                (SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) ->
                        createSwipeMenu(leftMenu, rightMenu, viewType)
        );
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Runs on the main thread and only marks the list as stale: either handled message code sets
     * needRefresh (the second one only when arg1 is 1), and the reload waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        switch (msg.what) {
            case 1048593:
                needRefresh = true;
                break;
            case 1048627:
                if (msg.arg1 == 1)
                    needRefresh = true;
                break;
        }
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Row click from the adapter: status 0 opens the application form for the order, and any other
     * status opens its detail. The status must be an integer string, or parseInt throws.
     */
    @Override
    public void bindView(View v, int position) {
        DidiApplyListBean.DataBean.ResultBean result = adapter.getResult(position);
        if (Integer.parseInt(result.getStatus()) == 0) {
            ActivityJump.openVehicleApplication(getHostActivity(), result.getOrderNo());
        } else {
            ActivityJump.openVehicleDetail(getHostActivity(), result.getOrderNo());
        }
    }

    @Override
    public void onData(Object res, int requestId) {
        // Every reply dismisses the loading dialog first, including ids this switch ignores.
        LoadingDialogHelper.dismissAfter(0);
        switch (requestId) {
            case 1:
                refreshLayout.finishRefresh();
                DidiApplyListBean result = (DidiApplyListBean) res;
                DidiApplyListBean.DataBean data = result.getData();
                List<DidiApplyListBean.DataBean.ResultBean> results = data.getResult();
                // A non-empty first page replaces the rows. For example, with totalSize 25 and
                // pageSize 10, this shows 10 rows and sets pageNo to 2; load-more is switched off
                // only once the row count reaches exactly 25.
                if (results.size() > 0) {
                    pageNo++;
                    adapter.setResults(results);

                    if (adapter.getItemCount() == data.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    //切换
                    statusView.showContent();
                } else {
                    // An empty first page clears any old rows before showing the no-application
                    // state.
                    adapter.clearResults();
                    statusView.showNoApply();

                }
                return;
            case 2:
                DidiApplyListBean result2 = (DidiApplyListBean) res;
                DidiApplyListBean.DataBean data1 = result2.getData();
                List<DidiApplyListBean.DataBean.ResultBean> results2 = data1.getResult();
                // An empty or null page adds nothing and keeps pageNo as it is, but the load-more
                // spinner is still finished below.
                if (results2 != null && results2.size() > 0) {
                    pageNo++;
                    adapter.addResults(results2);

                    if (adapter.getItemCount() == data1.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                break;
            case 4:
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;
            case 5:
                // The row is removed before the reply body is read; the toast appears only when
                // the reply carries a data object.
                adapter.removeResult(clickedPosition);
                BaseBeanForBiz baseBeanForBiz = (BaseBeanForBiz) res;
                BaseBeanForBiz.DataBean dataBean = baseBeanForBiz.getData();
                if (dataBean != null)
                    ToastUtils2.show(dataBean.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError3(int requestId) {
        LoadingDialogHelper.dismissAfter(0);
        switch (requestId) {
            case 1:
                refreshLayout.finishRefresh();
                // A failed refresh keeps any rows already shown; the page-lost view with its retry
                // action appears only when the list is empty.
                if (adapter.getItemCount() == 0) {
                    adapter.clearResults();
                    statusView.showPageLose(retryListener);
                }
                break;
            case 3:
                adapter.clearResults();
                refreshLayout.finishRefresh();
                statusView.showEmpty(getResources().getString(R.string.has_no_applylist));
                break;
            case 2:
            case 4:
                refreshLayout.finishLoadMore();
                break;
            case 6:
                refreshLayout.finishRefresh();
                adapter.clearResults();
                statusView.showPageLose(retryListener);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts from page 1 and re-enables load-more, which an earlier last page may have switched
     * off.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        listHelper.showIfHidden();
        presenter.loadDidiApplies(type, pageNo, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for pageNo as it stands, which onData has already moved past the last page
        // received.
        presenter.loadDidiApplies(type, pageNo, pageSize);
    }


    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        // Stored for every menu click, whether or not the dialog opens.
        clickedPosition = adapterPosition;
        int direction = menuBridge.getDirection();
        // Only the right menu's cancel item, after its blank spacer, opens the cancel dialog.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuBridge.getPosition() == 1) {
            cancelDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialogInterface, int i) {
        // The order number is read from the adapter when the dialog is confirmed, not when the
        // menu was swiped.
        String orderNo = adapter.getResult(clickedPosition).getOrderNo();
        presenter.deleteDidiApply(orderNo);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * 刷新
     */
    public void refreshAdapter() {
        // Redraws the rows from the adapter's current data without making a new request; does
        // nothing before initData has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 重试监听
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        // Used by the page-lost and offline views: it shows the loading dialog and reloads from
        // page 1, resetting paging the same way onRefresh does.
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (getContext() != null)
                LoadingDialogHelper.show(getContext());
            refreshLayout.setNoMoreData(false);
            pageNo = 1;
            listHelper.showIfHidden();
            presenter.loadDidiApplies(type, pageNo, pageSize);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one stale mark causes exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onStateChanged2(boolean isOnline, int networkState) {
        if (isOnline) {
            statusView.showNoOffline(retryListener);
        }
    }
}
