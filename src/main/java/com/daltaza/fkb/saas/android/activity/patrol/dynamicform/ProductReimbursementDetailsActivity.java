/*
 * Shows one reimbursement order read-only and drives its follow-up actions: recall, edit, approval
 * actions and changing the payee bank card. initView builds the request object with this screen as
 * its DataCallback, then loadDetail requests the order. Every response comes back through onData,
 * which checks the response class (or type 100) and then binds the detail, shows the card-change
 * popup or closes with RESULT_OK. bindReimbData registers the order's templates under this
 * activity's hashCode, appends system-check and approval entries, and hands the list to the
 * adapter. The loading dialog shown before a request is closed by onData or onError3.
 */
package com.daltaza.fkb.saas.android.activity.patrol.dynamicform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import app.attendance.ClockInRequests2;

import app.loading.LoadingDialogHelper;

import app.navigation.BankInfoLoader;

import app.template.DefaultTemplateStore;
import app.template.TemplateManager;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CallBackBean;
import com.daltaza.fkb.saas.android.bean.ChangeCardListBean;
import com.daltaza.fkb.saas.android.bean.ChangeCardListData;
import com.daltaza.fkb.saas.android.bean.ChangeCardParam;
import com.daltaza.fkb.saas.android.bean.CreateReimbBean;
import com.daltaza.fkb.saas.android.bean.CreateReimbData;
import com.daltaza.fkb.saas.android.bean.DtClockInReimBankInfo;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.PopUpData;
import com.daltaza.fkb.saas.android.bean.Template;
import com.daltaza.fkb.saas.android.view.RecyclerTapInterceptor;
import com.daltaza.fkb.saas.android.view.UpDataConfirmView;

import subsidy.ApprovalReaderControl;

import toast.ToastUtils2;

import java.util.List;

public class ProductReimbursementDetailsActivity extends BaseActivity implements DataCallback {
  RecyclerView recyclerView;
  /**
   * Order number read from the launching intent in loadDetail; it is reused by recall, card
   * change, re-pay confirmation and the edit page.
   */
  private String reimOrderNo;
  private TemplateManager templateManager;
  private ClockInRequests2 presenter;
  //  显示数据的加载器
  private ProductReimbursementDeatilsAdapter adapter;
  /**
   * Shared container for the recall and edit buttons; shown when the detail allows either action,
   * and forced hidden again on approval pages.
   */
  private View withdrawLayout;
  /**
   * Recall click target, wired in initListener.
   */
  private View withdrawView;
  private Button editButton;

  @Override
  public int getLayoutId() {
    return R.layout.activity_product_reimbursement_details;
  }

  /**
   * A financial row is only made visible when its text is non-empty, and nothing here hides a row
   * again. The re-pay button starts the card-change flow through submitChangeCard.
   */
  private void showFinancialStatus(CreateReimbData data) {
      if (null == data) {
          return;
      }

      String financialStatusDesc = data.getFinancialStatusDesc();
      String financialStatusMsg = data.getFinancialStatusMsg();
      boolean showChangeBankCardButton = data.isShowChangeBankCardButton();
      // 财务状态
      if (!TextUtils.isEmpty(financialStatusDesc)) {
          findViewById(R.id.llFinancialStatusDesc).setVisibility(View.VISIBLE);
          TextView tvFinancialStatusDesc = findViewById(R.id.tvFinancialStatusDesc);
          tvFinancialStatusDesc.setText(financialStatusDesc);
      }

      // 财务原因
      if (!TextUtils.isEmpty(financialStatusMsg)) {
          findViewById(R.id.llFinancialStatusMsg).setVisibility(View.VISIBLE);
          TextView tvFinancialStatusMsg = findViewById(R.id.tvFinancialStatusMsg);
          tvFinancialStatusMsg.setText(financialStatusMsg);
      }

      // 重新打款
      if (showChangeBankCardButton) {
          Button btRePay = findViewById(R.id.btRePay);
          btRePay.setVisibility(View.VISIBLE);
          btRePay.setOnClickListener(v -> {
              // 更换银行卡
              submitChangeCard();
          });
      }
  }

  private void initTitleBar() {
    TextView mTitle = findViewById(R.id.title_bar);
    findViewById(R.id.back).setOnClickListener(v -> {
      finish();
    });
    mTitle.setText("生产性报销单");
  }

  private void initRecyclerView() {
    recyclerView = findViewById(R.id.rvRecyclerView);
    LinearLayoutManager dynamicScrollGridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(dynamicScrollGridLayoutManager);
    adapter = new ProductReimbursementDeatilsAdapter(this);
    recyclerView.setAdapter(adapter);
  }

  private void loadDetail() {
    reimOrderNo = getIntent().getStringExtra("reimOrderNo");

    // 审批详情
    if (11 == getIntent().getIntExtra("pageType", 0)) {
      presenter.getReimb(1, reimOrderNo, getIntent().getStringExtra("id"));
    } else {
      presenter.getReimb(1, reimOrderNo, null);
    }
  }

  /**
   * 更换银行卡
   */
  private void submitChangeCard() {
      // An empty or missing bank list ends the flow silently: no loading dialog is shown and no
      // request is sent.
      List<DtClockInReimBankInfo> bankInfos = BankInfoLoader.create().loadBankInfos(this);
      if (bankInfos != null && bankInfos.size() > 0) {
          LoadingDialogHelper.show(this);

          ChangeCardParam changeCardParam = new ChangeCardParam();
          changeCardParam.setReimOrderNo(reimOrderNo);
          changeCardParam.setDtClockInReimBankInfos(bankInfos);

          // The reply reaches onData as a ChangeCardListBean, which opens the confirmation popup.
          presenter.getChangeCardList(changeCardParam, 0);
      }
  }

  /**
   * 构造明细列表 arguments
   *
   * @param data 详情接口返回的
   */
  private Bundle buildArguments(CreateReimbData data) {
      // Writes into the adapter's existing arguments bundle rather than a new one, so earlier keys
      // survive; this requires getArguments to return non-null. ReimbursePayeeViewHolder reads
      // swipeEnable and isShowEdit to turn off row deletion and keep row clicks out of edit mode.
      Bundle arguments = adapter.getArguments();
      arguments.putString("order_no", data.getReimOrderNo());
      arguments.putBoolean("show_history", data.isShowHistory());
      arguments.putBoolean("swipeEnable", false); // 查看不能删除
      arguments.putBoolean("isShowEdit", false);
      return arguments;
  }

  /**
   * 打开编辑页面
   */
  private void openEditPage() {
      Intent intent = new Intent(this, ProductReimbursementActivity.class);
      intent.putExtra("reimOrderNo", reimOrderNo);
      // The editor is started for the same order, and this screen finishes right after, so the
      // detail is not left behind it.
      startActivityForResult(intent, 5912);
      finish();
  }

  /**
   * 合并到模版
   */
  private void appendSystemForms(CreateReimbData data) {
      // These are the live lists from the response, so the adds below change the data in place.
      // bindReimbData later gives the same templateData to the adapter, so the appended entries
      // come after the server's templates.
      List<FromBody> formData = data.getFormData();
      List<Template> templateData = data.getTemplateData();

      // 期间审核
      if (data.getSystemCheckList() != null && data.getSystemCheckList().size() > 0) {
          FromBody systemCheckListFormBody = new FromBody();
          systemCheckListFormBody.setValue(JsonUtils.toJson3(data.getSystemCheckList()));
          // Component 104 carries the system-check list as JSON and is added to both the form data
          // and the template list.
          systemCheckListFormBody.setComponentId("104");
          formData.add(systemCheckListFormBody);

          // SystemCheckList - 期间判定
          Template template = new Template();
          template.setStyle(104);
          template.setComponentId(104);
          template.setFromBody(systemCheckListFormBody);
          templateData.add(template);
      }

      // 审批流
      if (data.getApprovalList() != null && data.getApprovalList().size() > 0) {
          // 流程信息
          data.getApprovalList().get(0).setFlowUserInfo(data.getFlowUserInfo());
          // Only the first approval node gets the flow user info and read info, before the whole
          // list is turned into JSON.
          ApprovalReaderControl.Companion.getInstance().fillReadInfo(data.getApprovalList().get(0), data);

          FromBody approvalListFormBody = new FromBody();
          approvalListFormBody.setValue(JsonUtils.toJson3(data.getApprovalList()));
          // Component 103 is appended to the template list only; formData does not receive it.
          approvalListFormBody.setComponentId("103");

          Template template = new Template();
          template.setStyle(103);
          template.setComponentId(103);
          template.setFromBody(approvalListFormBody);
          templateData.add(template);
      }
  }

  /**
   * 数据绑定
   */
  private void bindReimbData(CreateReimbData data) {
      if (null == data) {
          return;
      }

      //  模版数据加加载
      templateManager.initData(data.getTemplateData(), data.getFormData(), "" + this.hashCode(),
              100);

      // initData above keys this order's templates by this activity's hashCode.
      // ReimbursePayeeViewHolder uses the same key, built from its context's hashCode, to find
      // templates 100001 and 100005.
      appendSystemForms(data);

      // 只读
      if (data.getWhetherReadOnly() == 1) {
          // Only a whetherReadOnly of 1 adds the tap interceptor; any other value leaves rows
          // interactive.
          RecyclerTapInterceptor.create(this, recyclerView);
      }

      showFinancialStatus(data);

      //  数据加载
      Bundle bundle = buildArguments(data);
      adapter.setArguments(bundle);
      // The arguments are set before the list, so they are in place when rows bind.
      adapter.setList(data.getTemplateData());

      // 撤回
      if (data.isShowRecallButton()) {
          withdrawLayout.setVisibility(View.VISIBLE);
      }
      // 编辑
      if (data.isShowEditButton()) {
          // The edit flag also shows the shared container, so edit can appear without recall.
          withdrawLayout.setVisibility(View.VISIBLE);
          editButton.setVisibility(View.VISIBLE);
      }

      // 审批跳转
      if (11 == getIntent().getIntExtra("pageType", 0)) {
          // 隐藏撤回还有编辑按钮
          withdrawLayout.setVisibility(View.GONE);
          // An approval entry (pageType 11) overrides both flags above, and the approval action
          // bar is bound with the intent's bussId and id instead.
          editButton.setVisibility(View.GONE);

          ApprovalReaderControl.Companion.getInstance().bindActionBar(data.getReadButton(), ProductReimbursementDetailsActivity.this,
                  getIntent().getStringExtra("bussId"), getIntent().getStringExtra("id"), null);
      }
  }

  /**
   * 弹出提示
   */
  private void showPopUp(ChangeCardListData changeCardListData) {
      // A null payload or an empty popup list ends the card-change flow with no dialog and no
      // request.
      if (null == changeCardListData) {
          return;
      }

      List<PopUpData> popUpData = changeCardListData.getPopUpData();
      if (null == popUpData || popUpData.size() <= 0) {
          return;
      }
      UpDataConfirmView upDataConfirmView = new UpDataConfirmView(this, popUpData);
      upDataConfirmView.setUpDataConFirmListener(() -> {
          // 确定后 调用接口 更改银行卡
          confirmChangeCard(changeCardListData);
      });
      upDataConfirmView.showPopup();
  }

  /**
   * 确认修改银行卡
   */
  private void confirmChangeCard(ChangeCardListData changeCardListData) {
      LoadingDialogHelper.show(this);
      // 100 is the type tag that onData checks for the re-pay success branch.
      int type = 100;
      presenter.changeBankCard(reimOrderNo, changeCardListData.getUid(), type);
  }

  @Override
  protected void initStatusBar() {
    super.initStatusBar();
    StatusBarHelper.setStatusBar(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
      editButton = findViewById(R.id.btEdit);
      editButton.setOnClickListener(v -> {
          openEditPage();
      });
      withdrawLayout = findViewById(R.id.withdraw_layout);
      withdrawView = findViewById(R.id.mp_apply_detail_withdraw_view);

    // Created before loadDetail, which needs it; its responses return to this activity's onData
    // and onError3.
    presenter = new ClockInRequests2(this);
    DefaultTemplateStore templateStore = new DefaultTemplateStore();
    //  模版管理器
    templateManager = TemplateManager.getInstance();
    //  设置代理
    templateManager.setDelegate(templateStore);

    initTitleBar();
    initRecyclerView();
    loadDetail();
  }

  @Override
  public void initListener() {
      // The loading dialog is dismissed by whichever of onData or onError3 arrives next.
      withdrawView.setOnClickListener(v -> {
          LoadingDialogHelper.show(this);
          presenter.recallReimb(1, reimOrderNo);
      });
  }

  @Override
  public void initData() {

  }

  @Override
  public void onData(Object data, int type) {
    // Dismissed before the dispatch, so every response closes the loading dialog, even when no
    // branch matches.
    LoadingDialogHelper.dismiss();
    if (data instanceof CreateReimbBean) {
      bindReimbData(((CreateReimbBean) data).getData());
    } else if (data instanceof CallBackBean) {
      // A CallBackBean response counts as a finished action: its message is toasted and the screen
      // closes with RESULT_OK.
      ToastUtils2.showShort(((CallBackBean) data).getData().getMsgX());
        setResult(RESULT_OK, new Intent());
        finish();
    } else if (data instanceof ChangeCardListBean) {
        showPopUp(((ChangeCardListBean) data).getData());
    } else if (type == 100) {
        // 重新打款成功
        ToastUtils2.showShort(((BaseBean) data).getMsg());
        // This branch is reached only after every instanceof check has failed and the type is 100.
        // The payload is cast to BaseBean for its message, and then the screen closes like the
        // recall branch.
        setResult(RESULT_OK, new Intent());
        finish();
    }
  }

  @Override
  public void onError3(int action) {
    // An error only closes the loading dialog; the screen stays as it was.
    LoadingDialogHelper.dismiss();
  }
}
