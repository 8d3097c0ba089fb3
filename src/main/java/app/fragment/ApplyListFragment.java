/*
 * Shows one type of visit-family trip application as a paged, swipeable list and reacts to results
 * from a TripListModel. initView reads the type argument and finds the views. initData creates the
 * cancel dialog, adapter and model and requests page 1. bindListeners, which needs both the
 * adapter and refreshLayout, hooks up refresh and row callbacks. Every request goes through
 * loadList with the shared pageNo, and onData advances pageNo after each non-empty page. A swipe
 * cancel stores the row in clickedPosition, which both the confirm dialog and the success result
 * read.
 */
package app.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ApprovalListAdapter;
import app.approval.TripListModel;
import app.captcha.ScrollHideHelper;
import app.quanotec.net.basemoudel.view.StatusView;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.util.ScreenUtils;

import adapter.StateListener;

import org.greenrobot.eventbus.Subscribe;

import callback.DataCallback;


import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.visit_family.VisitFamilyListActivity;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * Acts as its own listener for model results, adapter rows, swipe menu taps and pull-to-refresh or
 * load-more.
 */
public class ApplyListFragment extends BaseFragment implements DataCallback, ItemBinder, StateListener,
        OnItemMenuClickListener, OnRefreshLoadMoreListener {

    private SwipeRecyclerView listView;
    /**
     * Next page number to request; it is reset to 1 before any reload and advanced only when a
     * page returns items.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * List type from the "type" argument; it is sent to the model as typeText and selects swipe
     * menus and row navigation.
     */
    private int listType;
    private ScrollHideHelper loadHelper;
    private ApprovalListAdapter adapter;
    private TripListModel presenter;
    /**
     * Row of the last swipe menu tap, used later by the cancel confirm and by the status 5 result
     * to remove that row.
     */
    private int clickedPosition;
    private IOSDialog cancelDialog;
    private String typeText;
    private StatusView statusView;
    /**
     * Set by a matching message event and consumed in onResume, so the reload waits until the
     * fragment resumes.
     */
    private boolean needsRefresh = false;

    private final View.OnClickListener retryListener = ApplyListFragment.this::onRetryClick;
    
    /**
     * The type is read back under the same "type" key in initView.
     */
    public static ApplyListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ApplyListFragment fragment = new ApplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPostCreate() {
        if (loadHelper != null) {
            loadHelper.show();
        }
        if (presenter != null) {
            int listType = this.listType;
            // Types 2 and 3 are not reloaded here; other types restart from page 1 with
            // no-more-data cleared.
            if (listType != 2 && listType != 3) {
                pageNo = 1;
                refreshLayout.setNoMoreData(false);
                loadList();
            }
        }
    }

    @SensorsDataInstrumented
    private void onCancelConfirm(DialogInterface dialog, int which) {
        ApplyListBean.DataBean.ResultBean itemDto = adapter.getItem(clickedPosition);
        if (itemDto != null) {
            presenter.cancelTrip(itemDto.getOrderNo());
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void createSwipeMenu(int leftPadding, int itemWidth, SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        ApplyListBean.DataBean.ResultBean itemDto = adapter.getItem(position);
        // Rows with no item, audit state "2" in any letter case, or no cancel permission get no
        // menu, so they cannot be swiped to cancel.
        if (itemDto == null || "2".equalsIgnoreCase(itemDto.getAuditState()) || !itemDto.getCanShowCancel()) {
            return;
        }
        // The spacer is added before the cancel button, which puts the button at menu position 1.
        SwipeMenuItem paddingItem = new SwipeMenuItem(getContext());
        paddingItem.setHeight(Color.WHITE);
        paddingItem.setWidth(leftPadding);
        rightMenu.addMenuItem(paddingItem);
        SwipeMenuItem cancelItem = new SwipeMenuItem(getContext());
        cancelItem.setImage(R.drawable.common_icon_list_card_delete);
        cancelItem.setHeight(Color.WHITE);
        cancelItem.setWidth(itemWidth);
        rightMenu.addMenuItem(cancelItem);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        clickedPosition = adapterPosition;
        // Only position 1 of the right-side menu (direction -1) opens the cancel dialog; a tap on
        // the spacer at position 0 just closes the menu.
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) {
            cancelDialog.show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter() {
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindView(View view, int position) {
        ApplyListBean.DataBean.ResultBean result = adapter.getItem(position);
        if (result == null) {
            return;
        }
        // The row is marked read on the item itself before leaving the list.
        result.setUnread("false");
        String auditStatus = result.getAuditState();
        int tabStatus = toRequestStatus(listType);
        // Type 1 routes by the row's audit state: "0" opens the create page, "2" and "21" open
        // detail mode 3, and any other state opens mode 4.
        if (listType == 1) {
            switch (auditStatus) {
                case "0":
                    ActivityJump.openVisitFamilyCreate(getContext(), result.getOrderNo());
                    break;
                case "2":
                case "21":
                    ActivityJump.openVisitFamilyDetail(getContext(), result.getOrderNo(), 3, result.getAuditState());
                    break;
                default:
                    ActivityJump.openVisitFamilyDetail(getContext(), result.getOrderNo(), 4, result.getAuditState());
                    break;
            }
        } else {
            // Other types route by toRequestStatus. Type 3 gives 2, and types 4 and 5 give 3; both
            // values open the detail page with that value. Any other type gives 0 and reopens the
            // order in the create page, for example type 2.
            switch (tabStatus) {
                case 3:
                    ActivityJump.openVisitFamilyDetail(getContext(), result.getOrderNo(), tabStatus, result.getAuditState());
                    break;
                case 2:
                    ActivityJump.openVisitFamilyDetail(getContext(), result.getOrderNo(), tabStatus, result.getAuditState());
                    break;
                case 0:
                    ActivityJump.openVisitFamilyCreate(getContext(), result.getOrderNo());
                    break;
            }
        }
    }

    @Override
    public void initData() {
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        cancelDialog.setPositiveButtonResId(R.string.positive, this::onCancelConfirm);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        adapter = new ApprovalListAdapter(requireContext(), listType);

        presenter = new TripListModel(getContext(), this);
        presenter.setListener(this);
        // The loading dialog opened here is closed by dismissAfter(0) in onData or onError3.
        LoadingDialogHelper.show(requireActivity());
        loadList();

        // Spacer and button widths are 10dp and 70dp, converted to pixels once and captured by the
        // menu creator.
        int paddingItem = ScreenUtils.dpToPx(requireActivity(), 10f);
        int itemWidth = ScreenUtils.dpToPx(requireActivity(), 70f);
        // Type 3 lists have no swipe menu and no menu click handling.
        if (listType != 3) {
            listView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> createSwipeMenu(paddingItem, itemWidth, leftMenu, rightMenu, position));
            listView.setOnItemMenuClickListener(this);
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        listType = requireArguments().getInt("type");
        // The model takes the type as text; for example, type 4 becomes "4".
        typeText = listType + "";
        listView = view.findViewById(R.id.apply_recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        listView.addItemDecoration(divider);
        statusView = view.findViewById(R.id.status_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // The host must be VisitFamilyListActivity; a null host throws from requireNonNull and any
        // other host fails the cast.
        View actionBarView = ((VisitFamilyListActivity) Objects.requireNonNull(getHostActivity())).getActionBarView();
        loadHelper = new ScrollHideHelper(listView, actionBarView);
        loadHelper.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message event) {
        // Only a message with this what value marks the list; the refresh itself runs in onResume.
        if (event.what == 1048593) {
            needsRefresh = true;
        }
    }

    @Override
    public void onData(Object data, int status) {
        // Any result closes the loading dialog first. Status 1 is a first page that replaces the
        // list, 2 is a further page appended to it, 4 is the end of the data and 5 is a finished
        // cancel.
        LoadingDialogHelper.dismissAfter(0L);
        switch (status) {
            case 1:
                refreshLayout.finishRefresh();
                ApplyListBean.DataBean dataResult = ((ApplyListBean) data).getData();
                List<ApplyListBean.DataBean.ResultBean> items = dataResult.getList();
                if (items != null && !items.isEmpty()) {
                    // pageNo moves on only when items arrive; for example, after page 1 returns 10
                    // items the next load-more asks for page 2.
                    pageNo++;
                    adapter.setItems(items);
                    // No-more-data is flagged when the shown count equals the server total, for
                    // example 25 of 25 after pages of 10, 10 and 5.
                    if (adapter.getItemCount() == dataResult.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    // An empty first page clears old rows and shows the no-application state.
                    adapter.clearItems();
                    statusView.showNoApply();
                }
                break;
            case 2:
                ApplyListBean.DataBean result = ((ApplyListBean) data).getData();
                List<ApplyListBean.DataBean.ResultBean> resultData = result.getList();
                if (resultData != null && !resultData.isEmpty()) {
                    pageNo++;
                    adapter.appendItems(resultData);
                    if (adapter.getItemCount() == result.getTotalSize()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // Load-more is finished whether or not the page had items; an empty page leaves
                // pageNo unchanged.
                refreshLayout.finishLoadMore();
                break;
            case 4:
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;
            case 5:
                // Removes the row saved at the swipe tap, so that position must still match the
                // cancelled order.
                adapter.removeItem(clickedPosition);
                ToastUtils2.show(R.string.label_cancel_success);
                break;
        }
    }

    @Override
    public void onError3(int errorCode) {
        LoadingDialogHelper.dismissAfter(0L);
        // Codes 1 and 6 empty the list and show the lost-page state with retry. Codes 2 and 4 only
        // stop load-more, and code 3 empties the list into the no-application state. Other codes
        // only close the loading dialog.
        switch (errorCode) {
            case 1:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showPageLose(retryListener);
                break;
            case 2:
            case 4:
                refreshLayout.finishLoadMore();
                break;
            case 3:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showNoApply();
                break;
            case 6:
                refreshLayout.finishRefresh();
                adapter.clearItems();
                statusView.showPageLose(retryListener);
                break;
        }
    }

    @Override
    public void onStateChanged2(boolean isConnected, int state) {
        // A true first argument shows the offline state with retry; false leaves the view as it
        // is.
        if (isConnected) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one event causes one refresh.
        if (needsRefresh) {
            needsRefresh = false;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void bindListeners() {
        // Uses refreshLayout from initView and the adapter from initData, so both must have run
        // first.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, clears no-more-data and resets the scroll helper
        // before loading.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        loadHelper.reset();
        loadList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Does the same reset as pull-to-refresh and also shows the loading dialog.
        LoadingDialogHelper.show(requireActivity());
        refreshLayout.setNoMoreData(false);
        pageNo = 1;
        loadHelper.reset();
        loadList();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadList() {
        // Every page request goes through here with the type text and the current pageNo.
        presenter.queryVisitHomeTripList(typeText, pageNo);
    }

    private int toRequestStatus(int listType) {
        // Maps the list type to the value used for row navigation: 3 gives 2, 4 and 5 give 3, and
        // every other type gives 0.
        int requestStatus = 0;
        switch (listType) {
            case 3:
                requestStatus = 2;
                break;
            case 4:
            case 5:
                requestStatus = 3;
                break;
        }
        return requestStatus;
    }
}
