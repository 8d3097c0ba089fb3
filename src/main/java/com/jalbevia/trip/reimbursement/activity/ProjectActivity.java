/*
 * Edits a WBS project entry: the user types a WBS code and a description. Saving looks the code up
 * through WbsModel and then hands the entry to FormValidator.openEntityResult together with the
 * FromBody that opened the screen. The save click copies both fields into wbsCode and projectName,
 * and the later submit methods use those stored values, not the live text. When the lookup returns
 * entries, the first entry's manager name is attached, after an extra confirmation if its budget
 * flag is 1. When it returns none, the server message is shown, and a dialog result with request
 * code 5 submits without a manager.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.attachment.FormValidator;
import app.loading.LoadingDialogHelper;
import toast.ToastUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.jalbevia.trip.reimbursement.bean.WbsCode;
import com.jalbevia.trip.reimbursement.bean.WbsCodeBean;
import com.jalbevia.trip.reimbursement.bean.WbsCodeData;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.WbsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import java.util.List;

import callback.ActivityInitializer;

public class ProjectActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ActivityInitializer, BaseDialogFragment.ResultListener {

    /**
     * Shows the description length out of 500 and is refreshed after every edit of the
     * description.
     */
    private TextView countView;
    private EditText detailsEdit;
    private EditText projectNameEdit;
    private WbsModel wbsModel;
    /**
     * Read from the "jump_data" extra; its value data prefills the fields, and it is passed to
     * openEntityResult on submit.
     */
    private FromBody fromBody;
    /**
     * Both are set only when save is clicked: wbsCode from the code field (etProjectName) and
     * projectName from the description field.
     */
    private String projectName;
    private String wbsCode;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_project;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initStatusBar(){
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onSuccess(Object object, int type) {
        LoadingDialogHelper.dismissAfter(0L);
        WbsCodeBean codeBean = (WbsCodeBean) object;
        if(codeBean==null){
            return;
        }
        WbsCodeData data = codeBean.getData();
        if(data==null){
            return;
        }
        List<WbsCode> list = data.getList();
        if(list!=null&&list.size()>0){
            // Only the first entry is used, even when the lookup returns several.
            WbsCode wbsCode = list.get(0);
            // A flag of 1 asks for confirmation first; choosing cancel submits nothing and leaves
            // the fields as typed.
            if(wbsCode.getBudgetItemFlag() == 1){
                IOSDialog iosDialog = new IOSDialog(this);
                iosDialog.setTitle("提示");
                iosDialog.setMessageCentered("您好，该项目已决算，请确认是否为验收相关的预留预算，是否确定选择");
                iosDialog.setPositiveButtonAndDismiss("确定选择", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitWithManager(wbsCode);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                iosDialog.setNegativeButtonWithLayout("取消选择",null);
                iosDialog.show();
            }else {
                submitWithManager(wbsCode);
            }
        }else {
            // A null or empty list shows the server's message with tag 5, the same number onResult
            // checks before calling submitProject.
            showMessageDialog(HintMessageCancelDialog.newInstance(), codeBean.getMsg(), 5);
        }
    }

    private void showMessageDialog(BaseDialogFragment newInstance, String msg, int type) {
        newInstance.setResultListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        bundle.putInt("tag", type);
        newInstance.showDialog(this, bundle, "");
    }

    public void submitWithManager(WbsCode wbsCode){
        MainEntity mainData = new MainEntity();
        mainData.setName(projectName);
        // this.wbsCode is the typed code; the parameter of the same name is the lookup entry and
        // supplies only the manager name.
        mainData.setCode(this.wbsCode);
        // Two beans carry the same code and name and differ only in their first argument, "WBS"
        // and "1"; both also get the manager name before being serialized.
        ProjectBean bean = new ProjectBean("WBS", mainData.getCode(), mainData.getName());
        ProjectBean beanL = new ProjectBean("1", mainData.getCode(), mainData.getName());
        beanL.setWbsHeader(wbsCode.getManagerName());
        bean.setWbsHeader(wbsCode.getManagerName());
        FormValidator.openEntityResult(this, this.fromBody, mainData, JsonUtils.toJson3(bean), JsonUtils.toJson3(beanL));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.fromBody = (FromBody) getIntent().getSerializableExtra("jump_data");
        TextView rightBarTxt = findViewById(R.id.right_bar);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        rightBarTxt.setOnClickListener(this);
        rightBarTxt.setText("保存");
        ((TextView) findViewById(R.id.title_bar)).setText("WBS");
        projectNameEdit = findViewById(R.id.etProjectName);
        findViewById(R.id.ivImageDelete).setOnClickListener(this);
        detailsEdit = findViewById(R.id.etProjectDetails);
        detailsEdit.addTextChangedListener(this);
        countView = findViewById(R.id.tvCount);
        if (this.fromBody != null) {
            // Existing value data is parsed as a ProjectBean: its value fills the code field and
            // its label fills the description field.
            ProjectBean bean = JsonUtils.fromJson3(this.fromBody.getValueData(), ProjectBean.class);
            if (bean != null) {
                projectNameEdit.setText(bean.getValue() + "");
                detailsEdit.setText(bean.getLabel() + "");
            }
        }
        // Built with this activity as context and listener, so lookups report back to onSuccess
        // and onFailure.
        this.wbsModel = new WbsModel(this, this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // The delete icon clears only the code field.
        if (view.getId() == R.id.ivImageDelete) {
            projectNameEdit.setText("");
        } else if (view.getId() == R.id.right_bar) {
            wbsCode = projectNameEdit.getText().toString();
            projectName = detailsEdit.getText().toString();
            // An empty code stops the save with a toast; the click is tracked before returning
            // because the tracking call at the end of the method is skipped.
            if (TextUtils.isEmpty(wbsCode)) {
                ToastUtils2.show("请输入WBS编码");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The loading dialog is closed in onSuccess or onFailure.
            LoadingDialogHelper.show(this);
            wbsModel.loadWbsByCode(wbsCode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void submitProject() {
        // Same submission as submitWithManager but without a manager name; onResult calls it for
        // request code 5.
        MainEntity mainData = new MainEntity();
        mainData.setName(projectName);
        mainData.setCode(wbsCode);
        ProjectBean bean = new ProjectBean("WBS", mainData.getCode(), mainData.getName());
        ProjectBean beanL = new ProjectBean("1", mainData.getCode(), mainData.getName());
        FormValidator.openEntityResult(this, this.fromBody, mainData, JsonUtils.toJson3(bean), JsonUtils.toJson3(beanL));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts only the description's characters, so 12 typed characters show "12/500"; the
        // limit itself is not checked here.
        countView.setText((detailsEdit.getText().toString().length()) + "/500");
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        // Request code 2 closes the screen, 5 submits without a manager, and any other code is
        // ignored.
        if (requestCode == 2) {
            finish();
        } else if (requestCode == 5) {
            submitProject();
        }
    }

    @Override
    public void onFailure(int tag, int itemIndex) {
        // The model has already shown the error (network or the server's message).
        LoadingDialogHelper.dismissAfter(0L);
    }
}
