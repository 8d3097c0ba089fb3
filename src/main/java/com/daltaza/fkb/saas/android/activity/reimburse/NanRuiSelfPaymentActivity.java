/*
 * Lets the user pick self-payment documents to link to a reimbursement and hands the choice back
 * to the caller as the activity result. Pages come from CostModel through loadCostList, triggered
 * by onRefresh, onLoadMore and the retry listener; results return through onData or onError3, and
 * pageNo is the shared counter between those requests and replies. Selection state lives in the
 * adapter, which reports taps through onRangeChanged. After each change, refreshCanExit compares
 * the current selection with the one passed in, and back navigation asks for confirmation while
 * they differ. Saving returns either an id list or a JSON string, depending on tripReimbursement.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback3.RangeCallback;

import adapter.StateListener;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;


import app.loading.LoadingDialogHelper;

import app.approval.CostModel;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.user.UserManager;

import app.util.ScreenUtils;

/**
 * DataCallback delivers page results and errors from CostModel, StateListener reports the offline
 * state, RangeCallback receives row selections and detail taps from the adapter, and
 * OnItemMenuClickListener handles the swipe delete item.
 */
public class NanRuiSelfPaymentActivity extends BaseActivity implements DataCallback, StateListener, OnRefreshLoadMoreListener, RangeCallback, OnItemMenuClickListener {
    /**
     * 返回键
     */
    private View backView;
    /**
     * 保存
     */
    private View saveView;

    /**
     * 已选标题
     */
    private TextView selectText;

    /**
     * 查看更多
     */
    private TextView lookMoreView;

    /**
     * 多状态页
     */
    private StatusView statusView;

    /**
     * Created in initData with this activity as both context and callback, so every loadCostList
     * and deleteCost reply comes back to onData or onError3.
     */
    private CostModel presenter;

    private BillListAdapter adapter;

    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 是否是行程申请点击关联
     */
    private boolean tripReimbursement;

    /**
     * 携带的已选事列表
     */
    private List<String> selfPaymentIdList;

    /**
     * reim_travel_id, tripOrderNo and reim_type are filled only on the pageType 1 path; on the
     * other path they stay null and are passed to loadCostList as null.
     */
    private String reim_travel_id;

    private String tripOrderNo;

    /**
     * Built from the int extra "reimType", so a caller that omits it still sends "0" rather than
     * null.
     */
    private String reim_type;

    /**
     * 当前关联的自付单集合
     */
    private ArrayList<String> selectedIds;

    /**
     * 差旅选中的数据
     */
    private String selectCode;

    /**
     * Page size sent with every request; onData decides the last page by comparing pageNo with the
     * server's totalPage, not by counting rows against this size.
     */
    private final int pageSize = 10;

    /**
     * Next page to request; reset to 1 by refresh and retry, and advanced in onData only while the
     * returned page is not the last one.
     */
    private int pageNo = 1;

    /**
     * 能否可以退出
     */
    private boolean canExit = true;

    /**
     * Shown by back navigation while canExit is false; its positive button finishes without
     * returning a result.
     */
    private IOSDialog exitDialog;

    /**
     * Read only by createSwipeMenu, where hasIntegrate() being true suppresses the delete menu.
     */
    private UserManager helper;

    /**
     * Stays 0 unless the pageType 1 bundle supplies it; passed to the adapter as the owning user.
     */
    private int userId;

    /**
     * 刷新加载数据
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Hidden when a type 5 reply arrives with an empty list, and shown again by the next type 1
     * page.
     */
    private LinearLayout bottomLayout;

    @Override
    public int getLayoutId() {
        return R.layout.nanrui_self_pay_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void initData() {
        presenter = new CostModel(this, this);
        // The listeners are bound before initData runs, so the model gets its listener here.
        presenter.setListener(this);
        helper = UserManager.getInstance(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration lets logout receive EventBus messages; onDestroy unregisters it.
        EventSender.register(this);
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("选择自付单据");
        backView = findViewById(R.id.back);
        saveView = findViewById(R.id.write_note_save);
        selectText = findViewById(R.id.tvSelectText);
        lookMoreView = findViewById(R.id.lookMore);
        statusView = findViewById(R.id.status_view);
        bottomLayout = findViewById(R.id.lin_bottom);
        SwipeRecyclerView recyclerView = findViewById(R.id.self_pay_recyclerView);
        /**
         * 是否包含交通费
         */
        boolean hasVehicle = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new BillListAdapter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // pageType 1 reads everything from the extras bundle and turns null strings into "",
            // while the other path reads only four plain extras and leaves userId at 0.
            if (intent.getIntExtra("pageType", 0) == 1) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    reim_travel_id = nullToEmpty(bundle.getString("reim_travel_id"));
                    tripOrderNo = nullToEmpty(bundle.getString("tripOrderNo"));
                    reim_type = String.valueOf(bundle.getInt("reimType", 0));
                    orderNumber = nullToEmpty(bundle.getString("orderNumber"));
                    tripReimbursement = bundle.getBoolean("tripReimbursement", false);
                    hasVehicle = bundle.getBoolean("hasVehicle", false);
                    // In this branch the list is never null, and an absent extra becomes an empty
                    // list.
                    selfPaymentIdList = bundle.getStringArrayList("selfPaymentIdList") == null ? new ArrayList<>() : bundle.getStringArrayList("selfPaymentIdList");
                    userId = bundle.getInt("userId", 0);
                }
            } else {
                orderNumber = intent.getStringExtra("orderNumber");
                tripReimbursement = intent.getBooleanExtra("tripReimbursement", false);
                hasVehicle = intent.getBooleanExtra("hasVehicle", false);
                selectCode = intent.getStringExtra("select_code");
            }
        }
        // Must follow the intent parsing, because it branches on tripReimbursement and reads
        // selectCode or selfPaymentIdList.
        restoreSelectedItems();

        adapter.setSelectMode(tripReimbursement, hasVehicle);
        adapter.setOwnerUserId(userId);
        adapter.setItemStyle(1);
        // The creator may add no items at all; see createSwipeMenu.
        recyclerView.setSwipeMenuCreator(this::createSwipeMenu);
        /**
         * 侧滑删除
         */
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The first page request goes through onRefresh, which resets pageNo to 1.
        refreshLayout.autoRefresh();
        exitDialog = new IOSDialog(this);
        exitDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        exitDialog.setPositiveButtonResId(R.string.positive, this::onConfirmExit);
        exitDialog.setNegativeButtonResId(R.string.cancel, null);
    }

    @Override
    public void initListeners() {
        backView.setOnClickListener(this::onBackClick);
        saveView.setOnClickListener(this::onSaveClick);
        //查看更多
        lookMoreView.setOnClickListener(this::onTipClick);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOperateListener(this);
        // A view holds one click listener, so this replaces the onTipClick listener set above;
        // both show the same toast.
        lookMoreView.setOnClickListener(this::onLookMoreClick);
    }

    /**
     * 恢复之前选中的数据
     */
    private void restoreSelectedItems() {
        // Outside trip mode the preselection arrives as a JSON list of beans in selectCode; in
        // trip mode it arrives as plain ids. Either way selectedIds stays null when nothing was
        // preselected, and it is sent as is with every page request.
        if (!tripReimbursement) {
            List<CostListBean.DataBean.ResultBean> selectItems = JsonUtils.fromJsonList(selectCode, CostListBean.DataBean.ResultBean.class);
            if (selectItems != null && !selectItems.isEmpty()) {
                adapter.selectItems(selectItems);
                // The save button is enabled here only when a preselection exists.
                saveView.setEnabled(true);
                selectedIds = new ArrayList<>();
                for (CostListBean.DataBean.ResultBean bean : selectItems) {
                    selectedIds.add(bean.getId());
                }
            }
        } else {
            if (selfPaymentIdList != null && !selfPaymentIdList.isEmpty()) {
                adapter.selectByIds(selfPaymentIdList);
                saveView.setEnabled(true);
                selectedIds = new ArrayList<>();
                selectedIds.addAll(selfPaymentIdList);
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Same rule as onBackPressed, so the toolbar button and the system back key behave alike.
        if (canExit) {
            finish();
        } else {
            exitDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        submitSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTipClick(View v) {
        ToastUtils2.showText(selectText.getText());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only this message code acts: the list is emptied and reloaded from page 1 through
        // autoRefresh.
        if (message.what == 1048593) {
            // 清空列表并重新刷新
            adapter.clear();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNo as onData left it after the previous reply, so no increment is needed
        // here.
        presenter.loadCostList(pageNo, pageSize, orderNumber, reim_travel_id, tripOrderNo, reim_type, selectedIds);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load-more work again after the list was exhausted
        // earlier.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadCostList(pageNo, pageSize, orderNumber, reim_travel_id, tripOrderNo, reim_type, selectedIds);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        switch (type) {
            case 1:
                adapter.clear();
                statusView.showPageLose(retryListener);
                break;
            case 3:
                statusView.showEmpty("您还没有可关联的自付单据～");
                break;
            case 6:
                statusView.showPageLose(retryListener);
                break;
        }
    }

    @Override
    public void onStateChanged2(final boolean viewVisible, int type) {
        if (viewVisible) {
            statusView.showNoOffline(retryListener);
        }
    }

    /**
     * Reloads page 1 with a blocking loading dialog, which onData or onError3 dismisses.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(NanRuiSelfPaymentActivity.this);
            pageNo = 1;
            presenter.loadCostList(pageNo, pageSize, orderNumber, reim_travel_id, tripOrderNo, reim_type, selectedIds);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };

    @Override
    public void onData(Object obj, int type) {
        LoadingDialogHelper.dismissAfter(0);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // For type 5 the empty page appears only if no rows are already shown, so an empty
        // load-more keeps the existing list.
        if (type == 5) {
            if (adapter.getItemCount() == 0) {
                statusView.showEmpty("您还没有可关联的自付单据～");
                bottomLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Every type except 5 casts obj to CostListBean before the switch, so replies of type 3
        // and 4 must also carry one.
        CostListBean.DataBean bean = ((CostListBean) obj).getData();
        switch (type) {
            case 1:
                bottomLayout.setVisibility(View.VISIBLE);
                if (bean.getTotalPage() == pageNo) {
                    adapter.setItems(bean.getResult());
                    refreshLayout.setNoMoreData(true);
                } else {
                    pageNo = pageNo + 1;
                    adapter.setItems(bean.getResult());
                }
                statusView.showContent();
                break;
            case 2:
                refreshLayout.finishLoadMore();
                // An empty page neither advances pageNo nor sets the no-more-data flag.
                if (!bean.getResult().isEmpty()) {
                    if (bean.getTotalPage() == pageNo) {
                        adapter.addItems(bean.getResult());
                        refreshLayout.setNoMoreData(true);
                    } else {
                        pageNo = pageNo + 1;
                        adapter.addItems(bean.getResult());
                    }
                }
                break;
            case 3:
                statusView.showEmpty("您还没有可关联的自付单据～");
                break;
            case 4:
                refreshLayout.setNoMoreData(true);
                break;
        }

        // 更新已选
        selectText.setText(adapter.getSelectedSummary());
        // Posting waits until the TextView has laid out the new summary, so the ellipsis check
        // reads the updated layout.
        selectText.post(this::updateLookMoreVisibility);
    }

    /**
     * 更新【查看更多】按钮的显示状态。
     * 当 selectText 的布局显示不完（出现省略号）时，才显示【查看更多】。
     */
    private void updateLookMoreVisibility() {
        // Only the last line is checked, at index lineCount - 1; a nonzero ellipsis count means
        // the summary is cut off.
        if (selectText.onPreDraw()) {
            Layout layout = selectText.getLayout();
            int lineCount = selectText.getLineCount();
            int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
            if (ellipsisCount > 0) {
                // 说明全部没有显示完
                lookMoreView.setVisibility(View.VISIBLE);
            } else {
                /**
                 * 如果全部能显示完，【查看更多】不用显示
                 */
                lookMoreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When hasIntegrate() is true the right menu stays empty, so rows cannot be swiped to delete.
     */
    private void createSwipeMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        if (helper.hasIntegrate()) {
            return;
        }
        // Index 0 is a 10dp spacer and index 1 is the delete item. onMenuClick relies on
        // this order.
        SwipeMenuItem addItem = new SwipeMenuItem(this);
        addItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The 10 dp white item leaves a gap between the row and the red delete button.
        addItem.setWidth(ScreenUtils.dpToPx(this, 10));
        addItem.setBackground(R.color.color_white);
        swipeRightMenu.addMenuItem(addItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setText("删除");
        deleteItem.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteItem.setWidth(ScreenUtils.dpToPx(this, 70));
        deleteItem.setBackground(R.drawable.sgcc_shape_radius5_d94646);
        swipeRightMenu.addMenuItem(deleteItem);
    }

    @SensorsDataInstrumented
    private void onLookMoreClick(View v) {
        ToastUtils2.showText(selectText.getText());

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
        swipeMenuBridge.closeMenu();//关闭菜单
        int direction = swipeMenuBridge.getDirection();//获取菜单方向
        int menuPosition = swipeMenuBridge.getPosition();//获取菜单项的位置
        // Direction -1 is the right-side menu built in createSwipeMenu, and position 1 is its
        // delete item, not the spacer.
        if (direction == -1 && menuPosition == 1) {
            //删除
            String id = adapter.getBeanId(position);
            LoadingDialogHelper.show(NanRuiSelfPaymentActivity.this);
            presenter.deleteCost(id);
            // The row is removed locally right after the request is sent, without waiting for its
            // reply, and canExit is recomputed because the removed row may have been selected.
            adapter.removeItem(position);
            refreshCanExit();
        }
    }

    @Override
    public void onRangeChanged(final int id, final int position) {
        // id 1 is a selection tap: each refusal state from the adapter maps to its own toast, and
        // the summary and the look-more button are then refreshed.
        if (id == 1) {
            int state = adapter.getItemSelectState(position);
            if (state == 6) {
                ToastUtils2.showText("该自付单据不属于当前行程报销人");
            } else if (state == 5) {
                ToastUtils2.showRes(R.string.select_self_one_order);
            } else if (state == 2) {
                ToastUtils2.showRes(R.string.select_order_no_in_reimburse);
            } else if (state == 3) {
                ToastUtils2.showRes(R.string.self_order_hint);
            } else if (state == 4) {
                ToastUtils2.showRes(R.string.self_order_finish);
            }
            selectText.setText(adapter.getSelectedSummary());
            /**
             * 判断是否需要隐藏查看更多
             */
            Layout layout = selectText.getLayout();
            int lineCount = selectText.getLineCount();
            int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
            if (ellipsisCount > 0) {
                // 说明全部没有显示完
                lookMoreView.setVisibility(View.VISIBLE);
            } else {
                /**
                 * 如果全部能显示完，【查看更多】不用显示
                 */
                lookMoreView.setVisibility(View.GONE);
            }
            refreshCanExit();
        } else if (id == 2) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("Reimbursement");
            trackEvent.setEventId("s_home_Reimbursement_new_PcostrRecord");
            trackEvent.setElementId("new_PcostrRecord");
            trackEvent.setEventName("首页_差旅报销_新建_自付单据费用记录点击");
            EventTracker.track(trackEvent);
            ActivityJump.openAddSelfOrder(this, adapter.getBeanId(position),
                    2, "自付单据详情", false, "");
        }
    }

    private void refreshCanExit() {
        // Leaving is allowed only when the serialized selection text matches the starting one
        // exactly, so the same ids in another order count as a change. In trip mode with a null
        // selfPaymentIdList (the plain-extras path), canExit is never updated.
        if (tripReimbursement) {
            //行程关联
            if (selfPaymentIdList != null) {
                String selectList_1 = JsonUtils.toJson3(selfPaymentIdList);
                String selectList_2 = JsonUtils.toJson3(adapter.getSelectedIds());
                canExit = selectList_1.equals(selectList_2);
            }
        } else {
            String a;
            String b;
            // With a null selectCode, canExit keeps its value. With "null" or an empty selectCode
            // and nothing selected, both sides become " ", so canExit is true.
            if (selectCode != null) {
                a = selectCode;
                if (adapter.getSelectedItems() != null && !adapter.getSelectedItems().isEmpty()) {
                    b = JsonUtils.toJson3(adapter.getSelectedItems());
                } else {
                    b = " ";
                }
                if ("null".equals(a) || TextUtils.isEmpty(a)) {
                    a = " ";
                }
                canExit = a.equals(b);
            }
        }
    }


    /**
     * Used for bundle strings, so the pageType 1 path never stores null in these fields.
     */
    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    @Override
    public void onBackPressed() {
        if (canExit) {
            finish();
        } else {
            exitDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onConfirmExit(DialogInterface dialog, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Trip mode returns the id list under "selfPaymentIdList"; otherwise the selected beans go
     * back as JSON under "data". The cast needs adapter.getSelectedIds() to return an ArrayList,
     * or it throws ClassCastException.
     */
    private void submitSelection() {
        Gson gson = new Gson();
        Intent intent = new Intent();
        // 行程关联时返回自付单号id
        if (tripReimbursement) {
            intent.putStringArrayListExtra("selfPaymentIdList", (ArrayList<String>) adapter.getSelectedIds());
        } else {
            intent.putExtra("data", gson.toJson(adapter.getSelectedItems()));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventSender.unregister(this);
    }
}
