/*
 * Shows a paged, swipeable list of invoices filtered by the "status" argument. Pages of 20 load
 * through InvoiceLipModel, with pull-to-refresh and load-more. Replies return by id: 1 replaces
 * the list with the first page, 2 appends the next page, 4 marks no more data, and 7 restarts from
 * page 1. pageNo always holds the next page to request. EventBus messages 4101 and 4102 reset it
 * to 1 and reload.
 */
package app.invoice.ui;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.flight.invoice.InvoiceListAdapter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.common.ListLoader;
import app.loading.LoadingDialogHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.util.ScreenUtils;

import callback.ActivityInitializer;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipBean;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData;
import com.jalbevia.trip.lnvoiceclip.dialog.DialogExtKt;
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.lnvoiceclip.model.InvoiceLipModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListFragment extends BaseFragment implements OnRefreshLoadMoreListener, ActivityInitializer, OnItemMenuClickListener {

    private ListLoader listHelper;
    /**
     * Mirrors the adapter's rows; createSwipeMenu indexes it by item position.
     */
    private ArrayList<InvoiceLipData.InvoiceLipInfo> invoices;
    private InvoiceLipModel invoiceModel;
    /**
     * Next page to request; it grows after each non-empty page and is reset to 1 before any full
     * reload.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;
    private InvoiceListAdapter adapter;
    private int status;

    public InvoiceListFragment() {
    }

    public static InvoiceListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lc_common_refresh_status_recyclerview;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view creation has a matching
        // pair.
        EventBus.getDefault().register(this);
        status = requireArguments().getInt("status");
        SwipeRecyclerView recyclerView = rootView.findViewById(R.id.rvRecyclerView);
        StatusView statusView = rootView.findViewById(R.id.svStatusView);
        refreshLayout = rootView.findViewById(R.id.srlSmartRefreshLayout);

        invoices = new ArrayList<>();
        adapter = new InvoiceListAdapter(LayoutInflater.from(getHostActivity()), false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        listHelper = ListLoader.create();
        listHelper.bindViews(recyclerView, getHostActivity(), statusView, refreshLayout, adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The delete button in the swipe menu is 70dp wide, converted to pixels once here.
        int menuWidth = ScreenUtils.dpToPx(requireActivity(), 70.0F);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> createSwipeMenu(menuWidth, leftMenu, rightMenu, position));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initData() {
        // The model must exist before refresh, because loadPage calls it.
        invoiceModel = new InvoiceLipModel(getHostActivity(), this);
        refresh();
    }

    @Override
    public void onSuccess(Object data, int id) {
        LoadingDialogHelper.dismiss();
        if (id == 7) {
            pageNo = 1;
            refresh();
        } else if (id == 1) {
            refreshLayout.finishRefresh();
            List<InvoiceLipData.InvoiceLipInfo> invoiceLipData = ((InvoiceLipBean) data).getData().getList();
            // An empty first page leaves the earlier rows and pageNo unchanged. A page of 20
            // replaces the list and moves pageNo from 1 to 2.
            if (invoiceLipData.size() > 0) {
                pageNo += 1;
                invoices.clear();
                invoices.addAll(invoiceLipData);
                listHelper.appendPage(invoices, id, 1);
            }
        } else if (id == 2) {
            InvoiceLipBean bean = (InvoiceLipBean) data;
            InvoiceLipData billLipData = bean.getData();
            List<InvoiceLipData.InvoiceLipInfo> invoiceLipData = billLipData.getList();
            pageNo += 1;
            invoices.addAll(invoiceLipData);
            listHelper.appendPage(invoices, id, 2);
            // Example: totalSize "45" with pages of 20, 20 and 5 gives 45 rows after the third
            // page, so load-more is turned off.
            if (adapter.getItemCount() == Integer.parseInt(billLipData.getTotalSize())) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishLoadMore();
        } else if (id == 4) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onFailure(int requestId, int statusCode) {
        LoadingDialogHelper.dismiss();
        // Only request 6 is handled. Status 3 shows the empty text, 5 shows an error with retry,
        // and 4 stops load-more.
        if (requestId == 6) {
            if (statusCode == 3) {
                refreshLayout.finishLoadMore();
                listHelper.setEmptyText(getString(R.string.invoice_no_data));
                listHelper.showStatus(1, 999, null);
            } else if (statusCode == 5) {
                listHelper.showStatus(requestId, 3, this::onRetryClick);
            } else if (statusCode == 4) {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void bindListeners() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Message msg) {
        if (msg.what == 4101 || msg.what == 4102) {
            pageNo = 1;
            refresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh shows no loading dialog and turns load-more back on before asking for
        // page 1.
        pageNo = 1;
        this.refreshLayout.setNoMoreData(false);
        loadPage(pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo already points past the last loaded page, so it is requested unchanged.
        loadPage(pageNo);
    }

    private void loadPage(int page) {
        // The host activity's "userId" extra is read on each request and passed as a filter.
        String billId = requireActivity().getIntent().getStringExtra("userId");
        invoiceModel.loadInvoiceList(page, 20, "", "", 0, status, billId, false, "");
    }


    /**
     * Uses the current pageNo, so callers that want the first page set it to 1 first.
     */
    public void refresh() {
        showLoading();
        loadPage(pageNo);
    }

    private void showLoading() {
        LoadingDialogHelper.show(requireContext());

    }

    /**
     * The last parameter is the row position. The delete item is added only for rows whose channel
     * is "2" and ticket status is "1", and nothing is added while the list is empty.
     */
    private void createSwipeMenu(int menuWidth, SwipeMenu leftMenu, SwipeMenu rightMenu, int dir) {
        if (invoices.size() > 0) {
            InvoiceLipData.InvoiceLipInfo info = invoices.get(dir);
            if ("2".equals(info.getInvoiceChannel()) && "1".equals(info.getTicketStatus())) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(requireActivity());
                deleteItem.setImage(R.drawable.common_icon_list_card_delete);
                deleteItem.setHeight(Color.WHITE);
                deleteItem.setWidth(menuWidth);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        int dir = menuBridge.getDirection();
        if (dir == -1) {
            DialogExtKt.showMessageDialog((BaseActivity) requireActivity(), HintMessageCancelDialog.newInstance(),
                    getString(R.string.invoice_delete_confirm), adapterPosition, this::deleteInvoice);
        }
    }

    /**
     * The third integer is the adapter position handed to showMessageDialog, and it is used to
     * look up the invoice id. null is returned to meet the Unit-returning callback type.
     */
    private Unit deleteInvoice(Integer integer, Integer integer2, Integer integer3, Bundle bundle) {
        LoadingDialogHelper.show(requireActivity());
        String id = adapter.getItemBean(integer3).getId();
        invoiceModel.getInvoiceDetail(id);
        return null;
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(requireActivity());
        loadPage(pageNo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
