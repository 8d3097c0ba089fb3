/*
 * Lists the user's bank cards with swipe-to-delete and routes taps to the add, detail and help
 * pages. Each server reply arrives in onData or onError3 with a type code: 4 carries the list, 3
 * confirms a delete and triggers a reload, and 5 and 6 set or flip cardStatus. Deleting a default
 * card goes through deleteDialog first, and deleteCardId carries the chosen card to that dialog's
 * callback. The list also reloads on a retry tap or on an event-bus message with code 1048594.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import adapter.StateListener;
import org.greenrobot.eventbus.Subscribe;
import callback.DataCallback;
import app.config.ServerConfig;
import app.util.ScreenUtils;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import app.approval.BankCardModel;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import toast.ToastUtils2;
import app.user.UserManager;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.BankListAdapter;
import com.daltaza.fkb.saas.android.bean.BankListBean;
import com.daltaza.fkb.saas.android.bean.BankStatusBean;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseActivity implements View.OnClickListener, DataCallback, ItemBinder, OnItemMenuClickListener, StateListener {

    private BankListAdapter adapter;
    private SwipeRecyclerView recyclerView;
    private TextView rightBarView;
    private StatusView statusView;
    private BankCardModel presenter;
    private List<BankListBean.DataBean> bankList;
    private IOSDialog deleteDialog;
    /**
     * Set in onItemClick so that onDeleteConfirm, which runs later from the dialog, knows which
     * card to remove.
     */
    private int deleteCardId;
    private int userId;
    /**
     * Stays 0 until a type 5 reply sets it. A type 6 reply turns 1 into 0 and any other value into
     * 1.
     */
    private int cardStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        LoadingDialogHelper.show(this);
        presenter = new BankCardModel(this, this);
        presenter.setCallback(this);
        userId = UserManager.getInstance(this).getUserId2();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);

        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_bank_card);
        rightBarView = findViewById(R.id.right_bar);
        rightBarView.setText(R.string.label_explain);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BankListAdapter(this);
        adapter.setSelectCallback(this);
        statusView = findViewById(R.id.status_view);
        deleteDialog = new IOSDialog(this);
        deleteDialog.setTitle(R.string.label_cancel_title);
        deleteDialog.setMessageCentered("该卡为默认银行卡，是否删除？");
        deleteDialog.setPositiveButtonAndDismiss("是", (dialog, which) -> onDeleteConfirm(dialog, which));
        deleteDialog.setNegativeButtonWithLayout("否", null);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_card).setOnClickListener(this);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> createSwipeMenu(leftMenu, rightMenu, viewType));
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        rightBarView.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Relies on the presenter and userId set in initData.
        presenter.listBankCards(userId);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.back){
            finish();
        }else if(id == R.id.add_card){
            ActivityJump.openAddBankCard(this, 1);
        }else if(id == R.id.right_bar){
            ActivityJump.openWebPage(this, "说明", ServerConfig.h5BaseUrl+"helpNoteBook/bankInfo");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Used by both the offline state and the failed-load state. It shows loading again and
     * re-requests the list.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(BankCardActivity.this);
            presenter.listBankCards(userId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 网络断开时显示断网状态
     */
    @Override
    public void onStateChanged2(boolean offline, int type) {
        if(offline){
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public void onData(Object object, int type) {
        // Every reply closes the loading dialog first, whatever its type.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type){
            case 5:
                BankStatusBean.DataBean statusBean = ((BankStatusBean) object).getData();
                // A type 5 reply without data leaves cardStatus unchanged.
                if(statusBean == null){
                    return;
                }
                cardStatus = statusBean.getStatus();
                break;
            case 6:
                cardStatus = (cardStatus)==1?0:1;
                break;
            case 3://删除成功
                presenter.listBankCards(userId);
                ToastUtils2.showRes(R.string.delete_successful);
                break;
            case 4://银行卡列表返回结果
                bankList = ((BankListBean) object).getData();
                // A null or empty list clears the adapter, so no rows from an earlier load remain
                // beside the empty state.
                if(bankList == null || bankList.isEmpty()){
                    adapter.clearItems();
                    statusView.showNoBankcard();
                }else {
                    statusView.showContent();
                    adapter.setData(bankList);
                }
                break;
        }
    }

    /**
     * 侧滑菜单点击处理
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // Only direction -1 on the second menu item acts; anything else is ignored.
        if(direction == -1 && menuBridge.getPosition() == 1){//删除按钮
            // position indexes bankList directly, which lines up because the adapter was filled
            // from that same list.
            BankListBean.DataBean bankBean = bankList.get(position);
            deleteCardId = bankBean.getId();
            // A non-default card is deleted at once. A default card waits for the dialog, whose
            // "是" button calls onDeleteConfirm.
            if(bankBean.getIsDefault() == 1){
                deleteDialog.show();
            }else {
                LoadingDialogHelper.show(this);
                presenter.deleteBankCard(deleteCardId);
            }
        }
    }

    @SensorsDataInstrumented
    private void onDeleteConfirm(DialogInterface dialog, int which) {
        LoadingDialogHelper.show(this);
        presenter.deleteBankCard(deleteCardId);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    //侧滑删除
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // The first right-side item has no image and is 10 dp wide, leaving a gap before the 70 dp
        // delete icon. That gap is menu position 0, so only position 1 acts as delete.
        SwipeMenuItem addItem = new SwipeMenuItem(this);
        // Color.WHITE has the int value -1, the same as ViewGroup.LayoutParams.MATCH_PARENT, so
        // the item fills the row's height.
        addItem.setHeight(Color.WHITE);
        addItem.setWidth(ScreenUtils.dpToPx(this, 10.0F));
        rightMenu.addMenuItem(addItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setImage(R.drawable.common_icon_list_card_delete);
        deleteItem.setHeight(Color.WHITE);
        deleteItem.setWidth(ScreenUtils.dpToPx(this, 70.0F));
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * 打开银行卡详情
     */
    @Override
    public void bindView(View view, int position) {
        BankListBean.DataBean bankdata = bankList.get(position);
        // cardStatus is passed as it stands now, which is 0 if no type 5 reply has arrived.
        ActivityJump.openBankCardDetail(this, bankdata.getId(), cardStatus );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Message msg){
        // Messages with any other code are ignored.
        switch (msg.what){
            case 1048594:
                presenter.listBankCards(userId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
        if(type == 4){//银行卡列表请求失败
            // A failed reload keeps the list already shown. The error page appears only when no
            // rows are loaded.
            if(adapter.getItemCount() == 0){
                statusView.showPageLose(retryListener);
            }
        }
    }
}
