/*
 * Lets the user fill in and save one self-entered reimbursement order, built either from a
 * template or from an existing order named by the intent's id. initView creates the
 * ReimburseFormHelper that holds the form, so it must run before initListener and initData use
 * orderHelper. initData starts loading through CostInfoModel, whose replies arrive in onSuccess2
 * or onFailure2 keyed by request code, and most replies are also forwarded to orderHelper. Picked
 * pictures from onActivityResult go to recognition. Saving either hands the saved item back to the
 * caller or posts an order change, and then closes.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.quanotec.net.basemoudel.view.StatusView;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.bean.SelfSaveBean;
import com.daltaza.fkb.saas.android.view.SelfOrderGuideView;
import com.daltaza.fkb.saas.android.window.AddSelfPopupView;

import app.common.EventBusHelper;
import navigation.ActivityJump;

import app.config.ServerConfig;

import app.dialog.LoadingDialogHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import app.config2.AmountStore;
import app.config2.UserManager;

import app.order.CostInfoModel;
import app.order.ReimburseFormHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.login.state.LoginStateStore;

import tool.DebugLogUtils;
import toast.ToastUtils2;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

/**
 * 添加单据
 */
public class AddSelfOrderActivity extends BaseActivity implements ResultListener, DialogInterface.OnClickListener {


    private TextView titleView;
    private RecyclerView recyclerView;
    private View saveView;
    private SelfOrderGuideView guideView;
    private StatusView statusView;
    /**
     * Starts from the intent's type extra (default 2) and is replaced by templateId when a code 4
     * reply is parsed; save and recognition send the current value.
     */
    private int templateType;
    /**
     * Null for a new order; that choice selects getTemplate over getDetail, and only a new order
     * has its title overwritten by replies.
     */
    private String applyId;
    //通过关联改变的标题
    private String orderTitle;
    private IOSDialog exitDialog;
    private CostInfoModel presenter;
    private ReimburseFormHelper orderHelper;
    private AmountStore appConfig;
    private View backView;
    private ApplyDetailBean.DataBean applyDetail;
    private InvoiceRecognitionBean.ResultBean invoiceResult;
    /**
     * A copy of the starting templateType that is never updated later; -1 means the saved item is
     * handed back to the caller instead of posting an order change.
     */
    private int orderType;
    //显示引导页
    private final Handler guideHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            guideView.setVisibility(View.VISIBLE);
            return false;
        }
    });
    /**
     * Set to an empty string when recognition fails, when the 5904 screen returns code 2, or when
     * a reply lacks ocrId; every change is passed on through setPicUrl.
     */
    private String ocrId;

    @Override
    public void initListener() {
        // orderHelper must already exist here because initView creates it; relation changes from
        // the helper come back through onRelationSelected.
        backView.setOnClickListener(v -> onBackClick(v));
        saveView.setOnClickListener(v -> onSaveClick(v));
        orderHelper.setTemplatePresenter((o, o2) -> onRelationSelected(o, o2));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBarStyle(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onSuccess2(Object o, int requestCode) {
        // Every reply closes the loading dialog first, whatever request code it carries.
        LoadingDialogHelper.dismissWithDelay(0L);
        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeans;
        switch (requestCode) {
            case 1:
                ApplyDetailBean applyDetail = (ApplyDetailBean) o;
                this.applyDetail = applyDetail.getData();
                // A reply without data shows the error state and returns before orderHelper sees
                // it.
                if (this.applyDetail == null) {
                    statusView.showError(v -> onRefreshClick(v));
                    return;
                }
                statusView.showContent();
                dtComponentListBeans = this.applyDetail.getDtComponentList();
                // Only a new order takes its title from the reply: a non-empty feeDetailName
                // replaces the intent title, otherwise the intent title stays.
                if (applyId == null) {
                    if (!TextUtils.isEmpty(this.applyDetail.getFeeDetailName())) {
                        orderTitle = this.applyDetail.getFeeDetailName();
                    }
                    titleView.setText(orderTitle);
                }
                setupRightBar(0);
                int feeType = this.applyDetail.getFeeType();
                guideView.setFeeType(feeType);
                // get(0) assumes the component list is non-empty. The guide is considered only for
                // these two first-component ids. The preference key joins the user's mobile and
                // the fee type, so fee type 3 gives "user_read" + mobile + "3" and the flag is
                // read per user and fee type.
                if ((dtComponentListBeans.get(0).getComponentId() == 10026||dtComponentListBeans.get(0).getComponentId() == 10029)) {
                    // 用户未读过时显示引导页
                    SPUtils SPUtils = new SPUtils(this);
                    String key = "user_read" + UserManager.getInstance(this).getMobile2() + feeType;
                    boolean userRead = SPUtils.getBoolean(key, false);
                    if (!userRead){
                        guideHandler.sendMessageDelayed(Message.obtain(), 0L);
                    }
                }
                break;
            case 2:
                SelfSaveBean selfSaveBean = (SelfSaveBean) o;
                if (null == selfSaveBean) {
                    return;
                }
                // A "10001" code shows an invoice format error and keeps the screen open without
                // forwarding the reply.
                if ("10001".equals(selfSaveBean.getCode())) {
                    orderHelper.showInvoiceFormatError(selfSaveBean.getMsg());
                    return;
                } else if (orderType == -1) {
                    returnResult(JsonUtils.fromJson3(JsonUtils.toJson3(selfSaveBean.getData().getResult().get(0)), CostListBean.DataBean.ResultBean.class));
                    return;
                } else {
                    // Otherwise an order change is posted and the screen finishes; the reply still
                    // falls through to orderHelper below.
                    EventBusHelper.postOrderChanged();
                    finish();
                }
                break;
            case 4:
                // For a new order, shows the title set by onRelationSelected before the reply
                // arrived.
                if (applyId == null) {
                    titleView.setText(orderTitle);
                }

                statusView.showContent();
                try {
                    // Expects o to be a JSON string with data.dtContentDetail holding dtContent,
                    // templateId and an optional relationId, plus an optional data.ocrId; missing
                    // optional keys become empty strings.
                    JSONObject jsonObject = new JSONObject((String) o);
                    JSONObject dtContentDetail = jsonObject.getJSONObject("data");
                    JSONObject jsonObject4 = dtContentDetail.getJSONObject("dtContentDetail");
                    String dtContent = jsonObject4.getString("dtContent");
                    templateType = jsonObject4.getInt("templateId");
                    if (dtContentDetail.has("ocrId")) {
                        ocrId = dtContentDetail.getString("ocrId");
                    } else {
                        ocrId = "";
                    }
                    orderHelper.setPicUrl(ocrId);
                    String id = "";
                    if (jsonObject4.has("relationId")) {
                        id = jsonObject4.getString("relationId");
                    }
                    orderHelper.setLabelText(id);
                    // dtContent is itself JSON and becomes the new applyDetail; its canCopy value
                    // chooses the right-bar form.
                    this.applyDetail = JsonUtils.fromJson3(dtContent, ApplyDetailBean.DataBean.class);
                    setupRightBar(this.applyDetail.getCanCopy());
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
                break;
            case 5:
                invoiceResult = ((InvoiceRecognitionBean) o).getResult();
                if (invoiceResult == null) {
                    return;
                }
                // When recognition fails or returns no list, the image is still kept: ocrId is
                // cleared and the helper receives an empty item list with the uploaded url and
                // file id.
                if (invoiceResult.isOcrFail() || invoiceResult.getList() == null) {
                    ToastUtils2.show(((InvoiceRecognitionBean) o).getMsg());
                    //识别失败调用保存接口，保存图片
                    ocrId = "";
                    orderHelper.setPicUrl(ocrId);
                    orderHelper.applyInvoiceRecognition(new ArrayList<>(), invoiceResult.getUrl(), invoiceResult.getFileId());
                    return;
                } else {
                    ocrId = invoiceResult.getOcrId();
                    orderHelper.setPicUrl(ocrId);
                    // On success, the recognized result (the screen's "select_code") opens the
                    // recognition screen with request code 5904, and its result returns through
                    // onActivityResult.
                    ActivityJump.openOcrDetail(this, "", JsonUtils.toJson3(invoiceResult), 1, ocrId, 5904);
                }
                break;
        }
        // Reached by replies that did not return early, including codes with no case above; the
        // helper receives the current title first, then the raw reply.
        orderHelper.setOrderId(orderTitle);
        orderHelper.onRequestResult(o, requestCode);
    }

    private void setupRightBar(int state) {
        // An IsFromNamRui extra equal to 1 overrides state and always shows the text fee-note
        // button.
        if (getIntent().getIntExtra("IsFromNamRui", 0) == 1) {
            TextView rightBar = findViewById(R.id.right_bar);
            rightBar.setText("费用说明");
            rightBar.setVisibility(View.VISIBLE);
            rightBar.setOnClickListener(v -> onFeeNoteClick(v));
            return;
        }
        // State 1 shows an icon with a popup, where position 0 goes to handleBack and any other
        // position opens the fee note; any other state shows the text button.
        boolean flag = state == 1;
        if (flag) {
            ImageView rightIcon = findViewById(R.id.right_bar_image);
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.add_self_set_cion);
            // A new popup is created on every call, and the icon's listener is replaced so that it
            // uses this one.
            AddSelfPopupView popupView = new AddSelfPopupView(this);
            popupView.setAddSelfPopupViewListener(position -> onPopupItemSelected(position));
            rightIcon.setOnClickListener(v -> onPopupClick(popupView, rightIcon, v));
        } else {
            TextView rightBar = findViewById(R.id.right_bar);
            rightBar.setText("费用说明");
            rightBar.setVisibility(View.VISIBLE);
            rightBar.setOnClickListener(v -> onFeeNoteRightClick(v));
        }
    }

    @Override
    public void initData() {
        EventBusHelper.register(this);
        orderTitle = getIntent().getStringExtra("title");
        titleView.setText(orderTitle);
        applyId = getIntent().getStringExtra("id");
        // orderType is copied from this starting value below, so later template changes leave
        // orderType unchanged.
        templateType = getIntent().getIntExtra("type", 2);
        boolean id_home_page = getIntent().getBooleanExtra("isHomePage", false);
        String order = getIntent().getStringExtra("apply_order");
        orderHelper.setHomePageInfo(id_home_page, order);
        presenter = new CostInfoModel(this, this);
        orderType = templateType;
        orderHelper.setAdapterStyle(orderType);
        // Loading stays up until a reply or a failure for the first request closes it.
        LoadingDialogHelper.showLoading(this);

        requestDetail();
        orderHelper.loadSelectionData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.order_recyclerView);
        ConstraintLayout controlContainer = findViewById(R.id.child_layout);
        appConfig = AmountStore.getInstance();
        // The helper receives the container, the shared AmountStore, page mode 0 and the list
        // before any data loads.
        orderHelper = new ReimburseFormHelper(this, this);
        orderHelper.bindBottomLayout(controlContainer);
        orderHelper.setCalculator(appConfig);
        orderHelper.setModeValue(0);
        orderHelper.bindRecyclerView(recyclerView);

        saveView = findViewById(R.id.mp_add_self_order_save_view);
        guideView = findViewById(R.id.guild_view);
        statusView = findViewById(R.id.status_view);
        // The positive button finishes the screen through onClick; the negative button only closes
        // the dialog.
        exitDialog = createExitDialog("编辑还未保存，是否退出", this);
    }

    @Override
    public void onFailure2(int requestCode) {
        // Loading closes for every failure, but only codes 1 and 4 change the status view; with no
        // network, a retry button reruns requestDetail.
        LoadingDialogHelper.dismiss();
        if (requestCode == 4
                || requestCode == 1) {
            if (!LoginStateStore.instance.isNetworkConnected()) {
                statusView.showOffline(v -> onRefreshClick(v));
            } else {
                statusView.showError(v -> onRefreshClick(v));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below, including the final hand-off to orderHelper, needs a non-null data
        // intent.
        if (data == null) {
            return;
        }
        // resultCode -1 equals RESULT_OK. The data goes back to the caller unless orderType is -1,
        // and the method keeps running after finish.
        if (requestCode == 100 && resultCode == -1) {
            if (orderType != -1) {
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            LoadingDialogHelper.showLoadingWithText(this, getResources().getString(R.string.dt_pic_recognition));
            // Only the first picked item is used, and its compressed path is preferred when
            // present.
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String path = localMedia.getCompressPath() != null ? localMedia.getCompressPath() : localMedia.getPath();
            DebugLogUtils.log(path);
            String image = localMedia.getCompressPath() == null ? localMedia.getPath() : localMedia.getCompressPath();
            presenter.recognizeSingleImage(image, applyId, String.valueOf(templateType));
        } else if (requestCode == 5896) {
            List<String> selectList = data.getStringArrayListExtra("list");
            // The first path is sent for recognition only when toMediaPaths returns non-null.
            if (selectList != null && orderHelper.toMediaPaths(selectList) != null) {
                LoadingDialogHelper.showLoading(this);
                presenter.recognizeSingleImage(selectList.get(0), applyId, String.valueOf(templateType));
            }
        }
        // Result code 2 from the 5904 screen clears the stored ocrId.
        if (requestCode == 5904 && resultCode == 2) {
            ocrId = "";
            orderHelper.setPicUrl(ocrId);
        }
        // Every result with data ends here, so the helper also sees the codes handled above, along
        // with the last invoiceResult.
        orderHelper.onInvoiceRecognized(requestCode, data.getStringExtra("data"),
                data.getStringExtra("type"), resultCode, invoiceResult, data.getStringExtra("fee_type"));
    }

    @Override
    public void onBackPressed() {
        // Leaving with unsaved edits asks first; confirming finishes the screen through onClick.
        if (orderHelper.isFormUnchanged()) {
            finish();
        } else {
            exitDialog.show();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // Used only by the exit dialog's positive button, so confirming always closes the screen.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; the AmountStore given to orderHelper in
        // initView is also cleared here.
        EventBusHelper.unregister(this);
        appConfig.clear();
    }

    private void returnResult(CostListBean.DataBean.ResultBean result) {
        Intent intent = new Intent();
        // The saved item goes back as JSON under the data extra, with RESULT_OK.
        intent.putExtra("data", JsonUtils.toJson3(result));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //监听关联模板变化
    private void onRelationSelected(Object o, Object o2) {
        // o must be a String and o2 an Integer; orderTitle is set now and shown by the code 4
        // branch of onSuccess2 for a new order.
        orderTitle = (String) o;
        LoadingDialogHelper.showLoading(this);
        presenter.updateFeeDetail(applyId, (Integer) o2);
    }

    private void requestDetail() {
        // A new order loads the template for templateType, and an existing one loads its detail by
        // id; the retry button also calls this.
        if (applyId == null) {
            presenter.loadCostTemplate(templateType);
        } else {
            presenter.loadCostDetail(applyId, "", false);
        }
    }

    private IOSDialog createExitDialog(String msg, DialogInterface.OnClickListener listener) {
        IOSDialog dialog = new IOSDialog(this);
        dialog.setMessageCentered(msg);
        dialog.setPositiveButtonResId(R.string.positive, listener);
        dialog.setNegativeButtonResId(R.string.cancel, null);
        return dialog;
    }

    private void openFeeNote() {
        // Does nothing until a reply has set applyDetail.
        if (applyDetail == null) {
            return;
        }
        // An empty feeTypeDesc uses the fixed title, otherwise the description is formatted into
        // the dynamic one; the page path ends with the fee type, for example type=3.
        String feeNoteTitle = TextUtils.isEmpty(applyDetail.getFeeTypeDesc()) ? getString(R.string.label_taxation_title) : String.format(getString(R.string.label_taxation_dunamic_title), applyDetail.getFeeTypeDesc());
        String url = ServerConfig.BASE_URL + "helpNoteBook/payDocuments?type=" + applyDetail.getFeeType();
        ActivityJump.openWebPage(this, feeNoteTitle, url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfDataChange(Message event) {
        // Runs on the main thread for each posted Message and hands it to orderHelper.
        orderHelper.handleMessage(event);
    }

    private void onPopupItemSelected(int position) {
        if (position == 0) {
            handleBack();
        } else {
            openFeeNote();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        if (orderHelper.isFormUnchanged()) {
            finish();
        } else {
            exitDialog.show();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Focus leaves the list before submitOrder reads it. An empty JSON sends nothing and
        // shows no loading, and request code 2 is handled in onSuccess2.
        recyclerView.clearFocus();
        String json = orderHelper.submitOrder(applyId, templateType, orderHelper.getPicUrl());
        if (!TextUtils.isEmpty(json)) {
            LoadingDialogHelper.showLoading(this);
            presenter.saveCostInfo(json, 2);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @SensorsDataInstrumented
    private void onFeeNoteClick(View v) {
        openFeeNote();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPopupClick(AddSelfPopupView popupView, ImageView rightIcon, View v) {
        popupView.showPopup(this, rightIcon);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleBack() {
        // With saved edits, this goes straight to the copy-order screen. Otherwise it asks first,
        // and confirming opens that screen without finishing this one.
        if (orderHelper.isFormUnchanged()) {

            ActivityJump.openCopyAddSelfOrder(this);
        } else {
            createExitDialog("编辑还未保存，是否继续？", (dialog, which) -> onExitConfirm(dialog, which)
            ).show();
        }
    }

    @SensorsDataInstrumented
    private void onFeeNoteRightClick(View v) {
        openFeeNote();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onExitConfirm(DialogInterface dialog, int which) {
        ActivityJump.openCopyAddSelfOrder(this);

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        requestDetail();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_self_order;
    }
}
