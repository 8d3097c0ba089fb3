/*
 * Runs a screen that creates a new reimbursement bill or edits an existing one. On entry it resets
 * the shared ReimburseSession and the DataHelper data center. It then takes the form template
 * either from the session (when the intent flag isCollect is set) or from the server, and shows it
 * through the adapter. Template data is stored in DataHelper under this activity's hashCode as a
 * string, and changes reach other fields by pushing numeric data codes with ModifyData. Results
 * from child screens arrive in onActivityResult, and server answers arrive in onSuccess and
 * onFailure, both keyed by an integer code. Every picture upload uses its own upload id as that
 * code.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.FileNameGenerator;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.MessageSender;
import app.reimbursement.navigation.PicUpManagerProxy;
import app.reimbursement.navigation.PicUpStoreAlt;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import callback.ActivityInitializer;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.RTSCreateReimbursementAdapter;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.FromDataCache;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.daltaza.fkb.saas.android.bean.FeeListBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.RTSCreateBean;
import com.jalbevia.trip.reimbursement.bean.RTSPicBean;
import com.jalbevia.trip.reimbursement.bean.RTSSubmitBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.FileRenameMode;
import com.jalbevia.trip.reimbursement.remote.ReimburSementListModel;
import com.jalbevia.trip.reimbursement.remote.RtsSubmitRemote;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.FileUtil;
import toast.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

import listener.ResultListener;

/**
 * The activity is its own click handler, dialog result listener and adapter notification listener.
 * The two remote objects built in loadData take it as their callback, so their answers come back
 * to onSuccess and onFailure.
 */
public class CreateRTSActivity extends BaseActivity implements ActivityInitializer, View.OnClickListener, BaseDialogFragment.ResultListener, BaseAdapter.NotifyDataCodeListener {

    @Override
    public int getLayoutId() {
        // The layout must supply every view looked up here: recyclerView, status_view, ll_bottom,
        // title_bar, back, save_bt and commit_bt.
        return R.layout.activity_create_rts;
    }

    private ReimburSementListModel reimbursementModel;
    /**
     * 新建报销单
     */
    private RtsSubmitRemote presenter;
    /**
     * Starts as the intent's "jump_name" on a new bill, then is replaced by the first cost type
     * name from each code-1 response.
     */
    private String jumpName; // 跳转name
    /**
     * Points at whichever group's upload list was fetched last from the upload manager;
     * addPicUpBeans appends to it and onFailure searches it.
     */
    public List<PicUpBean> picUpBeans = new ArrayList<>();
    /**
     * Comes from "jump_code" on a new bill and is overwritten by each code-1 response;
     * loadWithReimburse receives it.
     */
    private String firstCostTypeCode;
    /**
     * 新建报销单
     */
    private RTSCreateBean createBean;
    /**
     * rts单号
     */
    private String reimbNo;
    private View bottomLayout;
    /**
     * Filled in initData and read by loadData and onSuccess, so initData has to run before
     * loadData.
     */
    private ReimburseSession reimbCache;

    private RecyclerView recyclerView;
    private StatusView statusView;
    private RTSCreateReimbursementAdapter adapter;
    /**
     * JSON snapshot of the templates as loaded. exitWithConfirm compares it with the current list,
     * and while it is empty, leaving never asks.
     */
    private String savedListJson;
    /**
     * setDelegate is called on this manager again in onRestart and onActivityResult, so it reports
     * to this screen's store after the user returns from other screens.
     */
    private PicUpManagerProxy uploadManager;
    private PicUpStoreAlt listener;
    /**
     * When true, the create bean and cost bills already held in the session are reused and no
     * create or detail request is sent.
     */
    private boolean isCollect;
    /**
     * Reinstalled in DataHelper on every activity result, next to the upload delegate.
     */
    private FromDataCache fromDataCache;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Form items and the checked flag are shared session state, so whatever an earlier screen
        // left behind is cleared first.
        ReimburseSession.getInstance().getFormItems().clear();
        ReimburseSession.getInstance().setChecked(false);
        MessageSender.publishObject(this);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        // Cost bills survive only on the collected path, which reads them in loadData.
        if (!isCollect) {
            ReimburseSession.getInstance().setCostBills(null);
        }
        uploadManager = PicUpManagerProxy.getInstance();
        listener = new PicUpStoreAlt();
        uploadManager.setDelegate(listener);
        boolean isUpdateLoan = getIntent().getBooleanExtra("updateLoanInfoFlag", false);
        // This overrides the false set a few lines above with the intent's "updateLoanInfoFlag",
        // which defaults to false.
        ReimburseSession.getInstance().setChecked(isUpdateLoan);
        recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.status_view);
        bottomLayout=findViewById(R.id.ll_bottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RTSCreateReimbursementAdapter(this);
        TextView title=findViewById(R.id.title_bar);
        title.setText(R.string.label_create_rts_title);
        // 数据管理中心
        dataHelper = DataHelper.getInstance();
        // DataHelper is a singleton. Clearing it before installing a fresh FromDataCache drops any
        // template data left under another key.
        dataHelper.clear();
        fromDataCache = new FromDataCache(this);
        dataHelper.initDataCache(fromDataCache);
    }

    @Override
    public void initData() {
        reimbCache = ReimburseSession.getInstance();
    }

    private List<Template> templates = null;
    private DataHelper dataHelper;
    /**
     * Only the first successful code-1 answer pushes data code 9120024; later reloads skip it.
     */
    boolean firstLoad = true;

    /**
     * 处理网络请求
     */
    @Override
    public void loadData() {
        super.loadData();
        // Both remote objects take this activity as context and as result callback.
        reimbursementModel = new ReimburSementListModel(this, this);
        presenter = new RtsSubmitRemote(this, this);
        // The collected path needs the session to hold a create bean with data and a non-null cost
        // bill list; it also calls updateDataCodes, which the network path leaves to save and
        // submit.
        if (isCollect) {
            createBean = reimbCache.getCreateBean();
            RTSCreateBean.DataBean data = createBean.getData();
            LogUtils2.logError("CostBillList==" + reimbCache.getCostBills().size());
            templates = data.getTemplateDate();
            List content = data.getContent();
            // 先同步初始化数据到数据中心
            dataHelper.initData(templates, content, this.hashCode() + "");
            // 按数据码通知数据中心刷新
            dataHelper.ModifyData(this.hashCode() + "", 91200060);
            dataHelper.ModifyData(this.hashCode() + "", 9000000);
            updateDataCodes();
            // 执行更新本地列表
            savedListJson = JsonUtils.toJson3(templates);
            LogUtils2.logError("==" + savedListJson);
            adapter.setList(templates);
            // Pushes the upload-related codes so the attachment fields reflect uploads already
            // held by the manager before the list is drawn.
            updateTemplateState();
            adapter.notifyDataSetChanged();
        } else {
            // The loading dialog is closed in onSuccess or onFailure when the create or detail
            // answer arrives.
            LoadingDialogHelper.show(this);
            String costType;
            // reimbNo is assigned inside the condition. With an "id" the existing bill's detail is
            // requested; without one a new bill is created from the jump name and code. Either
            // answer comes back as code 1.
            if (!TextUtils.isEmpty((reimbNo = getIntent().getStringExtra("id")))) {
                costType = getIntent().getStringExtra("firstCostTypeCode");
                presenter.loadRtsDetail(reimbNo);
            } else {
                jumpName = getIntent().getStringExtra("jump_name");
                costType = getIntent().getStringExtra("jump_code");
                firstCostTypeCode = costType;
                presenter.createRts(jumpName, costType);
            }
            // With no "id", reimbNo is null, so this stores the text "null" until the code-1
            // answer sets the order number from the response id.
            ReimburseSession.getInstance().setOrderNo(reimbNo + "");
            Bundle arguments = new Bundle();
            arguments.putString("costType", costType);
            // The same cost type is kept in the session through setBankName and passed to the
            // adapter as its "costType" argument.
            ReimburseSession.getInstance().setBankName(costType);
            adapter.setArguments(arguments);
        }
        // The listener and adapter are attached on both paths, so onNotifyData works even before
        // the network answer arrives.
        adapter.setNotifyDataCodeListener(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Returns true to block saving or submitting. This only happens when template 120011 exists
     * and either uploads are still running, or the field is required and no upload has finished.
     * For example, with required false and groups [A optional, B required], the loop sets required
     * to true; if countDone is 0, the toast shows the label with "不能为空" and the method returns
     * true.
     */
    private boolean validateRequiredFields() {
        Template com_name = dataHelper.getTemplate(120011, this.hashCode() + "");
        if (com_name != null) {
            if (!PicUpManagerProxy.getInstance().allDone()) {
                ToastUtils2.show("图像正在上传，请耐心等待");
                return true;
            }
            String otherprop = com_name.getOtherprop();
            OtherPropFileBean ofb = null;
            // An empty otherprop becomes a bean with the group flag off and no groups read from
            // JSON, so only the template's own required flag counts.
            if (!TextUtils.isEmpty(otherprop)) {
                ofb = JsonUtils.fromJson3(otherprop, OtherPropFileBean.class);
            } else {
                ofb = new OtherPropFileBean();
                ofb.setHasGroupFlag(false);
            }
            boolean required = com_name.getRequired();
            if (!required) {// 可能有分组情况
                List<OtherPropFileGroups> groups = ofb.getGroups();
                if (groups != null && groups.size() > 0) {
                    for (int i = 0; i < groups.size(); i++) {
                        final OtherPropFileGroups otherPropFileGroups = groups.get(i);
                        if (otherPropFileGroups.isGroupRequired()) {
                            required = true;
                            break;
                        }
                    }
                }
            }
            if (required) {
                // countDone is asked of the whole upload manager, so a finished picture in any
                // group satisfies the check.
                if (PicUpManagerProxy.getInstance().countDone() == 0) {
                    ToastUtils2.show(com_name.getLabel() + "不能为空");
                    return true;
                }
            }
        }
        return false;
    }

    // 接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // 用户已登出
        if (message.what == 64 || message.what == 65545 ||
                message.what == 196609) {
            finish();
        }
    }

    /**
     * Builds one tracking event from an element id and an operation name and hands it to
     * EventTracker.
     */
    private void trackClick(String elementId, String operateName) {
        TrackEvent event = new TrackEvent();
        event.setElementId(elementId);
        event.setOperateName(operateName);
        EventTracker.track(event);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {//返回
            trackClick("s_home_MobileReimbursement_newdetail_return", "首页_移动报销_新建报销单详情_返回");
            exitWithConfirm();
        } else if (view.getId() == R.id.save_bt) {//保存
            trackClick("s_home_MobileReimbursement_newdetail_save", "首页_移动报销_新建报销单详情_保存");
            // The three refresh codes are pushed before isCheckTemplate, so the check sees
            // up-to-date field values; a true answer stops the save.
            updateDataCodes();
            // saveDraft runs validateRequiredFields itself, after the template check. Submit below
            // runs it first.
            if (!dataHelper.isCheckTemplate(hashCode() + "")) saveDraft();
        } else if (view.getId() == R.id.commit_bt) {//提交
            trackClick("s_home_MobileReimbursement_newdetail_submit", "首页_移动报销_新建报销单详情_提交");
            if (validateRequiredFields()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            updateDataCodes();
            if (!dataHelper.isCheckTemplate(hashCode() + "")) {
                LoadingDialogHelper.show(this);
                // The create bean and the adapter's current list are sent; the answer returns as
                // code 3.
                presenter.submit(createBean, adapter.getList());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        exitWithConfirm();
    }

    /**
     * Compares the current list's JSON with the snapshot taken at load. Example: if the code-1
     * request failed, the snapshot is still null, so the screen closes without asking. Otherwise
     * any difference shows a dialog with tag 0, which is handled in onResult.
     */
    private void exitWithConfirm() {
        String newJson = JsonUtils.toJson3(adapter.getList());
        if (!TextUtils.isEmpty(savedListJson) && !savedListJson.equals(newJson)) {
            showMessageDialog(HintMessageCancelDialog.newInstance(), getString(R.string.rts_dialog_message_rts), 0);
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save_bt).setOnClickListener(this);
        findViewById(R.id.commit_bt).setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The upload delegate is set back to this screen's store each time the activity restarts.
        uploadManager.setDelegate(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        uploadManager.setDelegate(listener);
        // Upload delegate and data cache are reinstalled before any result is handled, so the
        // steps below write into this screen's state.
        dataHelper.initDataCache(fromDataCache);
        if (requestCode == 910 ||
                requestCode == 189) {// 选取图片上传
            // Requests 910 and 189 both return picked pictures; a missing intent ends handling.
            if (intent == null) return;
            String groupName = intent.getStringExtra("groupName");
            // The picker's result carries no group name: its pictures go to the ungrouped list "-1".
            if (groupName == null) groupName = "-1";
            LogUtils2.logError("groupName==" + groupName);
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            // Every picked item is forced to the JPEG mime type before being queued.
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    localMedia.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
                }
            }
            // picUpBeans must point at this group's list before compressAndAddMedia, because
            // addPicUpBeans numbers new uploads from its size and appends to it.
            picUpBeans = uploadManager.getOrCreateList(groupName);//从缓存里面查找
            compressAndAddMedia(selectList, groupName);
            updateTemplateState();
            adapter.notifyDataSetChanged();
        } else if (requestCode == 911) {// 按路径列表上传
            if (intent == null) return;
            String groupName = intent.getStringExtra("groupName");
            LogUtils2.logError("groupName==" + groupName);
            ArrayList<String> list = intent.getStringArrayListExtra("list");
            picUpBeans = uploadManager.getOrCreateList(groupName);//从缓存里面查找
            addSelectedPaths(list, groupName);
            updateTemplateState();
            adapter.notifyDataSetChanged();
        } else if (resultCode == 4102) {//跳转二级费用类型
            ReimbursementNavigator.startSecondFeeType(CreateRTSActivity.this, "", 4112);
        } else if (requestCode == 4112) { // 切换费用类型
            updateTemplateState();
            adapter.notifyDataSetChanged();
        } else if (requestCode == 4120 && resultCode == Activity.RESULT_OK) {//选择选项
            if (intent == null) return;
            List<ComponentOptions> listOptions = (List<ComponentOptions>) intent.getSerializableExtra("selectOptions");
            int id = intent.getIntExtra("id", 0);
            // For these two ids the option values are joined with commas. Values "a" and "b" build
            // "a,b,", and deleteCharAt trims this to "a,b"; no options give "". The shown value
            // and the stored value are the same string.
            if (id == 200005 || id == 200004) {
                String value;
                if (listOptions != null && listOptions.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (ComponentOptions co : listOptions) {
                        String value1 = co.getValue();
                        sb.append(value1).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    value = sb.toString();
                } else {
                    value = "";
                }
                Template template = dataHelper.getTemplate(id, hashCode() + "");
                if (template != null && template.getFromBody() != null) {
                    FromBody fromBody = template.getFromBody();
                    fromBody.setValue(value);
                    fromBody.setValueData(value);
                    adapter.notifyDataSetChanged();
                }
            } else if (id > 0) {
                String value = "";
                String value1 = "";
                // With maxCount 1 the first option's label is shown and its value is stored;
                // otherwise the whole option list is stored as JSON in both places.
                if(intent.getIntExtra("maxCount",0) == 1 ){
                    ComponentOptions co = listOptions.get(0);
                    value = co.getLabel();
                    value1 = co.getValue();
                }else{
                   value =  value1 = JsonUtils.toJson3(listOptions);
                }
                Template template = dataHelper.getTemplate(id, hashCode() + "");
                if (template != null && template.getFromBody() != null) {
                    FromBody fromBody = template.getFromBody();
                    fromBody.setValue(value);
                    fromBody.setValueData(value1);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 4115 && resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();// 只刷新界面
        } else if (requestCode == 4116 && resultCode == Activity.RESULT_OK) {// 更新附件名称
            if (intent != null) {
                String imagefileName = intent.getStringExtra("fileName");
                String groupNames = intent.getStringExtra("groupName");
                int positionS = intent.getIntExtra("position", 0);
                List<PicUpBean> picupList = uploadManager.getOrCreateList(groupNames);
                PicUpBean bean = picupList.get(positionS);
                bean.setFileName(imagefileName);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4118 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String reimbursementCode = intent.getStringExtra("reimburseId");
                // Picking another reimbursement resets form items, cost bills and every upload
                // list before reloading with that reimbursement id and the current number.
                ReimburseSession.getInstance().clearFormItems();
                ReimburseSession.getInstance().setCostBills(null);
                PicUpManagerProxy.getInstance().clear();
                presenter.loadWithReimburse(jumpName, firstCostTypeCode, reimbursementCode, reimbNo + "");
            }
        }
    }

    /***
     * 改变模版状态
     *
     */
    private void updateTemplateState() {
        dataHelper.ModifyData(hashCode() + "", 120010);
        dataHelper.ModifyData(hashCode() + "", 9000000);
        LogUtils2.logError("==" + hashCode());
    }

    /**
     * 更新模版数据
     */
    public void updateDataCodes() {
        dataHelper.ModifyData(this.hashCode() + "", 9120006);
        dataHelper.ModifyData(this.hashCode() + "", 9120011);
        dataHelper.ModifyData(this.hashCode() + "", 9120022);
    }

    /**
     * The required-field check runs before the loading dialog, so a blocked save shows only the
     * toast.
     */
    private void saveDraft() {
        if (validateRequiredFields()) {
            return;
        }
        LoadingDialogHelper.show(this);
        presenter.save(createBean, adapter.getList());
    }

    /**
     * 添加照片到上传管理器
     *
     * @param resultList
     */
    private void compressAndAddMedia(List<LocalMedia> resultList, String groupName) {
        for (LocalMedia media : resultList) {
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            FileUtil.checkFile(path);
        }
        addPicUpBeans(resultList, groupName);
    }

    /**
     * 生成待上传图片并逐个上传
     */
    private void addPicUpBeans(List<LocalMedia> resultList, String groupName) {
        int upId = picUpBeans.size() + 100;
        for (LocalMedia media : resultList) {
            PicUpBean upBean = new PicUpBean();
            upBean.setPath(media.getCompressPath() == null ? media.getPath() : media.getCompressPath());
            upBean.setCompressPath(media.getCompressPath());
            upBean.setGroupName(groupName);
            upBean.setUpId(upId++);
            File file = new File(upBean.getPath());
            upBean.setFileName(file.getName());
            picUpBeans.add(upBean);
            final String path = media.getCompressPath() == null ? media.getPath() : media.getCompressPath();
            // The upload needs createBean to be loaded, since it sends the bill number along with
            // the path, id, group and file length in bytes as text.
            presenter.uploadPicture(path, upBean.getUpId(), createBean.getData().getReimbNo(), groupName, "" + new File(path).length());
        }
    }


    /**
     * 将图片路径转换为待上传的图片
     *
     * @param list
     */
    private void addSelectedPaths(ArrayList<String> list, String groupName) {
        if (list != null) {
            List<LocalMedia> paths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                String path = list.get(i);
                media.setCompressPath(path);
                media.setPath(path);
                media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
                paths.add(media);
            }
            addPicUpBeans(paths, groupName);
        }
    }

    @Override
    public void onSuccess(Object obj, int recode) {
        // The dialog is dismissed before any code is examined, so every answer closes it.
        LoadingDialogHelper.dismissAfter(0);
        // Code-4 results other than a fee list stop here, after the loading dialog is dismissed.
        if (recode == 4 && !(obj instanceof FeeListBean)) {
            return;
        }
        if (recode == 1) {
            statusView.showContent();
            createBean = (RTSCreateBean) obj;
            firstCostTypeCode = createBean.getData().getFirstCostTypeCode();
            // A new bill keeps the name passed in the intent. A loaded bill keeps the name the
            // server returns, which then replaces jumpName.
            if (TextUtils.isEmpty(reimbNo)) {
                createBean.getData().setFirstCostTypeName(jumpName);
            }
            jumpName = createBean.getData().getFirstCostTypeName();
            reimbCache.setCreateBean(createBean);
            RTSCreateBean.DataBean data = createBean.getData();
            if (data != null) {
                reimbNo = createBean.getData().getReimbNo();
                reimbCache.setReimbNo(createBean.getData().getReimbNo());
            }
            templates = data.getTemplateDate();
            // Without templates, the order number, data center and snapshot are left unchanged.
            if (templates == null) return;
            ReimburseSession.getInstance().setOrderNo(data.getId() + "");
            List content = data.getContent();
            // 先同步初始化数据到数据中心
            dataHelper.initData(templates, content, this.hashCode() + "");
            // 按数据码通知数据中心刷新
            dataHelper.ModifyData(this.hashCode() + "", 91200060);
            dataHelper.ModifyData(this.hashCode() + "", 9000000);
            if (firstLoad) {
                firstLoad = false;
                dataHelper.ModifyData(this.hashCode() + "", 9120024);
            }
            dataHelper.ModifyData(this.hashCode() + "", 1200111);
            // This snapshot is the baseline exitWithConfirm compares against, taken before any
            // user edit.
            savedListJson = JsonUtils.toJson3(templates);
            adapter.setList(templates);
        } else if (recode == 2) {
            ReimbursementNavigator.startReimbursementList(this, 0);
            finish();
        } else if (recode == 3) {
            RTSSubmitBean rtsSubmitBean = (RTSSubmitBean) obj;
            // Status 10002 reloads the bill's detail by id, and that answer returns as code 1. A
            // flow object opens the approver screen with request 5. Otherwise the message is shown
            // and the list opens with 1.
            if (rtsSubmitBean.getStatusCode() == 10002) {
                if (createBean != null && createBean.getData() != null) {
                    presenter.loadRtsDetail(String.valueOf(createBean.getData().getId()));
                }
            } else if (rtsSubmitBean.getData() != null && rtsSubmitBean.getData().getFlowObject() != null) {
                ReimbursementNavigator.startRtsApprovePerson(this, JsonUtils.toJson3(rtsSubmitBean), 5);
            } else {
                ToastUtils2.show(((BaseBean) obj).getMsg());
                ReimbursementNavigator.startReimbursementList(this, 1);
                finish();
            }
        } else if (recode == 4) {
            // The fee list replaces the session's cost bills, then the template state and list are
            // refreshed.
            FeeListBean detailsBean = (FeeListBean) obj;
            reimbCache.setCostBills(detailsBean.getData());
            updateTemplateState();
            adapter.notifyDataSetChanged();
        } else if (obj instanceof RTSPicBean) {// 上传成功
            RTSPicBean pic = (RTSPicBean) obj;
            RTSPicBean.DataBean data = pic.getData();
            // The upload's answer is matched by upload id within its group's list. The final name
            // depends on two values cached for this screen and group. With both null, the server
            // name is used. With a temp value of "0", or none but a cached value, the cached name
            // is used. With any other temp value, a rename request is sent and the local name is
            // left unchanged.
            List<PicUpBean> picupList = uploadManager.getOrCreateList(data.getGroupName());
            for (PicUpBean picUpBean : picupList) {
                if (picUpBean.getUpId() == recode) {
                    String ptid = FileNameGenerator.getInstance().getCachedValue(hashCode() + "", data.getGroupName());
                    final String prenameFlag = FileNameGenerator.getInstance().getTempValue(hashCode() + "", data.getGroupName());
                    if (ptid == null && prenameFlag == null) {
                        picUpBean.setFileName(data.getFileName());
                    } else if (prenameFlag != null) {
                        if (prenameFlag.equals("0")) {
                            picUpBean.setFileName(ptid);
                        } else {
                            FileRenameMode renameMode = new FileRenameMode(this);
                            renameMode.setCallback(new ResultListener() {
                                @Override
                                public void onSuccess(Object obj, int recode) {
                                    // 更新附件名字成功
                                }

                                @Override
                                public void onFailure(int errcode, Object obj) {
                                    // 更新附件失败
                                }
                            });
                            renameMode.rename(new String[]{ptid}, picUpBean.getUpId());
                        }
                    } else {
                        picUpBean.setFileName(ptid);
                    }
                    picUpBean.setStatus(1);
                    picUpBean.setUrl(data.getImageUrl());
                    picUpBean.setId(data.getId());
                    picUpBean.setGroupName(data.getGroupName());
                    break;
                }
            }
            // Code 9000000 is pushed after every upload answer, whether or not a bean matched.
            dataHelper.ModifyData(hashCode() + "", 9000000);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int recode, int errcode) {
        // Codes 1, 2 and 3 only close the dialog, and a failed code 1 also hides the buttons and
        // shows the empty state. Any other code is treated as an upload id and marks the matching
        // bean with status 2.
        if (recode == 1 || recode == 3 || recode == 2) {
            LoadingDialogHelper.dismissAfter(0);
            if (recode == 1) {
                hideBottomLayout();
                statusView.showEmpty();
            }
        } else {
            LoadingDialogHelper.dismissAfter(0);
            // 标记上传失败的图片
            for (PicUpBean picUpBean : picUpBeans) {
                if (picUpBean.getUpId() == recode) {
                    picUpBean.setStatus(2);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏底部按钮
     */
    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * 弹框按钮点击回调
     */

    @Override
    public void onResult(int tag, int btId, Bundle argument) {
        if (tag == 0) {
            if (btId == R.id.tvSure) {//确认返回
                // Drops the bill created on entry when the screen was opened without an id, using
                // the id and number from the create response; its answer comes back under code 4.
                if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    if (createBean != null && createBean.getData() != null) {
                        RTSCreateBean.DataBean data = createBean.getData();
                        reimbursementModel.deleteReimbursement(data.getId()+ "",data.getReimbNo());
                    }
                }
                finish();
            }
        }
    }

    /**
     * 提示弹框
     *
     * @param resultListener
     * @param message
     * @param positiveId
     */
    private void showMessageDialog(BaseDialogFragment resultListener, String message, int positiveId) {
        resultListener.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("tag", positiveId);
        resultListener.showDialog(this, bundle, "");
    }

    @Override
    protected void onDestroy() {
        // The session, cost bills and data center are cleared before the compressed picture cache
        // folder "luban_disk_cache" is deleted. Errors there are only logged, so super.onDestroy
        // still runs.
        MessageSender.publishSticky(this);
        ReimburseSession.getInstance().clearSession();
        ReimburseSession.getInstance().setCostBills(null);
        dataHelper.clear();
        try {
            String diskCacheDir = PictureFileUtils.getDiskCacheDir(this);
            if (!TextUtils.isEmpty(diskCacheDir)) {
                File file = new File(diskCacheDir, "luban_disk_cache");
                FileUtil.delete(file);
            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        super.onDestroy();
    }

    @Override
    public void onNotifyData(Object params, int type) {
        if (params instanceof PicUpBean) { // 重新上传图片
            if (type == 2) {
                PicUpBean picture = (PicUpBean) params;
                LogUtils2.logError("path==" + picture.getPath());
                LoadingDialogHelper.show(this);
                presenter.uploadPicture(picture.getPath(), picture.getUpId(), createBean.getData().getReimbNo(), picture.getGroupName(), "" + new File(picture.getPath()).length());
            }
        }
        if (type == 30) {
            dataHelper.ModifyData(hashCode() + "", 120010);
            adapter.notifyDataSetChanged();
        }
        if (type == 300) {
            String reimburseId = params.toString();
            ReimburseSession.getInstance().clearFormItems();
            ReimburseSession.getInstance().setCostBills(null);
            PicUpManagerProxy.getInstance().clear();
            presenter.loadWithReimburse(jumpName, firstCostTypeCode, reimburseId, reimbNo + "");
        }
    }

}
