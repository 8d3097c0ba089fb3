/*
 * Lets the user pick self-paid documents for a reimbursement and returns the choice to the caller
 * as an activity result. CostModel loads the list page by page through the refresh layout, deletes
 * rows from a swipe menu and may refresh selected items before returning; its replies arrive in
 * onData and onError3 keyed by flag. The launching intent chooses the mode: in tripReimbursement
 * mode the selection is a list of ids, otherwise full items read from select_code as JSON.
 * hasNoChanges compares the current selection with the initial one, so leaving asks for
 * confirmation only after edits.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.StateListener;
import app.approval.CostModel;
import callback.DataCallback;
import app.callback3.RangeCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.PhotoSourceMenu;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.user.UserManager;
import app.util.ScreenUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.RefreshCostInfo;
import com.daltaza.fkb.saas.android.bean.RefreshCostInfoBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

/**
 * 选择自付单据
 */
public class SelfPaymentActivity extends BaseActivity implements DataCallback, StateListener, OnItemMenuClickListener, RangeCallback, OnRefreshLoadMoreListener {

    private FrameLayout buttonLayout;
    private ImageView addButton;
    private View backView;
    private View saveButton;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Next page to request; reset to 1 on refresh and advanced only when a reply's totalPage
     * differs from it.
     */
    private int pageNum = 1;
    private final int pageSize = 10;
    private String reimType;
    private IOSDialog cancelDialog;
    private BillListAdapter adapter;
    private CostModel presenter;
    /**
     * True while the selection still matches what the caller passed in; recomputed by
     * updateSelectState and read when leaving.
     */
    private boolean hasNoChanges = true;//是否没有改变
    private PhotoSourceMenu selectMenu;
    private String reimTravelId;
    private String tripOrderNo;
    private String orderNumber;
    private String selectCode;
    private boolean tripReimbursement;//是否来自事中报销闪开单
    /**
     * Ids preselected at launch and sent with every list request; stays null when nothing was
     * preselected.
     */
    private ArrayList<String> selectedIds;//已选中的自付单ID
    private List<String> selfPaymentIdList;//从闪开单跳转过来已选中的自付单ID，事中报销闪开单使用
    private int userId;
    /**
     * Row waiting for the server to confirm its delete; -1 means none.
     */
    private int pendingDeletePosition = -1;

    @Override
    public void initData() {
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        // The positive button finishes through onCancelConfirmed; the negative button has no
        // handler.
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onCancelConfirmed(dialog, which));
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        presenter = new CostModel(this, this);
        presenter.setListener(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With pageType 1 the trip fields come from the extras bundle; any other value reads order
        // number, flags and select_code from intent extras. If the intent has no extras, both
        // branches are skipped and every field keeps its default.
        int pageType = intent.getIntExtra("pageType", 0);//1从行程报销跳转过来
        boolean hasVehicle = false;
        if (extras != null) {
            if (pageType == 1) {
                //行程报销
                if (extras.getString("reim_travel_id") != null) {
                    reimTravelId = extras.getString("reim_travel_id");
                }
                if (extras.getString("tripOrderNo") != null) {
                    tripOrderNo = extras.getString("tripOrderNo");
                }
                if (extras.getString("orderNumber") != null) {
                    orderNumber = extras.getString("orderNumber");
                }
                hasVehicle = extras.getBoolean("hasVehicle", false);
                // The int is stored as a string, so a missing reimType becomes "0".
                reimType = String.valueOf(extras.getInt("reimType", 0));
                //事中报销闪开单
                tripReimbursement = extras.getBoolean("tripReimbursement", false);
                selfPaymentIdList = extras.getStringArrayList("selfPaymentIdList");
                // Replaced by an empty list so updateSelectState can compare it.
                if (selfPaymentIdList == null) {
                    selfPaymentIdList = new ArrayList<>();
                }
                userId = extras.getInt("userId", 0);
            } else {
                orderNumber = intent.getStringExtra("orderNumber");
                //事中报销闪开单
                tripReimbursement = intent.getBooleanExtra("tripReimbursement", false);
                hasVehicle = intent.getBooleanExtra("hasVehicle", false);
                selectCode = intent.getStringExtra("select_code");
            }
        }
        // Uses adapter and saveButton, so initView must already have run.
        initSelectedItems();
        adapter.setSelectMode(tripReimbursement, hasVehicle);
        adapter.setOwnerUserId(userId);
        selectMenu = new PhotoSourceMenu(this);
        selectMenu.setFileMode(1);
        selectMenu.showAllItems();
        // Any menu item opens the cost type screen through openPicker.
        selectMenu.setItemListener(this::openPicker);
    }

    /**
     * 初始化选中单据
     */
    private void initSelectedItems() {
        // In id mode the preselection comes from selfPaymentIdList; otherwise select_code is
        // parsed as a JSON list of ResultBean and its ids collected. With nothing preselected
        // selectedIds stays null and the save button is left untouched.
        if (tripReimbursement) {
            if (selfPaymentIdList != null && !selfPaymentIdList.isEmpty()) {
                adapter.selectByIds(selfPaymentIdList);
                saveButton.setEnabled(true);
                selectedIds = new ArrayList<>();
                selectedIds.addAll(selfPaymentIdList);
            }
        } else {
            List<CostListBean.DataBean.ResultBean> selectItemList = JsonUtils.fromJsonList(selectCode, CostListBean.DataBean.ResultBean.class);
            if (selectItemList != null && !selectItemList.isEmpty()) {
                adapter.selectItems(selectItemList);
                saveButton.setEnabled(true);
                selectedIds = new ArrayList<>();
                for (CostListBean.DataBean.ResultBean resultBean : selectItemList) {
                    selectedIds.add(resultBean.getId());
                }
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //选择自付单据
        ((TextView) findViewById(R.id.title_bar)).setText("选择自付单据");
        backView = findViewById(R.id.back);
        saveButton = findViewById(R.id.write_note_save);
        buttonLayout = findViewById(R.id.fl_button);
        addButton = findViewById(R.id.right_bar_add);
        addButton.setVisibility(View.VISIBLE);
        statusView = findViewById(R.id.status_view);//没有网络_选择自付单据
        SwipeRecyclerView recyclerView = findViewById(R.id.self_pay_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a divider with the given drawable between list rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new BillListAdapter(this);
        adapter.setItemStyle(1);
        // Each row gets a 10dp white spacer followed by a 70dp delete button, so delete sits at
        // menu position 1, which onItemClick checks.
        recyclerView.setSwipeMenuCreator(this::createSwipeMenu);
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // autoRefresh triggers onRefresh, which loads the first page.
        refreshLayout.autoRefresh();
    }

    /**
     * 创建滑动菜单
     *
     * @param leftMenu  左侧菜单
     * @param rightMenu 侧滑删除的菜单
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        SwipeMenuItem transparent = new SwipeMenuItem(this);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the row height.
        transparent.setHeight(-1);
        transparent.setWidth(ScreenUtils.dpToPx(this, 10));
        transparent.setBackground(R.color.color_white);
        rightMenu.addMenuItem(transparent);
        SwipeMenuItem delete = new SwipeMenuItem(this);
        delete.setText("删除");//删除
        delete.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        delete.setHeight(-1);
        delete.setWidth(ScreenUtils.dpToPx(this, 70));
        delete.setBackground(R.drawable.sgcc_shape_radius5_d94646);
        rightMenu.addMenuItem(delete);
    }

    @Override
    public void bindListeners() {
        backView.setOnClickListener(this::onBackClick);
        addButton.setOnClickListener(this::onAddClick);
        saveButton.setOnClickListener(this::onSaveClick);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOperateListener(this);
    }

    @Override
    protected void initStatusBar() {
        // Paired with EventSender.postSticky in onDestroy.
        EventSender.removeSticky(this);
        StatusBarHelper.apply(this);
    }

    @Override
    public void onData(Object o, int flag) {
        LoadingDialogHelper.dismissAfter(0);
        // Flag 7 answers refreshCostInfo from submitSelection: with refreshed data the model
        // merges standards into the selected items, otherwise the selection is returned as it is;
        // both paths finish the activity. It returns before the refresh layout is touched.
        if (flag == 7) {//刷新自付单信息，获取差标数据
            if (o instanceof RefreshCostInfoBean) {
                List<RefreshCostInfo> data = ((RefreshCostInfoBean) o).getData();
                if (data != null && data.size() > 0) {
                    //新的自付单
                    List<CostListBean.DataBean.ResultBean> newCostList = presenter.mergeStandards(adapter.getSelectedMap(), data);
                    returnResult(getIntent(), newCostList);
                } else {
                    returnResult(getIntent(), adapter.getSelectedItems());
                }
            }
            return;
        }
        // Every other flag ends any running refresh or load-more animation.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The item is removed locally here, after the server confirmed the delete; then the buttons
        // and the empty state are updated.
        if (flag == 5) {
            //删除成功的逻辑
            if (pendingDeletePosition >= 0 && pendingDeletePosition < adapter.getItemCount()) {
                adapter.removeItem(pendingDeletePosition);
            }
            pendingDeletePosition = -1;
            // Recomputed because the removed row may have been part of the selection.
            updateSelectState();
            int itemCount = adapter.getItemCount();
            updateSaveButton();
            if (itemCount == 0) {
                statusView.showEmpty("您还没有可关联的自付单据～");//您还没有可关联的自付单据～_选择自付单据
                buttonLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Remaining flags carry a CostListBean page; a null data field leaves the screen as it is.
        CostListBean costBean = (CostListBean) o;
        CostListBean.DataBean dataBean = costBean.getData();
        if (dataBean == null) {
            return;
        }
        // Follows the page just received, or the whole list for load-more replies.
        buttonLayout.setVisibility(!dataBean.getResult().isEmpty() || ((flag == 2 || flag == 4) && adapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
        switch (flag) {
            case 1://下拉刷新
                // When totalPage equals pageNum this was the last page, so load-more is switched
                // off; otherwise pageNum advances. With totalPage 3, the first refresh sets
                // pageNum to 2.
                if (dataBean.getTotalPage() == pageNum) {
                    adapter.setItems(dataBean.getResult());
                    refreshLayout.setNoMoreData(true);
                } else {
                    pageNum = pageNum + 1;
                    adapter.setItems(dataBean.getResult());
                }
                statusView.showContent();
                break;
            // Load-more appends rows; an empty page leaves pageNum unchanged.
            case 2://上拉加载
                refreshLayout.finishLoadMore();
                if (dataBean.getResult().isEmpty()) {
                    break;
                }
                if (dataBean.getTotalPage() == pageNum) {
                    adapter.addItems(dataBean.getResult());
                    refreshLayout.setNoMoreData(true);
                } else {
                    pageNum = pageNum + 1;
                    adapter.addItems(dataBean.getResult());
                }
                break;
            case 3:
                statusView.showEmpty("您还没有可关联的自付单据～");//您还没有可关联的自付单据～_选择自付单据
                break;
            case 4:
                refreshLayout.setNoMoreData(true);
                break;
            default:
        }
    }

    @Override
    public void onError3(int flag) {
        LoadingDialogHelper.dismissAfter(0);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Flag 1 clears the list before showing the reload page, flag 6 shows it over the existing
        // rows, and flag 3 shows the empty message; other flags only stop the animations.
        switch (flag) {
            case 1:
                adapter.clear();
                statusView.showPageLose(reloadClickListener);//没有网络_选择自付单据
                break;
            case 3:
                statusView.showEmpty("您还没有可关联的自付单据～");//您还没有可关联的自付单据～_选择自付单据
                break;
            case 6:
                statusView.showPageLose(reloadClickListener);//没有网络_选择自付单据
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read from data, so a null result is ignored.
        if (data == null) {
            return;
        }
        // Request 188 returns media chosen in PictureSelector; request 5896 returns a string list,
        // and only a list of exactly one path is sent to recognition.
        if (requestCode == 188) {//选择器图片
            List<LocalMedia> urlList = PictureSelector.obtainMultipleResult(data);
            ActivityJump.openOcr(this, (ArrayList<LocalMedia>) urlList);//图片识别单据
        }
        if (requestCode == 5896) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            if (list != null && list.size() == 1) {
                LocalMedia media = new LocalMedia();
                String path = list.get(0);
                media.setPath(path);
                ArrayList<LocalMedia> medias = new ArrayList<>();
                medias.add(media);
                ActivityJump.openOcr(this, medias);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.self_pay_layout;
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBackClick.
        if (hasNoChanges) {
            finish();
        } else {
            cancelDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only message 1048593 reloads; the list is cleared first so old rows are not shown during
        // the refresh.
        if (message.what == 1048593) {
            adapter.clear();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStateChanged2(boolean noNetwork, int requestFlag) {
        // Only the offline case is handled; a reconnect leaves the view as it is.
        if (noNetwork) {
            statusView.showNoOffline(reloadClickListener);
        }
    }

    /**
     * 重新加载
     */
    private final View.OnClickListener reloadClickListener = v -> {
        // Starts from page 1 with the same arguments as onRefresh, but shows the loading dialog
        // and leaves the no-more-data flag as it is.
        LoadingDialogHelper.show(SelfPaymentActivity.this);
        pageNum = 1;
        presenter.loadCostList(pageNum, pageSize, orderNumber, reimTravelId, tripOrderNo, reimType, selectedIds);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    @Override
    public void onRangeChanged(int type, int position) {
        // Type 1 reports a selection change at position, and the adapter's state code picks one of
        // four toasts; the change flag and save button are recomputed whatever the code. Type 2
        // logs a tracking event and opens the row's detail.
        switch (type) {
            case 1:
                int selectState = adapter.getSelectState(position);
                if (selectState == 6) {
                    ToastUtils2.showToast("该自付单据不属于当前行程报销人");
                } else if (selectState == 5) {
                    //仅可选一个自付单
                    ToastUtils2.showToastRes(R.string.select_self_one_order);
                } else if (selectState == 2) {
                    //同一订单不可重复报销
                    ToastUtils2.showToastRes(R.string.select_order_no_in_reimburse);
                } else if (selectState == 3) {
                    ToastUtils2.showToastRes(R.string.self_order_hint);
                }
                updateSelectState();
                // Unlike updateSaveButton, only the selected count is checked here.
                saveButton.setEnabled(adapter.getSelectedCount() > 0);
                break;
            case 2:
                //自付单据详情
                TrackEvent event = new TrackEvent(); //首页_差旅报销_新建_自付单据费用记录点击
                event.setPage("home");
                event.setModule("Reimbursement");
                event.setEventKey("s_home_Reimbursement_new_PcostrRecord");
                event.setElement("new_PcostrRecord");
                event.setDescription("首页_差旅报销_新建_自付单据费用记录点击");
                EventTracker.track(event);
                ActivityJump.openAddSelfOrder(this,
                        adapter.getBeanId(position), 2, "自付单据详情", false, "");
                break;
            default:
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data flag before asking for page 1.
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadCostList(pageNum, pageSize, orderNumber, reimTravelId, tripOrderNo, reimType, selectedIds);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current pageNum, which onData already moved past the last loaded page;
        // after page 1 of 3, this asks for page 2.
        presenter.loadCostList(pageNum, pageSize, orderNumber, reimTravelId, tripOrderNo, reimType, selectedIds);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        // -1 is SwipeRecyclerView.RIGHT_DIRECTION, and position 1 is the delete button built in
        // createSwipeMenu; the spacer at position 0 does nothing.
        if (direction == -1 && menuPosition == 1) {
            String id = adapter.getBeanId(position);
            LoadingDialogHelper.show(this);
            // The row is removed once the server confirms. Flag 5 in onData removes it and updates
            // the empty state.
            pendingDeletePosition = position;
            presenter.deleteCost(id);
        }
    }

    private void openPicker(View v, int position) {
        // The chosen menu position is not used.
        ActivityJump.openCostType(SelfPaymentActivity.this, 1, "");
    }

    /**
     * 点击取消按钮
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        //点击了取消按钮
        if (hasNoChanges) {
            finish();
        } else {
            cancelDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击添加按钮
     */
    @SensorsDataInstrumented
    private void onAddClick(View view) {
        selectMenu.showWithLimit(5);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        submitSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击了取消确定按钮
     */
    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialogInterface, int i) {
        // Leaves without setting a result, so the changed selection is discarded.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    /**
     * 提交选择的自付单据
     */
    private void submitSelection() {
        Intent intent = new Intent();
        // Id mode returns the selected ids under selfPaymentIdList straight away.
        if (tripReimbursement) {
            //事中报销闪开单
            ArrayList<String> list = (ArrayList<String>) adapter.getSelectedIds();//获取已选择ID
            intent.putStringArrayListExtra("selfPaymentIdList", list);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            //差标用户？
            boolean superUser = UserManager.getInstance(this).getBizSetting2().isHasTravelTypeHotelStandards();
            if (!superUser) {
                returnResult(intent, adapter.getSelectedItems());
                return;
            }
            //获取需要刷新的自付单据
            List<String> feeTypeIds = presenter.collectFeeTypeIds(adapter.getSelectedItems());
            if (feeTypeIds == null || feeTypeIds.size() <= 0) {
                returnResult(intent, adapter.getSelectedItems());
                return;
            }
            // This is the orderNo extra, separate from the orderNumber field used for listing.
            String orderNo = getIntent().getStringExtra("orderNo");
            if (TextUtils.isEmpty(orderNo)) {
                returnResult(intent, adapter.getSelectedItems());
                return;
            }
            //刷新自付单信息，获取差标数据
            LoadingDialogHelper.show(this);
            presenter.refreshCostInfo(orderNo, feeTypeIds);
        }
    }

    /**
     * 返回结果给调用页
     */
    private void returnResult(Intent intent, List<CostListBean.DataBean.ResultBean> result) {
        // Serialises the items with Gson under data, so an empty selection gives "[]". When called
        // from onData with getIntent(), the extra is added to the launching intent, which is then
        // returned.
        Gson gson = new Gson();
        intent.putExtra("data", gson.toJson(result));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 刷新选中状态
     */
    private void updateSelectState() {
        // Both modes decide by string equality of toJson3 output for the initial and the current
        // selection.
        if (tripReimbursement) {
            //事中报销闪开单
            if (selfPaymentIdList != null) {
                hasNoChanges = JsonUtils.toJson3(selfPaymentIdList).equals(JsonUtils.toJson3(adapter.getSelectedIds()));
            }
        } else {
            // A null selectCode leaves hasNoChanges as it was. An empty selection and a missing,
            // empty or "null" select_code both become a single space, so clearing a selection that
            // started empty keeps hasNoChanges true.
            if (selectCode != null) {
                String changed;
                if (adapter.getSelectedItems() != null && !adapter.getSelectedItems().isEmpty()) {
                    changed = JsonUtils.toJson3(adapter.getSelectedItems());
                } else {
                    changed = " ";
                }
                String temp = "null".equals(selectCode) || TextUtils.isEmpty(selectCode) ? " " : selectCode;
                hasNoChanges = temp.equals(changed);
            }
        }
    }

    /**
     * 更新保存按钮状态
     */
    private void updateSaveButton() {
        // Enabled when anything is selected, counted either as items or as ids.
        saveButton.setEnabled(adapter.getSelectedCount() > 0 || !adapter.getSelectedIds().isEmpty());
    }
}
