/*
 * Shows one remote-work application order and the actions allowed on it. loadData asks
 * TripOrderModel2 for batch history when the "type" extra is 100 and for the order detail
 * otherwise, and every reply comes back through onData keyed by flag. The flag 20 detail fills the
 * fields that later clicks depend on (relation, flowNodes, detailResult and menuItems) and sets
 * which bottom buttons show. The urge, withdraw, booking, PDF email and copy actions each start
 * another TripOrderModel2 request or open another screen. Their replies and follow-up popups are
 * again handled in onData.
 */
package com.daltaza.fkb.saas.android.activity.visit_family;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.SsoResultHandler;
import app.approval.TripOrderModel2;
import app.callback3.ItemClickCallback;
import org.greenrobot.eventbus.Subscribe;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.QuickEntryManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.VisitFamilyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ApplyOrderDetailBean;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.EmailInfoBean;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.bean.TrafficIconListBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;
import com.daltaza.fkb.saas.android.view.ApplyTypePopWindow;
import com.daltaza.fkb.saas.android.view.UrgePop;
import com.daltaza.fkb.saas.android.window.EmailInputView;
import com.daltaza.fkb.saas.android.window.MessageSendSuccessView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

/**
 * 申请单详情
 */
public class VisitFamilyDetailActivity extends BaseActivity implements DataCallback, ItemClickCallback {

    private View backView;

    private TextView titleBar;

    private ImageView addButton;

    private VisitFamilyDetailAdapter adapter;

    private SelectGridMenu gridMenu;

    private TripOrderModel2 orderModel;

    private String orderId;

    private TextView pressButton;

    private LinearLayout withdrawLayout;

    private View bookingView;

    private TextView reimburseView;

    private View withdrawView;

    private View withdrawLine;

    private View editView;

    private IOSDialog cancelDialog;

    /**
     * Read from the "type" extra, -1 when absent; 100 selects batch history in loadData and skips
     * button setup in updateButtons.
     */
    private int type;

    /**
     * Taken from the latest flag 51 reply and passed to bookingHelper when a booking item is
     * clicked.
     */
    private int jumpCtrip;

    /**
     * Relation value from the flag 20 detail; 6 selects email type 3 and anything else type 1,
     * both in the PDF request and in the email popup.
     */
    private int relation;

    /**
     * Approval node history from the flag 20 detail, scanned when urging; the flag 25 branch
     * parses its own list and leaves this field alone.
     */
    private List<NodeHisListBean> flowNodes;

    /**
     * Summary built from the flag 20 detail and serialized for the reimbursement screen; null
     * until that reply arrives.
     */
    private ApplyListBean.DataBean.ResultBean detailResult;

    private SsoResultHandler bookingHelper;

    /**
     * Options for the add button, appended from the flag 20 detail: id 1 for copy and id 2 for PDF
     * download, each only when the detail allows it.
     */
    private final ArrayList<PopWindowItemBean> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    public void initListener() {
        //退出页面
        backView.setOnClickListener(this::onBackClick);
        pressButton.setOnClickListener(this::onUrgeClick);
        //添加按钮
        addButton.setOnClickListener(this::onAddClick);
        //跳转预定
        bookingView.setOnClickListener(this::onBookingClick);
        //跳转到报销
        reimburseView.setOnClickListener(this::onReimburseClick);
        //撤回申请单
        withdrawView.setOnClickListener(this::onWithdrawClick);
        //编辑申请单
        editView.setOnClickListener(this::onEditClick);

    }

    @Override
    protected void registerEvents() {
        StatusBarHelper.applyTo(this);
        EventSender.removeSticky(this);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type",-1);
        orderId = getIntent().getStringExtra("id");
        orderModel = new TripOrderModel2(this, this);
        bookingHelper = new SsoResultHandler(this);
        //底部预订按钮弹窗
        gridMenu = new SelectGridMenu(this);
        gridMenu.setItemClickListener(this);
        gridMenu.setTitle("请选择预定类型");
        // 撤回确认框
        cancelDialog = new IOSDialog(this);
        cancelDialog.setTitle(R.string.label_cancel_title);
        cancelDialog.setMessageResId(R.string.now_reback);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        // The confirm button of the withdraw dialog starts the recall request in onConfirmCancel.
        cancelDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> onConfirmCancel(dialog, which));
    }

    /**
     * 查看详情时需要的异步接口
     */
    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        if (type == 100) {
            //查看批量详情
            String batchNo = getIntent().getStringExtra("batch_no");
            // Batch history needs the "batch_no" extra alongside the order id.
            orderModel.getDetailHistory(orderId,batchNo);
        }else {
            String trainingNum = getIntent().getStringExtra("training_num");
            String patrolSummary = getIntent().getStringExtra("patrolSummary");
            // The training number and patrol summary come from the intent and are passed as null
            // when those extras are absent.
            orderModel.getTripDetail(orderId,trainingNum,patrolSummary);
        }


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //返回布局
        backView = findViewById(R.id.back);
        //名称
        titleBar = findViewById(R.id.title_bar);
        titleBar.setText("异地工作申请单详情");
        //列表布局
        RecyclerView recyclerView = findViewById(R.id.mp_apply_detail_recycler_view);
        //设置Recycler
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //为RecyclerView设置Adapter
        adapter = new VisitFamilyDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        //添加按钮
        addButton = findViewById(R.id.right_bar_add);
        //催办
        pressButton = findViewById(R.id.tv_press);
        //撤回与催办的布局
        withdrawLayout = findViewById(R.id.withdraw_layout);
        //预定视图
        bookingView = findViewById(R.id.mp_apply_detail_go_to_booking_view);
        //报销按钮
        reimburseView = findViewById(R.id.mp_apply_detail_go_to_reimburse_view);
        //撤回申请单
        withdrawView = findViewById(R.id.mp_apply_detail_withdraw_view);
        //横线
        withdrawLine = findViewById(R.id.withdraw_line);
        //编辑按钮
        editView = findViewById(R.id.mp_apply_detail_edit_view);
    }

    /**
     * 接收并处理eventbus事件
     *
     * @param msg 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        // Any of these three codes closes the screen; 1048593 is also the signal
        // VisitFamilyCreateActivity sends after a save or submit and this screen sends after a
        // withdraw.
        switch (msg.what) {
            case 1048585:
            case 1048612:
            case 1048593:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onData(Object object, int flag) {
        // Every reply, whatever its flag, closes the loading dialog first.
        LoadingDialogHelper.dismissAfter(0);
        // 申请单详情
        if (flag == 20){
            ApplyOrderDetailBean resultBean = (ApplyOrderDetailBean) object;
            ApplyOrderDetailBean.ResultBean result = resultBean.getResult();
            // A detail with no result body changes nothing: no fields, adapter binding, menu items
            // or buttons.
            if (result == null) {
                return;
            }
           relation = result.getRelation();
           flowNodes = result.getFlowNodeHisVoList();
            adapter.setApplyId(orderId);
            // Copies the fields the reimbursement screen needs; relation and service type are
            // added separately.
            detailResult = new ApplyListBean.DataBean.ResultBean(result.getOrderNo(), result.getTravelCityName(), result.getStartDate(), result.getEndDate(), result.getProposerName(), result.getAccompanyName(), result.getReason());
            detailResult.setTrainingCourseNumber(result.getTrainingCourseNumber());
            detailResult.setIsRelation(relation);
            detailResult.setServiceType(result.getServiceType());
            adapter.bindOrderResult(result);
            if (result.isCanCopy()) {
                menuItems.add(new PopWindowItemBean(R.drawable.sgcc_icon_copy_icon, "复制", 1));
            }
            if (result.isCanExportPdf()) {
                menuItems.add(new PopWindowItemBean(R.drawable.icon_pdf, "下载PDF", 2));
            }
            // 底部按钮
            updateButtons(result);
        }
        else if (flag == 21) {
            // 撤回
            CallBackBean applyBean = (CallBackBean) object;
            // Withdraw reply: shows the server message, sends 1048593 so listeners of that code
            // finish, and closes this screen.
            ToastUtils2.showMessage(applyBean.getData().getMsgX());
            EventSender.sendSignal1048593();
            finish();
        } else if (flag == 52) {
            //获取邮件信息
            showEmailInput(object);
        } else if (flag == 54) {
            MessageSendSuccessView successView = new MessageSendSuccessView(this);
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .asCustom(successView)
                    .show();
        } else if (flag == 51) {
            //是否显示预定图标
            TrafficIconListBean bean = (TrafficIconListBean) object;
            if (bean == null) {
                return;
            }
            showTrafficMenu(bean);
        } else if (flag == 25) {
            try {
                // Flag 25 delivers raw JSON text: result.dtContent is itself a JSON string parsed
                // into the trip data, and result.flowNodeHisVoList is converted to a node list.
                JSONObject resultObject = new JSONObject((String) object);
                JSONObject dataObject = resultObject.getJSONObject("result");
                String dtContent = dataObject.getString("dtContent");
                String flowNodeHisVoList = dataObject.getJSONArray("flowNodeHisVoList").toString();
                // This local list shadows the field, so urging still uses the nodes from the flag
                // 20 detail.
                List<NodeHisListBean> flowNodes = (List<NodeHisListBean>) JsonUtils.fromJsonType(flowNodeHisVoList,
                        new TypeToken<List<NodeHisListBean>>() {
                        }.getType());
                ApplyDetailBean.DataBean applyTrip = JsonUtils.fromJson3(dtContent, ApplyDetailBean.DataBean.class);
                adapter.bindDetail(applyTrip, flowNodes, false, orderId);
            } catch (JSONException e) {
                // On malformed JSON the error is only logged and the adapter is not updated.
                LogUtils2.logStackTrace(e);
            }
        }
    }

    public void updateButtons(ApplyOrderDetailBean.ResultBean result) {
        // Batch-history views (type 100) leave the buttons untouched, and type -1 only resets the
        // title.
        if (type == 100) {
            return;
        }
        if (type == -1) {
            titleBar.setText("异地工作申请单详情");
            return;
        }
        // Each action view follows its permission in the detail: shown when allowed, removed from
        // the layout otherwise.
        bookingView.setVisibility(result.isCanBook() ? View.VISIBLE : View.GONE);
        reimburseView.setVisibility(result.isCanGoToReimbursement() ? View.VISIBLE : View.GONE);
        editView.setVisibility(result.isCanEdit() ? View.VISIBLE : View.GONE);
        withdrawView.setVisibility(result.isCanCancel() ? View.VISIBLE : View.GONE);
        // pressButton's visibility is read as the layout left it, since nothing here changes it.
        // The row holding withdraw and urge appears when either is visible, and the divider only
        // when both are; for example, withdraw allowed with urge gone shows the row without the
        // line.
        if (withdrawView.getVisibility() == View.VISIBLE || pressButton.getVisibility() == View.VISIBLE) {
            withdrawLayout.setVisibility(View.VISIBLE);
            if (withdrawView.getVisibility() == View.VISIBLE && pressButton.getVisibility() == View.VISIBLE) {
                withdrawLine.setVisibility(View.VISIBLE);
            }
        }else {
            withdrawLayout.setVisibility(View.GONE);
        }

    }

    private void showTrafficMenu(TrafficIconListBean bean) {
        // jumpCtrip is stored before the empty check, so even a reply with no items updates it.
        jumpCtrip = bean.getJumpCtrip();
        List<TrafficIconListBean.Result> result = bean.getResult();
        if (result == null || result.isEmpty()) {
            return;
        }
        //清除原有数据
        gridMenu.clearData();
        // Icon entries are converted to QuickBean items for the grid; clearing first keeps
        // repeated booking taps from stacking old items.
        List<QuickBean> quickBeans = new QuickEntryManager(this, false).buildQuickList(result);
        gridMenu.setData(quickBeans);
        gridMenu.show();
    }


    //显示邮箱
    private void showEmailInput(Object object) {
        // A missing reply or missing data shows nothing.
        if (object == null) {
            return;
        }
        EmailInfoBean emailInfoBean = (EmailInfoBean) object;
        if (emailInfoBean.getData() == null) {
            return;
        }
        EmailInputView emailView = new EmailInputView(this);
        emailView.setOrderNum(orderId);
        emailView.setDataBean(emailInfoBean.getData());
        // Same relation-to-type mapping as the request in handleTypeAction.
        emailView.setType(relation == 6 ? 3 : 1);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(false)
                .asCustom(emailView)
                .show();
    }

    @Override
    public void onError3(int flag) {
        // Failures only close the loading dialog; no buttons or fields change.
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onItemClick(View view, int position, QuickBean quickBean) {
        // Dismisses the booking grid, then sets up bookingHelper with 10000 and this order before
        // passing the chosen type with jumpCtrip and relation from earlier replies.
        gridMenu.dismiss();
        bookingHelper.resetForSource(10000);
        bookingHelper.setOrderNo(orderId);
        bookingHelper.handleStatus(quickBean.getType(), jumpCtrip, relation);
    }

    @Override
    protected void onDestroy() {
        // Posts this activity as sticky on destroy, the counterpart of removeSticky in
        // registerEvents.
        EventSender.postSticky(this);
        super.onDestroy();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUrgeClick(View view) {
        IOSDialog urgeDialog = new UrgePop(this);
        urgeDialog.setPositiveButtonResId(R.string.confirm, this::onUrgeConfirmed);
        urgeDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUrgeConfirmed(DialogInterface dialog, int which) {
        // With no nodes loaded, nothing is sent. Otherwise only the first node in list order with
        // status 1, 2 or 9 is urged by name; for example, statuses 3, 2, 1 urge the second node.
        // When no node matches, the request goes out with an empty node name.
        if (flowNodes != null && !flowNodes.isEmpty()) {
            boolean hasNode = false;
            for (NodeHisListBean nodeData : flowNodes) {
                if (nodeData.getStatus() == 1 || nodeData.getStatus() == 2 || nodeData.getStatus() == 9) {
                    //催办
                    LoadingDialogHelper.show(VisitFamilyDetailActivity.this);
                    orderModel.urgeBacklog(orderId, nodeData.getNodeName());
                    hasNode = true;
                    break;
                }
            }
            if (!hasNode) {
                LoadingDialogHelper.show(VisitFamilyDetailActivity.this);
                orderModel.urgeBacklog(orderId, "");
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }


    @SensorsDataInstrumented
    private void onAddClick(View view) {
        // A single menu item runs its action directly; with none or several, a bottom popup lists
        // them and its selection goes to handleTypeAction.
        if (menuItems.size() == 1) {
            // 只有一种类型时直接处理
            handleTypeAction(menuItems.get(0).getId());
        } else {
            ApplyTypePopWindow popWindow = new ApplyTypePopWindow(this);
            popWindow.setItems(menuItems);
            popWindow.setClippingEnabled(false);
            popWindow.showAtBottom(VisitFamilyDetailActivity.this);
            popWindow.setItemSelectListener(this::onMenuItemSelected);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMenuItemSelected(final PopWindowItemBean item) {
        handleTypeAction(item.getId());
    }


    /**
     * The parameter shadows the type field. Id 1 opens the create screen for this order with 2, id
     * 2 requests the last email and remaining times, and other ids do nothing.
     */
    private void handleTypeAction(int type) {
        switch (type) {
            case 1:
                ActivityJump.openApplyCreateWithId(this, orderId, 2);
                break;
            case 2:
                LoadingDialogHelper.show(this);
                orderModel.getLastEmailAndRemainTimes(orderId, relation == 6 ? 3 : 1);
                break;
        }
    }


    @SensorsDataInstrumented
    private void onBookingClick(View view) {
        // Starts the booking request; the loading dialog stays until onData or onError3 next runs.
        LoadingDialogHelper.show(this);
        orderModel.bookTrip(orderId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 去报销操作
     *
     * @param view 报销按钮
     */
    @SensorsDataInstrumented
    private void onReimburseClick(View view) {
        // Before the flag 20 detail arrives there is nothing to send, so only the click is
        // tracked.
        if (detailResult == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Gson gson = new Gson();
        // The summary travels as Gson JSON text together with its order number.
        String result = gson.toJson(detailResult);
        ActivityJump.openCreateReimburse(this,result,detailResult.getOrderNo(),1,true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWithdrawClick(View view) {
        cancelDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmCancel(DialogInterface dialog,int which) {
        // The loading dialog stays until the next onData or onError3 call.
        LoadingDialogHelper.show(this);
        //撤销申请
        orderModel.recallFlow(orderId,1);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * 编辑
     */
    @SensorsDataInstrumented
    private void onEditClick(View view) {
        ActivityJump.openVisitFamilyCreate(this, orderId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
