/*
 * Shared base for approval detail screens. initView finds the recycler view and bottom bar.
 * initData then reads "type", "id" and "trip_order_num" from the intent, builds the detail query
 * and asks ApprovalActionModel for the flow detail. Replies come back through onData keyed by
 * flag: 1 carries the detail, which goes to the subclass's renderDetail, and 2 and 3 carry action
 * results of different bean types. Approve and refuse start from the bottom buttons and go through
 * the opinion dialog or the handwritten-signature screen. They end in presenter calls whose
 * results either close the screen or show a confirmation dialog.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ApprovalActionModel;
import app.config.FlowType;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.AmountManager;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApproveBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveResultBean;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;
import tracking.TrackEvent;

import subsidy.ApprovalReaderControl;

import toast.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 审批基类
 */
public abstract class ApproveBaseActivity extends BaseActivity implements
        DataCallback, DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Vertical list that each subclass fills with its own adapter in renderDetail.
     */
    protected RecyclerView recyclerView;
    /**
     * Collects the opinion text and refuse types; created in initData, and its buttons route to
     * onClick(DialogInterface, int).
     */
    protected ApprovalReasonDialog opinionDialog;
    protected ApprovalActionModel presenter;
    private View bottomLayout;
    /**
     * Read from the intent in initData and reused for the detail query, the approve and refuse
     * requests, and the read-status bar.
     */
    protected String approveId;
    protected String tripOrderNum;
    /**
     * Value of the "type" extra, default 1: 1 keeps the approve/refuse bar, 2 and 11 hide it and
     * change the search flag sent with the detail query.
     */
    protected int flowType;
    /**
     * Flow code sent with approve and refuse requests; it is 0 until a subclass sets it, usually
     * inside renderDetail.
     */
    protected int approveType;
    /**
     * Last bottom-bar view clicked; showApproveDialog reads it to decide whether the dialog opens
     * in refuse mode.
     */
    protected View clickedView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_detail2;
    }

    @Override
    public void initListener() {
        findViewById(R.id.refuse).setOnClickListener(this);
        findViewById(R.id.approve).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.init(this);
    }

    @Override
    public void onData(Object o, int flag) {
        // The flag tells which presenter request this reply belongs to.
        switch (flag) {
            case 1:
                LoadingDialogHelper.dismissAfter(0);
                // Only pending items (type 1) show the action bar; other types hide it again once
                // the detail arrives.
                if (1 == flowType) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                ApproveDetailBean approveDetailBean = (ApproveDetailBean) o;

                //待批已读查询
                if (flowType == 11 && approveDetailBean != null && approveDetailBean.getData() != null) {
                    //初始化已读相关功能
                    ApproveDetailBean.DataBean dataBean = approveDetailBean.getData();
                    // Type 11 is the read-query mode (searchFlag 4); when both lists are
                    // non-empty, both fills run, history node first, each with the whole data
                    // bean.
                    if (dataBean.getDtModel() != null && dataBean.getDtModel().getFlowNodeHisVoList() != null && dataBean.getDtModel().getFlowNodeHisVoList().size() > 0) {
                        // Only the first node of each list is passed on.
                        ApprovalReaderControl.Companion.getInstance().fillReadInfo(approveDetailBean.getData().getDtModel().getFlowNodeHisVoList().get(0),approveDetailBean.getData());
                    }
                    if (dataBean.getDtModel() != null && dataBean.getDtModel().getFlowNodeList() != null && dataBean.getDtModel().getFlowNodeList().size()>0){
                        ApprovalReaderControl.Companion.getInstance().fillReadInfo(approveDetailBean.getData().getDtModel().getFlowNodeList().get(0), approveDetailBean.getData());
                    }
                    // Only patrol reimbursement hands the recycler view to the read bar; every
                    // other type passes null.
                    if (approveType == FlowType.PATROL_REIMBURSEMENT.getCode()) {
                        ApprovalReaderControl.Companion.getInstance().bindActionBar(approveDetailBean.getData().getReadButton(),
                                this, tripOrderNum, approveId, recyclerView);
                    } else {
                        ApprovalReaderControl.Companion.getInstance().bindActionBar(approveDetailBean.getData().getReadButton(),
                                this, tripOrderNum, approveId, null);
                    }
                }

                // Runs for every flow type after the read setup; the cast bean is passed on even
                // when null, since only the type-11 branch checks it.
                renderDetail(approveDetailBean);
                break;
            case 2:
                ApproveResultBean approveResultBean = (ApproveResultBean) o;
                // A null result or null data ends handling here with no message.
                if (approveResultBean == null) {
                    return;
                }
                if (approveResultBean.getData() == null) {
                    return;
                }
                LoadingDialogHelper.dismissAfter(0);
                if (approveResultBean.getData().isStatus()) {
                    // Success with no next actors and no candidate list means no further choice is
                    // needed, so the screen shows the message, broadcasts 1048593 and closes.
                    // Otherwise, for example an empty actor list but a list of 2 entries, the
                    // result goes to the next-approver popup as JSON.
                    if (approveResultBean.getData().getResult() == null || (
                            (approveResultBean.getData().getResult().getActorList() == null
                                    || approveResultBean.getData().getResult().getActorList().size() == 0)
                                    && (
                                            approveResultBean.getData().getResult().getList() == null ||
                                                    approveResultBean.getData().getResult().getList().size() == 0
                                    )
                    )) {
                        ToastUtils2.show(approveResultBean.getData().getMsgX());
                        EventSender.sendSignal1048593();
                        finish();
                    } else {
                        //审核通过可选择审核人
                        ActivityJump.showNodeApprovePopup(this,
                                JsonUtils.toJson3(approveResultBean.getData().getResult()));
                    }
                } else {
                    // On failure, the server message is shown as a toast and in the confirm
                    // dialog, whose button also broadcasts and closes.
                    ToastUtils2.show(approveResultBean.getData().getMsgX());
                    confirmDialog.setMessageCentered(approveResultBean.getData().getMsgX());
                    confirmDialog.show();
                }
                break;
            case 3:
                ApproveBean approveBean = (ApproveBean) o;
                if (approveBean == null) {
                    return;
                }
                // The toast is shown for both outcomes before branching.
                ToastUtils2.show(approveBean.getData().getMsgX());
                LoadingDialogHelper.dismissAfter(0);
                if (approveBean.getData().isStatus()) {
                    //审核通过直接退出
                    EventSender.sendSignal1048593();
                    finish();
                } else {
                    confirmDialog.setMessageCentered(approveBean.getData().getMsgX());
                    confirmDialog.show();
                }
                break;
        }
    }

    private IOSDialog confirmDialog;

    @Override
    public void initData() {
        // Clears the amounts held by the AmountManager singleton before a new detail is loaded.
        AmountManager.getInstance().clearAmounts();
        LoadingDialogHelper.show(this);
        presenter = new ApprovalActionModel(this, this);
        //1，待审批  2，已审批
        int searchFlag = 1;
        flowType = getIntent().getIntExtra("type", 1);
        if (flowType == 2) {
            // Uses bottomLayout, so initView must have run before initData.
            bottomLayout.setVisibility(View.GONE);
            searchFlag = 2;
        }
        if (flowType == 11) {
            bottomLayout.setVisibility(View.GONE);
            searchFlag = 4;
        }
        // A missing extra is a null value, and org.json put with null removes the key, so the
        // query then omits "id" or "bussId".
        JSONObject object = new JSONObject();
        try {
            approveId = getIntent().getStringExtra("id");
            tripOrderNum = getIntent().getStringExtra("trip_order_num");
            object.put("id", approveId);
            object.put("searchFlag", searchFlag);
            object.put("bussId", tripOrderNum);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        presenter.getFlowDetail(object.toString());
        // The onData result branches use confirmDialog, so it is built here alongside the opinion
        // dialog.
        opinionDialog = new ApprovalReasonDialog(this);
        opinionDialog.setOnConfirmListener(this);
        confirmDialog = new IOSDialog(this);
        confirmDialog.setTitle("提示");
        // Confirming the error dialog ends the same way as a success: it broadcasts 1048593 and
        // closes.
        confirmDialog.setPositiveButtonAndDismiss("确认", (dialog, which) -> {
            EventSender.sendSignal1048593();
            finish();
        });
    }

    /**
     * Called from onData with flag 1; implementations choose the title and adapter and usually set
     * approveType.
     */
    protected abstract void renderDetail(ApproveDetailBean approveDetailBean);

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with postSticky(this) in onDestroy.
        EventSender.removeSticky(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomLayout = findViewById(R.id.bottom_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onError3(int flag) {
        // Any failed request only hides the loading dialog; the flag is ignored and nothing is
        // shown.
        LoadingDialogHelper.dismissAfter(0);
    }

    //审批弹窗点击事件
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The opinion is read for both buttons. Refuse also sends the refuse types, while approve
        // sends empty strings for the form data and signature arguments.
        String reason = opinionDialog.getOpinion();
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            //拒绝
            TrackEvent event = new TrackEvent();
            event.setEventId("s_home_ToDo_ToApproval_detail_Refuse");
            event.setEventName("首页_待办事项_待审批_审批单详情_拒绝点击事件");
            EventTracker.track(event);
            LoadingDialogHelper.show(this);
            presenter.refuse(approveId, reason, opinionDialog.getRefuseTypes(), approveType);
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            //同意
            LoadingDialogHelper.show(this);
            TrackEvent event = new TrackEvent();
            event.setEventId("s_home_ToDo_ToApproval_detail_pass");
            event.setEventName("首页_待办事项_待审批_审批单详情_同意点击事件");
            EventTracker.track(event);
            presenter.approve(approveId, reason, "", "", approveType);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signature(Message msg) {
        opinionDialog.handleMessage(msg);
        LogUtils2.logDebug("手写签名   " + msg.arg1);
        if (msg.what == 1048642 && (msg.arg1 == FlowType.DIDI_APPLY.getCode() ||
                msg.arg1 == FlowType.EXCEEDING_STANDARD_APPLY.getCode()
                || msg.arg1 == FlowType.BUSINESS_13.getCode()
                || msg.arg1 == FlowType.PATROL_REIMBURSE_APPROVAL.getCode()
                || msg.arg1 == FlowType.APPLY.getCode()
                || msg.arg1 == 29
                || msg.arg1 == FlowType.PATROL_REIMBURSEMENT.getCode()
                || msg.arg1 == 31
                || msg.arg1 == FlowType.ADVANCE_CHARGE.getCode()
                || msg.arg1 == FlowType.DIDI_REIMBURSE.getCode())) {
            LoadingDialogHelper.show(this);
            SignatureSimpleBean bean = (SignatureSimpleBean) msg.obj;
            presenter.approve(approveId, bean.getContent(), "", bean.getBitmap(), approveType);
        }
        if (msg.what == 1048640) {
            finish();
        }
    }

    //底部点击事件
    @Override
    public void onClick(View v) {
        // Stored so showApproveDialog can tell refuse from approve.
        clickedView = v;
        int id = v.getId();
        if (id == R.id.refuse) {
            showApproveDialog(R.string.label_refuse);
        } else if (id == R.id.approve) {
            // 手写签名
            if (UserManager.getInstance(this).isHandwrittenSignature()) {
                ActivityJump.openSignature(this, approveType);
            } else {
                showApproveDialog(R.string.label_approve);
            }

        } else if (id == R.id.back) {
            finish();
        }
    }

    //显示审核弹窗
    private void showApproveDialog(@StringRes int title) {
        opinionDialog.setDialogTitle(title);
        // Refuse mode is on only when the last click was the refuse button.
        opinionDialog.setRefuseMode(R.id.refuse == clickedView.getId(), approveType);
        opinionDialog.show();
    }

}
