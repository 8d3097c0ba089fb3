/*
 * Shows a paged list of business documents of one type, with pull-to-refresh and load-more, and
 * for types 1 and 2 a swipe menu that deletes a row after confirmation. BusinessListModel fetches
 * data and reports back through onData and onError3 with a request code: 1 replaces the list, 2
 * appends, 3 shows the empty view, 4 stops loading more, and 7 reloads after a delete. pageNo
 * holds the next page to request. initView must run before initData, which uses the recycler view
 * and adapter it sets up.
 */
package app.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;
import app.approval.BusinessListModel;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.util.ScreenUtils;
import callback.DataCallback;
import org.greenrobot.eventbus.Subscribe;
import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.business.BusinessListAdapter;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

public class BusinessListFragment extends BaseFragment implements OnRefreshLoadMoreListener, DataCallback, OnItemMenuClickListener {
    private int type;
    private BusinessListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private StatusView statusView;
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and grows by one after each
     * page delivered with code 1 or 2.
     */
    private int pageNo = 1;
    private BusinessListModel presenter;
    private IOSDialog cancelDialog;
    /**
     * Adapter position of the last tapped swipe-menu item, saved in onItemClick and read by
     * onCancelConfirmed when the dialog is confirmed.
     */
    private int swipePosition;

    /**
     * 对话框的确定按钮点击事件
     *
     * @param dialog DialogInterface
     * @param which  点击点位置
     */
    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // The loading dialog shown here is closed by onData or onError3 when the delete result
        // arrives.
        if (getContext() != null) {
            LoadingDialogHelper.show(getContext());
        }
        // Uses the row saved in onItemClick when the menu was tapped; the dialog does not carry the
        // position itself.
        presenter.deleteBusiness(adapter.getXmlOrderNoAt(swipePosition));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void createSwipeMenu(int gap, int bw, SwipeMenu leftMenu, SwipeMenu swipeMenu, int viewType) {
        // Only rows whose audit state equals "0", ignoring case, get a menu; other rows cannot be
        // swiped open. The spacer added first takes menu index 0, so the delete button is index 1.
        if (!"0".equalsIgnoreCase(adapter.getAuditStateAt(viewType))) {
            return;
        }
        // A spacer of width gap comes first, then the delete button of width bw.
        SwipeMenuItem gapItem = new SwipeMenuItem(getContext());
        gapItem.setHeight(Color.WHITE);
        gapItem.setWidth(gap);
        swipeMenu.addMenuItem(gapItem);

        SwipeMenuItem closeItem = new SwipeMenuItem(getContext());
        closeItem.setImage(R.drawable.common_icon_list_card_delete);
        closeItem.setHeight(Color.WHITE);
        closeItem.setWidth(bw);
        swipeMenu.addMenuItem(closeItem);
    }

    public static BusinessListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BusinessListFragment fragment = new BusinessListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The menu is closed and the position saved on every tap. Only index 1 of the right menu,
        // the delete button after the spacer, opens the confirmation dialog.
        menuBridge.closeMenu();
        swipePosition = adapterPosition;
        // -1：右侧菜单
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) {
            cancelDialog.show();
        }
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Every response closes the loading dialog, whether it came from a list request or a
        // delete.
        LoadingDialogHelper.dismissAfter(0L);
        // A finished delete reloads from page 1 and returns before the page handling below, which
        // would otherwise cast the result to BusinessListBean.
        if (requestCode == 7) {
            onRefresh(refreshLayout);
            return;
        }
        refreshLayout.finishRefresh();
        switch (requestCode) {
            case 1:
                // A replaced list moves pageNo from 1 to 2; an appended page in case 2 advances
                // pageNo again.
                adapter.replaceItems(((BusinessListBean) data).getData().getList());
                statusView.showContent();
                pageNo++;

                break;
            case 2:
                adapter.addItems(((BusinessListBean) data).getData().getList());
                refreshLayout.finishLoadMore();
                pageNo++;

                break;
            case 3:
                refreshLayout.finishRefresh();
                statusView.showEmpty("您还没有此类单据");
                break;
            case 4:
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
                break;
            default:
                break;
        }
        // For every code except 7, reaching the last page turns off load-more. For example,
        // pageIndex 3 with totalPage 3 stops it, while pageIndex 2 leaves it on.
        if (((BusinessListBean) data).getData().getPageIndex() == ((BusinessListBean) data).getData().getTotalPage()) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    @Override
    public void initData() {
        presenter = new BusinessListModel(getContext(), this);
        if (getContext() != null) {
            LoadingDialogHelper.show(getContext());
        }
        // Page size 20 here must match the calls in onRefresh and onLoadMore.
        presenter.loadBusinessList(type, pageNo, 20);
        cancelDialog = new IOSDialog(getContext());
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.label_cancel_message);
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onCancelConfirmed(dialog, which));
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        // 10 dp and 70 dp are converted to pixels once here and captured by the menu creator for
        // every row.
        int gap = ScreenUtils.dpToPx(requireActivity(), 10.0F);
        int bw = ScreenUtils.dpToPx(requireActivity(), 70.0F);
        // Other types get no swipe menu and no menu click handling.
        if (type == 2 || type == 1) {
            recyclerView.setSwipeMenuCreator((leftMenu, swipeMenu, viewType) -> createSwipeMenu(gap, bw, leftMenu, swipeMenu, viewType));
            recyclerView.setOnItemMenuClickListener(this);
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        // Set by newInstance; requireArguments throws if the fragment was created without its
        // arguments.
        type = requireArguments().getInt("type");
        recyclerView = view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius8_00000000));//设置分隔线
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BusinessListAdapter(getContext());
        statusView = view.findViewById(R.id.status_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismissAfter(0L);
        // Codes 1 and 3 clear the list and stop the refresh spinner, and 3 also shows the empty
        // view. Codes 2 and 4 only stop the load-more spinner. Code 6 clears the list and shows a
        // page-lost view whose retry refreshes.
        switch (requestCode) {
            case 1:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                break;
            case 3:
                adapter.clearItems();
                refreshLayout.finishRefresh();
                statusView.showEmpty("您还没有此类单据");
                break;
            case 4:
                refreshLayout.finishLoadMore();
                break;
            case 6:
                refreshLayout.finishRefresh();
                adapter.clearItems();
                statusView.showPageLose(retryListener);
                break;
            default:
                break;
        }
    }

    /**
     * Retry from the page-lost view starts a fresh load from page 1.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            onRefresh(refreshLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting over at page 1 and re-enabling load-more undoes any no-more-data state left by
        // the last page.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadBusinessList(type, pageNo, 20);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo already points past the last page received, so no increment is needed here; it
        // moves on only when onData delivers the page.
        presenter.loadBusinessList(type, pageNo, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(Message msg) {
        // Only message 1048593 triggers a refresh; any other what value is ignored.
        switch (msg.what) {
            case 1048593:
                onRefresh(refreshLayout);
                break;

        }
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }
}
