/*
 * Shows one paged list of approval items in a pull-to-refresh list, requesting pages through
 * ApproveModel and receiving results in onData or onError3 under a request code: 1 for a fresh
 * first page, 2 for appending the next page, 3 for a batch-approval result. pageNum and orderFlag
 * are shared state: every load sends both, each page result advances pageNum, and every refresh
 * path resets it to 1 and re-enables load-more. Batch approval goes from the agree button through
 * a confirm dialog, optionally a handwritten-signature screen whose id returns as an event-bus
 * message, then submitApproval, whose result reloads page one. Row events reach onRangeChanged,
 * which either toggles selection or navigates.
 */
package app.approval3;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.ApproveModel;
import app.approval.adapter.ApprovalListAdapter;
import app.callback3.RangeCallback;
import app.captcha.ScrollHideHelper;
import app.config.FlowType;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.ApprovalRouter;
import app.navigation.EventSender;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import callback.DataCallback;

import adapter.StateListener;

import ui.fragment.BaseFragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.vm.ApprovalListViewModel;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApproveBean;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalListFragment extends BaseFragment implements OnRefreshListener, DataCallback, OnLoadMoreListener, StateListener, RangeCallback {
    /**
     * Next page to request, starting at 1; after page one arrives it is 2, so the first onLoadMore
     * asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Replaced in onCreate by the "type" argument; 7 enables the batch-approval bar and
     * signature-driven submit, and 11 reports the read total to the shared view model.
     */
    private int approvalType = 7;
    /**
     * Set by event-bus messages and consumed once in onResume, which turns it into an automatic
     * refresh.
     */
    private boolean needRefresh = false;
    /**
     * 0 or 1, sent with every load; the sort button flips it, but each non-empty page-one result
     * overwrites it with the server's orderFlag.
     */
    private int orderFlag = 0;
    private SmartRefreshLayout refreshLayout;
    //签名id
    private String signatureImageId;
    private ApprovalListViewModel viewModel;
    private ApprovalListAdapter adapter;
    private StatusView statusView;
    private TextView sortText;
    private ScrollHideHelper swipeHelper;
    private TextView agreeButton;
    private ConstraintLayout agreeLayout;
    private IOSDialog batchDialog;
    private IOSDialog confirmDialog;
    /**
     * 1 when approvalType is 7, otherwise 2; only passed to the adapter.
     */
    private int listMode;
    private ApproveModel presenter;
    /**
     * Retry action for the error and offline status views: same reset as onRefresh plus a loading
     * dialog, then a page-one load.
     */
    private final View.OnClickListener refreshListener = v -> {
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        swipeHelper.showIfHidden();
        LoadingDialogHelper.show(requireContext());
        loadList(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    /**
     * onCreate reads "type" through requireArguments, so a fragment created without these
     * arguments throws IllegalStateException there.
     */
    public static ApprovalListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SensorsDataInstrumented
    private void onBatchAgreeConfirm(DialogInterface dialog, int which) {
        if (UserManager.getInstance(getHostActivity()).isHandwrittenSignature()) {
            ActivityJump.openSignature(getHostActivity(), FlowType.APPROVE.getCode());
        } else {
            submitApproval(getResources().getString(R.string.agree));
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @SensorsDataInstrumented
    private void onSortClick(View it) {
        // Flips between 0 and 1; onRefresh then requests page one with the new value.
        orderFlag = orderFlag == 0 ? 1 : 0;
        LoadingDialogHelper.show(requireActivity());
        onRefresh(refreshLayout);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * 批量审批
     */
    private void submitApproval(String msg) {
        // Builds {"approveList":[{msg,id,bussId,nodeId,bussType,imageId?},...]} from the adapter's
        // current selection; an empty selection yields an empty approveList that is still passed
        // to batchApprove.
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventId("s_home_ToDo_ToApproval_pass");
        trackEvent.setEventName("首页_待办事项_待审批_审批通过点击事件");
        EventTracker.track(trackEvent);
        JSONArray approveArray = new JSONArray();
        JSONObject object = new JSONObject();
        List<ApproveListBean.DataBean.ListBean> selectedItems = adapter.getSelectedItems();
        if (null != selectedItems && selectedItems.size() > 0) {
            for (ApproveListBean.DataBean.ListBean approveBean : selectedItems) {
                JSONObject approve = new JSONObject();
                // The put calls and the array append share one try, so an item whose fields fail
                // to serialize is logged and left out of the array.
                try {
                    approve.put("msg", msg);
                    approve.put("id", approveBean.getId());
                    approve.put("bussId", approveBean.getBussId());
                    approve.put("nodeId", approveBean.getNodeId());
                    approve.put("bussType", approveBean.getBussType());
                    if (!TextUtils.isEmpty(signatureImageId)) {
                        approve.put("imageId", signatureImageId);
                    }
                    approveArray.put(approve);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        // The loading dialog is dismissed when the result arrives in onData under code 3.
        LoadingDialogHelper.show(requireContext());
        try {
            object.put("approveList", approveArray);
            presenter.batchApprove(object.toString());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    @SensorsDataInstrumented
    private void onConfirmDismiss(DialogInterface dialog, int which) {
        // confirmDialog only ever shows batch-approval failure messages, so closing it needs no
        // other action.
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
    }

    @SensorsDataInstrumented
    private void onAgreeButtonClick(View it) {
        batchDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    private void updateSortText() {
        // Label and icon follow orderFlag: 0 gets the reverse-order text and icon, 1 the
        // positive-order ones.
        if (orderFlag == 0) {
            sortText.setText("倒序");
            sortText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_reverse_order, 0, 0, 0);
        } else {
            sortText.setText("正序");
            sortText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_positive_order, 0, 0, 0);
        }
    }

    @Override
    public void onStateChanged2(boolean enabled, int state) {
        // Only the enabled case acts, showing the offline state with refreshListener as its retry;
        // state is ignored.
        if (enabled) {
            statusView.showNoOffline(refreshListener);
        }
    }

    @Override
    public void onPostCreate() {
        // swipeHelper is null when the host is not ApprovalListActivity.
        if (swipeHelper != null) {
            swipeHelper.show();
        }
    }

    @Override
    public void initData() {
        // The fragment is registered with the presenter in both roles, so list results come back
        // to onData and onError3.
        presenter = new ApproveModel(requireContext(), this);
        presenter.setListener(this);
        LoadingDialogHelper.show(requireContext());
        // Code 1 means the result replaces the list instead of appending.
        loadList(1);
        // Both dialogs are built once here and reused for every batch approval.
        batchDialog = new IOSDialog(requireActivity());
        batchDialog.setTitle(R.string.prompt);
        batchDialog.setMessageResId(R.string.batch_approval);
        batchDialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> onBatchAgreeConfirm(dialog1,which));
        batchDialog.setNegativeButtonResId(R.string.cancel, null);
        confirmDialog = new IOSDialog(requireContext());
        confirmDialog.setTitle(R.string.prompt);
        confirmDialog.setPositiveButtonResId(R.string.positive, ((dialog, which) -> onConfirmDismiss(dialog, which)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        approvalType = requireArguments().getInt("type");
        // Any type other than 7 gets list mode 2.
        if (approvalType == 7) {
            listMode = 1;
        } else {
            listMode = 2;
        }
        // Scoped to the host activity, so fragments in the same activity share this instance; it
        // stays null without a host and later uses check for that.
        if (getHostActivity() != null) {
            viewModel = new ViewModelProvider(getHostActivity()).get(ApprovalListViewModel.class);
        }
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // Paired with the postSticky call in onDestroy.
        EventSender.removeSticky(this);
        agreeButton = root.findViewById(R.id.tv_approval_agree);
        agreeLayout = root.findViewById(R.id.cl_approval_agree);
        sortText = root.findViewById(R.id.sort_text);
        statusView = root.findViewById(R.id.status_view);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        SwipeRecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                1, R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The batch permission is read once for the adapter here, while updateAgreeVisibility
        // reads it again after each result.
        boolean batchApproval = UserManager.getInstance(requireContext()).hasBatchApproval();
        adapter = new ApprovalListAdapter(requireContext(), listMode, batchApproval);
        adapter.setHolderCallback(this);
        adapter.setDisplayMode(approvalType);
        recyclerView.setAdapter(adapter);
        // The title-hiding helper needs ApprovalListActivity's title layout; in any other host
        // swipeHelper stays null.
        if (requireActivity() instanceof ApprovalListActivity) {
            ApprovalListActivity listActivity = (ApprovalListActivity) requireActivity();
            swipeHelper = new ScrollHideHelper(recyclerView, listActivity.getTitleLayout());
            swipeHelper.show();
        }
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        sortText.setOnClickListener(v -> onSortClick(v));
        agreeButton.setOnClickListener(v -> onAgreeButtonClick(v));
    }

    @Override
    public void onData(Object data, int what) {
        // Every result code dismisses the loading dialog immediately.
        LoadingDialogHelper.dismissAfter(0L);
        switch (what) {
            case 1:
                refreshLayout.finishRefresh();
                updateAgreeVisibility();
                ApproveListBean body = (ApproveListBean) data;
                ApproveListBean.DataBean dataBean = body.getData();
                // Selections are cleared on every page-one result because the rows they pointed to
                // are replaced or removed.
                adapter.clearSelection();
                // A null data block gets the same empty state as an empty list.
                if (dataBean == null) {
                    sortText.setVisibility(View.GONE);
                    adapter.clearAll();
                    statusView.showEmpty(getString(R.string.no_approve_data));
                    return;
                }
                if (viewModel != null) {
                    // Only type 11 pushes totalReadSize to the shared view model.
                    if (approvalType == 11) {
                        viewModel.sendReadTotalSize(dataBean.getTotalReadSize());
                    }
                }
                List<ApproveListBean.DataBean.ListBean> list = dataBean.getList();
                if (list != null && list.size() > 0) {
                    // 控制排序按钮
                    sortText.setVisibility(list.size() < 2 ? View.GONE : View.VISIBLE);
                    orderFlag = dataBean.getOrderFlag();
                    updateSortText();
                    statusView.showContent();
                    adapter.replaceItems(list);
                    // Example with totalPage 3: page 1 arrives with pageNum 1, no match, pageNum
                    // becomes 2; load-more brings page 2, pageNum 3; page 3 matches, load-more is
                    // disabled and pageNum becomes 4.
                    if (dataBean.getTotalPage() == pageNum) {
                        refreshLayout.setNoMoreData(true);
                    }
                    pageNum++;
                } else {
                    sortText.setVisibility(View.GONE);
                    adapter.clearAll();
                    statusView.showEmpty(getString(R.string.no_approve_data));
                }
                break;
            case 2:
                refreshLayout.finishLoadMore();
                updateAgreeVisibility();
                ApproveListBean bodyLoadMore = (ApproveListBean) data;
                ApproveListBean.DataBean dataBeanLoadMore = bodyLoadMore.getData();
                // A null block on load-more leaves pageNum unchanged, so the next load-more asks
                // for the same page.
                if (dataBeanLoadMore == null) {
                    return;
                }
                List<ApproveListBean.DataBean.ListBean> listLoadMore = dataBeanLoadMore.getList();
                adapter.appendItems(listLoadMore);
                if (dataBeanLoadMore.getTotalPage() == pageNum) {
                    refreshLayout.setNoMoreData(true);
                }
                pageNum++;
                break;
            case 3:
                // Disabled because the selection is cleared below; a new selection re-enables it
                // in onRangeChanged.
                agreeButton.setEnabled(false);
                updateAgreeVisibility();
                ApproveBean bodyApprove = (ApproveBean) data;
                ApproveBean.DataBean dataBeanApprove = bodyApprove.getData();
                if (dataBeanApprove == null) {
                    return;
                }
                // Success shows a toast; failure shows the message in a dialog that needs
                // dismissing.
                if (dataBeanApprove.isStatus()) {
                    ToastUtils2.showToast(dataBeanApprove.getMsgX());
                } else {
                    confirmDialog.setMessageCentered(dataBeanApprove.getMsgX());
                    confirmDialog.show();
                }
                adapter.clearSelection();
                // Whatever the outcome, the list reloads from page one so handled items drop out.
                pageNum = 1;
                refreshLayout.setNoMoreData(false);
                this.loadList(1);
                break;
            default:
                break;
        }
    }

    private void updateAgreeVisibility() {
        // The batch bar appears only for type 7 and only when the user has batch-approval
        // permission.
        if (approvalType == 7) {
            if (agreeLayout != null) {
                agreeLayout.setVisibility(UserManager.getInstance(getHostActivity()).hasBatchApproval() ?
                        View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadList(1);
        if (swipeHelper != null) {
            swipeHelper.showIfHidden();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current pageNum, which each earlier result already advanced past the last
        // loaded page.
        this.loadList(2);
    }

    @Override
    public void onError3(int what) {
        LoadingDialogHelper.dismissAfter(0L);
        agreeLayout.setVisibility(View.GONE);
        if (what == 1) {
            adapter.clearAll();
            refreshLayout.finishRefresh();
            sortText.setVisibility(View.GONE);
            if (adapter.getItemCount() == 0) {
                statusView.showPageLose(refreshListener);
            }
        } else if (what == 2) {
            refreshLayout.finishLoadMore();
        }
    }

    private void loadList(int type) {
        // Fixed page size of 10; the request code is forwarded so the result returns to onData or
        // onError3 under the same code.
        presenter.loadApproveList(approvalType, pageNum, 10, type, null, null, null
                , "flow/pub/listflowtaskandhis", orderFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandler(Message msg) {
        final int msgType = msg.what;

        if (msgType == 1048593) {
            needRefresh = true;
        }

        if (msgType == 1048627 && msg.arg1 == 1) {
            needRefresh = true;
        }

        // A signature result is acted on only for the approve flow and only in type 7; its image
        // id is stored and the batch submission proceeds.
        if (msgType == 1048642 && msg.arg1 == FlowType.APPROVE.getCode() && approvalType == 7) {
            SignatureSimpleBean simpleBean = (SignatureSimpleBean) msg.obj;
            signatureImageId = simpleBean.getBitmap();
            submitApproval(getResources().getString(R.string.agree));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before refreshing so later resumes do not reload again without a
            // new message.
            needRefresh = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRangeChanged(int eventType, int position) {
        // Position -1 carries no item and is ignored for every event type.
        if (position == -1) {
            return;
        }
        switch (eventType) {
            // Opens the selected item through the router, which uses approvalType to choose the
            // target page.
            case 2:
                TrackEvent eventSignature = new TrackEvent();
                eventSignature.setEventId("s_home_ToDo_ToApproval_list");
                eventSignature.setEventName("首页_待办事项_待审批_审批单列表点击事件");
                EventTracker.track(eventSignature);

                ApprovalRouter router5 = new ApprovalRouter(getHostActivity());
                router5.setPageType(approvalType);
                router5.route(adapter.getItem(position));
                break;
            case 4:
                // Copies the item's trip fields into a ResultBean and opens reimbursement creation
                // with it serialized to JSON plus its order number.
                ApproveListBean.DataBean.ListBean itemBean = adapter.getItem(position);
                ApplyListBean.DataBean.ResultBean resultBean = new ApplyListBean.DataBean.ResultBean(itemBean.getOrderNo(),
                        itemBean.getTravelCityName(), itemBean.getStartDate(),
                        itemBean.getEndDate(), itemBean.getProposerName(),
                        itemBean.getAccompanyName(), itemBean.getReason());
                resultBean.setIsRelation(itemBean.getIsRelation());
                resultBean.setServiceType(itemBean.getServiceType());
                ActivityJump.openCreateReimburse(getContext(), JsonUtils.toJson3(resultBean),
                        itemBean.getOrderNo(),1,
                        true);
                break;
            case 5:
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventId("s_home_ToDo_ToApproval_list");
                trackEvent.setEventName("首页_待办事项_待审批_审批单列表点击事件");
                EventTracker.track(trackEvent);
                ApprovalRouter router = new ApprovalRouter(getHostActivity());
                router.setPageType(approvalType);
                // Opens the reimbursement route for the item.
                router.routeReimburse(adapter.getItem(position), true);
                break;
            case 1:
                TrackEvent trackItemEvent = new TrackEvent();
                trackItemEvent.setEventId("s_home_ToDo_ToApproval_select");
                trackItemEvent.setEventName("首页_待办事项_待审批_审批单列表单选/多选事件");
                EventTracker.track(trackItemEvent);
                // Items whose getIsNextCanChooseNode is 2 cannot be selected; a toast explains and
                // the selection stays unchanged.
                if (adapter.getItem(position).getIsNextCanChooseNode() == 2) {
                    ToastUtils2.showToast(getResources().getString(R.string.str_bill_not_compliant));
                    return;
                }
                adapter.toggleSelection(position);
                // The agree button is enabled only while at least one item is selected.
                agreeButton.setEnabled(adapter.getSelectedItems().size() > 0);
                break;
            default:
                break;
        }
    }
}
