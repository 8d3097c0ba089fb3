/*
 * Shows a paged list of invitation-forwarding records for the batch number and type given in the
 * arguments, inside a pull-to-refresh layout. initView reads the arguments and builds the list,
 * and initData creates the model and asks for the first page. Every request goes through loadPage,
 * whose method code the model hands back as position to onData or onError3: 2 replaces the list
 * and 3 appends to it. pageIndex is shared by both paths; it is reset to 1 on refresh or retry and
 * raised after each reply with bizCode 0. The StatusView switches between content, empty,
 * lost-page and offline screens, and the last two offer a retry.
 */
package app.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.training_center.InvitationHistoryAdapter;
import com.daltaza.fkb.saas.android.bean.InvitationHistoryBean;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import app.approval.TrainingInvitationModel;

import adapter.StateListener;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


public class InvitationHistoryFragment extends BaseFragment implements DataCallback, StateListener, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private InvitationHistoryAdapter adapter;
    private TrainingInvitationModel presenter;
    private StatusView statusView;

    /**
     * List type from the "type" argument; it is sent with every request and also given to the
     * adapter.
     */
    private int type;
    private String batchNo;
    /**
     * Next page to request, starting at 1. onData raises it by one after each reply with bizCode
     * 0, empty ones included, so a first load followed by one load-more asks for pages 1 and 2.
     */
    private int pageIndex = 1;

    public InvitationHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void initData() {
        // The model gets this fragment as DataCallback and, through setListener, as StateListener,
        // so replies reach onData or onError3 and network state reaches onStateChanged2.
        presenter = new TrainingInvitationModel(getContext(), this);
        presenter.setListener(this);
        if (getContext() != null) {
            LoadingDialogHelper.show(getContext());
        }
        // Uses refreshLayout, so initView must already have run; method 2 marks this as a
        // first-page load.
        loadPage(2);
    }

    private void loadPage(int method) {
        // Clears the no-more-data flag before every request, load-more included, so the footer can
        // load again until a reply sets it back.
        refreshLayout.setNoMoreData(false);
        presenter.loadForwardRecords(method, batchNo, type, pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_history;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; newInstance supplies both
        // keys.
        type = requireArguments().getInt("type");
        batchNo = requireArguments().getString("batch_no");
        SwipeRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no rows; they arrive through setNewData or addData in onData.
        adapter = new InvitationHistoryAdapter(null, type);

        statusView = view.findViewById(R.id.status_view);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared by the lost-page and offline screens, so both retry the same way.
     */
    private final View.OnClickListener retryListener = v -> onRetryClick(v);

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // A retry always restarts from the first page and shows the loading dialog again.
        pageIndex = 1;
        if (getContext() != null) {
            LoadingDialogHelper.show(getContext());
        }
        loadPage(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onError3(int position) {
        LoadingDialogHelper.dismissAfter(0);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed first-page load (method 2) empties the list and shows the lost-page
        // screen; a failed load-more keeps the rows already shown.
        if (position == 2) {
            adapter.clearData();
            if (adapter.getItemCount() == 0) {
                statusView.showPageLose(retryListener);
            }
        }
    }

    @Override
    public void onData(Object object, int position) {
        LoadingDialogHelper.dismissAfter(0);
        // A null reply returns before refreshLayout.finishRefresh() and finishLoadMore() are called.
        if (object == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (position) {
            case 2:
                InvitationHistoryBean invitationHistoryBean = (InvitationHistoryBean) object;
                if (invitationHistoryBean.getData() != null) {
                    // Rows are used only when bizCode is 0 and both body and result exist.
                    // Otherwise the empty screen and the server message are shown, and pageIndex
                    // stays where it was.
                    if (invitationHistoryBean.getData().getBizCode() == 0 && invitationHistoryBean.getData().getBody() != null && invitationHistoryBean.getData().getBody().getResult() != null) {
                        List<InvitationHistoryBean.DataBean.BodyBean.ResultBean> resultBeans = invitationHistoryBean.getData().getBody().getResult();
                        if (resultBeans.size() > 0) {
                            adapter.setNewData(resultBeans);
                            statusView.showContent();
                        } else {
                            adapter.clearData();
                            statusView.showEmpty();
                            refreshLayout.setNoMoreData(true);
                        }
                        pageIndex++;
                    } else {
                        statusView.showEmpty();
                        ToastUtils2.showMessage(invitationHistoryBean.getData().getMessage());
                    }
                } else {
                    statusView.showEmpty();
                }
                break;
            case 3:
                InvitationHistoryBean invitationHistoryMoreBean = (InvitationHistoryBean) object;
                if (invitationHistoryMoreBean.getData() != null) {
                    if (invitationHistoryMoreBean.getData().getBizCode() == 0 && invitationHistoryMoreBean.getData().getBody() != null && invitationHistoryMoreBean.getData().getBody().getResult() != null) {
                        List<InvitationHistoryBean.DataBean.BodyBean.ResultBean> resultBeans = invitationHistoryMoreBean.getData().getBody().getResult();
                        // A load-more reply appends its rows. An empty one only stops further
                        // load-more, but pageIndex still advances.
                        if (resultBeans.size() > 0) {
                            adapter.addData(resultBeans);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        pageIndex++;
                    } else {
                        ToastUtils2.showMessage(invitationHistoryMoreBean.getData().getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onStateChanged2(boolean noNetwork, int position) {
        // Only the no-network case changes the screen; when the network returns, the current view
        // is left as it is.
        if (noNetwork) {
            statusView.showNoOffline(retryListener);
        }


    }

    /**
     * Builds the fragment with the two argument keys that initView reads.
     */
    public static InvitationHistoryFragment newInstance(int type, String batchNo) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("batch_no", batchNo);
        InvitationHistoryFragment fragment = new InvitationHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without showing the loading dialog.
        pageIndex = 1;
        loadPage(2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in pageIndex, which the last accepted reply has already advanced.
        loadPage(3);
    }
}
