/*
 * Shows one type of reimbursement records as a paged list with pull-to-refresh, load-more, a
 * status view for empty, error and offline states, and a swipe action that cancels an order.
 * DidiReimModel makes every request and reports back through onData and onError3 with a numeric id
 * that says which request finished. The page counter moves forward only when a load returns a
 * non-empty list, and refresh or retry set it back to 1. A swipe menu click saves the row position
 * and opens the cancel dialog, whose confirm button sends the cancel request. A successful cancel
 * then reloads the list from page 1.
 */
package reimburse;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.view.StatusView;

import ui.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.didi.DidiReimburseListAdapter;
import com.daltaza.fkb.saas.android.bean.DidiReimburseListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import app.approval.DidiReimModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import app.util.ScreenUtils;

import app.navigation.EventSender;
import navigation.ActivityJump;

import callback.DataCallback;


import adapter.StateListener;

import com.yanzhenjie.recyclerview.SwipeMenu;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ReimburseListFragment extends BaseFragment implements DataCallback, OnRefreshLoadMoreListener, StateListener, OnItemMenuClickListener {

    private SwipeRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private DidiReimModel presenter;
    private DidiReimburseListAdapter adapter;
    /**
     * Next page number to request. It is set back to 1 on refresh or retry and goes up only after
     * a non-empty load, so once the first page arrives it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Read from the "type" argument in initView and sent with every list request; the values 1 and
     * 2 also turn on the swipe menu.
     */
    private int type;
    private IOSDialog cancelDialog;
    /**
     * Adapter position of the last swiped row. The menu click handler stores it and the cancel
     * dialog's confirm button reads it.
     */
    private int position;
    /**
     * Used by both the error page and the offline page: it shows the loading dialog, clears the
     * no-more-data flag so load-more works again, and restarts from page 1.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (getContext() != null) LoadingDialogHelper.show(getContext());
            refreshLayout.setNoMoreData(false);
            page = 1;
            presenter.loadDidiReimList(page, type);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * The index passed in is used as an adapter position. Rows whose audit state is not "0" get no
     * items in the right menu, so only audit state "0" rows have swipe actions.
     */
    private void buildSwipeMenu(int right1, int right2, SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        if (!"0".equalsIgnoreCase(adapter.getItem(viewType).getAuditState()))
            return;
        SwipeMenuItem cancelItem = new SwipeMenuItem(getContext());
        cancelItem.setHeight(Color.WHITE)
                .setWidth(right1);
        rightMenu.addMenuItem(cancelItem);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setImage(R.drawable.common_icon_list_card_delete)
                .setHeight(Color.WHITE)
                .setWidth(right2);
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * A row in audit state "0" opens the reimbursement screen for its order number; a row in any
     * other state opens the detail screen.
     */
    private void onItemClick(BaseQuickAdapter adapter1,View view,int position) {

        if ("0".equals(((DidiReimburseListBean.DataBean.ListBean) adapter1.getData().get(position)).getAuditState())) {
            ActivityJump.openDidiReimbursementWithOrder(getHostActivity(), ((DidiReimburseListBean.DataBean.ListBean) adapter1.getData().get(position)).getOrderNo());
        } else {
            ActivityJump.openDidiReimbursementDetail(getHostActivity(), ((DidiReimburseListBean.DataBean.ListBean) adapter1.getData().get(position)).getOrderNo());
        }
    }

    /**
     * Runs when the dialog's positive button is pressed and uses the position saved by the menu
     * click. If the adapter has no item at that position, no request is sent. A successful cancel
     * comes back to onData as id 7.
     */
    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        if (adapter.getItem(position) != null) presenter.cancelDidiReim(adapter.getItem(position).getOrderNo());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Stores type in the argument bundle, so the value is still there if the fragment is
     * re-created, and initView reads it back.
     */
    public static ReimburseListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ReimburseListFragment fragment = new ReimburseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The second parameter holds the row's adapter position despite its name. Direction -1 is the
     * right menu, where buildSwipeMenu puts both items. The item index is not checked, so either
     * item opens the same cancel dialog.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int viewType) {
        menuBridge.closeMenu();
        int i = menuBridge.getDirection();
        position = viewType;
        if (i == -1) {
            cancelDialog.show();
        }
    }

    @Override
    public void onData(Object data, int id) {
        LoadingDialogHelper.dismissAfter(0);
        switch (id) {
            // next page loaded
            case 2:
                DidiReimburseListBean.DataBean dataBean1 = ((DidiReimburseListBean) data).getData();
                List<DidiReimburseListBean.DataBean.ListBean> list1 = dataBean1.getList();
                if (list1 != null && list1.size() > 0) {
                    page++;
                    adapter.addData(list1);
                    // Example: if the total is 25 and pages hold 10, the count is 25 after three
                    // pages, so load-more is switched off. If the count never equals the total
                    // exactly, load-more stays on until id 4 arrives.
                    if (adapter.getItemCount() == dataBean1.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                break;
            // first page loaded
            case 1:
                // The refresh spinner is stopped before the data is read, so it also stops when
                // the list is empty.
                refreshLayout.finishRefresh();
                DidiReimburseListBean.DataBean dataBean = ((DidiReimburseListBean) data).getData();
                List<DidiReimburseListBean.DataBean.ListBean> list = dataBean.getList();
                // A non-empty first page replaces the rows and moves page to 2. An empty or null
                // list clears the rows and shows the empty state instead.
                if (list != null && list.size() > 0) {
                    page++;
                    adapter.setNewData(list);
                    if (adapter.getItemCount() == dataBean.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    adapter.clearData();
                    statusView.showEmpty();
                }
                break;
            // order cancelled
            case 7:
                // Reloads from page 1 so the list shows the cancelled order's new state.
                onRefresh(refreshLayout);
                ToastUtils2.show(R.string.label_cancel_success);
                break;
            // Stops the load-more spinner and blocks further load-more until a refresh or retry
            // clears the flag.
            case 4:
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

        // The 10 dp and 70 dp widths are converted to pixels once here and captured by the swipe
        // menu lambda.
        int right1 = ScreenUtils.dpToPx(requireActivity(), 10f);
        int right2 = ScreenUtils.dpToPx(requireActivity(), 70f);
        // Uses recyclerView and type, so it depends on initView having run first. The swipe menu
        // is installed only for types 1 and 2.
        if(type ==2 || type ==1){
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> buildSwipeMenu(right1, right2, leftMenu, rightMenu, viewType));
            recyclerView.setOnItemMenuClickListener(this);
        }
        adapter = new DidiReimburseListAdapter(null);
        recyclerView.setAdapter(adapter);
        // The presenter gets this fragment both as its data callback and as its state listener,
        // and the first request is for page 1.
        presenter = new DidiReimModel(getContext(), this);
        presenter.setListener(this);
        if (getContext() != null) LoadingDialogHelper.show(getContext());
        presenter.loadDidiReimList(page, type);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Removes any sticky event that holds this fragment; onDestroy posts the fragment as a
        // sticky event.
        EventSender.removeSticky(this);
        if (getArguments() != null) type = getArguments().getInt("type");
        recyclerView = view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(manager);
        statusView = view.findViewById(R.id.status_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The dialog is built once per view and reused for every cancel; the negative button is
        // given no listener.
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onCancelConfirmed(dialog, which));

        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
    }

    /**
     * Called by EventBus on the main thread. Only a message whose what equals this code reloads
     * the list from page 1; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        if (msg.what == 1048593) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onError3(int id) {
        LoadingDialogHelper.dismissAfter(0);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (id) {
            case 3:
                adapter.clearData();
                statusView.showEmpty();
                break;
            case 1:
                adapter.clearData();
                if (adapter.getItemCount() == 0)
                    statusView.showPageLose(retryListener);
                break;
            case 6:
                adapter.clearData();
                statusView.showPageLose(retryListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1,view,position));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadDidiReimList(1, type);

        refreshLayout.setNoMoreData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void onStateChanged2(boolean b, int id) {
        if (b)
            statusView.showOffline(retryListener);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadDidiReimList(page, type);
    }
}
