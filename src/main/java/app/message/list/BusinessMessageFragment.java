/*
 * Shows one list of business message categories inside MessageListActivity, loaded whole rather
 * than page by page through MessageBusinessModel. initView binds the views and the host activity.
 * initData then builds the adapter over the shared items list and creates the model, so
 * onPostCreate can only load once both have run. Each load answers through onData or onError3 with
 * the flag it was started with: 1 for a requested load behind a loading dialog, 2 for pull to
 * refresh. A successful non-empty answer replaces items in full and pushes the count to the host
 * activity.
 */
package app.message.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.MessageBusinessModel;
import app.captcha.ScrollHideHelper;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import ui.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.message.MessageListActivity;
import com.daltaza.fkb.saas.android.adapter.MessageBusinessItemAdapter;
import com.daltaza.fkb.saas.android.bean.MessageBusinessBean;

import adapter.StateListener;

import callback.DataCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import toast.ToastUtils2;

/**
 * 消息列表fragment
 */
public class BusinessMessageFragment extends BaseFragment implements DataCallback, StateListener, OnRefreshListener {

    /**
     * Created in initData; requestPage and onRefresh call it, so neither may run before initData.
     */
    private MessageBusinessModel presenter;

    /**
     * Host activity, cast in initView; each usable answer hands it the business count.
     */
    private MessageListActivity activity;

    private SwipeRecyclerView recyclerView;

    private MessageBusinessItemAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * Passed unchanged to every load and set from outside through setPageType.
     */
    private int pageType;

    private ScrollHideHelper scrollHideHelper;

    //添加状态布局
    private StatusView statusView;

    /**
     * When true, the next onResume runs a pull refresh once and clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Backs the adapter directly, so it is cleared and refilled in place and the adapter notified,
     * never swapped for a new list.
     */
    private final List<MessageBusinessBean.DataBean.BusinessItemBean> items = new ArrayList<>();

    /**
     * Retry action for the page-lost and offline states: brings the action bar back if hidden and
     * reloads with flag 1 behind a loading dialog.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            scrollHideHelper.showIfHidden();
            refreshData();
        }
    };

    /**
     * Opens the message list for the tapped category. With an inform event, that event and its own
     * name are passed; otherwise the plain name goes with a null event.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (items.get(position).getInformEvent() == null) {
            ActivityJump.openBusinessMessageList(getContext(), items.get(position).getName(), items.get(position).getId(), null);
        } else {
            ActivityJump.openBusinessMessageList(getContext(), items.get(position).getInformEventName(), items.get(position).getId(), items.get(position).getInformEvent());
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        if (scrollHideHelper!=null) {
            scrollHideHelper.show();
        }
        // Loads only when initData has already created the model and nothing is shown yet, so
        // coming back to a filled list keeps it without a request.
        if (presenter != null && items.size() == 0) {
            refreshData();
        }
    }

    /**
     * Shows the loading dialog only while a context exists, then requests with flag 1; onData or
     * onError3 dismisses the dialog.
     */
    public void refreshData(){
        if (getContext()!=null) {
            LoadingDialogHelper.show(getContext());
        }
        requestPage();
    }

    @Override
    public void onData(Object data, int flag) {
        if (getHostActivity()!=null){
            LoadingDialogHelper.dismiss();
        }
        switch (flag) {
            case 1:
                // Flag 1: a null answer, data or list leaves the screen as it is. An empty list
                // shows the empty state but does not clear older items.
                MessageBusinessBean response = (MessageBusinessBean) data;
                if (response == null || response.getData() == null || response.getData().getInformBusinessList() == null) {
                    return;
                }
                activity.setBusinessCount(response.getData().getCount());
                if (response.getData().getInformBusinessList().size() > 0) {
                    items.clear();
                    items.addAll(response.getData().getInformBusinessList());
                    adapter.notifyDataSetChanged();
                } else {
                    statusView.showEmpty();
                }
                break;
            case 2:
                // Flag 2 ends the refresh animation first, so it stops even when the answer below
                // is unusable. An empty list here keeps the old items and shows no empty state.
                refreshLayout.finishRefresh();
                MessageBusinessBean response2 = (MessageBusinessBean) data;
                if (response2 == null || response2.getData() == null || response2.getData().getInformBusinessList() == null) {
                    return;
                }
                activity.setBusinessCount(response2.getData().getCount());
                if (response2.getData().getInformBusinessList().size() > 0) {
                    items.clear();
                    items.addAll(response2.getData().getInformBusinessList());
                    adapter.notifyDataSetChanged();
                }
                break;
            // Flag 12 only shows the delete-successful toast and leaves items untouched.
            case 12:
                ToastUtils2.show(R.string.delete_successful);
                break;
        }
    }

    @Override
    public void initData() {
        // Adapter and items share one list, which is why onData edits items and then notifies.
        adapter = new MessageBusinessItemAdapter(items);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        recyclerView.setAdapter(adapter);
        presenter = new MessageBusinessModel(getContext(), this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        statusView = (StatusView) view.findViewById(R.id.status_view);
        // The host must be MessageListActivity, or the cast throws; its action bar view is handed
        // to ScrollHideHelper together with the list.
        activity = (MessageListActivity) requireActivity();
        View actionBarView = activity.getActionBarView();
        scrollHideHelper = new ScrollHideHelper(recyclerView, actionBarView);
        scrollHideHelper.show();
    }

    /**
     * On a failed load the dialog is dismissed and a pull refresh (flag 2) is ended. The page-lost
     * state with retry appears only when no items are shown yet, so a failed refresh over existing
     * data leaves that data visible.
     */
    @Override
    public void onError3(int flag) {
        if (getHostActivity() != null) {
            LoadingDialogHelper.dismiss();
        }
        if (flag == 2) {
            refreshLayout.finishRefresh();
        }
        if (items.size() == 0) {
            statusView.showPageLose(retryListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            onRefresh(refreshLayout);
            pendingRefresh = false;
        }
    }

    /**
     * Pull to refresh reloads everything with flag 2, after showing the action bar again if it was
     * hidden.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        scrollHideHelper.showIfHidden();
        presenter.loadMessageBusiness(2, pageType);
    }

    @Override
    public void bindListeners() {
    }

    public static BusinessMessageFragment newInstance() {
        return new BusinessMessageFragment();
    }

    /**
     * Requests with flag 1 and no dialog; refreshData wraps this call with one.
     */
    public void requestPage() {
        presenter.loadMessageBusiness(1, pageType);
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_list_layout;
    }

    /**
     * Shows the offline state with retry when the connected argument is true; false changes
     * nothing.
     */
    @Override
    public void onStateChanged2(boolean connected, int flag) {
        if (connected) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
