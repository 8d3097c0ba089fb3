/*
 * Shows a paged, pull-to-refresh list of training invitations for the type in the "type" argument.
 * initData creates the model and loads the first page. loadList sends pageIndex, the type and a
 * call type, and the model replies to onData or onError3 with that call type as position: 1
 * replaces the list and 2 appends to it. pageIndex is reset to 1 on refresh, retry or message
 * 1048593, and raised after each reply that has rows. Tapping a child view in a row records a
 * tracking event and opens the training detail for that row.
 */
package app.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.TrainingCenterListAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import app.approval.TrainingModel2;

import org.greenrobot.eventbus.Subscribe;

import app.navigation.EventSender;

import navigation.ActivityJump;

import adapter.StateListener;


import app.invoice.ItemBinder;

import tracking.TrackEvent;
import tracking.EventTracker;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

public class TrainingApplyFragment extends BaseFragment implements DataCallback, StateListener, OnRefreshLoadMoreListener, ItemBinder {
    private SmartRefreshLayout refreshLayout;
    private TrainingCenterListAdapter adapter;
    private TrainingModel2 presenter;
    private StatusView statusView;

    /**
     * Next page to request. It is raised only when a reply has rows, so an empty first page leaves
     * it at 1.
     */
    private int pageIndex = 1;

    public TrainingApplyFragment() {
        // Required empty public constructor
    }

    @Override
    public void initData() {
        presenter = new TrainingModel2(getContext(), this);
        // Registers this fragment for network state, so onStateChanged2 can show the offline
        // screen.
        presenter.setListener(this);
        if (getHostActivity() != null) {
            LoadingDialogHelper.show(getHostActivity());
        }
        // Needs refreshLayout and statusView from initView, which must have run first.
        loadList(1);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_child_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with postSticky in onDestroy; both are called with this fragment.
        EventSender.removeSticky(this);
        RecyclerView recyclerView = view.findViewById(R.id.apply_recyclerView);
        statusView = view.findViewById(R.id.status_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TrainingCenterListAdapter();
        recyclerView.setAdapter(adapter);
    }

    private final View.OnClickListener retryListener = v -> onRetryClick(v);

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // A retry resets to page 1 but, unlike onRefresh, leaves the no-more-data flag as it is
        // and shows no loading dialog.
        pageIndex = 1;
        loadList(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载页面
     *
     * @param callType int 加载类型:1-刷新，2-加载
     */
    private void loadList(int callType) {
        // Missing arguments fall back to type 0.
        int type = getArguments() != null ? getArguments().getInt("type") : 0;
        presenter.loadTrainingList(pageIndex, type, callType);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Child clicks inside a row come back through bindView.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onError3(int position) {
        LoadingDialogHelper.dismissAfter(0);
        switch (position) {
            case 1:
                refreshLayout.finishRefresh();
                // A failed refresh shows the empty screen only if no rows are left from before.
                if (adapter.getItemCount() == 0) {
                    statusView.showEmpty();
                }
                break;
            case 2:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onData(Object object, int position) {
        LoadingDialogHelper.dismissAfter(0);
        switch (position) {
            case 1:
                refreshLayout.finishRefresh();
                TrainingListBean listBean = (TrainingListBean) object;
                TrainingListBean.DataBean dataBean = listBean.getData();
                if (dataBean != null && dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                    adapter.setNewData(dataBean.getList());
                    pageIndex++;
                    statusView.showContent();
                } else {
                    // An empty or missing first page clears the rows and keeps pageIndex at 1.
                    adapter.setNewData(null);
                    statusView.showEmpty();
                }
                break;
            case 2:
                refreshLayout.finishLoadMore();
                TrainingListBean moreListBean = (TrainingListBean) object;
                TrainingListBean.DataBean moreDataBean = moreListBean.getData();
                if (moreDataBean != null && moreDataBean.getList() != null && !moreDataBean.getList().isEmpty()) {
                    adapter.addData(moreDataBean.getList());
                    // Load-more stops once the row count equals the server total. For example,
                    // with a total of 15, 10 rows from page 1 plus 5 from page 2 make 15 and end
                    // it. An empty load-more reply leaves the flag unset.
                    if (moreDataBean.getTotalSize() == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    pageIndex++;
                    statusView.showContent();
                }
                break;
        }
    }

    @Override
    public void onStateChanged2(boolean noNetwork, int position) {
        if (noNetwork) {
            statusView.showNoOffline(retryListener);
        }
    }

    public static TrainingApplyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TrainingApplyFragment fragment = new TrainingApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list when message 1048593 arrives.
     *
     * @param message Message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        if (message.what == 1048593) {
            // Goes through onRefresh, so the page resets to 1 and load-more is enabled again.
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Re-enables load-more, which the last page may have turned off.
        refreshLayout.setNoMoreData(false);
        loadList(1);
    }

    @Override
    public void bindView(View view, int position) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventId("s_home_Training_invite");
        trackEvent.setEventName("首页_培训管理_查看培训邀请");
        EventTracker.track(trackEvent);
        // Opens the detail for the tapped row, using its training number and person id from the
        // adapter.
        ActivityJump.openTrainingDetailWithDate(getContext(),adapter.getTrainNoAt(position),adapter.getPersonIdAt(position));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the pageIndex already advanced by the last reply that had rows.
        loadList(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts this fragment as a sticky event when it is destroyed.
        EventSender.postSticky(this);
    }
}
