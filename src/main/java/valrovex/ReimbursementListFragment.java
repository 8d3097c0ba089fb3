/*
 * Shows one status group of reimbursements in a paged list with pull-to-refresh, taking the status
 * from the arguments set by newInstance. Every request goes through requestList with the current
 * pageNo and loadMode. Results come back through onSuccess and onFailure, which pass them to the
 * ListViewManager that drives the status view, the refresh layout and the adapter. pageNo moves
 * forward only when the response reports another page. It is reset to the first page by a refresh,
 * by a type 4 response and by EventBus message 65553. Tapping an item opens an editor or a details
 * view, and its delete button asks for confirmation first.
 */
package valrovex;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ListViewManager;

import app.quanotec.net.basemoudel.view.StatusView;

import app.loading.LoadingDialogHelper;

import app.reimbursement.navigation.MessageSender;
import app.reimbursement.navigation.ReimbursementNavigator;

import ui.fragment.BaseFragment;

import callback.ActivityInitializer;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.reimbursementlist.ReimbursementListAdapter;
import com.jalbevia.trip.reimbursement.bean.Reimbursement;
import com.jalbevia.trip.reimbursement.bean.ReimbursementData;
import com.jalbevia.trip.reimbursement.bean.ReimbursementListBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.ReimburSementListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import tracking.EventTracker;
import tracking.TrackEvent;

import listener.OnItemClickListener;

public class ReimbursementListFragment extends BaseFragment implements ActivityInitializer, OnRefreshLoadMoreListener, OnItemClickListener, BaseDialogFragment.ResultListener {

    private SmartRefreshLayout refreshLayout;
    private ReimbursementListAdapter listAdapter;
    private ReimburSementListModel reimbursementModel;
    /**
     * Holds the next page to request, not the last page loaded.
     */
    private int pageNo = ListViewManager.firstPage;
    // 1 reloads the list from the first page, 2 loads the next page
    private int loadMode = 1;
    private int statusType;
    private ListViewManager statusHelper;
    private View.OnClickListener itemClickListener;

    /**
     * statusType selects the list: 0 enables swipe delete and opens items for editing, while 1 and
     * 2 open details and are tracked separately.
     */
    public static ReimbursementListFragment newInstance(int statusType) {
        ReimbursementListFragment fragment = new ReimbursementListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("reimbStatusType", statusType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_status_recyclerview;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so a recreated view checks
        // before registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusView svStatusView = view.findViewById(R.id.svStatusView);
        RecyclerView recyclerView = view.findViewById(R.id.rvRecyclerView);
        refreshLayout = view.findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new ReimbursementListAdapter(getContext());
        listAdapter.setItemClickListener(this);
        recyclerView.setAdapter(listAdapter);
        statusHelper = ListViewManager.newInstance();
        statusHelper.initWithAdapter(recyclerView, getContext(), svStatusView, refreshLayout, listAdapter);
    }

    @Override
    public void bindListeners() {
        // Passed to showStatus as the retry action. A retry repeats the last request with the
        // current pageNo and loadMode.
        itemClickListener = view -> onReloadClick(view);
    }

    @Override
    public void initData() {
        // Throws if the fragment was created without newInstance and so has no arguments.
        Bundle bundle = Objects.requireNonNull(getArguments());
        statusType = bundle.getInt("reimbStatusType");
        // only unsubmitted reimbursements can be deleted
        listAdapter.setSwipeEnable2(statusType == 0);
        reimbursementModel = new ReimburSementListModel(getContext(), this);
        LoadingDialogHelper.show(requireContext());
        requestList(pageNo, loadMode);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View v) {
        LoadingDialogHelper.show(requireContext());
        requestList(pageNo, loadMode);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(int position, View itemView) {
        // One callback serves both the item body and the delete button, told apart by the id of
        // the clicked view.
        if (itemView.getId() == R.id.content_layout) {
            Reimbursement reimbursement = listAdapter.getItem(position);
            if (reimbursement == null) {
                return;
            }
            switch (statusType) {
                case 1:
                    trackEvent("s_home_MobileReimbursement_approvaling_viewdetail", "首页_移动报销_审核中_单据详情");
                    break;
                case 2:
                    trackEvent("s_home_MobileReimbursement_Approval_viewdetail", "首页_移动报销_已审核_单据详情");
                    break;
                case 0:
                    trackEvent("s_home_MobileReimbursement_NotSubmit_viewdetail", "首页_移动报销_未提交_单据详情");
                    break;
                default:
                    break;
            }
            if (statusType == 0) {
                // Unsubmitted items reopen for editing by id and first cost type code, and other
                // statuses open read-only details.
                ReimbursementNavigator.startCreateRtsForCostType(getHostActivity(), reimbursement.getId(), reimbursement.getFirstCostTypeCode());
            } else {
                ReimbursementNavigator.startViewDetailsWithOrder(getHostActivity(), 1, reimbursement.getId(), reimbursement.getReimbNo());
            }
            return;
        }
        if (itemView.getId() == R.id.del_reimbursement) {
            Reimbursement reimbursement = listAdapter.getItem(position);
            if (reimbursement == null) {
                return;
            }
            HintMessageCancelDialog dialog = HintMessageCancelDialog.newInstance();
            dialog.setResultListener(this);
            Bundle bundle = new Bundle();
            // Uses -1, the same requestCode value onResult checks before deleting.
            bundle.putInt("tag", -1);
            bundle.putString("message", "您确定要删除吗?");
            // The item travels in the dialog arguments under "info", and onResult reads it back
            // from the returned bundle.
            bundle.putSerializable("info", reimbursement);
            dialog.setArguments(bundle);
            dialog.show2(getHostActivity());
        }
    }

    private void trackEvent(String eventType, String title) {
        TrackEvent event = new TrackEvent();
        event.setEventType(eventType);
        event.setTitle(title);
        EventTracker.track(event);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = ListViewManager.firstPage;
        loadMode = 1;
        // Load more is re-enabled here because onSuccess switches it off after the last page.
        this.refreshLayout.setEnableLoadMore(true);
        requestList(pageNo, loadMode);
    }

    @Override
    public void refresh() {
        if (refreshLayout != null) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is not incremented here because the previous success already moved it to the next
        // page.
        loadMode = 2;
        requestList(pageNo, loadMode);
    }

    @Override
    public void onSuccess(Object object, int type) {
        // Every success is first passed to showStatus with status 200, before the data is applied.
        onFailure(type, 200);
        switch (type) {
            case 4:
                // A type 4 response reloads the list from the first page.
                onRefresh(refreshLayout);
                break;
        }
        if (object instanceof ReimbursementListBean) {
            ReimbursementData data = ((ReimbursementListBean) object).getData();
            List<Reimbursement> items = data.getList();
            statusHelper.onDataLoaded(items, type, 1);
            // For example, if the first page returns with a next page, pageNo becomes firstPage +
            // 1, and that page is requested on the next load more. On the last page, pageNo stays
            // as it is and load more is switched off.
            if (data.isNextPage()) {
                pageNo++;
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    public void requestList(int pageNo, int loadMode) {
        // The page size is fixed at 20 items.
        reimbursementModel.requestReimbursementList(statusType, pageNo, 20, loadMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        // Only message 65553 triggers a refresh, and other messages are ignored.
        if (msg.what == 65553) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onFailure(int type, int statusCode) {
        statusHelper.showStatus(type, statusCode, itemClickListener);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == -1) {
            if (data != null) {
                Reimbursement reimbursement = (Reimbursement) data.getSerializable("info");
                if (reimbursement != null) {
                    // The id is turned into a string by concatenation. The delete request's
                    // response comes back through the model's callbacks.
                    reimbursementModel.deleteReimbursement(reimbursement.getId() + "", reimbursement.getReimbNo());
                }
            }
        }
    }
}
