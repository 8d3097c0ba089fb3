/*
 * Shows a searchable, filterable, paged list of invoices for the user id passed in the launching
 * intent, with a date range picker, two list popups and a keyword box. A filter change, an
 * EventBus message, a search or a pull gesture resets pageNo to 1, and every request goes through
 * requestInvoices to presenter. Results come back through onSuccess or onFailure, keyed by a
 * request type. The fields startDate, endDate, typeKey, stateKey and keyword are read on every
 * request, so load-more pages use whatever filters are current. Rows with a given channel and
 * ticket status get a swipe delete button, and confirming its dialog asks presenter for that
 * invoice's detail.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ActivityInitializer;
import app.common.ListLoader;
import app.config2.InvoiceConstants;
import app.flight.invoice.InvoiceListAdapter;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.invoice2.DateRangePickerKt;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipBean;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceTypeBean;
import com.jalbevia.trip.lnvoiceclip.dialog.BaseDialogFragment;
import com.jalbevia.trip.lnvoiceclip.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.lnvoiceclip.dialog.ListPopupView;
import com.jalbevia.trip.lnvoiceclip.model.InvoiceLipModel;
import com.jalbevia.trip.lnvoiceclip.view.LCClearEditText;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import kotlin.Pair;
import kotlin.Unit;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;


import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.ButtonActionListener;

/**
 * Acts as its own click, editor-action, refresh, swipe-menu and dialog-button listener, and
 * receives presenter results through the overridden onSuccess and onFailure.
 */
public class InvoiceFolderSearchActivity extends BaseActivity implements View.OnClickListener, ActivityInitializer,
        OnRefreshLoadMoreListener, OnItemMenuClickListener, ButtonActionListener, TextView.OnEditorActionListener {

    private InvoiceListAdapter adapter;

    private TextView dateText, typeText, stateText;
    private ConstraintLayout dateLayout, typeLayout, stateLayout;
    private ImageView dateArrow, typeArrow, stateArrow;
    private LCClearEditText searchEdit;
    private SmartRefreshLayout refreshLayout;
    private ListPopupView typePopup, statePopup;
    private InvoiceLipModel presenter;
    /**
     * Bound to the recycler view, status view and refresh layout; appendPage feeds it invoiceList
     * after each page.
     */
    private ListLoader listHelper;
    /**
     * Rows of every page loaded since the last first-page result; createSwipeMenu also indexes
     * into it.
     */
    private ArrayList<InvoiceLipData.InvoiceLipInfo> invoiceList;
    /**
     * Null until the first search action. Set to the trimmed text on search and to an empty string
     * when the box is cleared, then passed as it stands to every request.
     */
    private String keyword;
    /**
     * Built from InvoiceConstants.getStatusItems(); shown in statePopup, and a selection there
     * sets stateKey.
     */
    private ArrayList<InvoiceTypeBean> typeItems = null;
    /**
     * Built from InvoiceConstants.getTypeNames(); shown in typePopup, and a selection there sets
     * typeKey.
     */
    private ArrayList<InvoiceTypeBean> stateItems = null;
    /**
     * Next page to request, counted from 1; onSuccess increments it after each non-empty page, so
     * once pages 1 and 2 have loaded it holds 3 for the next load-more.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * Empty means no date filter; otherwise both hold chineseDateFormat strings sent with each
     * request.
     */
    private String startDate = "", endDate = "";
    /**
     * -1 means no selection; a filter label goes back to the default colour only while its key is
     * -1.
     */
    private int typeKey = -1, stateKey = -1;

    /**
     * Index 1, 2 or 3 names the date, type or state filter being opened, and that filter's arrow
     * turns up. Every other filter with no active value gets a down arrow and the default colour,
     * while one with a value keeps its look. For example, opening state with typeKey 5 and no
     * dates resets only the date filter. Any other index changes nothing.
     */
    private void updateArrowStates(int index) {
        switch (index) {
            case 1:
                dateArrow.setBackgroundResource(R.mipmap.icon_arrow_up);
                if (typeKey == -1) {
                    typeArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    typeText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                if (stateKey == -1) {
                    stateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    stateText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                break;
            case 2:
                if (TextUtils.isEmpty(startDate)) {
                    dateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    dateText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                typeArrow.setBackgroundResource(R.mipmap.icon_arrow_up);
                if (stateKey == -1) {
                    stateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    stateText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                break;
            case 3:
                if (TextUtils.isEmpty(startDate)) {
                    dateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    dateText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                if (typeKey == -1) {
                    typeArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
                    typeText.setTextColor(getResources().getColor(R.color.color_313333));
                }
                stateArrow.setBackgroundResource(R.mipmap.icon_arrow_up);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_search;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        // Only an emptied box clears keyword; typing alone leaves it unchanged, so new text takes
        // effect only on the search action. Returning null satisfies the Kotlin Unit lambda.
        TextViewKt.doAfterTextChanged(searchEdit, text -> {
            if (text.length() == 0) keyword = "";
            return null;
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup, so these settings are applied last.
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }

    @Override
    public void onSuccess(Object data, int requestType) {
        // Every success closes the loading dialog first, whatever request type it answers.
        LoadingDialogHelper.dismiss();
        // Type 7 carries no list data; it restarts the list from page 1 with a new request.
        if (requestType == 7) {
            pageNo = 1;
            reload();
        } else if (requestType == 1) {
            refreshLayout.finishRefresh();
            InvoiceLipBean res = (InvoiceLipBean) data;
            List<InvoiceLipData.InvoiceLipInfo> list = res.getData().getList();
            if (list.size() > 0) {
                pageNo++;
                invoiceList.clear();
                invoiceList.addAll(list);
                listHelper.appendPage(invoiceList, requestType, 1);
            }
        } else if (requestType == 2) {
            InvoiceLipBean res = (InvoiceLipBean) data;
            InvoiceLipData lipData = res.getData();
            List<InvoiceLipData.InvoiceLipInfo> newInvoiceList = lipData.getList();
            pageNo++;
            invoiceList.addAll(newInvoiceList);
            listHelper.appendPage(invoiceList, requestType, 2);
            // Stops loading once the adapter holds totalSize rows. With totalSize "23" and pages
            // of 10, the count goes 10, 20, 23, and the third page sets no-more-data. totalSize
            // must parse as an int, or parseInt throws NumberFormatException.
            if (adapter.getItemCount() == Integer.parseInt(lipData.getTotalSize()))
                refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else if (requestType == 4) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Builds both filter lists once, with every item unselected; later calls keep the existing
     * lists and their selection flags. The order of stateItems follows the iteration order of the
     * returned map.
     */
    public void initFilterItems() {
        if (typeItems == null) {
            typeItems = new ArrayList<>();
            for (Pair<Integer, String> item : InvoiceConstants.getStatusItems()) {
                typeItems.add(new InvoiceTypeBean(item.getFirst(), item.getSecond(), false));
            }
        }
        if(stateItems == null){
            stateItems = new ArrayList<>();
            Map<Integer,String> types = InvoiceConstants.getTypeNames();
            for(Integer key : types.keySet()){
                stateItems.add(new InvoiceTypeBean(key,types.get(key),false));
            }
        }
    }

    @Override
    public void initData() {
        // Filter lists and presenter must exist before reload sends the first request through
        // presenter.
        initFilterItems();
        presenter = new InvoiceLipModel(this, this);
        reload();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; refreshData receives Message events on the main
        // thread.
        EventBus.getDefault().register(InvoiceFolderSearchActivity.this);
        StatusView statusView = (StatusView) findViewById(R.id.svStatusView);
        dateText = (TextView) findViewById(R.id.tv_date);
        typeText = (TextView) findViewById(R.id.tv_type);
        stateText = (TextView) findViewById(R.id.tv_state);
        dateArrow = (ImageView) findViewById(R.id.iv_select_date);
        typeArrow = (ImageView) findViewById(R.id.iv_select_type);
        stateArrow = (ImageView) findViewById(R.id.iv_select_status);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srlSmartRefreshLayout);
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) findViewById(R.id.rvRecyclerView);
        dateLayout = (ConstraintLayout) findViewById(R.id.cl_date);
        typeLayout = (ConstraintLayout) findViewById(R.id.cl_type);
        stateLayout = (ConstraintLayout) findViewById(R.id.cl_state);
        searchEdit = (LCClearEditText) findViewById(R.id.et_search);
        listHelper = ListLoader.create();
        // Created before the swipe menu creator is set, because createSwipeMenu reads it.
        invoiceList = new ArrayList<>();
        adapter = new InvoiceListAdapter(LayoutInflater.from(this), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listHelper = ListLoader.create();
        listHelper.bindViews(recyclerView, this, statusView, refreshLayout, adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Delete button width: 70dp converted to pixels once and captured by the menu creator.
        int itemWidth = ScreenUtils.dpToPx(this, 70.0F);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) ->
                createSwipeMenu(itemWidth, leftMenu, rightMenu, viewType));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses viewType as the index into invoiceList. Only a row whose invoiceChannel is "2" and
     * ticketStatus is "1" gets a right-side delete item; other rows, and all rows while the list
     * is empty, get no menu.
     */
    private void createSwipeMenu(int itemWidth, SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        if (invoiceList.size() > 0) {
            InvoiceLipData.InvoiceLipInfo invoiceLipInfo = invoiceList.get(viewType);
            if ("2".equals(invoiceLipInfo.getInvoiceChannel()) && "1".equals(invoiceLipInfo.getTicketStatus())) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(this);
                deleteItem.setImage(R.drawable.common_icon_list_card_delete);
                // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
                deleteItem.setHeight(-1);
                deleteItem.setWidth(itemWidth);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    }

    /**
     * Handles clicks in statePopup, which lists typeItems. The popup is always dismissed, but only
     * a selection shows the item's title, sets stateKey from it and reloads from page 1; a
     * deselect leaves stateKey unchanged.
     */
    private void onTypeSelected(TextView textView, ImageView ivArrow, int index, boolean isSelect) {
        statePopup.dismiss();
        if (isSelect) {
            pageNo = 1;
            textView.setText(typeItems.get(index).getTitle());
            ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            stateKey = typeItems.get(index).getKey();
            reload();
        }
    }

    /**
     * Counterpart for typePopup: a selection from stateItems shows its title, sets typeKey and
     * reloads from page 1.
     */
    private void onStateSelected(ImageView ivArrow, TextView textView, int index, boolean isSelect){
        typePopup.dismiss();
        if (isSelect) {
            pageNo = 1;
            ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            textView.setText(stateItems.get(index).getTitle());
            typeKey = stateItems.get(index).getKey();
            reload();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) finish();
        else if (id == R.id.cl_date) showDatePicker();
        else if (id == R.id.cl_type) showTypePopup(v, typeText, typeArrow);
        else if (id == R.id.cl_state) showStatePopup(v, stateText, stateArrow);
        // Reports the click to the analytics helper after the action has run, including after
        // finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(InvoiceFolderSearchActivity.this);
    }

    /**
     * Retry handler for the error status view. It re-requests the current pageNo with the current
     * filters instead of restarting at page 1.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(InvoiceFolderSearchActivity.this);
        requestInvoices(pageNo, pageSize, startDate, endDate, typeKey, stateKey);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ignores a range that lacks either end. The label joins two dateFormat strings with "-",
     * while startDate and endDate hold the chineseDateFormat form used in requests. Returns null
     * as the Kotlin Unit result.
     */
    private Unit onDateRangeSelected(Date startDay, Date endDay) {
        if (startDay != null && endDay != null) {
            String start = DateUtils.formatDate(DateUtils.dateFormat, startDay);
            String end = DateUtils.formatDate(DateUtils.dateFormat, endDay);
            String title = MessageFormat.format("{0}-{1}", start, end);
            dateText.setText(title);
            startDate = DateUtils.formatDate(DateUtils.chineseDateFormat, startDay);
            endDate = DateUtils.formatDate(DateUtils.chineseDateFormat, endDay);
            dateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            pageNo = 1;
            reload();
        }
        return null;
    }

    /**
     * The popup and its item listener are built on the first call only, so the textView and
     * ivArrow captured then serve every later opening; onClick always passes stateText and
     * stateArrow. The XPopup wrapper is rebuilt on each call.
     */
    private void showStatePopup(View anchor, TextView textView, ImageView ivArrow) {
        updateArrowStates(3);
        if (statePopup == null) {
            statePopup = new ListPopupView(this);
            statePopup.setData(typeItems);
            statePopup.setOnItemClickListener((index, isSelect) ->
                    onTypeSelected(textView, ivArrow, index, isSelect));
        }
        new XPopup.Builder(this).atView(anchor).dismissOnTouchOutside(Boolean.TRUE).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                super.beforeDismiss(popupView);
                // On dismiss the label keeps its colour only while a state is chosen; the arrow
                // always turns back down.
                if (stateKey == -1)
                    textView.setTextColor(getResources().getColor(R.color.color_313333));
                ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            }
        }).asCustom(statePopup).show();
    }

    /**
     * Same pattern as showStatePopup for the type filter, backed by stateItems and typeKey.
     */
    private void showTypePopup(View anchor, TextView textView, ImageView ivArrow) {
        updateArrowStates(2);
        if(typePopup == null){
            typePopup = new ListPopupView(this);
            typePopup.setData(stateItems);
            typePopup.setOnItemClickListener((index, isSelect) ->
                    onStateSelected(ivArrow, textView, index, isSelect));
        }
        new XPopup.Builder(this).atView(anchor).dismissOnTouchOutside(Boolean.TRUE).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                super.beforeDismiss(popupView);
                if (typeKey == -1)
                    textView.setTextColor(getResources().getColor(R.color.color_313333));
                ivArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            }
        }).asCustom(typePopup).show();
    }

    private void showDatePicker() {
        updateArrowStates(1);
        // A new picker is built on each opening and is passed the current startDate and endDate.
        VerticalTimeSelectorView picker = DateRangePickerKt.createDateRangePicker(this,
                startDate, endDate, (startDay, endDay) -> {
                    onDateRangeSelected(startDay, endDay);
                    return null;
                });
        picker.setShowRestHoliday(true);
        new XPopup.Builder(this).moveUpToKeyboard(Boolean.TRUE).enableDrag(true).setPopupCallback(new SimpleCallback() {
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                super.beforeDismiss(popupView);
                if (TextUtils.isEmpty(startDate))
                    dateText.setTextColor(getResources().getColor(R.color.color_313333));
                dateArrow.setBackgroundResource(R.mipmap.icon_arrow_down);
            }
        }).asCustom(picker).show();
    }

    /**
     * Puts message, position and tag into the dialog bundle. onButtonAction reads "position"
     * back.
     */
    private void showConfirmDialog(BaseDialogFragment dialog, int position, String message, int type) {
        // With the activity as listener, the dialog's button result reaches onButtonAction.
        dialog.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("position", position);
        bundle.putInt("tag", type);
        dialog.showFragment(InvoiceFolderSearchActivity.this, bundle, "");
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The menu closes before anything else happens. Only direction -1 opens the delete
        // confirmation, and it passes the position of the swiped row.
        menuBridge.closeMenu();
        if (menuBridge.getDirection() == -1) {
            showConfirmDialog(HintMessageCancelDialog.newInstance(), position,
                    getString(R.string.invoice_delete_confirm), 2);
        }
    }

    private void reload() {
        // The loading dialog opened here is closed by onSuccess or onFailure.
        LoadingDialogHelper.show(InvoiceFolderSearchActivity.this);
        requestInvoices(pageNo, pageSize, startDate, endDate, typeKey, stateKey);
    }

    private void requestInvoices(int pageNo, int pageSize, String startDate, String endDate, int type, int state) {
        // Read from the launching intent on every request; getStringExtra returns null when the
        // extra is absent.
        String userId = getIntent().getStringExtra("userId");
        presenter.loadInvoiceList(pageNo, pageSize, startDate, endDate, type, state, userId, false,keyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search and returns true to consume it; other
        // actions return false and fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString().trim();
            AppUtils.hideSoftInput(this);
            LoadingDialogHelper.show(InvoiceFolderSearchActivity.this);
            // Restarts from page 1 through onRefresh, which also clears the no-more-data flag.
            onRefresh(refreshLayout);
            return true;
        }
        return false;
    }

    @Override
    public void onButtonAction(int tag, int dialogAction, Bundle bundle) {
        // Neither tag nor dialogAction is checked, so any button callback leads to a detail
        // request for the row at the stored position.
        int position = bundle.getInt("position");
        LoadingDialogHelper.show(InvoiceFolderSearchActivity.this);
        InvoiceLipData.InvoiceLipInfo invoiceLipInfo = adapter.getItemBean(position);
        presenter.getInvoiceDetail(invoiceLipInfo.getId());
    }

    @Override
    public void onFailure(int requestType, int state) {
        LoadingDialogHelper.dismiss();
        // Only request type 6 is handled; other failures just close the loading dialog. State 3
        // shows the search empty text, 5 shows a status view with a retry handler, and 4 ends
        // load-more with no more data.
        if (requestType == 6) {
            if (state == 3) {
                refreshLayout.finishLoadMore();
                listHelper.setEmptyText(getString(R.string.invoice_search_no_data));
                listHelper.showStatus(1, 999, null);
            } else if (state == 5) {
                listHelper.showStatus(requestType, 3, view -> onRetryClick(view));
            } else if (state == 4) {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Message message) {
        // Every Message posted on the default EventBus arrives here; only what 4101 or 4102
        // restarts the list from page 1.
        if (message.what == 4101 || message.what == 4102) {
            pageNo = 1;
            reload();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Cleared so load-more works again after an earlier page has set no-more-data. This path
        // opens no loading dialog itself.
        this.refreshLayout.setNoMoreData(false);
        requestInvoices(pageNo, pageSize, startDate, endDate, typeKey, stateKey);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNo as onSuccess last advanced it, which is the page after the last one
        // loaded, with the current filter fields.
        requestInvoices(pageNo, pageSize, startDate, endDate, typeKey, stateKey);
    }

}
