/*
 * Shows one application form's detail and lets the user act on it. Each action shows a loading
 * dialog and calls the TripOrderModel2 presenter, which was built with this activity as its
 * DataCallback. Replies come back to onData, keyed by task id; the dialog is dismissed there or in
 * onError3. The form-detail reply (task 20) stores the flow history, the reimbursement summary and
 * the relation value, binds the adapter, and runs updateButtons, which sets the bottom buttons,
 * the title and the top-right action menu. The EventBus handler and the task 21 reply both close
 * the screen.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.apply.ApplyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCheckModifyBean;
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
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;
import com.daltaza.fkb.saas.android.view.UrgePop;
import com.daltaza.fkb.saas.android.window.EmailInputView;
import com.daltaza.fkb.saas.android.window.MessageSendSuccessView;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import toast.ToastUtils2;

import app.user.QuickEntryManager;
import app.user.UserManager;

import app.approval.SsoResultHandler;
import app.approval.TripOrderModel2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.util.LogUtils2;

import app.callback3.ItemClickCallback;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

/**
 * 申请单详情（包括 申请基础信息 和 订单详情）
 */
public class ApplyDetailActivity extends BaseActivity implements DataCallback, ItemClickCallback {
  /**
   * Shows both views of the form: bindOrderResult after the task 20 reply and bindDetail after the
   * task 25 reply.
   */
  private ApplyDetailAdapter mAdapter;
  /**
   * Created in initData with this activity as both context and DataCallback, so every reply it
   * sends reaches onData.
   */
  private TripOrderModel2 mPresenter;

  /**
   * Flow node history from the task 20 reply. It stays null until that reply arrives, so
   * confirming an urge before then does nothing.
   */
  private List<NodeHisListBean> mNodeHisList;
  private String id;
  /**
   * Read from the intent, and -1 when the extra is missing. 100 loads detail history and skips all
   * button setup; -1 only changes the title.
   */
  private int type;
  private TextView tvTitleBar;
  private View mIvBack; //返回
  private TextView mTvPress;//催办
  private ImageView mTvAdd;
  private View mTvModify;//修改

  private LinearLayout mLlWithdraw; //撤回申请单布局
  private View mTvGoToBooking; //去订
  private TextView mTvGoToReimburse; //去报销
  private View mTvWithdraw;  //撤回
  private View mWithdrawLine; //撤回与催办之间的分割线
  private View mTvEdit;
  /**
   * Summary built from the task 20 result and sent as JSON to the reimbursement screen. While it
   * is null, the reimburse click is ignored.
   */
  private ApplyListBean.DataBean.ResultBean mBean;
  private SelectGridMenu mDialogTrip;
  /**
   * Taken from the latest traffic icon reply and passed on when a booking type is picked in
   * onItemClick.
   */
  private int mJumpCtrip;
  /**
   * Relation code from the task 20 result. A value of 6 maps to email type 3, any other value to
   * 1.
   */
  private int mRelation;
  private IOSDialog mDialogCenter;
  /**
   * Filled only by addPopItems. Its size decides whether the top-right button acts at once or
   * opens a menu.
   */
  private final ArrayList<PopWindowItemBean> popMenuItems = new ArrayList<>();
  private SsoResultHandler trafficIconHelp;

  @Override
  public int getLayoutId() {
    return R.layout.activity_apply_detail;
  }

  @Override
  protected void initConfig() {
    StatusBarHelper.setup(ApplyDetailActivity.this);
    EventSender.removeSticky(this);
  }

  @Override
  public void initData() {
    // -1 is the fallback value that updateButtons treats as title-only mode.
    type = getIntent().getIntExtra("type", -1);
    id = getIntent().getStringExtra("id");
    mPresenter = new TripOrderModel2(this, this);
    trafficIconHelp = new SsoResultHandler(this);

    mDialogTrip = new SelectGridMenu(this);
    mDialogTrip.setItemClickListener(this);
    mDialogTrip.setTitle("请选择预定类型");

    mDialogCenter = new IOSDialog(this);
    mDialogCenter.setTitle(R.string.label_cancel_title);
    mDialogCenter.setMessageResId(R.string.now_reback);
    mDialogCenter.setNegativeButtonResId(R.string.cancel, null);
    // Only the positive button does anything; it starts the recall through onWithdrawConfirm.
    mDialogCenter.setPositiveButtonResId(R.string.positive, (dialog, which) -> onWithdrawConfirm(dialog, which));
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    mIvBack = findViewById(R.id.back);
    tvTitleBar = (TextView) findViewById(R.id.title_bar);
    tvTitleBar.setText(R.string.apply_title_detail);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mp_apply_detail_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    mAdapter = new ApplyDetailAdapter(ApplyDetailActivity.this);
    recyclerView.setAdapter(mAdapter);
    mTvAdd = findViewById(R.id.right_bar_add);
    mTvModify = findViewById(R.id.mp_apply_detail_modify_view);
    mTvPress = (TextView) findViewById(R.id.tv_press);
    mLlWithdraw = (LinearLayout) findViewById(R.id.withdraw_layout);
    mTvGoToBooking = findViewById(R.id.mp_apply_detail_go_to_booking_view);
    mTvGoToReimburse = findViewById(R.id.mp_apply_detail_go_to_reimburse_view);
    mTvWithdraw = findViewById(R.id.mp_apply_detail_withdraw_view);
    mWithdrawLine = findViewById(R.id.withdraw_line);
    mTvEdit = findViewById(R.id.mp_apply_detail_edit_view);
  }

  @Override
  public void initListener() {
    mIvBack.setOnClickListener(v -> finish());
    mTvPress.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new UrgePop is built on every click. Only its positive button is wired, to
        // onUrgeConfirm.
        IOSDialog iosDialog = new UrgePop(ApplyDetailActivity.this);
        iosDialog.setPositiveButtonResId(R.string.confirm, (dialog, which) -> onUrgeConfirm(dialog, which));
        iosDialog.show();
      }
    });
    mTvAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With exactly one item, addPopItems has already set that item's own icon, so a tap runs
        // its action without a menu.
        if (popMenuItems.size() == 1) {
          performAction(popMenuItems.get(0).getId());
        } else {
          ApplyTypePopWindow popWindow = new ApplyTypePopWindow(ApplyDetailActivity.this);
          popWindow.setItems(popMenuItems);
          popWindow.setClippingEnabled(false);
          popWindow.showAtBottom(ApplyDetailActivity.this);
          // The id of the chosen item goes to performAction, the same path the single-item case
          // uses.
          popWindow.setItemSelectListener(bean -> {
            onPopItemSelected(bean);
          });
        }
      }
    });
    mTvModify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TrackEvent event = new TrackEvent();
        event.setPageName("home");
        event.setModuleName("apply");
        event.setEventId("s_home_apply_Approval_edit");
        event.setEventKey("Approval_edit");
        event.setEventDesc("首页_出差申请_已审核_修改点击事件");
        EventTracker.track(event);
        //先询问服务端  订单是否可修改
        LoadingDialogHelper.show(ApplyDetailActivity.this);
        mPresenter.modifyCheck(id);
      }
    });
    mTvGoToBooking.setOnClickListener(v -> {
      // The loading dialog is dismissed when onData or onError3 runs.
      LoadingDialogHelper.show(ApplyDetailActivity.this);
      mPresenter.bookTrip(id);
    });
    mTvGoToReimburse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The summary exists only after the task 20 reply, so an early tap does nothing.
        if (mBean == null) return;
        ActivityJump.openCreateReimburse(ApplyDetailActivity.this, new Gson().toJson(mBean),
            mBean.getOrderNo(), 1, true);
      }
    });
    mTvWithdraw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDialogCenter.show();
      }
    });
    mTvEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Mode 1 opens the creation screen to edit this form; performAction uses mode 2 to copy
        // it.
        ActivityJump.openApplyCreateWithId(ApplyDetailActivity.this, id, 1);
      }
    });
  }

  @Override
  public void loadData() {
    LoadingDialogHelper.show(this);
    // Type 100 asks for detail history by batch number. Every other type asks for trip detail
    // using the training number and patrol summary extras.
    if (type == 100) {
      String batchNum = getIntent().getStringExtra("batch_no");
      mPresenter.getDetailHistory(id, batchNum);
    } else {
      String trainingNum = getIntent().getStringExtra("training_num");
      String patrolSummary = getIntent().getStringExtra("patrolSummary");
      mPresenter.getTripDetail(id, trainingNum, patrolSummary);
    }
  }

  /**
   * The action ids match those given in addPopItems: 1 copy, 2 over-standard booking request, 3
   * view those requests, 4 PDF by email.
   */
  private void performAction(int actionId) {
    switch(actionId) {
      case 1:
        TrackEvent event = new TrackEvent();
        event.setPageName("home");
        event.setModuleName("apply");
        event.setEventId("s_home_apply_Approval_copy");
        event.setEventKey("Approval_copy");
        event.setEventDesc("首页_出差申请_已审核_复制单据事件");
        EventTracker.track(event);
        //2：复制申请单
        ActivityJump.openApplyCreateWithId(ApplyDetailActivity.this, id, 2);
        break;
      case 2:
        ActivityJump.openExceedingStandardApply(ApplyDetailActivity.this, id);
        break;
      case 3:
        ActivityJump.openExceedingStandardList(ApplyDetailActivity.this, id);
        break;
      case 4:
        LoadingDialogHelper.show(ApplyDetailActivity.this);
        // The type passed here uses the same rule as showEmailInput, so the lookup and the input
        // view agree. For example, relation 6 gives 3 in both places.
        mPresenter.getLastEmailAndRemainTimes(id, mRelation == 6 ? 3 : 1);
        break;
    }
  }

  /**
   * Returns with no dialog when the reply or its data is null. The cast assumes the task 52 reply
   * is an EmailInfoBean.
   */
  private void showEmailInput(Object object) {
    if (object == null) return;
    EmailInfoBean bean = (EmailInfoBean) object;
    if (bean.getData() == null) return;
    EmailInputView emailInputView = new EmailInputView(ApplyDetailActivity.this);
    emailInputView.setOrderNum(id);
    emailInputView.setDataBean(bean.getData());
    emailInputView.setType(mRelation == 6 ? 3 : 1);
    new XPopup.Builder(ApplyDetailActivity.this).dismissOnTouchOutside(true).dismissOnBackPressed(true).moveUpToKeyboard(false).asCustom(emailInputView).show();
  }

  private void onWithdrawConfirm(DialogInterface dialog, int which) {
    TrackEvent event = new TrackEvent();
    event.setPageName("home");
    event.setModuleName("apply");
    event.setEventId("s_home_apply_approvaling_Withdrawn");
    event.setEventKey("approvaling_Withdrawn");
    event.setEventDesc("首页_出差申请_审核中_撤回事件");
    EventTracker.track(event);
    LoadingDialogHelper.show(ApplyDetailActivity.this);
    // The loading dialog shown here is dismissed when the reply or error arrives.
    mPresenter.recallFlow(id, 1);
  }

  private void onUrgeConfirm(DialogInterface dialog, int which) {
    // Nothing is sent when the history is null or empty. Otherwise the first node whose status is
    // 1, 2 or 9 is urged by name. For example, statuses [3, 2, 1] urge the second node. If no node
    // matches, an empty node name is sent.
    if (mNodeHisList != null && !mNodeHisList.isEmpty()) {
      boolean flag = false;
      for (NodeHisListBean bean : mNodeHisList) {
        if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 9) {
          LoadingDialogHelper.show(ApplyDetailActivity.this);
          mPresenter.urgeBacklog(id, bean.getNodeName());
          flag = true;
          break;
        }
      }
      if (!flag) {
        LoadingDialogHelper.show(ApplyDetailActivity.this);
        mPresenter.urgeBacklog(id, "");
      }
    }
  }

  private void onPopItemSelected(PopWindowItemBean bean) {
    performAction(bean.getId());
  }

  /**
   * Type 100 returns before addPopItems, so that mode gets no action menu. Type -1 sets only the
   * title, but its menu items are still added.
   */
  public void updateButtons(ApplyOrderDetailBean.ResultBean result) {
    if (type == 100) return;
    if (type == -1) {
      if (result.getIsRelation()) {
        tvTitleBar.setText("线上培训基础信息");
      } else {
        tvTitleBar.setText("出差基础信息");
      }
    } else {
      //是否可修改
      mTvModify.setVisibility(result.isCanModify() ? View.VISIBLE : View.GONE);
      //是否可去订 直接去订申请
      mTvGoToBooking.setVisibility(result.isCanBook() ? View.VISIBLE : View.GONE);
      //是否可去报销
      mTvGoToReimburse.setVisibility(result.isCanGoToReimbursement() ? View.VISIBLE : View.GONE);
      //是否可编辑
      mTvEdit.setVisibility(result.isCanEdit() ? View.VISIBLE : View.GONE);
      //是否显示 撤回
      mTvWithdraw.setVisibility(result.isCanCancel() ? View.VISIBLE : View.GONE);
      //是否显示 催办
      if ("2".equals(result.getAuditState()) || "21".equals(result.getAuditState())) {
        // The urge button is shown only when the audit state is "2" or "21", the user has the urge
        // right, and the flow is OK. This branch never hides it.
        if (UserManager.getInstance(this).hasUrgeHandle() && result.isFlowIsOK()) {
          mTvPress.setVisibility(View.VISIBLE);
        }
      }
      //可以撤回或可以催办时显示mLlWithdraw 否则不显示
      if (mTvWithdraw.getVisibility() == View.VISIBLE || mTvPress.getVisibility() == View.VISIBLE) {
        //显示
        mLlWithdraw.setVisibility(View.VISIBLE);
        // Both buttons are already settled above, so this check sees their final visibility.
        if (mTvWithdraw.getVisibility() == View.VISIBLE && mTvPress.getVisibility() == View.VISIBLE) {
          //mWithdrawLine 也显示
          mWithdrawLine.setVisibility(View.VISIBLE);
        }
      } else {
        mLlWithdraw.setVisibility(View.GONE);
      }
    }
    addPopItems(result);
  }

  private void addPopItems(ApplyOrderDetailBean.ResultBean result) {
    // Each item is added only if its flag in the result is true, so the ids in the list follow the
    // order 1 to 4 without gaps in order.
    if (result.isCanCopy()) {
      popMenuItems.add(new PopWindowItemBean(R.drawable.sgcc_icon_copy_icon, "复制", 1));
    }
    if (result.isCanOverBooking()) {
      popMenuItems.add(new PopWindowItemBean(R.drawable.sgcc_icon_exceeding_apply_icon, "超标预定申请", 2));
    }
    if (result.isCanViewOverBooking()) {
      popMenuItems.add(new PopWindowItemBean(R.drawable.icon_eye, "查看超标预定申请", 3));
    }
    if (result.isCanExportPdf()) {
      popMenuItems.add(new PopWindowItemBean(R.drawable.icon_pdf, "下载PDF", 4));
    }
    // One item shows its own icon, more than one show the dots icon, and none leave the button
    // unchanged.
    if (popMenuItems.size() == 1) {
      mTvAdd.setImageResource(popMenuItems.get(0).getResDrawableId());
      mTvAdd.setVisibility(View.VISIBLE);
    }
    if (popMenuItems.size() > 1) {
      mTvAdd.setImageResource(R.drawable.sgcc_icon_gray_dian);
      mTvAdd.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onData(Object obj, int taskId) {
    // Runs before the switch, so the loading dialog closes for every task id, including unknown
    // ones.
    LoadingDialogHelper.dismissAfter(0L);
    switch(taskId) {
      case 20:
        ApplyOrderDetailBean bean2 = (ApplyOrderDetailBean) obj;
        ApplyOrderDetailBean.ResultBean result = bean2.getResult();
        // A null result leaves the title, adapter, buttons and menu unchanged.
        if (result == null) return;
        mRelation = result.getRelation();
        if (result.getIsRelation()) {
          tvTitleBar.setText("线上培训申请单详情");
        }
        mNodeHisList = result.getFlowNodeHisVoList();
        mAdapter.setApplyId(id);
        // Built from the order number, city, dates, proposer, companion and reason. The course
        // number and relation are added afterwards.
        mBean = new ApplyListBean.DataBean.ResultBean(result.getOrderNo(), result.getTravelCityName(),
            result.getStartDate(), result.getEndDate(), result.getProposerName(), result.getAccompanyName(),
            result.getReason());
        mBean.setTrainingCourseNumber(result.getTrainingCourseNumber());
        mBean.setIsRelation(result.getRelation());
        mAdapter.bindOrderResult(result);
        updateButtons(result);
        return;
      case 25:
        try {
          // This reply arrives as a raw JSON string. "dtContent" holds nested JSON as a string,
          // and "flowNodeHisVoList" holds an array. If any key is missing, the JSONException is
          // logged and nothing is bound.
          JSONObject object = new JSONObject((String) obj);
          JSONObject resultObj = object.getJSONObject("result");
          String tripStr = resultObj.getString("dtContent");
          // This list is passed only to the adapter. mNodeHisList, which urging uses, comes from
          // task 20 alone.
          List<NodeHisListBean> nodeHisList = (List<NodeHisListBean>) JsonUtils.fromJsonType(
              resultObj.getJSONArray("flowNodeHisVoList").toString(),
              new TypeToken<List<NodeHisListBean>>() {}.getType());
          ApplyDetailBean.DataBean detailBean = JsonUtils.fromJson3(tripStr, ApplyDetailBean.DataBean.class);
          mAdapter.bindDetail(detailBean, nodeHisList, false, id);
        } catch (JSONException e) {
          LogUtils2.logStackTrace(e);
        }
        return;
      case 21:
        // Shows the server message, sends the update signal, then closes the screen. The logout
        // handler also finishes on that same signal code.
        ToastUtils2.show(((CallBackBean) obj).getData().getMsgX());
        //更新UI
        EventSender.sendSignal1048593();
        finish();
        return;
      case 24:
        ApplyCheckModifyBean modifyBean2 = (ApplyCheckModifyBean) obj;
        int code = modifyBean2.getStatusCode();
        // Status 201 shows the server's message first; tapping "i see" still opens the change
        // screen. Any other code opens it directly. Both paths pass the returned update date.
        if (code == 201) {
          //弹窗 中心对齐
          new IOSDialog(ApplyDetailActivity.this)
              .setMessageCentered(modifyBean2.getMsg())
              .setPositiveButtonResId(R.string.i_see, (dialog, which) -> onModifyConfirm(modifyBean2, dialog, which))
              .show();
        } else {
          ActivityJump.openApplyChange(ApplyDetailActivity.this, id,
              modifyBean2.getData().getUpdateDate());
        }
        return;
      case 51:
        TrafficIconListBean trafficBean = (TrafficIconListBean) obj;
        if (trafficBean == null) return;
        // Status 90008 shows a message dialog. Its callback shows the icons through
        // onTrafficRetry, so the user still gets the booking menu.
        if (trafficBean.getStatusCode() == 90008) {
          new MessageDialogHelper(this).showWithCallback(8, trafficBean.getMsg(), (o, ob) ->
              onTrafficRetry(trafficBean, o, ob));
        } else {
          showTrafficIcons(trafficBean);
        }
        return;
      case 52:
        //获取邮件信息，弹出对话框
        showEmailInput(obj);
        return;
      case 54:
        //邮件发送成功
        MessageSendSuccessView tipView = new MessageSendSuccessView(this);
        new XPopup.Builder(this).hasShadowBg(false).asCustom(tipView).show();
        return;
    }
    // Reached only for ids that no case matched, because every case returns.
    LogUtils2.logDebugWithTag(ApplyDetailActivity.class.getSimpleName(), "unknown task id = " + taskId);
  }

  private void onModifyConfirm(ApplyCheckModifyBean modifyBean2, DialogInterface dialog, int which) {
    ActivityJump.openApplyChange(ApplyDetailActivity.this, id,
        modifyBean2.getData().getUpdateDate());
  }

  private void showTrafficIcons(TrafficIconListBean bean) {
    // The jump flag is stored before the empty check, so it updates even when there are no icons
    // to show.
    mJumpCtrip = bean.getJumpCtrip();
    List<TrafficIconListBean.Result> result = bean.getResult();
    if (result == null || result.isEmpty()) return;
    // The old entries are cleared before the new ones are set, so earlier replies do not pile up
    // in the grid.
    mDialogTrip.clearData();
    List<QuickBean> data = new QuickEntryManager(this, false).buildQuickList(result);
    mDialogTrip.setData(data);
    mDialogTrip.show();
  }

  /**
   * Runs on the main thread. It finishes the screen for any of the three message codes and ignores
   * all others.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void logout(Message message) {
    switch(message.what) {
      case 1048585:
      case 1048612:
      case 1048593:
        finish();
        break;
    }
  }

  @Override
  public void onError3(int taskId) {
    // Only closes the loading dialog. No message is shown and no state changes.
    LoadingDialogHelper.dismiss();
  }

  @Override
  protected void onDestroy() {
    // Paired with the removeSticky call in initConfig. It runs before super.onDestroy.
    EventSender.postSticky(this);
    super.onDestroy();
  }

  @Override
  public void onItemClick(View view, int position, QuickBean data) {
    mDialogTrip.dismiss();
    // Runs in this order on every pick: reset the helper with source 10000, give it this form's
    // id, then hand it the chosen type with the stored jump flag and relation.
    trafficIconHelp.resetForSource(10000);
    //设置申请单id
    trafficIconHelp.setOrderNo(id);
    trafficIconHelp.handleStatus(data.getType(), mJumpCtrip, mRelation);
  }

  private void onTrafficRetry(TrafficIconListBean bean, Object o, Object ob) {
    // Shows the same reply's icons again after the user answers the message dialog.
    showTrafficIcons(bean);
  }
}
