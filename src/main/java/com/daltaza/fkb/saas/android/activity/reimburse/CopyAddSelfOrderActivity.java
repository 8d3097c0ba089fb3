/*
 * Edits one private-expense order form, with ReimburseFormHelper driving the form and
 * CostInfoModel sending the requests. initData reads titleBar and orderPresenter, which initView
 * creates, so initView must run first. Every request result comes back through onSuccess2 with a
 * tag, and each tag updates this screen's state before the result is forwarded to the helper.
 * Picked images and the OCR detail screen return through onActivityResult, which starts
 * recognition or forwards the returned data to the helper. Leaving with unsaved changes asks for
 * confirmation through cancelDialog.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.bean.SelfSaveBean;
import com.daltaza.fkb.saas.android.view.SelfOrderGuideView;

import app.loading.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;

import app.order.CostInfoModel;
import app.order.ReimburseFormHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils2;

import navigation.ActivityJump;
import app.util2.ActivityStack;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

import app.callback.ResultListener;

import app.config2.AmountStore;
import app.user.UserManager;

import tool.DebugLogUtils;
import toast.ToastUtils2;

import app.login.state.LoginStateStore;

/**
 * Desc : 添加因私订单页面
 */
public class CopyAddSelfOrderActivity extends BaseActivity implements ResultListener
    , DialogInterface.OnClickListener {

  private StatusView statusView;
  private TextView rightBarText;
  private TextView titleBar;
  private String title;
  private View backView;
  private RecyclerView orderRecyclerView;
  private AmountStore orderManager;
  private ConstraintLayout childLayout;
  private View saveView;
  private CostInfoModel presenter;
  /**
   * Comes from the "type" extra (default 2). A value of -1 becomes 2 in initData, and tag 4
   * results overwrite it with the server's templateId.
   */
  private int templateType;             //单据模板id
  /**
   * Keeps the raw "type" extra, so -1 survives here; after a save, -1 returns the saved entry to
   * the caller instead of closing the activity stack.
   */
  private int orderType;                //子单类型
  private IOSDialog cancelDialog;       //退出编辑框
  private SelfOrderGuideView guideView;
  private InvoiceRecognitionBean.ResultBean invoiceResult;//发票识别结果
  /**
   * An empty string means no recognized invoice; the value is also handed to the helper as its
   * picture url.
   */
  private String ocrId;
  /**
   * Null selects a template load and non-null a detail load. clearOrderId sets it to "" after each
   * forwarded result, so later loads take the detail branch with "".
   */
  private String orderId;               //从详情过来的id
  private ReimburseFormHelper orderPresenter;  //订单presenter

  /**
   * Runs on the main looper and only shows the guide view; returning false lets the Handler's own
   * handleMessage run as well.
   */
  private final Handler guideHandler = new Handler(Looper.getMainLooper(),
      new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          guideView.setVisibility(View.VISIBLE);
          return false;
        }
      });
  /**
   * Null until a tag 1 or tag 4 result sets it; openPayDocuments does nothing while it is null.
   */
  private ApplyDetailBean.DataBean applyDetail;


  @Override
  public int getLayoutId() {
    return R.layout.activity_add_self_order;
  }

  @Override
  public void initData() {
    // Registers this screen in ActivityStack; onDestroy removes it again.
    ActivityStack.getInstance().push(this);
    title = getIntent().getStringExtra("title");
    titleBar.setText(title);
    orderId = getIntent().getStringExtra("id");
    templateType = getIntent().getIntExtra("type", 2);
    boolean isHomePage = getIntent().getBooleanExtra("isHomePage", false);
    String applyOrder = getIntent().getStringExtra("apply_order");
    orderPresenter.setHomePageInfo(isHomePage, applyOrder);
    presenter = new CostInfoModel(this, this);
    orderType = templateType;
    // Example: "type" -1 leaves orderType at -1 while templateType becomes 2 for the adapter and
    // the requests.
    if (templateType == -1) {
      templateType = 2;
    }
    orderPresenter.setAdapterStyle(templateType);
    // Dismissed in onSuccess2 or onFailure2.
    LoadingDialogHelper.show(this);
    loadApplyDetail();
    orderPresenter.loadSelectionData();
  }

  @Override
  public void initListener() {
    backView.setOnClickListener(CopyAddSelfOrderActivity.this::onCancelClick);
    saveView.setOnClickListener(CopyAddSelfOrderActivity.this::onSaveClick);
    // Choosing a fee detail in the form calls onFeeDetailSelected with its name and id.
    orderPresenter.setTemplatePresenter(CopyAddSelfOrderActivity.this::onFeeDetailSelected);
  }

  @Override
  protected void initWindow() {
    super.initWindow();
    StatusBarHelper.setStatusBarStyle(CopyAddSelfOrderActivity.this);
    // Resizes the window for the soft keyboard so the lower form fields stay reachable.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    backView = findViewById(R.id.back);
    titleBar = findViewById(R.id.title_bar);
    orderRecyclerView = findViewById(R.id.order_recyclerView);
    orderManager = AmountStore.getInstance();
    childLayout = findViewById(R.id.child_layout);
    // The helper is created here, before initData and initListener use it, and is bound to the
    // bottom layout, the AmountStore and the list.
    orderPresenter = new ReimburseFormHelper(this, CopyAddSelfOrderActivity.this);
    orderPresenter.bindBottomLayout(childLayout);
    orderPresenter.setCalculator(orderManager);
    orderPresenter.setModeValue(0);
    orderPresenter.bindRecyclerView(orderRecyclerView);
    rightBarText = findViewById(R.id.right_bar);
    rightBarText.setText("费用说明");
    rightBarText.setVisibility(View.VISIBLE);
    rightBarText.setOnClickListener(CopyAddSelfOrderActivity.this::onExplainClick);
    saveView = findViewById(R.id.mp_add_self_order_save_view);
    guideView = findViewById(R.id.guild_view);
    statusView = findViewById(R.id.status_view);
    // The positive button calls onClick, which finishes the screen; the negative button has no
    // listener and only closes the dialog.
    cancelDialog = new IOSDialog(CopyAddSelfOrderActivity.this);
    cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
    cancelDialog.setPositiveButtonResId(R.string.positive, CopyAddSelfOrderActivity.this);
    cancelDialog.setNegativeButtonResId(R.string.cancel, null);
  }

  /**
   * 请求成功回调
   */
  @Override
  public void onSuccess2(Object data, int tag) {
    // Every tag dismisses the loading dialog first, including the tags that return early.
    LoadingDialogHelper.dismissAfter(0);
    switch (tag) {
      case 1:
        // For tag 1 the data must be an ApplyDetailBean; a null DataBean shows the empty state and
        // stops here.
        applyDetail = ((ApplyDetailBean) data).getData();
        if (applyDetail == null) {
          statusView.showEmpty();
          return;
        }
        statusView.showContent();
        List<ApplyDetailBean.DataBean.DtComponentListBean> componentList = applyDetail.getDtComponentList();
        // Only a new order takes its title from the fee detail name, and only when that name is
        // not empty.
        if (orderId == null) {
          if (!TextUtils.isEmpty(applyDetail.getFeeDetailName())) {
            title = applyDetail.getFeeDetailName();
          }
          titleBar.setText(title);
        }
        int feeType = applyDetail.getFeeType();
        guideView.setFeeType(feeType);
        // Example: for user id "u1" and fee type 3 the flag key is "user_readu13"; the guide is
        // shown only when the first component id is 10026 or 10029 and that flag is false.
        if ((componentList.get(0).getComponentId() == 10026
            || componentList.get(0).getComponentId() == 10029)
            && !new SPUtils(CopyAddSelfOrderActivity.this).getBoolean(
            "user_read" + UserManager.getInstance(this).getUserId2() + feeType, false)) {
          // A delay of 0 still queues the message, so the guide appears only after this callback,
          // including onRequestResult, has finished.
          guideHandler.sendMessageDelayed(Message.obtain(), 0);
        }
        break;
      case 2:
        //保存后返回
        if (orderType == -1) {
          // Round-trips the first saved result through JSON to turn it into a CostListBean
          // ResultBean for the caller.
          CostListBean.DataBean.ResultBean bean = JsonUtils.fromJson3(JsonUtils.toJson3(((SelfSaveBean) data).getData()
              .getResult().get(0)), CostListBean.DataBean.ResultBean.class);
          returnResult(bean);
          return;
        }
        // Otherwise closes the screens in ActivityStack and finishes with RESULT_OK and the
        // incoming intent.
        ActivityStack.getInstance().finishAll();
        setResult(RESULT_OK, getIntent());
        finish();
        break;
      case 4:
        if (orderId == null) {
          titleBar.setText(title);
        }
        statusView.showContent();
        // A missing ocrId or relationId becomes "". On a JSON error applyDetail keeps its old
        // value, and onRequestResult below still runs.
        try {
          // For tag 4 the data must be a JSON string whose "data" object holds "dtContentDetail".
          JSONObject obj = new JSONObject((String) data).getJSONObject("data");
          JSONObject dtContentObj = obj.getJSONObject("dtContentDetail");
          String dtValues = dtContentObj.getString("dtContent");
          templateType = dtContentObj.getInt("templateId");
          if (obj.has("ocrId")) {
            ocrId = obj.getString("ocrId");
          } else {
            ocrId = "";
          }
          orderPresenter.setPicUrl(ocrId);
          String relationId = "";
          if (dtContentObj.has("relationId")) {
            relationId = dtContentObj.getString("relationId");
          }
          orderPresenter.setLabelText(relationId);
          applyDetail = JsonUtils.fromJson3(dtValues, ApplyDetailBean.DataBean.class);
        } catch (JSONException e) {
          LogUtils2.logStackTrace(e);
        }
        break;
      case 5:
        InvoiceRecognitionBean bean = (InvoiceRecognitionBean) data;
        invoiceResult = bean.getResult();
        if (invoiceResult == null) {
          return;
        }
        // On OCR failure the uploaded url and fileId are kept, but with an empty invoice list.
        // Returning here skips onRequestResult and clearOrderId.
        if (invoiceResult.isOcrFail() || invoiceResult.getList() == null) {
          ToastUtils2.show(bean.getMsg());
          ocrId = "";
          orderPresenter.setPicUrl(ocrId);
          orderPresenter.applyInvoiceRecognition(new ArrayList<>(), invoiceResult.getUrl(), invoiceResult.getFileId());
          return;
        } else {
          ocrId = invoiceResult.getOcrId();
          orderPresenter.setPicUrl(ocrId);
          // Opens the OCR detail screen with request code 5904; onActivityResult handles what it
          // returns.
          ActivityJump.openOcrDetail(CopyAddSelfOrderActivity.this, JsonUtils.toJson3(invoiceResult), "",
              1, ocrId, 5904);
        }
        break;
    }
    // Reached only through break. The early returns above skip the title update, onRequestResult
    // and clearOrderId.
    orderPresenter.setOrderId(title);
    orderPresenter.onRequestResult(data, tag);
    clearOrderId();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Null data ignores every request code, including a 5904 result with code 2.
    if (data == null) {
      return;
    }

    if (requestCode == 5896) {
      //识别本地图片
      List<String> pathList = data.getStringArrayListExtra("list");
      // Only the first path of the list is sent for recognition.
      if (pathList != null && orderPresenter.toMediaPaths(pathList) != null) {
        LoadingDialogHelper.show(CopyAddSelfOrderActivity.this);
        presenter.recognizeSingleImage(pathList.get(0), orderId, String.valueOf(templateType));
      }
    } else if (requestCode == 188) {
      LoadingDialogHelper.showWithMessage(this, getResources().getString(R.string.dt_pic_recognition));
      List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
      LocalMedia localMedia = list.get(0);
      String cropFilePath = localMedia.getCompressPath();
      if (cropFilePath == null) {
        cropFilePath = localMedia.getPath();
      }
      DebugLogUtils.log(cropFilePath);
      cropFilePath = localMedia.getCompressPath() == null ? localMedia.getPath() : localMedia.getCompressPath();

      presenter.recognizeSingleImage(cropFilePath, orderId, String.valueOf(templateType));
    }

    // Result code 2 from the OCR detail screen clears the recognized invoice id.
    if (requestCode == 5904 && resultCode == 2) {
      ocrId = "";
      orderPresenter.setPicUrl(ocrId);
    }

    // Every non-null result, whatever its request code, is also forwarded to the helper with the
    // invoice result held here.
    orderPresenter.onInvoiceRecognized(requestCode, data.getStringExtra("data"), data.getStringExtra("type"),
        resultCode, invoiceResult, data.getStringExtra("fee_type"));
  }

  @Override
  public void onBackPressed() {
    // Same rule as the back button in the title bar: an unchanged form closes at once, an edited
    // one asks first.
    if (orderPresenter.isFormUnchanged()) {
      finish();
    } else {
      cancelDialog.show();
    }
  }

  /**
   * EventBus delivers Message events on the main thread, and the helper interprets them.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void selfDataChange(Message event) {
    orderPresenter.handleMessage(event);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(DialogInterface dialog, int which) {
    // Only the positive button is wired to this listener, so confirming discards the edits.
    finish();
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }

  @Override
  protected void onDestroy() {
    // Pairs with the ActivityStack push in initData. It also clears the AmountStore that initView
    // passed to the presenter.
    super.onDestroy();
    ActivityStack.getInstance().remove(this);
    orderManager.clear();
  }

  private void returnResult(CostListBean.DataBean.ResultBean bean) {
    Intent intent = new Intent();
    // The saved entry travels back as JSON under "data" with RESULT_OK.
    intent.putExtra("data", JsonUtils.toJson3(bean));
    setResult(RESULT_OK, intent);
    finish();
  }

  private void clearOrderId() {
    // Sets "" rather than null, so loadApplyDetail and the title checks treat the order as
    // existing afterwards.
    orderId = "";
    orderPresenter.clearCache();
  }

  /**
   * 异常重试点击
   */
  @SensorsDataInstrumented
  private void onRetryClick(View v) {
    loadApplyDetail();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 加载原期数据
   */
  private void loadApplyDetail() {
    if (orderId == null) {
      presenter.loadCostTemplate(templateType);
    } else {
      presenter.loadCostDetail(orderId, "", true);
    }
  }

  /**
   * 加载状态通知，隐藏加载框
   */
  @Override
  public void onFailure2(int status) {
    LoadingDialogHelper.dismiss();
    // Only statuses 4 and 1 change the page: offline shows a retry that reloads, otherwise the
    // empty state; other statuses only dismiss the loading dialog.
    if (status == 4 || status == 1) {
      if (!LoginStateStore.instance.isNetworkConnected()) {
        statusView.showOffline(CopyAddSelfOrderActivity.this::onRetryClick);
      } else {
        statusView.showEmpty();
      }
    }
  }

  /**
   * 打开费用说明页面
   */
  private void openPayDocuments() {
    if (applyDetail == null) {
      return;
    }
    // An empty fee type description gives the default title; otherwise the description fills the
    // dynamic title, and the fee type is appended to the help page url.
    ActivityJump.openWebPage(this, TextUtils.isEmpty(applyDetail.getFeeTypeDesc())
            ? getString(R.string.label_taxation_title)
            : String.format(getString(R.string.label_taxation_dunamic_title), applyDetail.getFeeTypeDesc()),
        ServerConfig.WEB_BASE_URL + "helpNoteBook/payDocuments?type=" + applyDetail.getFeeType());
  }

  @SensorsDataInstrumented
  private void onCancelClick(View v) {
    if (orderPresenter.isFormUnchanged()) {
      finish();
    } else {
      cancelDialog.show();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onSaveClick(View v) {
    // Clears focus first, so no field is still being edited when the form is read.
    orderRecyclerView.clearFocus();
    // The helper builds the request body from the form, the order id, the template type and the
    // current picture url.
    String json = orderPresenter.submitOrder(orderId, templateType,
        orderPresenter.getPicUrl());
    // An empty JSON means nothing is sent and no loading dialog is shown. Tag 2 is handled in
    // onSuccess2.
    if (!TextUtils.isEmpty(json)) {
      LoadingDialogHelper.show(this);
      presenter.saveCostInfo(json, 2);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  private void onFeeDetailSelected(Object name, Object id) {
    // name must be a String and id an Integer, or the casts throw. The title is set before the
    // load so onSuccess2 can pass it to the presenter.
    title = (String) name;
    LoadingDialogHelper.show(CopyAddSelfOrderActivity.this);
    presenter.updateFeeDetail(orderId, (Integer) id);
  }

  @SensorsDataInstrumented
  private void onExplainClick(View v) {
    openPayDocuments();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
