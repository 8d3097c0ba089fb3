/*
 * Shows a paged, filterable invoice list and, when opened for reimbursement, lets the user tick
 * invoices and send their ids back. Filter state (date range, type key, state key) and pageIndex
 * live in fields; every request goes through requestList, and the model reports back through
 * onSuccess or onFailure with a request code that picks between replacing the list, appending a
 * page or ending paging. The date picker, the type popup, pull-to-refresh and retry all reset or
 * reuse pageIndex before calling requestList. Ticked ids are kept in selectedIds across reloads
 * and re-applied to each new page, then dispatched through ObserverRegistry when confirmed.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.ListLoader;
import app.config2.InvoiceConstants;
import app.flight.invoice.InvoiceListAdapter;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.invoice2.DateRangePickerKt;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util.DateUtils;
import app.util2.ObserverRegistry;
import app.util2.StatusBarHelper;

import callback.ActivityInitializer;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipBean;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceTypeBean;
import com.jalbevia.trip.lnvoiceclip.dialog.ListPopupView;
import com.jalbevia.trip.lnvoiceclip.model.InvoiceLipModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public class InvoiceLipActivity extends BaseActivity implements View.OnClickListener, ActivityInitializer, OnRefreshLoadMoreListener {
    private StatusView statusView;
    private TextView tv_date;
    private TextView tv_type;
    private TextView tv_state;
    private ImageView iv_select_date;
    private ImageView iv_select_type;
    private ImageView iv_select_state;
    private Button btnConfirm;
    private SmartRefreshLayout refreshLayout;
    private SwipeRecyclerView recyclerView;
    private ConstraintLayout clDate;
    private ConstraintLayout clType;
    private ConstraintLayout cl_confirm;
    private InvoiceListAdapter adapter;
    private ListLoader loadHelper;
    /**
     * Backing list handed to loadHelper; it is cleared on a first-page result and grown on each
     * load-more result.
     */
    private ArrayList<InvoiceLipData.InvoiceLipInfo> invoiceList;
    /**
     * Ids ticked so far; it outlives list reloads so ticks survive refreshes and filter changes.
     */
    private Set<String> selectedIds;
    private boolean fromReim;
    private int maxCount;
    private ArrayList<InvoiceTypeBean> invoiceTypes = null;
    private ListPopupView typePopup;
    private InvoiceLipModel model;
    /**
     * Next page to request; it starts at 1 and is advanced only after a successful result, so
     * onLoadMore asks for the page after the last one received.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    private String startDate = "";
    private String endDate = "";
    /**
     * A value of -1 means no type or state filter is set; tabLayoutControl and the popup callbacks
     * test for it to decide whether a tab looks inactive.
     */
    private int typeKey = -1;
    private int stateKey = -1;

    /**
     * Highlights the tab being opened (1 for date, 2 for type) and dims the other tabs whose
     * filter is still unset; any other index leaves the views unchanged.
     */
    private void tabLayoutControl(int index) {
        if (index == 1) {
            iv_select_date.setBackgroundResource(R.mipmap.invoice_icon_fold_enabled);
            tv_date.setTextColor(getResources().getColor(R.color.color_16c9c5));
            if (typeKey == -1) {
                iv_select_type.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);
                tv_type.setTextColor(getResources().getColor(R.color.color_313333));
            }
            if (stateKey == -1) {
                iv_select_state.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);
                tv_state.setTextColor(getResources().getColor(R.color.color_313333));
            }

        } else if (index == 2) {
            if (TextUtils.isEmpty(startDate)) {
                iv_select_date.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);
                tv_date.setTextColor(getResources().getColor(R.color.color_313333));
            }
            iv_select_type.setBackgroundResource(R.mipmap.invoice_icon_fold_enabled);
            tv_type.setTextColor(getResources().getColor(R.color.color_16c9c5));
            if (stateKey == -1) {
                iv_select_state.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);
                tv_state.setTextColor(getResources().getColor(R.color.color_313333));
            }
        }
    }

    /**
     * 请求列表数据
     */
    private void requestList(int page, int pageSize, String startDate, String endDate, int typeKey, int stateKey) {
        String userId = getIntent().getStringExtra("userId");
        // The user id comes from the launching intent on every call, so it follows whatever intent
        // the activity holds at that moment.
        model.loadInvoiceList(page, pageSize, startDate, endDate, typeKey, stateKey, userId, fromReim, "");
    }

    /**
     * 显示加载框并请求当前页
     */
    private void loadFirstPage() {
        LoadingDialogHelper.show(this);
        // Uses pageIndex as it stands; callers reset it to 1 first when the filters change.
        requestList(pageIndex, 10, startDate, endDate, typeKey, stateKey);
    }

    /**
     * 标记列表项的选中状态
     */
    private void markChecked(List<InvoiceLipData.InvoiceLipInfo> list, Set<String> selectedIds) {
        for (String id : selectedIds) {
            for (InvoiceLipData.InvoiceLipInfo info : list) {
                if (info.getId().equals(id)) {
                    info.setChecked(true);
                }
            }
        }
    }

    /**
     * 初始化发票类型列表
     */
    public void initInvoiceTypes() {
        // Built once and reused, because the type popup holds this same list after its first
        // showing.
        if (invoiceTypes == null) {
            invoiceTypes = new ArrayList<>();
            Map<Integer, String> map = InvoiceConstants.getTypeNames();
            for (Integer key : map.keySet()) {
                invoiceTypes.add(new InvoiceTypeBean(key, map.get(key), false));
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.cl_date) {
            showDatePicker();
        } else if (id == R.id.cl_type) {
            showTypePopup(v, tv_type, iv_select_type);
        } else if (id == R.id.btn_confirm) {
            confirmSelection();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.lc_activity_invoice_lip;
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        clDate.setOnClickListener(this);
        clType.setOnClickListener(this);
        // Clearing the listener on the confirm bar leaves only its button clickable.
        cl_confirm.setOnClickListener(null);
        btnConfirm.setOnClickListener(this);
        adapter.setListener((position, isChecked, invoiceNo) -> onItemChecked(position, isChecked, invoiceNo));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkMode(this, true);
    }


    @Override
    public void onSuccess(Object obj, int requestCode) {
        LoadingDialogHelper.dismiss();
        // Code 7 restarts from page 1 and reloads with the current filters.
        if (requestCode == 7) {
            pageIndex = 1;
            loadFirstPage();
        } else if (requestCode == 1) {
            refreshLayout.finishRefresh();
            List<InvoiceLipData.InvoiceLipInfo> list = ((InvoiceLipBean) obj).getData().getList();
            // An empty first page leaves the previous list and pageIndex untouched; the empty
            // state is handled in onFailure.
            if (list.size() > 0) {
                // For example, after a refresh pageIndex goes from 1 to 2, so the next onLoadMore
                // requests page 2.
                pageIndex++;
                invoiceList.clear();
                if (fromReim) {
                    markChecked(list, selectedIds);
                    // Re-evaluated here because selections from earlier pages are still counted
                    // even though the list was replaced.
                    btnConfirm.setEnabled(selectedIds.size() != 0);
                }
                invoiceList.addAll(list);
                loadHelper.appendPage(invoiceList, requestCode, 1);
            }
        } else if (requestCode == 2) {
            InvoiceLipData data = ((InvoiceLipBean) obj).getData();
            List<InvoiceLipData.InvoiceLipInfo> list = data.getList();
            pageIndex++;
            if (fromReim) {
                markChecked(list, selectedIds);
            }
            invoiceList.addAll(list);
            loadHelper.appendPage(invoiceList, requestCode, 2);
            // Stops further loading once the adapter holds the server's total; with a total of 23
            // and pages of 10, counts go 10, 20, 23 and loading ends after the third page.
            if (adapter.getItemCount() == Integer.parseInt(data.getTotalSize())) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishLoadMore();
        } else if (requestCode == 4) {
            // Code 4 ends paging without touching the list.
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Bridges the adapter's Kotlin callback; returning null satisfies the Unit return type. The
     * button is enabled exactly while at least one id is held.
     */
    private Unit onItemChecked(Integer position, Boolean isChecked, String invoiceNo) {
        if (isChecked) {
            selectedIds.add(invoiceNo);
        } else {
            selectedIds.remove(invoiceNo);
        }
        btnConfirm.setEnabled(selectedIds.size() != 0);
        return null;
    }


    @Override
    public void initData() {
        initInvoiceTypes();
        model = new InvoiceLipModel(this, this);
        if (fromReim) {
            // In reimbursement mode the state filter is fixed to 1 before the first request.
            stateKey = 1;
        }
        loadFirstPage();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statusView = findViewById(R.id.svStatusView);
        TextView title = findViewById(R.id.title_bar);
        tv_date = findViewById(R.id.tv_date);
        tv_type = findViewById(R.id.tv_type);
        tv_state = findViewById(R.id.tv_state);
        iv_select_date = findViewById(R.id.iv_select_date);
        iv_select_type = findViewById(R.id.iv_select_type);
        btnConfirm = findViewById(R.id.btn_confirm);
        cl_confirm = findViewById(R.id.cl_confirm);
        iv_select_state = findViewById(R.id.iv_select_status);
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        recyclerView = findViewById(R.id.rvRecyclerView);
        clDate = findViewById(R.id.cl_date);
        clType = findViewById(R.id.cl_type);

        // fromReim is read before the adapter is built below because the adapter takes it as a
        // constructor argument.
        fromReim = getIntent().getBooleanExtra("isFromReim", false);
        maxCount = getIntent().getIntExtra("maxCount", 0);

        cl_confirm.setVisibility(View.VISIBLE);
        btnConfirm.setEnabled(false);
        selectedIds = new HashSet<>();
        recyclerView.setSwipeItemMenuEnabled(false);
        title.setText(getString(R.string.invoice_list));
        loadHelper = ListLoader.create();
        invoiceList = new ArrayList<>();
        adapter = new InvoiceListAdapter(LayoutInflater.from(this), fromReim);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadHelper = ListLoader.create();
        loadHelper.bindViews(recyclerView, this, statusView, refreshLayout, adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void onTypeSelected(TextView tvType, ImageView ivSelectType, int position, boolean isLongClick) {
        typePopup.dismiss();
        // The filter is applied only when the popup reports the flag as true; otherwise the popup
        // just closes.
        if (isLongClick) {
            pageIndex = 1;
            tvType.setTextColor(getResources().getColor(R.color.color_16c9c5));
            ivSelectType.setBackgroundResource(R.mipmap.invoice_icon_open_enabled);
            tvType.setText(invoiceTypes.get(position).getTitle());
            // Takes the key from the position in invoiceTypes, the same list the popup was given,
            // so positions line up.
            typeKey = invoiceTypes.get(position).getKey();
            loadFirstPage();
        }
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(this);
        // Retries the page that failed, without resetting pageIndex.
        requestList(pageIndex, 10, startDate, endDate, typeKey, stateKey);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Unit onDateRangeSelected(Date startDate, Date endDate) {
        // Nothing happens unless both ends of the range are chosen.
        if (startDate != null && endDate != null) {
            String start = DateUtils.formatDate(DateUtils.dateFormat, startDate);
            String end = DateUtils.formatDate(DateUtils.dateFormat, endDate);
            tv_date.setText(MessageFormat.format("{0}-{1}", start, end));
            // The label uses one date format while the query fields use another, so the text shown
            // and the values sent can differ in form.
            this.startDate = DateUtils.formatDate(DateUtils.chineseDateFormat, startDate);
            this.endDate = DateUtils.formatDate(DateUtils.chineseDateFormat, endDate);
            iv_select_date.setBackgroundResource(R.mipmap.icon_arrow_down);
            pageIndex = 1;
            loadFirstPage();
        }
        return null;
    }

    /** 显示发票类型选择弹窗 */
    private void showTypePopup(View v, TextView tvType, ImageView ivSelectType) {
        tabLayoutControl(2);
        // The popup is created once; its item listener keeps the TextView and ImageView passed on
        // the first call.
        if (typePopup == null) {
            typePopup = new ListPopupView(this);
            typePopup.setData(invoiceTypes);
            typePopup.setOnItemClickListener((position, isLongClick) -> onTypeSelected(tvType, ivSelectType, position, isLongClick));
        }
        new XPopup.Builder(this).atView(v).dismissOnTouchOutside(true).setPopupCallback(new SimpleCallback(){
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                super.beforeDismiss(popupView);
                // On close the type tab stays highlighted only if a type filter has been applied.
                if (typeKey == -1){
                    tvType.setTextColor(getResources().getColor(R.color.color_313333));
                    ivSelectType.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);

                }else {
                    ivSelectType.setBackgroundResource(R.mipmap.invoice_icon_open_enabled);
                }
            }
        }).asCustom(typePopup).show();
    }

    /** 显示日期选择器 */
    private void showDatePicker() {
        tabLayoutControl(1);
        // A new picker is built on each opening, seeded with the current range strings.
        VerticalTimeSelectorView dateSelector = DateRangePickerKt.createDateRangePicker(this, startDate, endDate, (startDate, endDate) -> onDateRangeSelected(startDate, endDate));
        dateSelector.setShowRestHoliday(true);
        new XPopup.Builder(this).moveUpToKeyboard(true).enableDrag(true).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                super.beforeDismiss(popupView);
                // If no range was chosen before closing, the date tab goes back to its inactive
                // look.
                if (TextUtils.isEmpty(InvoiceLipActivity.this.startDate)) {
                    InvoiceLipActivity.this.iv_select_date.setBackgroundResource(R.mipmap.invoice_icon_open_unenabled);
                    InvoiceLipActivity.this.tv_date.setTextColor(InvoiceLipActivity.this.getResources().getColor(R.color.color_313333));
                }
            }
        }).asCustom(dateSelector).show();
    }

    /** 确认发票选择 */
    private void confirmSelection() {
        int selectedCount = selectedIds.size();

        // 1. 检查是否选择了发票
        if (selectedCount == 0) {
            return;
        }

        // 2. 检查是否超过最大选择数量
        if (selectedCount > maxCount) {
            toast.ToastUtils2.show(String.format(getString(R.string.select_upper_limit), maxCount));
            return;
        }

        // 3. 转换为列表并发送消息
        List<String> selectedIdList = new ArrayList<>(selectedIds);
        Message message = new Message();
        message.what = 2;
        message.obj = selectedIdList;
        // Observers registered under this key receive message code 2 with the id list; the
        // activity then closes.
        ObserverRegistry.getInstance().dispatch("发票详情", message);
        finish();
    }

    @Override
    public void onFailure(int statusType, int code) {
        LoadingDialogHelper.dismiss();
        // Only status type 6 is handled; code 3 shows the empty state, code 5 shows an error state
        // with a retry handler, and code 4 ends paging.
        if (statusType == 6) {
            if (code == 3) {
                if (fromReim) {
                    btnConfirm.setEnabled(selectedIds.size() != 0);
                }
                refreshLayout.finishLoadMore();
                loadHelper.setEmptyText(getString(R.string.invoice_no_data));
                loadHelper.showStatus(1, 999, null);
            } else if (code == 5) {
                if (fromReim) {
                    btnConfirm.setEnabled(selectedIds.size() != 0);
                }
                loadHelper.showStatus(statusType, 3, (view) -> onRetryClick(view));
            } else if (code == 4) {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Re-enables load-more, which a previous last page may have turned off.
        this.refreshLayout.setNoMoreData(false);
        requestList(pageIndex, 10, startDate, endDate, typeKey, stateKey);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestList(pageIndex, 10, startDate, endDate, typeKey, stateKey);
    }

}
