/*
 * Shows one reimbursement's detail and the actions allowed on it, such as withdraw, urge, edit,
 * bank-card update, QR or bar code and the PDF entry. initBefore registers on the event bus, saves
 * the base amount and clears the amounts, and finish puts the saved base amount back. initView
 * builds the list and withdraw dialog, initData reads extras and creates both presenters, and
 * loadData then asks for the detail, so loadData depends on initData having run. Every presenter
 * reply comes back through onData under an order code, and code 8 fills the adapter and decides
 * which controls appear. Button and popup actions call presenter methods whose replies return to
 * onData.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import callback.DataCallback;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.reimburse.ReimburseDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.DtDetailBean;
import com.daltaza.fkb.saas.android.bean.EmailInfoBean;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;
import com.daltaza.fkb.saas.android.view.ApplyTypePopWindow;
import com.daltaza.fkb.saas.android.view.QrCodePopup;
import com.daltaza.fkb.saas.android.view.RecyclerTapInterceptor;
import com.daltaza.fkb.saas.android.view.UrgePop;
import com.daltaza.fkb.saas.android.window.BankCardConfirmView;
import com.daltaza.fkb.saas.android.window.EmailInputView;
import com.daltaza.fkb.saas.android.window.MessageSendSuccessView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.callback3.SubItemClickCallback;
import app.callback3.TextInputCallback;

import app.loading.LoadingDialogHelper;

import app.user.AmountManager;
import reimbursement.FeeInfo;
import app.user.UserManager;

import app.approval.ReimbursementModel2;
import app.approval.TripOrderModel2;

import navigation.ActivityJump;
import app.navigation.EventSender;
import app.common.EventBusHelper;

import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.enums.PopupAnimation;

import app.captcha.ScrollToItemHelper;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * Passes itself as the callback to both presenters and to the bank-card confirm view.
 */
public class ReimburseDetailActivity extends BaseActivity implements DataCallback, TextInputCallback, SubItemClickCallback {

    /**
     * Built once in initView; its positive button starts the recall through onWithdrawConfirm.
     */
    private IOSDialog cancelDialog;
    private UserManager configManager;
    private ReimbursementModel2 detailPresenter;
    private TripOrderModel2 approvalPresenter;
    private ReimburseDetailAdapter detailAdapter;
    private RecyclerView detailRecyclerView;
    private boolean supplementReimburse;
    private ImageView rightBarImage;
    /**
     * Filled by initRightBar from the detail reply; its size chooses between opening a popup and
     * running the single action directly.
     */
    private final ArrayList<PopWindowItemBean> popItems = new ArrayList<>();
    /**
     * The type extra, defaulting to -1; only 3 enables the QR or bar code entries.
     */
    private int type;
    private LinearLayout withdrawLayout;
    private TextView pressView;
    /**
     * Taken from the detail reply and searched by onUrgeConfirm for the node to urge.
     */
    private List<NodeHisListBean> flowNodes;
    /**
     * Stays null until a detail reply arrives and is only read by the supplement edit path.
     */
    private String orderNo;
    private String orderId;
    /**
     * Base amount seen on entry, written back in finish.
     */
    private double savedValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_detail;
    }

    @Override
    protected void initBefore() {
        EventSender.register(this);
        StatusBarHelper.setup(this);
        configManager = UserManager.getInstance(this);
        // The snapshot must be taken before the clear below, or the value restored in finish would
        // be the cleared one.
        savedValue = AmountManager.getInstance().getBaseAmount();
        // Cleared after the snapshot, as the form does, so a detail opened before adds nothing to this one.
        AmountManager.getInstance().clearAmounts();
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        // detailPresenter and orderId are set in initData, so this request depends on initData
        // having run before it.
        detailPresenter.loadDtDetail(orderId);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit in this class goes through finish, including back, the logout events, code
        // 26, the default case and exitAfterSuccess, so the base amount is put back on all of
        // them.
        AmountManager.getInstance().setBaseAmount(savedValue);
    }

    @Override
    public void initData() {
        supplementReimburse = getIntent().getBooleanExtra("supplement_reimburse", false);
        detailAdapter.setSupplement(supplementReimburse);
        TextView titleView = findViewById(R.id.title_bar);
        if (supplementReimburse) {
            titleView.setText(R.string.supplement_reimburse_title_detail);
        } else {
            titleView.setText(R.string.reimburse_title_detail);
        }
        type = getIntent().getIntExtra("type", -1);
        // Shows the code icon early, before any detail arrives; initRightBar may change the icon
        // once the detail reply decides the menu.
        if (type == 3 && configManager.getBizSetting2().isBarCode()) {
            rightBarImage.setVisibility(View.VISIBLE);
            final String codeType = configManager.getBizSetting2().getBarcodeType();
            if ("1".equals(codeType)) {
                rightBarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_qr_code));
            } else {
                rightBarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sgcc_icon_bar_code));
            }
        }
        orderId = getIntent().getStringExtra("id");
        detailPresenter = new ReimbursementModel2(this, this);
        approvalPresenter = new TripOrderModel2(this, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rightBarImage = findViewById(R.id.right_bar_image);
        detailRecyclerView = findViewById(R.id.recyclerView_detail);
        withdrawLayout = findViewById(R.id.withdraw_layout);
        pressView = findViewById(R.id.tv_press);
        type = getIntent().getIntExtra("type", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        detailRecyclerView.setLayoutManager(linearLayoutManager);
        detailAdapter = new ReimburseDetailAdapter(this);
        detailRecyclerView.setAdapter(detailAdapter);
        cancelDialog = new IOSDialog(this);
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.now_reback);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onWithdrawConfirm(dialog, which));
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.withdraw).setOnClickListener(this::onWithdrawClick);
        pressView.setOnClickListener(this::onUrgeClick);
        findViewById(R.id.modify).setOnClickListener(this::onModifyClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        rightBarImage.setOnClickListener(this::onApplyTypeClick);
    }

    /**
     * Bound to the main looper. A message runs handleMessage, while Runnables posted to it run
     * directly and skip handleMessage.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Passes the component count as the target position, which scrolls toward the end of
            // the list.
            new ScrollToItemHelper(detailRecyclerView).scrollToItem(detailAdapter.getComponents().size());
        }
    };

    /**
     * Posts the refresh event for other screens before closing this one.
     */
    private void exitAfterSuccess() {
        EventBusHelper.postRefresh();
        LoadingDialogHelper.dismissAfter(0);
        finish();
    }

    @Override
    public void onData(Object result, int order) {
        switch (order) {
            case 26:
                // Code 26 only closes the screen.
                LoadingDialogHelper.dismissAfter(0);
                finish();
                break;
            case 8:
                LoadingDialogHelper.dismissAfter(0);
                DtDetailBean dtDetailBean = (DtDetailBean) result;
                // A missing body returns after dismissing the loading dialog, leaving every action
                // control hidden.
                if (dtDetailBean == null || dtDetailBean.getData() == null) {
                    return;
                }
                if (dtDetailBean.getData().getWhetherReadOnly() == 1) {
                    // Read-only details get a tap interceptor on the list.
                    RecyclerTapInterceptor.create(this, detailRecyclerView);
                }
                final String erpStatusDesc = dtDetailBean.getData().getErpStatusDesc();
                String erpApprovalComments = dtDetailBean.getData().getErpApprovalComments();
                ApplyListBean.DataBean.ResultBean bizTripInfoVo = dtDetailBean.getData().getBizTripInfoVo();
                // The ERP status and comments from the outer data are copied onto bizTripInfoVo
                // before it is handed to the adapter.
                bizTripInfoVo.setErpStatusDesc(erpStatusDesc);
                bizTripInfoVo.setErpApprovalComments(erpApprovalComments);
                orderNo = bizTripInfoVo.getOrderNo();
                flowNodes = dtDetailBean.getData().getFlowNodeHisVoList();
                detailAdapter.setDetailData(dtDetailBean.getData(), orderId);
                if (dtDetailBean.getData().isCanCancel()) {
                    findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                }
                // Example: canCancel false, audit state "21", urge permission granted and flow OK:
                // withdraw stays hidden, urge shows, and the next check therefore shows
                // withdrawLayout.
                if (("2".equals(dtDetailBean.getData().getAuditState()) || "21".equals(dtDetailBean.getData().getAuditState())) && UserManager.getInstance(this).hasUrgeHandle() && dtDetailBean.getData().isFlowIsOK()) {
                    pressView.setVisibility(View.VISIBLE);
                }
                // The withdraw layout stays visible only while at least one of its two buttons is
                // visible.
                if (findViewById(R.id.withdraw).getVisibility() == View.VISIBLE || pressView.getVisibility() == View.VISIBLE) {
                    withdrawLayout.setVisibility(View.VISIBLE);
                } else {
                    withdrawLayout.setVisibility(View.GONE);
                }
                final boolean riskRedirect = getIntent().getBooleanExtra("is_jump_risk", false);
                if (riskRedirect) {
                    // The 200 ms delay lets the adapter bind the new components before the scroll
                    // message runs.
                    refreshHandler.sendEmptyMessageDelayed(1, 200);
                }
                initRightBar(dtDetailBean.getData().isCanExportPdf());
                if (dtDetailBean.getData().isCanEdit()) {
                    findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                }
                // A pay-centre update flag of 1 wins and goes through a confirm dialog; otherwise
                // isCanUpdateBankCard wires the same view to the direct check. Both paths end in
                // checkBizBankCard.
                if (dtDetailBean.getData().getPayCenterUpdateBankCard() == 1) {
                    View updateCardLayout = findViewById(R.id.canUpdateCard);
                    updateCardLayout.setVisibility(View.VISIBLE);
                    updateCardLayout.setOnClickListener(this::onUpdateCardClick);
                } else if (dtDetailBean.getData().isCanUpdateBankCard()) {
                    View updateUserBankView = findViewById(R.id.canUpdateCard);
                    updateUserBankView.setVisibility(View.VISIBLE);
                    updateUserBankView.setOnClickListener(this::onUpdateBankClick);
                }
                break;
            case 52:
                LoadingDialogHelper.dismissAfter(0);
                showEmailInput(result);
                break;
            case 54:
                LoadingDialogHelper.dismissAfter(0);
                MessageSendSuccessView sendSuccessView = new MessageSendSuccessView(this);
                new XPopup.Builder(this).hasShadowBg(false).asCustom(sendSuccessView).show();
                break;
            case 14:
                // The loading dialog stays up here and is dismissed one second later by
                // exitAfterSuccess, after the toast.
                ToastUtils2.show(((CallBackBean) result).getData().getMsgX());
                refreshHandler.postDelayed(this::exitAfterSuccess, 1000);
                break;
            case 25:
                LoadingDialogHelper.dismissAfter(0);
                BankCardConfirmView bankCardConfirmView = new BankCardConfirmView(this);
                // The confirm view is given this activity as its click listener and the checked
                // card list as its data.
                bankCardConfirmView.setClickPositionListener(this);
                final BankCheckListBean bankCheckListBean = (BankCheckListBean) result;
                bankCardConfirmView.setData(bankCheckListBean);
                new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(bankCardConfirmView).show();
                break;
            default:
                // Any order code not listed above closes the screen.
                finish();
                break;
        }
    }

    private void showEmailInput(Object result) {
        // A null result or a null data block opens nothing.
        if (result == null) {
            return;
        }
        final EmailInfoBean emailInfoBean = (EmailInfoBean) result;
        if (emailInfoBean.getData() == null) {
            return;
        }
        EmailInputView view = new EmailInputView(this);
        view.setOrderNum(orderId);
        view.setDataBean(emailInfoBean.getData());
        view.setType(2);
        new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).moveUpToKeyboard(false).asCustom(view).show();
    }

    /**
     * Reached from popup item 3, the PDF entry; it requests the last email and remaining times
     * with type 2.
     */
    public void urgeApprover() {
        LoadingDialogHelper.show(this);
        approvalPresenter.getLastEmailAndRemainTimes(orderId, 2);
    }

    @Override
    public void onError3(int order) {
        // Failures only dismiss the loading dialog and show nothing else.
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * Example: type 3 with barcode type "1" and PDF export allowed gives two items, QR (id 1) and
     * PDF (id 3), so the dots icon shows and a tap opens the popup. PDF alone shows the PDF icon
     * and a tap runs id 3 directly.
     */
    private void initRightBar(boolean showExportPdf) {
        if (type == 3 && configManager.getBizSetting2().isBarCode()) {
            final String codeType = configManager.getBizSetting2().getBarcodeType();
            final boolean isQr = "1".equals(codeType);
            int imageRes = isQr ? R.drawable.icon_qr_code : R.drawable.sgcc_icon_bar_code;
            String itemText = isQr ? "二维码" : "条形码";
            int id = isQr ? 1 : 2;
            PopWindowItemBean itemBean = new PopWindowItemBean(imageRes, itemText, id);
            // Items are appended and the list is never cleared here.
            popItems.add(itemBean);
        }
        if (showExportPdf) {
            popItems.add(new PopWindowItemBean(R.drawable.icon_pdf, "下载PDF", 3));
        }
        // With no items the icon keeps whatever state initData left it in.
        if (popItems.isEmpty()) {
            return;
        }
        rightBarImage.setVisibility(View.VISIBLE);
        if (popItems.size() > 1) {
            rightBarImage.setImageResource(R.drawable.sgcc_icon_gray_dian);
        } else if (showExportPdf) {
            rightBarImage.setImageResource(R.drawable.icon_pdf);
        } else {
            rightBarImage.setImageResource(popItems.get(0).getResDrawableId());
        }
    }

    @Override
    public void onSubItemClick(View v, int order, String companyNo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Finishes only for these two message codes; all others are ignored.
        if (message.what == 1048585 || message.what == 1048612) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5893 with data carries the chosen bank details; the extra keys must match the
        // sender exactly, including "BankUserName".
        if (requestCode == 5893 && data != null) {
            final String bankUserId = data.getStringExtra("bankUserId");
            final String bankCardID = data.getStringExtra("bankCardID");
            final String backCardNO = data.getStringExtra("backCardNO");
            final String bankUserName = data.getStringExtra("BankUserName");
            detailAdapter.updatePayeeBank(bankUserId, bankCardID, backCardNO, bankUserName);
        }
    }

    @Override
    protected void onDestroy() {
        // FeeInfo is cleared before super.onDestroy, and the bus is unregistered after
        // it.
        FeeInfo.getInstance().clearInstance();
        super.onDestroy();
        EventSender.unregister(this);
    }

    @Override
    public void onTextInput(String messageContent) {
        LoadingDialogHelper.show(this);
        // The text returned by the input view is sent unchanged as the bank-card change request.
        detailPresenter.changeBizBankCard(messageContent);
    }

    public void onPopItemSelected(View v, PopWindowItemBean itemBean) {
        final int id = itemBean.getId();
        onApplyTypeSelected(id, v);
    }

    @SensorsDataInstrumented
    private void onApplyTypeClick(View v) {
        // More than one item opens the popup; a single item runs at once; no items means the tap
        // is only tracked.
        if (popItems.size() > 1) {
            ApplyTypePopWindow popWindow = new ApplyTypePopWindow(this);
            popWindow.setItems(popItems);
            popWindow.setClippingEnabled(false);
            popWindow.showAtBottom(this);
            popWindow.setItemSelectListener(itemBean -> onPopItemSelected(v, itemBean));
        } else if (popItems.size() > 0) {
            onApplyTypeSelected(popItems.get(0).getId(), v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ids other than 1, 2 and 3 do nothing.
     */
    private void onApplyTypeSelected(int id, View v) {
        switch (id) {
            case 1://二维码
                TrackEvent event = new TrackEvent();
                event.setPageName("home");
                event.setModuleName("apply");
                event.setEventCode("s_home_Reimbursement_Approval_code");
                event.setElementName("Approval_code");
                event.setEventDesc("首页_差旅报销_已审核_二维码点击");
                EventTracker.track(event);
                QrCodePopup popup = new QrCodePopup();
                // The QR code is drawn at 600 by 600, while the bar code below uses 1500 by 400
                // for its wide shape.
                popup.showZxing(v, this, this, orderId, true, 600, 600);
                break;
            case 2://条形码
                QrCodePopup popup1 = new QrCodePopup();
                popup1.showZxing(v, this, this, orderId, false, 1500, 400);
                break;
            case 3:
                urgeApprover();
                break;
        }
    }

    @SensorsDataInstrumented
    private void onWithdrawClick(View v) {
        cancelDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWithdrawConfirm(DialogInterface dialog, int which) {
        TrackEvent event = new TrackEvent();
        event.setPageName("home");
        event.setModuleName("Reimbursement");
        event.setEventCode("s_home_Reimbursement_approvaling_Withdrawn");
        event.setElementName("approvaling_Withdrawn");
        event.setEventDesc("首页_差旅报销_审核中_撤回事件");
        EventTracker.track(event);
        LoadingDialogHelper.show(this);
        // The reply comes back through onData.
        detailPresenter.recallFlow(orderId, 3);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onCancelDismiss(DialogInterface dialog, int which) {
        // Bound as the negative button of the update-card dialog.
        cancelDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onUpdateCardClick(View v) {
        IOSDialog updateTaskDialog = new IOSDialog(this);
        updateTaskDialog.setTitle(R.string.label_confirm_update_title);
        updateTaskDialog.setMessageCentered("即将提交更新任务并自动发起支付申请");
        updateTaskDialog.setNegativeButtonResId(R.string.cancel, (dialog, which) -> onCancelDismiss(dialog, which));
        updateTaskDialog.setPositiveButtonResId(R.string.confirm, (dialog, which) -> onUpdateConfirm(dialog, which));
        updateTaskDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUpdateConfirm(DialogInterface dialog, int which) {
        LoadingDialogHelper.show(this);
        // Sends the adapter's current components with the order id for the bank-card check; the
        // reply goes to onData.
        detailPresenter.checkBizBankCard(detailAdapter.getComponents(), orderId);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onUpdateBankClick(View v) {
        LoadingDialogHelper.show(this);
        detailPresenter.checkBizBankCard(detailAdapter.getComponents(), orderId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUrgeClick(View v) {
        UrgePop urgePop = new UrgePop(this);
        urgePop.setPositiveButtonResId(R.string.confirm, (dialog, which) -> onUrgeConfirm(dialog, which));
        urgePop.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onModifyClick(View v) {
        if (supplementReimburse) {
            // Supplement edits also pass orderNo, which is null until the detail has loaded.
            ActivityJump.openCreateSupplementReimburse(this, orderId, orderNo, 0);
        } else {
            ActivityJump.openCreateReimburse(this, "", orderId, 0, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUrgeConfirm(DialogInterface dialog, int which) {
        // With no flow nodes no urge request is sent at all; the click is only tracked.
        if (flowNodes != null && flowNodes.size() > 0) {
            boolean isForeach = false;
            // urge the first node that is still pending, otherwise urge without a node name
            for (NodeHisListBean nodeHisListBean : flowNodes) {
                if (nodeHisListBean.getStatus() == 1 || nodeHisListBean.getStatus() == 2 || nodeHisListBean.getStatus() == 9) {
                    LoadingDialogHelper.show(this);
                    approvalPresenter.urgeBacklog(orderId, nodeHisListBean.getNodeName());
                    isForeach = true;
                    break;
                }
            }
            if (!isForeach) {
                LoadingDialogHelper.show(this);
                approvalPresenter.urgeBacklog(orderId, "");
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
