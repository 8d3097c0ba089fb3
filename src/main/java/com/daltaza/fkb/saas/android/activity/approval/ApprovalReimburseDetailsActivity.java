/*
 * Shows a reimbursement approval detail as a list and lets the user refuse it, approve it
 * (optionally with a handwritten signature), or tag its orders with pass states in a second copy
 * of the same screen. initData reads the launch extras, configures the adapter and sends the
 * detail query. onData then handles results by tag: the detail configures the bars, snapshots the
 * component JSON and requests saved tagging data, and that data seeds the two tag lists. Tag
 * changes and item order arrive through TaggingViewModel observers, and save posts them back as
 * one JSON document. Approval checks amounts and payees held in the FeeInfo and AmountManager
 * singletons, and sends the edited form only when its JSON differs from the snapshot.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ApprovalActionModel;
import app.captcha.ScrollToItemHelper;
import app.config.FlowType;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.model2.Pair2;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.AmountManager;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.DecimalUtils;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import subsidy.ApprovalReaderControl;
import toast.ToastUtils2;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.data.KTaggingDataBean;
import com.evtevia.trip.business.approval.data.KTaggingInfoBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.approve.ApprovalReimburseDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveBean;
import com.daltaza.fkb.saas.android.bean.ApproveDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveResultBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;
import com.daltaza.fkb.saas.android.helper.FormDataErrorHelper;
import com.daltaza.fkb.saas.android.view.RecyclerTapInterceptor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;
import tracking.TrackEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's DataCallback and as the confirm listener of ApprovalReasonDialog, so
 * onData and onClick below are called from outside this class.
 */
public class ApprovalReimburseDetailsActivity extends BaseActivity implements DataCallback, DialogInterface.OnClickListener {
    /**
     * 补充报销审批标识
     */
    private boolean supplementReimburse;
    private View backView;
    private TextView rightBarView;
    private RecyclerView recyclerView;
    private View bottomLayout;
    private View rejectView;
    private View approvedView;
    private ApprovalReasonDialog approvalDialog;
    private IOSDialog confirmDialog;
    /**
     * Set by the reject and approve buttons before the reason dialog opens; showApprovalDialog
     * compares its id with the reject view, so it must be set before that call.
     */
    private View clickedView;
    private ApprovalActionModel presenter;
    private ApprovalReimburseDetailAdapter adapter;
    /**
     * Business order number from the "trip_order_num" extra; it is sent as bussId in the detail
     * query and passed on to the tagging copy and the reader bar.
     */
    private String tripOrderNum;
    /**
     * Display type from the "type" extra, default 1. Type 1 shows the approve/reject bar once the
     * detail loads; type 2 keeps the bar hidden and uses adapter mode 3 with searchFlag 2 or 4.
     */
    private int type;
    /**
     * Approval record id from the "id" extra; it is used by approve and refuse and passed to the
     * tagging copy.
     */
    private String orderId;
    /**
     * Copied from dtModel.getOpenTag() when the detail loads. It is still 0 during the first
     * initData call, so it only changes the tag bar when initData runs again after tagging
     * returns.
     */
    private int openTag = 0;
    /**
     * JSON of the component list, taken right after the adapter receives the detail;
     * submitApproval compares against it to decide whether the edited form must be sent.
     */
    private String originalDtContentJson;
    /**
     * Detail model from the last successful load. While it is null, tagging requests go out with
     * batch index 0 and an empty or absent business id.
     */
    private ApproveDetailBean.DataBean.DtModelBean dtModel;
    /**
     * Page type from the "pageType" extra, default 8. Types 7 and 8 allow the tag bar when openTag
     * is 1, only 7 shows the tag button, and 11 switches searchFlag to 4 for type 2 and binds the
     * reader action bar.
     */
    private int pageType;
    private static final String TAG = "ApprovalReimburseDetailsActivity";
    /**
     * 标记状态、标记内容View
     */
    private View taggingActionLayout;
    private TextView cancelTaggingView;
    private TextView saveTaggingView;

    /**
     * True only in the copy started by onTagClick. It hides the approve bar, shows cancel/save,
     * accepts advance-paid tag updates and keeps the shared fee singletons on destroy.
     */
    private boolean taggingMode = false;

    /**
     * Read from the "openTag2" extra, which the opening copy fills with its openTag; a value of 1
     * lets the adapter accept input in tagging mode.
     */
    int taggingState;
    /**
     * Tags for advance-paid orders as (order id, pass status) pairs, sent with orderType 1; an
     * update from the view model replaces any entry with the same id.
     */
    private final List<Pair2<String, Integer>> paymentOrderTags = new ArrayList<>();
    /**
     * Same as the advance-paid list but for self-paid orders, sent with orderType 2.
     */
    private final List<Pair2<String, Integer>> selfPaymentOrderTags = new ArrayList<>();
    /**
     * Advance-paid items in the order last published by the view model; their positions become the
     * index values in the sequence array.
     */
    List<PaymentItemBean> paymentItems = new ArrayList<>();
    /**
     * Cost items in the order last published by the view model; their positions become the
     * orderType 2 indexes in the sequence array.
     */
    List<CostListBean.DataBean.ResultBean> costItems = new ArrayList<>();
    /**
     * Used only for the delayed scroll to the risk tips when the screen was opened with
     * "is_jump_risk".
     */
    private final Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            // Reads the component count when the message runs, 200 ms after the detail was bound,
            // and uses the count as the adapter position; for example, 12 components give position
            // 12.
            new ScrollToItemHelper(recyclerView).scrollToItem(adapter.getDetailData().getDtComponentList().size());
            return false;
        }
    });
    /**
     * Obtained per activity in initView. It carries tag updates, item order, the order status map
     * and the overall remark.
     */
    private TaggingViewModel taggingViewModel;


    /**
     * Turns each advance-paid tag into {orderId, orderIsPass, orderType 1} in list order; an empty
     * list yields an empty array.
     */
    private JSONArray buildPaymentOrderArray() {
        JSONArray paymentOrderTagArray = new JSONArray();
        for (Pair2<String, Integer> paymentOrderTag : paymentOrderTags) {
            String orderId = paymentOrderTag.first;
            Integer orderIsPass = paymentOrderTag.second;
            JSONObject object = new JSONObject();
            JsonObjectExtensionsKt.putObject(object, "orderId", orderId);
            JsonObjectExtensionsKt.putObject(object, "orderIsPass", orderIsPass);
            JsonObjectExtensionsKt.putInt(object, "orderType", 1);
            JsonExtensions.putValue(paymentOrderTagArray, object);
        }
        return paymentOrderTagArray;
    }

    /**
     * Same as buildPaymentOrderArray but for self-paid tags, with orderType 2.
     */
    private JSONArray buildSelfPaymentOrderArray() {
        JSONArray paymentOrderTagArray = new JSONArray();
        for (Pair2<String, Integer> selfPaymentOrderTag : selfPaymentOrderTags) {
            String orderId = selfPaymentOrderTag.first;
            Integer orderIsPass = selfPaymentOrderTag.second;
            JSONObject object = new JSONObject();
            JsonObjectExtensionsKt.putObject(object, "orderId", orderId);
            JsonObjectExtensionsKt.putObject(object, "orderIsPass", orderIsPass);
            JsonObjectExtensionsKt.putInt(object, "orderType", 2);
            JsonExtensions.putValue(paymentOrderTagArray, object);
        }
        return paymentOrderTagArray;
    }

    /**
     * 构建提交标记的JSON数据
     */
    private String buildSubmitTaggingJson() {
        // Fields go into an inner object that is finally wrapped under "saveFlowtaskReimInfoDTO";
        // without a loaded dtModel the batchIndex and bussId keys are left out.
        JSONObject obj = new JSONObject();
        if (dtModel != null) {
            List<NodeHisListBean> flowNodeHisVoList = dtModel.getFlowNodeHisVoList();
            if (null != flowNodeHisVoList && !flowNodeHisVoList.isEmpty()) {
                // The batch index comes only from the first node history entry; an absent or empty
                // history omits the key.
                JsonObjectExtensionsKt.putInt(obj, "batchIndex", flowNodeHisVoList.get(0).getBatchIndex());
            }
            JsonObjectExtensionsKt.putObject(obj, "bussId", dtModel.getOrderNo());
        }

        JsonObjectExtensionsKt.putObject(obj, "bussType", "3");
        // Overall remark as held by the view model; onData seeds it from the saved tagging data.
        JsonObjectExtensionsKt.putObject(obj, "msg", taggingViewModel.getTotalRemarks());


        JSONArray array = new JSONArray();
        JSONArray jsonArray = buildPaymentOrderArray();
        LogUtils2.logInfoWithTag(TAG, "垫付订单标记数据 = " + jsonArray);
        // Both arrays are merged into one, advance-paid entries first and then self-paid; for
        // example, tag (A,1) and self tag (B,0) give [{A,1,type 1},{B,0,type 2}].
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = JsonExtensions.getJsonObjectOrNull(jsonArray, i);
            if (null != jsonObject) {
                array.put(jsonObject);
            }
        }

        JSONArray selfJsonArray = buildSelfPaymentOrderArray();
        LogUtils2.logInfoWithTag(TAG, "自付订单标记数据 = " + selfJsonArray);
        for (int i = 0; i < selfJsonArray.length(); i++) {
            JSONObject jsonObject = JsonExtensions.getJsonObjectOrNull(selfJsonArray, i);
            if (null != jsonObject) {
                array.put(jsonObject);
            }
        }
        JsonObjectExtensionsKt.putObject(obj, "orderInfoDTOS", array);

        // The sequence array records the current item order separately from the pass states.
        JsonObjectExtensionsKt.putObject(obj, "saveFlowtaskOrderSequenceDTOS", buildSequenceArray());


        UserManager um = UserManager.getInstance(this);
        int userId2 = um.getUserId2();
        String userName2 = um.getUserName2();
        // Owner fields identify the signed-in user from UserManager; terminalType is always 0.
        JsonObjectExtensionsKt.putInt(obj, "owner", userId2);
        JsonObjectExtensionsKt.putObject(obj, "ownerName", userName2);
        JsonObjectExtensionsKt.putInt(obj, "terminalType", 0);

        JSONObject object = new JSONObject();
        JsonObjectExtensionsKt.putObject(object, "saveFlowtaskReimInfoDTO", obj);
        return object.toString();
    }


    /**
     * Indexes restart at 0 for each list, so orderType is what tells the lists apart. For example,
     * two payment items and one cost item give (p0,0,1), (p1,1,1), (c0,0,2).
     */
    private JSONArray buildSequenceArray() {
        JSONArray json = new JSONArray();
        if (!paymentItems.isEmpty()) {
            for (int i = 0; i < paymentItems.size(); i++) {
                PaymentItemBean paymentItemBean = paymentItems.get(i);
                JSONObject object = new JSONObject();
                JsonObjectExtensionsKt.putObject(object, "orderId", paymentItemBean.getRecordId());
                JsonObjectExtensionsKt.putInt(object, "index", i);
                JsonObjectExtensionsKt.putInt(object, "orderType", 1);
                json.put(object);
            }
        }

        if (!costItems.isEmpty()) {
            for (int i = 0; i < costItems.size(); i++) {
                CostListBean.DataBean.ResultBean resultBean = costItems.get(i);
                JSONObject object = new JSONObject();
                JsonObjectExtensionsKt.putObject(object, "orderId", resultBean.getId());
                JsonObjectExtensionsKt.putInt(object, "index", i);
                JsonObjectExtensionsKt.putInt(object, "orderType", 2);
                json.put(object);
            }
        }
        return json;
    }

    /**
     * Queries the saved tagging data for this order. It needs the presenter from initData and uses
     * dtModel when loaded, otherwise batch index 0 and an empty order number. It is called after
     * each detail load and on message 1048657 outside tagging mode.
     */
    private void requestFlowDetail() {
        String orderId;
        int batchIndex = 0;
        if (dtModel == null) {
            orderId = "";
        } else {
            List<NodeHisListBean> nodeList = dtModel.getFlowNodeHisVoList();
            if (null != nodeList && !nodeList.isEmpty()) {
                batchIndex = nodeList.get(0).getBatchIndex();
            }
            orderId = dtModel.getOrderNo();
        }
        int owner = UserManager.getInstance(this).getUserId2();
        presenter.queryOrderByBussId(batchIndex, owner, orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_reimburse_details;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void initData() {

        // Reads all launch extras again on each call, because onActivityResult runs this method a
        // second time after tagging returns.
        taggingState = getIntent().getIntExtra("openTag2", 0);
        type = getIntent().getIntExtra("type", 1);
        pageType = getIntent().getIntExtra("pageType", 8);

        // Starts from cleared shared amounts; submitApproval later reads the company total from
        // this singleton.
        AmountManager.getInstance().clearAmounts();
        // A new presenter is made on each call; its results come back through onData and onError3
        // of this activity.
        presenter = new ApprovalActionModel(this, this);

        // Uses the adapter and views created in initView, so initView has to run first.
        adapter.setDisplayType(type);
        adapter.setSupplement(supplementReimburse);

        taggingMode = getIntent().getBooleanExtra("isTaggingMode", false);

        // searchFlag is 2 for type 2, or 4 when pageType is 11, and 1 for any other type. Adapter
        // mode 3 is used for type 2 and for tagging mode, and mode 2 otherwise.
        int searchFlag;
        if (type == 2) {
            searchFlag = 2;
            if (pageType == 11) {
                searchFlag = 4;
            }
            adapter.setMode(3);
            bottomLayout.setVisibility(View.GONE);
        } else {
            if (taggingMode) {
                adapter.setMode(3);
                bottomLayout.setVisibility(View.GONE);
            } else {
                adapter.setMode(2);
            }
            searchFlag = 1;
        }

        // The loading dialog stays up until a result or onError3 dismisses it.
        LoadingDialogHelper.show(this);
        JSONObject object = new JSONObject();
        tripOrderNum = getIntent().getStringExtra("trip_order_num");
        orderId = getIntent().getStringExtra("id");
        JsonObjectExtensionsKt.putObject(object, "id", orderId);
        JsonObjectExtensionsKt.putInt(object, "searchFlag", searchFlag);
        JsonObjectExtensionsKt.putObject(object, "bussId", tripOrderNum);
        presenter.getFlowDetail(object.toString());

        // Dialogs are rebuilt on every call; the reason dialog reports its buttons to onClick of
        // this activity.
        approvalDialog = new ApprovalReasonDialog(this);
        approvalDialog.setOnConfirmListener(this);

        confirmDialog = new IOSDialog(this);
        confirmDialog.setTitle("提示");
        // This dialog is shown only for results whose status is false, under tags 2 and 3, and its
        // button closes the screen.
        confirmDialog.setPositiveButtonAndDismiss("确认", this::onConfirmDialogClick);

        // openTag is 0 on the first call, so this branch only matters when initData runs again
        // after the tagging copy returns; onData sets the bar again once the detail arrives.
        if (1 == openTag) {
            if (taggingMode) {
                rightBarView.setVisibility(View.GONE);
                adapter.setTaggingMode(true);
                bottomLayout.setVisibility(View.GONE);
                taggingActionLayout.setVisibility(View.VISIBLE);
            } else {
                rightBarView.setVisibility(View.VISIBLE);
                rightBarView.setText("标注");
                adapter.setCanInput(false);
                taggingActionLayout.setVisibility(View.GONE);
            }
        } else {
            rightBarView.setVisibility(View.GONE);
            taggingActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Broadcasts message 1048580, the same code the success paths send, and then closes the
     * screen.
     */
    private void onConfirmDialogClick(DialogInterface dialog, int which) {
        EventSender.sendWhat(1048580);
        finish();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with postSticky(this) in onDestroy.
        EventSender.removeSticky(this);
        // The supplement flag is read here so that initData can pass it to the adapter.
        supplementReimburse = getIntent().getBooleanExtra("supplement_reimburse", false);
        TextView titleBar = findViewById(R.id.title_bar);
        if (supplementReimburse) {
            titleBar.setText(R.string.supplement_reimburse_title_approve);
        } else {
            titleBar.setText(R.string.reimburse_title_approve);
        }

        backView = findViewById(R.id.back);
        rightBarView = findViewById(R.id.right_bar);
        recyclerView = findViewById(R.id.mp_approval_reimburse_recycler_view);
        bottomLayout = findViewById(R.id.mp_approval_reimburse_bottom_layout);
        rejectView = findViewById(R.id.mp_approval_reimburse_reject_view);
        approvedView = findViewById(R.id.mp_approval_reimburse_approved_view);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter is created here, and initData configures it afterwards.
        adapter = new ApprovalReimburseDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        taggingActionLayout = findViewById(R.id.approval_reimburse_detail_bottom_tagging_action_layout);
        cancelTaggingView = findViewById(R.id.approval_reimburse_detail_cancel_tagging_view);
        saveTaggingView = findViewById(R.id.approval_reimburse_detail_save_tagging_view);
        // initListener observes this view model, so it is created here, before initListener runs.
        taggingViewModel = new ViewModelProvider(this).get(TaggingViewModel.class);
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this::onBackClick);

        rightBarView.setOnClickListener(this::onTagClick);

        rejectView.setOnClickListener(this::onRejectClick);

        approvedView.setOnClickListener(this::onApproveClick);

        cancelTaggingView.setOnClickListener(this::onCancelTaggingClick);

        saveTaggingView.setOnClickListener(this::onSaveTaggingClick);

        // Tag updates arrive as Bundles that hold an order id and a taggingStatus.
        taggingViewModel.getPaymentOrderInfo().observe(this, this::onPaymentOrderResult);

        taggingViewModel.getSelfPaymentOrderInfo().observe(this, this::onSelfPaymentOrderResult);


        // Each item order update replaces the local lists that buildSequenceArray reads.
        taggingViewModel.getSaveFlowtaskOrderSequenceDTOPaymentItemBean().observe(this, this::updatePaymentItems);

        taggingViewModel.getSaveFlowtaskOrderSequenceDTOResultBean().observe(this, this::updateCostItems);
    }

    /**
     * Replaces rather than appends, so the list mirrors the latest published order.
     */
    private void updateCostItems(List<CostListBean.DataBean.ResultBean> resultBeans) {
        costItems.clear();
        costItems.addAll(resultBeans);
    }

    /**
     * Opens a second copy of this screen in tagging mode with the same ids. Its openTag becomes
     * the child's taggingState, and a RESULT_OK return under code 101 makes onActivityResult
     * reload this copy.
     */
    private void onTagClick(View v) {
        Intent intent = new Intent(this, ApprovalReimburseDetailsActivity.class);
        intent.putExtra("isTaggingMode", true);
        intent.putExtra("trip_order_num", tripOrderNum);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("openTag2", openTag);
        intent.putExtra("is_jump_risk", getIntent().getBooleanExtra("is_jump_risk", false));
        intent.putExtra("supplement_reimburse", supplementReimburse);
        startActivityForResult(intent, 101);
    }

    private void onRejectClick(View v) {
        clickedView = v;
        showApprovalDialog(R.string.label_refuse);
    }

    /**
     * With handwritten signature enabled, approval continues in onMessageEvent when message
     * 1048642 brings back the signature; otherwise the reason dialog collects the opinion.
     */
    private void onApproveClick(View v) {
        clickedView = v;
        UserManager um = UserManager.getInstance(this);
        boolean handWritePermission = um.isHandwrittenSignature();
        if (handWritePermission) {
            //采用手写签名
            ActivityJump.openSignature(this, FlowType.REIMBURSE.getCode());
        } else {
            //默认
            showApprovalDialog(R.string.label_approve);
        }
    }

    /**
     * Sends the whole current tagging state each time, not only the changes, and nothing is
     * checked before posting.
     */
    private void onSaveTaggingClick(View v) {

        String postJson = buildSubmitTaggingJson();
        LogUtils2.logInfoWithTag(TAG, "标记数据 = " + postJson);
        presenter.saveOrder(postJson);

    }

    private void onCancelTaggingClick(View v) {
        this.finish();
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * Ignored outside tagging mode and for empty ids. Any entry for the same id is removed and the
     * new pair appended, so the latest status wins and moves to the end; for example,
     * [(A,1),(B,0)] plus (A,0) gives [(B,0),(A,0)].
     */
    private void onPaymentOrderResult(Bundle data) {
        if (!taggingMode) {
            return;
        }
        String id = data.getString("paymentOrderId", "");
        int status = data.getInt("taggingStatus", 0);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LogUtils2.logInfoWithTag(TAG, "垫付订单ID = " + id);
        LogUtils2.logInfoWithTag(TAG, "status = " + status);

        Pair2<String, Integer> idStatus = Pair2.of(id, status);
        Iterator<Pair2<String, Integer>> iterator = paymentOrderTags.iterator();
        while (iterator.hasNext()) {
            Pair2<String, Integer> orderTag = iterator.next();
            if (Objects.equals(idStatus.first, orderTag.first)) {
                iterator.remove();
            }
        }
        paymentOrderTags.add(idStatus);
        LogUtils2.logInfoWithTag(TAG, "垫付订单标记数据 = " + paymentOrderTags);
        // Keeps the view model's status map in step with the tag list.
        taggingViewModel.getOrderStatusMap().put(id, status);
    }

    /**
     * Same replace-then-append rule as onPaymentOrderResult but for self-paid orders; this handler
     * records updates without checking taggingMode.
     */
    private void onSelfPaymentOrderResult(Bundle data) {
        String id = data.getString("selfPaymentOrderId", "");
        int status = data.getInt("taggingStatus", 0);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LogUtils2.logInfoWithTag(TAG, "自付订单ID = " + id);
        LogUtils2.logInfoWithTag(TAG, "status = " + status);

        Pair2<String, Integer> idStatus = Pair2.of(id, status);
        Iterator<Pair2<String, Integer>> iterator = selfPaymentOrderTags.iterator();
        while (iterator.hasNext()) {
            Pair2<String, Integer> orderTag = iterator.next();
            if (Objects.equals(idStatus.first, orderTag.first)) {
                iterator.remove();
            }
        }
        selfPaymentOrderTags.add(idStatus);
        LogUtils2.logInfoWithTag(TAG, "自付订单标记数据 = " + selfPaymentOrderTags);
        taggingViewModel.getOrderStatusMap().put(id, status);
    }

    /**
     * Replaces the advance-paid item order with the latest one from the view model.
     */
    private void updatePaymentItems(List<PaymentItemBean> items) {
        paymentItems.clear();
        paymentItems.addAll(items);
    }

    /**
     * Needs clickedView to be set; refuse mode is on only when the clicked view was the reject
     * view.
     */
    private void showApprovalDialog(int opinionResId) {
        approvalDialog.setDialogTitle(opinionResId);
        int resId = R.id.mp_approval_reimburse_reject_view;
        boolean rejectMode = resId == clickedView.getId();
        approvalDialog.setRefuseMode(rejectMode, FlowType.REIMBURSEMENT.getCode());
        approvalDialog.show();
    }

    /**
     * Handles presenter results by tag. Each branch casts data to the type it expects, so a tag
     * paired with another type throws ClassCastException.
     */
    @Override
    public void onData(Object data, int tag) {
        switch (tag) {
            case 1:
                /*流程详情*/
                LoadingDialogHelper.dismiss();
                // The approve/reject bar is shown for type 1 first, and the tagging branch below
                // can hide it again.
                if (1 == type) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
                ApproveDetailBean rb = (ApproveDetailBean) data;
                ApproveDetailBean.DataBean dataBean = rb.getData();
                // Absent data, model or content detail ends the screen with a toast, so the code
                // below can assume dtModel is non-null.
                if (dataBean == null || dataBean.getDtModel() == null || dataBean.getDtModel().getDtContentDetail() == null) {
                    ToastUtils2.showMessage("数据异常");
                    this.finish();
                    return;
                }
                dtModel = dataBean.getDtModel();
                if (dtModel == null) {
                    openTag = 0;
                } else {
                    openTag = dtModel.getOpenTag();
                }
                if (dtModel.getWhetherReadOnly() == 1) {
                    RecyclerTapInterceptor.create(this, recyclerView);
                }
                int dragSort = dtModel == null ? 0 : dtModel.getDragSort();

                // 页面类型为7或8
                boolean nav = pageType == 7 || pageType == 8;

// 设置标记模式
                adapter.setTaggingMode(taggingMode);


                // Tagging controls apply when drag sorting is on, or when openTag is 1 on page
                // type 7 or 8. For example, openTag 1 on page 11 without drag sort hides both the
                // tag button and the cancel/save bar.
                if (1 == dragSort || (1 == openTag && nav)) {
                    if (taggingMode) {
                        rightBarView.setVisibility(View.GONE);
                        adapter.setTaggingMode(true);
                        bottomLayout.setVisibility(View.GONE);
                        taggingActionLayout.setVisibility(View.VISIBLE);
                        // In tagging mode, inputs stay editable only when the opener passed
                        // openTag 1 as taggingState.
                        adapter.setCanInput(taggingState == 1);

                    } else {
                        // Outside tagging mode only page type 7 shows the tag button; page 8 hides
                        // the cancel/save bar and leaves the button as initData set it.
                        if (pageType == 7) {
                            rightBarView.setVisibility(View.VISIBLE);
                            rightBarView.setText("标注");
                        }
                        taggingActionLayout.setVisibility(View.GONE);
                    }
                } else {
                    rightBarView.setVisibility(View.GONE);
                    taggingActionLayout.setVisibility(View.GONE);
                }

                List<SystemCheckListBean> validationRiskTips = dataBean.getDtModel().getBizReimRiskTaskMsgDetailDtoList();
                adapter.setSystemChecks(validationRiskTips);
                adapter.setApproveData(dataBean, tripOrderNum);
                adapter.setDragEnabled(1 == dragSort);
                // The scroll is delayed 200 ms so the new rows are laid out first. It runs only
                // when the launch extra asks for it and risk tips exist.
                if (getIntent().getBooleanExtra("is_jump_risk", false) && null != validationRiskTips && !validationRiskTips.isEmpty()) {
                    //延时滚动到组件列表之后的位置
                    handler.sendEmptyMessageDelayed(1, 200);
                }
                // The snapshot is taken after setApproveData, so it holds the bound components
                // before any edit.
                originalDtContentJson = JsonUtils.toJson3(adapter.getDetailData().getDtComponentList());
                // Saved tagging data is fetched only after dtModel is set, because the request
                // uses its batch index and order number.
                requestFlowDetail();

                if (pageType == 11) {
                    ApprovalReaderControl.Companion.getInstance().bindActionBar(dataBean.getReadButton(), this, tripOrderNum, orderId, null);
                }

                break;
            case 2:
                /*审批订单*/
                LoadingDialogHelper.dismissAfter(0);
                // On success, a non-empty actor list or list in the result opens the node approval
                // popup with the result as JSON. Success without them broadcasts 1048580 and
                // closes; failure shows the message in the confirm dialog.
                ApproveResultBean resultBean = (ApproveResultBean) data;
                ToastUtils2.showMessage(resultBean.getData().getMsgX());
                if (resultBean.getData().isStatus()) {
                    if (resultBean.getData() != null && resultBean.getData().getResult() != null && (
                            (resultBean.getData().getResult().getActorList() != null && !resultBean.getData().getResult().getActorList().isEmpty())
                                    || (resultBean.getData().getResult().getList() != null && !resultBean.getData().getResult().getList().isEmpty()))) {
                        ActivityJump.showNodeApprovePopup(this, JsonUtils.toJson3(resultBean.getData().getResult()));
                    } else {
                        //关闭当前审批详情页面
                        EventSender.sendWhat(1048580);
                        finish();
                    }
                } else {
                    confirmDialog.setMessageCentered(resultBean.getData().getMsgX());
                    confirmDialog.show();
                }

                break;
            case 3:

                // Same handling as tag 2, but without the popup check.
                ApproveBean bean = (ApproveBean) data;
                ToastUtils2.showMessage(bean.getData().getMsgX());
                LoadingDialogHelper.dismissAfter(0);
                if (bean.getData().isStatus()) {
                    EventSender.sendWhat(1048580);
                    finish();
                } else {
                    confirmDialog.setMessageCentered(bean.getData().getMsgX());
                    confirmDialog.show();
                }
                break;
            case 4:
                // Shows the reply's msg, broadcasts message 1048591 and returns RESULT_OK (-1),
                // which makes an opener waiting on code 101 run initData again.
                String response = (String) data;
                JSONObject obj = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(response);
                String msg = JsonObjectExtensionsKt.getStringOrEmpty(obj, "msg");
                ToastUtils2.showMessage(msg);
                EventSender.sendWhat(1048591);
                setResult(-1);
                finish();
                break;

            case 5:
                // If no saved DTO exists, the remark is cleared only when a result object exists.
                // An empty order list returns early and keeps the current tag lists.
                KTaggingInfoBean taggingInfoBean = (KTaggingInfoBean) data;
                KTaggingDataBean dataBeans = taggingInfoBean.getData();
                if (dataBeans == null || dataBeans.getResult() == null || dataBeans.getResult().getSaveFlowtaskReimInfoDTO() == null) {
                    if (dataBeans != null && dataBeans.getResult() != null) {
                        taggingViewModel.setTotalRemarks("");
                        adapter.setRemark("");
                    }
                    return;
                }
                List<KOrderInfoDTOItemBean> orderInfoDTOS = dataBeans.getResult().getSaveFlowtaskReimInfoDTO().getOrderInfoDTOS();
                if (null == orderInfoDTOS || orderInfoDTOS.isEmpty()) {
                    return;
                }

                adapter.setOrderInfoItems(orderInfoDTOS);

                // The lists are rebuilt from the server data. Entries with a null type, id or
                // status are skipped, and types other than 1 or 2 only reach the status map.
                paymentOrderTags.clear();
                selfPaymentOrderTags.clear();

                for (KOrderInfoDTOItemBean kOrderInfoDTOItemBean : orderInfoDTOS) {
                    Integer orderType = kOrderInfoDTOItemBean.getOrderType();
                    String orderId = kOrderInfoDTOItemBean.getOrderId();
                    Integer orderIsPass = kOrderInfoDTOItemBean.getOrderIsPass();
                    if (null == orderType || TextUtils.isEmpty(orderId) || null == orderIsPass) {
                        continue;
                    }
                    taggingViewModel.getOrderStatusMap().put(orderId, orderIsPass);
                    if (orderType == 1) {
                        // 垫付订单
                        paymentOrderTags.add(Pair2.of(orderId, orderIsPass));
                    } else if (orderType == 2) {
                        // 自付订单
                        selfPaymentOrderTags.add(Pair2.of(orderId, orderIsPass));
                    }
                }

                // An empty remark is stored as an empty string in both the view model and the
                // adapter.
                String totalRemarks = dataBeans.getResult().getSaveFlowtaskReimInfoDTO().getMsg();
                if (TextUtils.isEmpty(totalRemarks)) {
                    taggingViewModel.setTotalRemarks("");
                    adapter.setRemark("");
                } else {
                    taggingViewModel.setTotalRemarks(totalRemarks);
                    adapter.setRemark(totalRemarks);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs checks in order and stops at the first failure with a toast: negative company total,
     * outsider cost, negative acts for component 11016, then payee data for 11022. It then
     * compares the component JSON with the snapshot to choose the request payload.
     */
    public void submitApproval(String opinion, String signatureBitmap) {
        ApplyDetailBean.DataBean data = adapter.getDetailData();

        // Without a bound detail there is nothing to submit, and the method returns with no
        // message.
        if (null == data || null == data.getDtComponentList()) {
            return;
        }

        List<ApplyDetailBean.DataBean.DtComponentListBean> componentBeans = data.getDtComponentList();
        FeeInfo reimShareManager = FeeInfo.getInstance();

        // 金额为负时禁止提交
        if (AmountManager.getInstance().calculateCompanyTotal() < 0) {
            ToastUtils2.showMessage(R.string.label_amount_hint);
            return;
        }

        // 员工供应商编码校验
        FormDataErrorHelper errorHelper = new FormDataErrorHelper(this);
        if (errorHelper.hasOutsidersCost()) {
            ToastUtils2.showMessage("请补充员工供应商编码或修改报销金额");
            return;
        }

        // Components are updated in place before the comparison below, so a rewritten value for
        // 11016, 11017 or 11022 that differs from the loaded one counts as a change.
        if (componentBeans != null && !componentBeans.isEmpty()) {
            for (ApplyDetailBean.DataBean.DtComponentListBean componentBean : componentBeans) {
                if (componentBean.getComponentId() == 11016) {
                    if (!reimShareManager.allActsNonNegative()) {
                        ToastUtils2.showMessage(R.string.amount_min_0);
                        return;
                    }
                    String payeeJson = reimShareManager.buildPayeeJson();
                    componentBean.setValue(payeeJson);
                    componentBean.setData(payeeJson);
                }
                if (componentBean.getComponentId() == 11017) {
                    String feeMovementJson = reimShareManager.buildFeeMovementJson(componentBean);
                    componentBean.setData(feeMovementJson);
                    componentBean.setValue(feeMovementJson);
                }
                if (componentBean.getComponentId() == 11022) {
                    List<PayeeBean> payees = FeeInfo.getInstance().getPayees();
                    if (!fillPayeeData(componentBean, payees)) {
                        return;
                    }
                }
            }
        }
        String s = JsonUtils.toJson3(componentBeans);
        // Equal JSON sends an empty form payload. Otherwise the whole detail is serialised with
        // Gson and nested as a string under dtContentDetail.dtContent.
        if (originalDtContentJson.trim().equals(s.trim())) {// 没有修改，直接提交
            LoadingDialogHelper.show(this);
            presenter.approve(orderId, opinion, "", signatureBitmap);
        } else {//有修改
            LoadingDialogHelper.show(this);
            String dtContent = new Gson().toJson(data);
            UserManager um = UserManager.getInstance(this);
            JSONObject subsidyObj = new JSONObject();
            JSONObject object = new JSONObject();

            try {
                subsidyObj.put("companyId", um.getOrgId2());
                subsidyObj.put("createUser", um.getUserId2());
                JSONArray scheduleObjs = new JSONArray();
                for (ActType actType : reimShareManager.getActTypes()) {
                    JSONObject scheObj = new JSONObject();
                    scheObj.put("scheduleRelationId", actType.getScheduleRelationId());
                    scheObj.put("reimUserId", actType.getUserId());
                    scheObj.put("reimUserName", actType.getUserName());
                    scheObj.put("manualFeeFlag", actType.isManualFeeFlag());
                    scheduleObjs.put(scheObj);
                }
                subsidyObj.put("scheduleObjs", scheduleObjs);
                // The settlement sheet is attached only when getAdvanceCarTotal() is not negative.
                if (reimShareManager.getAdvanceCarTotal() >= 0) {
                    String settlementSheetJson = JsonUtils.toJson3(reimShareManager.getSettlementSheet());
                    JSONObject advanCarObj = new JSONObject(settlementSheetJson);
                    subsidyObj.put("advanCarObj", advanCarObj);
                }
                if (reimShareManager.getSubsidyResult() != null) {
                    String subsidyResultJson = JsonUtils.toJson3(reimShareManager.getSubsidyResult());
                    JSONObject subsidyResult = new JSONObject(subsidyResultJson);
                    subsidyObj.put("subsidyResult", subsidyResult);
                }
                subsidyObj.put("subsidyComputeWay", reimShareManager.getSheetType());

                subsidyObj.put("auditState", 2);
                subsidyObj.put("orderNo", tripOrderNum);
                object.put("templateId", adapter.getDetailData().getTemplateId());
                object.put("dtContent", dtContent);
                subsidyObj.put("dtContentDetail", object);
                presenter.approve(orderId, opinion, subsidyObj.toString(), signatureBitmap);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
                LoadingDialogHelper.dismiss();
                ToastUtils2.showMessage("数据异常");
            }
        }
    }

    /**
     * @return true 校验通过，false 校验失败
     */
    private boolean fillPayeeData(ApplyDetailBean.DataBean.DtComponentListBean componentBean, List<PayeeBean> payees) {
        JSONArray dataArray = new JSONArray();
        BigDecimal amountTotal = BigDecimal.valueOf(0);
        if (null != payees && !payees.isEmpty()) {
            for (int i = 0; i < payees.size(); i++) {
                PayeeBean bean = payees.get(i);
                ReimBankListBean selectBank = bean.getSelectBank();
                if (null == selectBank) {
                    ToastUtils2.showMessage(String.format("请%s选择收款方式", bean.getUserName()));
                    return false;
                }
                JSONObject object = new JSONObject();
                try {
                    // Amounts are summed as BigDecimal built from each double's decimal string, so
                    // the addition adds no binary rounding.
                    amountTotal = amountTotal.add(BigDecimal.valueOf(bean.getAmount()));
                    object.put("userId", bean.getUserId());
                    object.put("userName", bean.getUserName());
                    object.put("userType", bean.getUserType());
                    object.put("bankId", selectBank.getBankId());
                    object.put("bankType", selectBank.getBankType());
                    if (bean.getAmount() < 0) {
                        ToastUtils2.showMessage(R.string.label_payee_amount_hint);
                        return false;
                    }
                    object.put("amount", Double.toString(bean.getAmount()));
                    object.put("bankName", selectBank.getBankName());
                    object.put("cardNo", selectBank.getCardNo());
                    dataArray.put(object);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }

        // The sum is rounded to 2 places HALF_UP before comparing. For example, 100.005 and 50 sum
        // to 150.005, which rounds to 150.01 and must equal the company total; with no payees the
        // sum is 0.
        double amount = AmountManager.getInstance().calculateCompanyTotal();
        BigDecimal transferAmount = amountTotal.setScale(2, RoundingMode.HALF_UP);
        double transValue = transferAmount.doubleValue();
        int result = DecimalUtils.compareDoubles(transValue, amount);
        if (result != 0) {
            ToastUtils2.showMessage(getString(R.string.label_payee_hint_new));
            return false;
        }
        // Value and data both get the same payee array text.
        componentBean.setValue(dataArray.toString());
        componentBean.setData(dataArray.toString());
        return true;
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5632 only redraws the list with the current adapter data.
        if (requestCode == 5632) {
            adapter.notifyDataSetChanged();
        }

        // RESULT_OK from the tagging copy reloads this screen by running initData again, which
        // also clears the shared amounts and sends the detail query again.
        if (requestCode == 101 & resultCode == RESULT_OK) {
            initData();
        }
    }


    @Override

    public void onClick(DialogInterface dialog, int which) {
        String opinion = approvalDialog.getOpinion();
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                TrackEvent event1 = new TrackEvent();
                event1.setEventId("s_home_ToDo_ToApproval_detail_Refuse");
                event1.setEventName("首页_待办事项_待审批_审批单详情_拒绝点击事件");
                EventTracker.track(event1);
                LoadingDialogHelper.show(this);
                presenter.refuse(orderId, opinion, approvalDialog.getRefuseTypes());
                break;
            case DialogInterface.BUTTON_POSITIVE:
                TrackEvent event2 = new TrackEvent();
                event2.setEventId("s_home_ToDo_ToApproval_detail_pass");
                event2.setEventName("首页_待办事项_待审批_审批单详情_同意点击事件");
                EventTracker.track(event2);



                submitApproval(opinion, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only a non-tagging copy clears FeeInfo and AmountManager; a tagging copy leaves them for
        // the copy that opened it.
        super.onDestroy();
        EventSender.postSticky(this);
        if (!taggingMode) {
            FeeInfo.getInstance().clearInstance();
            AmountManager.getInstance().clearAmounts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        approvalDialog.handleMessage(msg);
        if (msg.what == 1048640) {
            finish();
        } else if (msg.what == 65542) {
            adapter.notifyDataSetChanged();
        } else if (msg.what == 1048642 && msg.arg1 == FlowType.REIMBURSE.getCode()) {
            //已签名通过,关闭签名页面,带回签名数据
            SignatureSimpleBean signatureBean = (SignatureSimpleBean) msg.obj;
            // The signature's content becomes the opinion, and its bitmap string is passed to the
            // approve request.
            String imageContent = signatureBean.getContent();
            String signBitmap = signatureBean.getBitmap();
            submitApproval(imageContent, signBitmap);
        } else if (msg.what == 1048657 && !taggingMode) {
            requestFlowDetail();
        }
    }
}
