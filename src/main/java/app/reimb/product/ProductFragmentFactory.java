/*
 * Shows a paged list of reimbursement orders of one type, loaded through ClockInRequests2, which
 * reports back to onData and onError3 with the mode passed to getReimbList. Mode 1 replaces the
 * list on first load and pull-to-refresh, mode 2 appends the next page, and a non-list result
 * arriving with mode 3 triggers a reload from page 1. The page counter is shared state: load-more
 * raises it before the request, and a failed or empty response lowers it again. Tapping an item's
 * void action passes the order number from the adapter listener to a confirmation dialog and then
 * to presenter.deleteReimb.
 */
package app.reimb.product;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ClockInRequests2;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.patrol.product.ProductAdapter;
import com.daltaza.fkb.saas.android.bean.Reimb;
import com.daltaza.fkb.saas.android.bean.ReimbListBean;
import com.daltaza.fkb.saas.android.bean.ReimbListData;
import com.daltaza.fkb.saas.android.core.BaseAdapter;

import java.util.List;

import ui.fragment.BaseFragment;

/**
 * 报销单列表
 * ProductFragmentFactory
 */

public class ProductFragmentFactory extends BaseFragment implements DataCallback, OnRefreshLoadMoreListener {

    /**
     * One-based page last requested from the server; raised before a load-more request rather than
     * after it succeeds.
     */
    private int page = 1;
    private ProductAdapter adapter;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initView with this fragment as its callback, so it must exist before any loadData
     * call.
     */
    private ClockInRequests2 presenter;
    /**
     * List category taken from the fragment arguments and sent to the server as a string.
     */
    private int type;

    private void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.apply_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ProductAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        statusView = view.findViewById(R.id.status_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // This fragment handles both pull-to-refresh and load-more, so one listener covers both
        // gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
    }

    /**
     * initView reads "type" from getArguments, so the fragment needs the arguments set here before
     * its view is created.
     */
    public static ProductFragmentFactory newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ProductFragmentFactory fragment = new ProductFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The order matters: the presenter and type must be ready before the views are wired and
        // loadData(1) fetches page 1.
        presenter = new ClockInRequests2(this);
        type = getArguments().getInt("type");
        initRecyclerView(view);
        // This loading dialog is dismissed in onData when a list response arrives, or in onError3.
        LoadingDialogHelper.show(requireContext());
        loadData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // For example, page goes from 1 to 2 and a mode 2 request is sent; if it fails, onError3
        // puts it back to 1 so the next load-more asks for page 2 again.
        page++;
        loadData(2);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        page = 1;
        // showList turns load-more off once the last page is reached, so a refresh has to turn it
        // back on.
        refreshLayout.setEnableLoadMore(true);
        loadData(1);
    }

    private void loadData(int mode) {
        // The type is sent as a string, for example 3 becomes "3".
        presenter.getReimbList(mode, page, type + "");
    }

    @Override
    public void bindListeners() {
        adapter.setListener(new BaseAdapter.NotifyListener() {
            @Override
            public void onNotifyData(Object data, int arg2) {
                // The adapter hands over the order number as the untyped data object, so it is
                // cast back to String here.
                String orderNo = (String) data;
                showDeleteDialog(orderNo);

            }
        });
    }

    /*确认是否作废*/
    private void showDeleteDialog(String orderNo) {
        IOSDialog dialog = new IOSDialog(getContext());
        dialog.setTitle("提示");
        dialog.setMessageCentered("您确定要作废吗？");
        // The positive button dismisses the dialog and then starts the void request.
        dialog.setPositiveButtonAndDismiss("确定", (dialogInterface, which) -> confirmDelete(orderNo, dialogInterface, which));
        dialog.setNegativeButtonWithLayout("取消", (dialogInterface, which) -> dismissDialog(dialogInterface, which));
        dialog.show();
    }

    @SensorsDataInstrumented
    private void confirmDelete(String orderNo, DialogInterface dialogInterface, int i) {
        // This dialog is closed by the list response that follows the mode 3 reload in onData, or
        // by onError3.
        LoadingDialogHelper.show(getContext());
        presenter.deleteReimb(orderNo);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    @Override
    public void onData(Object object, int mode) {
        // List responses are told apart from other results by their type; everything else is
        // routed only by mode.
        if (object instanceof ReimbListBean) {
            LoadingDialogHelper.dismissAfter(0L);
            ReimbListData data = ((ReimbListBean) object).getData();
            if (data == null) {
                // A load-more with no data rolls the page back, so the next load-more asks for the
                // same page again.
                if (mode == 2) page--;
                return;
            }
            showList(mode, data, data.getList());
        } else if (mode == 3) {
            // A mode 3 result resets paging and reloads from page 1, so the shown list reflects
            // the change.
            page = 1;
            loadData(1);
        }
    }

    private void showList(int mode, ReimbListData data, List<Reimb> list) {
        // Mode 1 replaces the rows, while any other mode appends them, and only the matching
        // refresh indicator is stopped.
        if (mode == 1) {
            adapter.setList(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.appendList(list);
            refreshLayout.finishLoadMore();
        }
        // Emptiness is judged on the adapter's full contents, so an empty extra page still leaves
        // the earlier rows on screen.
        if (adapter.getItemCount() == 0) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
            // When the server reports no next page, load-more is turned off until onRefresh turns
            // it back on.
            if (!data.isNextPage()) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onError3(int mode) {
        LoadingDialogHelper.dismissAfter(0L);
        // A failed load-more lowers the page again. Rows already shown stay on screen after a failure.
        if (mode == 2) page--;
        if (adapter.getItemCount() == 0) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
        // Both indicators are stopped because the error may belong to either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5912 is the request code ProductItemDelegate uses when it opens an order, so a positive
        // result reloads the list from page 1.
        if (requestCode == 5912 && resultCode == Activity.RESULT_OK) {
            onRefresh(refreshLayout);
        }
    }

    @SensorsDataInstrumented
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
