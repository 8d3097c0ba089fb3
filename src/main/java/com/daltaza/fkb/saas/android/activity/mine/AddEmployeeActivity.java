/*
 * Runs one screen that adds an employee, edits an existing one, or reviews an invited person,
 * chosen by the "id" and "type" extras, and sends the form to ChildManagerPresenter. initData asks
 * for staff or invite details, and onData gets every reply by command number: it fills the form,
 * shows the profit centre menu, or finishes after a save or check. Position level, position and
 * cost centre come back through onActivityResult, while the department arrives as a Message in
 * selectCode. Both submit and validateForPass read the views into the string fields and check them
 * in the same order before the request is sent. Picking a profit centre clears the cost centre,
 * and picking a department clears the position, because each list depends on the earlier choice.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.approval.ChildManagerPresenter;
import reimbursement.PersonPickHelper;
import app.config.CostAssignmentType;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.UserManager;
import app.util2.AppUtils;
import app.util2.NumberUtils;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.EditChildManagerBean;
import com.daltaza.fkb.saas.android.bean.PositionBean;
import com.daltaza.fkb.saas.android.bean.PostBean;
import com.daltaza.fkb.saas.android.bean.StaffDetailsBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 添加员工
 */

public class AddEmployeeActivity extends BaseActivity implements View.OnClickListener, DataCallback, DialogInterface.OnClickListener {
    private TextView saveButton;
    private EditText nameEdit;
    private TextView mobileText;
    private TextView mailboxText;
    private TextView statusText;
    private EditText jobNumberEdit;
    private TextView departmentText;
    private TextView positionLevelText;
    private TextView positionText;
    private TextView seniorText;
    private TextView profitCenterText;
    private TextView costCenterText;
    private EditText supplierIdEdit;
    /**
     * Customer level sent on save: 3 when the first senior option is picked or 3 is loaded, 1 when
     * the second is picked, and 1 by default for a new employee.
     */
    private int senior;
    /**
     * Staff status: 0 or 1 from the status menu, 0 by default when adding; after an invite detail
     * loads it holds the check status instead, where only 1 keeps the pass/refuse row visible.
     */
    private int staffStatus;
    /**
     * Stays -1 when the "id" extra is absent; only values above zero load details, and the same
     * value goes back with every save or check request.
     */
    private int employeeId;
    /**
     * 1 selects the review flow; any other value, including the -1 default, selects add/edit.
     */
    private int operationType;

    /**
     * Working copies of the form, refilled from the views just before each request; the profit and
     * cost centre codes are set only by loading or by a selection, never read back from the text
     * views.
     */
    private String staffName, mobile, mailbox, profitCenterName, costCenterName, supplierNo, departmentName, jobNumber, profitCenterCode, costCenterCode;
    /**
     * Unmasked invite mobile kept apart from the view, which shows only the masked form; review
     * requests send this value instead of the view text.
     */
    private String originalMobile;
    private String positionLevelName;
    private String positionName;

    private ChildManagerPresenter employeePresenter;
    private SelectListMenu profitCenterMenu;
    private PersonPickHelper profitCenterPresenter;

    private IOSDialog exitDialog;
    private LinearLayout checkLayout;

    private SelectListMenu statusMenu;
    private final List<String> statusOptions = new ArrayList<>();
    private SelectListMenu seniorMenu;
    private final List<String> seniorOptions = new ArrayList<>();
    private int positionLevelId;
    private int positionId;
    /**
     * Latest list from the profit centre query; the menu's click handler looks up items by
     * position, so it must match what the menu is showing.
     */
    private List<ApplyCommonBean.DataBean.ListBean> profitCenterList;

    /**
     * -1 means no department has been chosen; the position picker and both validations refuse to
     * go on while it holds.
     */
    private int departmentId = -1;
    /**
     * Org id and code read in initData and passed to the profit centre query.
     */
    private int userId;
    private String userToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_employee;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras default to -1, so starting without them means adding a new employee in the
        // add/edit flow.
        employeeId = intent.getIntExtra("id", -1);
        operationType = intent.getIntExtra("type", -1);
        EventSender.removeSticky(this);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_title_employee);
        saveButton = (TextView) findViewById(R.id.save);
        checkLayout = (LinearLayout) findViewById(R.id.check_employee);
        saveButton.setText(R.string.label_save_user);
        nameEdit = (EditText) findViewById(R.id.staff_name);
        mobileText = (TextView) findViewById(R.id.staff_number);
        mailboxText = (TextView) findViewById(R.id.staff_mailbox);
        statusText = (TextView) findViewById(R.id.staff_status);
        LinearLayout linearLayout_state = (LinearLayout) findViewById(R.id.linearLayout_status);
        LinearLayout linearLayout_senior = (LinearLayout) findViewById(R.id.linearLayout_senior);
        jobNumberEdit = (EditText) findViewById(R.id.job_number);
        departmentText = (TextView) findViewById(R.id.departmen);
        positionLevelText = (TextView) findViewById(R.id.position_level);
        positionText = (TextView) findViewById(com.evdara.sop.R.id.position);
        seniorText = (TextView) findViewById(R.id.hight);
        profitCenterText = (TextView) findViewById(R.id.profit_center);
        costCenterText = (TextView) findViewById(R.id.cost_center);
        supplierIdEdit = (EditText) findViewById(R.id.supplier_id);
        // Review mode hides save, status and senior, and fixes name, mobile and department. An
        // employee's mobile stays as it is; a new employee's is typed in.
        if (operationType == 1) {
            checkLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            linearLayout_state.setVisibility(View.GONE);
            linearLayout_senior.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_new_employee);
            nameEdit.setEnabled(false);
            mobileText.setEnabled(false);
            departmentText.setEnabled(false);
        } else {
            mobileText.setEnabled(employeeId <= 0);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        saveButton.setOnClickListener(this);
        findViewById(R.id.staff_status).setOnClickListener(this);
        findViewById(R.id.linearLayout_status).setOnClickListener(this);
        positionLevelText.setOnClickListener(this);
        findViewById(R.id.departmen).setOnClickListener(this);
        findViewById(R.id.hight).setOnClickListener(this);
        findViewById(R.id.profit_center).setOnClickListener(this);
        findViewById(R.id.cost_center).setOnClickListener(this);
        positionText.setOnClickListener(this);

        findViewById(R.id.pass).setOnClickListener(this);
        findViewById(R.id.refuse).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onData(Object data, int cmd) {
        // Every reply hides the loading dialog first, whichever command it carries.
        LoadingDialogHelper.dismissAfter(0L);
        switch (cmd) {
            // Invite detail, the reply to getInviteDetail in review mode.
            case 3:
                EditChildManagerBean editChildManagerBean = (EditChildManagerBean) data;
                EditChildManagerBean.DataBean dataBean = editChildManagerBean.getData();
                nameEdit.setText(dataBean.getInviteeName());
                // The view gets the masked number and originalMobile keeps the real one, since a
                // review request could not send the masked text.
                mobileText.setText(NumberUtils.maskPhone(dataBean.getInviteeMobile()));
                originalMobile = dataBean.getInviteeMobile();
                profitCenterText.setText(dataBean.getProfitCenterName());
                profitCenterName = dataBean.getProfitCenterName();
                profitCenterCode = dataBean.getProfitCenterCode();
                costCenterName = dataBean.getCostCenterName();
                costCenterCode = dataBean.getCostCenterCode();
                if (!TextUtils.isEmpty(costCenterName)) {
                    // Shows the code in full-width brackets after the name, for example name
                    // "Sales" and code "C01" give "Sales（C01）"; an empty code shows just the name,
                    // and an empty name leaves the hint as it is.
                    costCenterText.setText(costCenterName + (!TextUtils.isEmpty(costCenterCode) ? "（" + costCenterCode + "）" : ""));
                }
                supplierIdEdit.setText(dataBean.getSupplierNo());
                supplierNo = dataBean.getSupplierNo();
                departmentName = dataBean.getInviteeDepartment();
                departmentText.setText(departmentName);
                departmentId = dataBean.getInviteeDepartmentId();
                positionName = dataBean.getInviteePositionName();
                // Position and position level come as strings and Integer.parseInt expects them to
                // be decimal integers.
                positionId = Integer.parseInt(dataBean.getInviteePosition());
                positionText.setText(positionName);
                positionLevelId = Integer.parseInt(dataBean.getInviteePositionLevel());
                positionLevelName = dataBean.getInviteePositionLevelName();
                positionLevelText.setText(positionLevelName);
                jobNumberEdit.setText(dataBean.getInviteeCard());
                mailboxText.setText(dataBean.getInviteeEMail());

                staffStatus = dataBean.getCheckStatus();
                // Any check status other than 1 hides pass/refuse and locks the editable fields,
                // so the record can only be viewed.
                if (staffStatus != 1) {
                    checkLayout.setVisibility(View.GONE);
                    profitCenterText.setEnabled(false);
                    costCenterText.setEnabled(false);
                    positionText.setEnabled(false);
                    positionLevelText.setEnabled(false);
                    jobNumberEdit.setEnabled(false);
                    supplierIdEdit.setEnabled(false);
                    mailboxText.setEnabled(false);
                } else {
                    checkLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Replies to a save or a check: show a toast, send the signal and close the screen.
            case 1:
            case 4:
                ToastUtils2.show("操作成功");
                EventSender.sendSignal1048593();
                finish();
                break;
            // Staff detail, the reply to getStaffDetail when editing; the mobile is shown unmasked
            // because submit reads it back from the view.
            case 2:
                StaffDetailsBean staffDetailsBean = (StaffDetailsBean) data;
                StaffDetailsBean.DataBean detailsBeanData = staffDetailsBean.getData();
                nameEdit.setText(detailsBeanData.getUserName());
                mobileText.setText(detailsBeanData.getMobile());
                profitCenterText.setText(detailsBeanData.getProfitCenterName());
                profitCenterName = detailsBeanData.getProfitCenterName();
                profitCenterCode = detailsBeanData.getProfitCenter();
                costCenterName = detailsBeanData.getCostCenterName();
                costCenterCode = detailsBeanData.getCostCenter();
                if (!TextUtils.isEmpty(costCenterName)) {
                    costCenterText.setText(costCenterName + (!TextUtils.isEmpty(costCenterCode) ? "（" + costCenterCode + "）" : ""));
                }
                supplierIdEdit.setText(detailsBeanData.getSupplierNum());
                supplierNo = detailsBeanData.getSupplierNum();
                departmentName = detailsBeanData.getDepartment();
                departmentText.setText(departmentName);
                departmentId = detailsBeanData.getDepartmentId();
                positionLevelId = detailsBeanData.getPositionLevel();
                positionName = detailsBeanData.getPositionName();
                positionLevelName = detailsBeanData.getPositionLevelName();
                positionLevelText.setText(positionLevelName);
                positionId = detailsBeanData.getPosition();
                positionText.setText(positionName);
                jobNumberEdit.setText(detailsBeanData.getErpAccount());
                mailboxText.setText(detailsBeanData.getEmail());

                staffStatus = detailsBeanData.getUserStatus();
                // Status 0 shows the first option; every other value shows the second.
                if (staffStatus == 0) statusText.setText("在职");
                else statusText.setText("离职");

                senior = detailsBeanData.getCustomerLevel();
                if (senior == 3) seniorText.setText("是");
                else seniorText.setText("否");
                break;
            // Profit centre list from loadProfits; the menu is filled and shown only when this
            // reply arrives, not when the field is tapped.
            case 6:
                ApplyCommonBean applyCommonBean = (ApplyCommonBean) data;
                ApplyCommonBean.DataBean applyCommonBeanData = applyCommonBean.getData();
                profitCenterList = applyCommonBeanData.getList();
                profitCenterMenu.setApplyCommonData(profitCenterList);
                profitCenterMenu.show();
                break;
        }
    }

    @Override
    public void onError3(int cmd) {
        // Failures only hide the loading dialog, so the form stays as it was and can be sent
        // again.
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    public void initData() {
        employeePresenter = new ChildManagerPresenter(this, this);
        profitCenterPresenter = new PersonPickHelper(this, this);
        // Loading shows only when there is an id to fetch, and onData or onError3 then dismisses
        // it.
        if (employeeId > 0) {
            LoadingDialogHelper.show(this);
            if (operationType == 1) {
                employeePresenter.getInviteDetail(employeeId);
            } else {
                employeePresenter.getStaffDetail(employeeId);
            }
        } else {
            // Defaults for a new employee match the second senior option and the first status
            // option.
            staffStatus = 0;
            statusText.setText("在职");
            senior = 1;
            seniorText.setText("否");
        }
        // The order of the options fixes which position each menu listener handles: status 0 and
        // 1, senior 3 and 1.
        statusOptions.add("在职");
        statusOptions.add("离职");
        seniorOptions.add("是");
        seniorOptions.add("否");
        statusMenu = new SelectListMenu(this);
        statusMenu.setItemClickListener(statusMenuListener);
        statusMenu.addStrings(statusOptions);
        seniorMenu = new SelectListMenu(this);
        seniorMenu.setItemClickListener(seniorMenuListener);
        seniorMenu.addStrings(seniorOptions);

        profitCenterMenu = new SelectListMenu(this);
        // A new profit centre clears the cost centre, because the cost centre picker is opened
        // with the profit centre code and an old choice may not belong to the new one.
        profitCenterMenu.setItemClickListener(new ItemBinder() {
            @Override
            public void bindView(View view, int position) {
                profitCenterMenu.dismiss();
                profitCenterText.setText(profitCenterName = profitCenterList.get(position).getName());

                profitCenterCode = profitCenterList.get(position).getCode();
                costCenterText.setText("请选择成本中心（必填）");
                costCenterName = "";
                costCenterCode = "";
            }
        });

        //提示退出编辑框
        exitDialog = new IOSDialog(this);
        exitDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        exitDialog.setPositiveButtonResId(R.string.positive, this);
        exitDialog.setNegativeButtonResId(R.string.cancel, null);

        // Org id and code are read once here and reused by each profit centre query.
        UserManager userManager = UserManager.getInstance(this);
        userId = userManager.getOrgId2();
        userToken = userManager.getOrgCode2();
    }

    /**
     * Maps menu positions to status values; any other position leaves the status unchanged.
     */
    private final ItemBinder statusMenuListener = new ItemBinder() {
        @Override
        public void bindView(View v, int position) {
            statusMenu.dismiss();
            switch (position) {
                case 0:
                    staffStatus = 0;
                    statusText.setText("在职");
                    break;
                case 1:
                    staffStatus = 1;
                    statusText.setText("离职");
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, such as after backing out of a picker, nothing is parsed and the
        // fields keep their values.
        if (data == null) return;
        Gson gson = new Gson();
        String json = data.getStringExtra("data");
        switch (requestCode) {
            // Request code 100 matches openPosition; the chosen level comes back as JSON under
            // "data".
            case 100:
                PositionBean.DataBean.ListBean listBean = gson.fromJson(json, PositionBean.DataBean.ListBean.class);
                positionLevelId = listBean.getId();
                positionLevelName = listBean.getPositionLevelName();
                positionLevelText.setText(listBean.getPositionLevelName());
                break;
            // Request code 101 matches openPost; the chosen position comes back as JSON under
            // "data".
            case 101:
                PostBean.DataBean.ListBean dutiesBean = gson.fromJson(json, PostBean.DataBean.ListBean.class);
                positionId = dutiesBean.getId();
                positionName = dutiesBean.getDutiesName();
                positionText.setText(dutiesBean.getDutiesName());
                break;
            // Request code 102 matches openSelectCostCenter; code and name come as separate extras
            // and the JSON is not used.
            case 102:
                costCenterCode = data.getStringExtra("cost_center_code");
                costCenterName = data.getStringExtra("cost_center_name");
                // Unlike the loaded text, this always adds the brackets, even when the code is
                // empty.
                costCenterText.setText(costCenterName + "（" + costCenterCode + "）");
                break;
            default:
                break;
        }
    }

    /**
     * Position 0 sets level 3 and position 1 sets level 1; onData maps 3 back to the first label.
     */
    private final ItemBinder seniorMenuListener = new ItemBinder() {
        @Override
        public void bindView(View v, int position) {
            seniorMenu.dismiss();
            switch (position) {
                case 0:
                    senior = 3;
                    seniorText.setText("是");
                    break;
                case 1:
                    senior = 1;
                    seniorText.setText("否");
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Add/edit asks before leaving so typed values are not lost; review closes at once.
        if (operationType != 1) {
            exitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (operationType != 1) {
                exitDialog.show();
            } else {
                finish();
            }
        } else if (id == R.id.staff_status || id == R.id.linearLayout_status) {
            statusMenu.show();
        } else if (id == R.id.refuse) {
            staffName = nameEdit.getText().toString().trim();
            if (operationType == 1) {
                mobile = originalMobile;
            } else {
                mobile = mobileText.getText().toString().trim();
            }
            profitCenterName = profitCenterText.getText().toString().trim();
            costCenterName = costCenterText.getText().toString().trim();
            supplierNo = supplierIdEdit.getText().toString().trim();
            jobNumber = jobNumberEdit.getText().toString().trim();
            mailbox = mailboxText.getText().toString().trim();
            LoadingDialogHelper.show(this);
            employeePresenter.checkEmployee(employeeId, staffName, mobile, profitCenterCode, costCenterCode, String.valueOf(departmentId), mailbox, supplierNo, positionName, jobNumber, String.valueOf(positionLevelId), 3, positionId);
        } else if (id == R.id.pass) {
            // Pass sends check value 2, only when validation succeeds; validation also fills the
            // fields used in this call.
            if (validateForPass()) {
                employeePresenter.checkEmployee(employeeId, staffName, mobile, profitCenterCode, costCenterCode, String.valueOf(departmentId), mailbox, supplierNo, positionName, jobNumber, String.valueOf(positionLevelId), 2, positionId);
            }
        } else if (id == R.id.save) {
            submit();
        } else if (id == R.id.departmen) {
            //选择部门
            ActivityJump.openSelectDepartment(this, 3, "请选择部门");
        } else if (id == R.id.position_level) {
            //选择职级
            ActivityJump.openPosition(this, 100);
        } else if (id == com.evdara.sop.R.id.position) {
            //选择职务
            if (departmentId == -1) {
                // Positions are listed per department, so a department has to be chosen first.
                ToastUtils2.show("请选择部门");
            } else {
                ActivityJump.openPost(this, 101, departmentId);
            }
        } else if (id == R.id.hight) {
            seniorMenu.show();
        } else if (id == R.id.profit_center) {
            //选择利润中心
            profitCenterPresenter.loadProfits(userId, userToken, CostAssignmentType.PROFIT_CENTRE.getCode());
        } else if (id == R.id.cost_center) {
            //选择成本中心
            if (TextUtils.isEmpty(profitCenterCode)) {
                ToastUtils2.show("请先选择利润中心");
            } else {
                // The current cost centre code is passed along with the profit centre code the
                // list depends on.
                ActivityJump.openSelectCostCenter(this, profitCenterCode, 102, costCenterCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with removeSticky in initView, called with this activity as the argument.
        EventSender.postSticky(this);
    }

    /**
     * The department choice arrives here as a Message with what 65544 and JSON in obj, not through
     * onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message message) {
        switch (message.what) {
            case 65544:
                String json = (String) message.obj;
                DepCodeBean depCodeBean = new Gson().fromJson(json, DepCodeBean.class);
                departmentName = depCodeBean.getDeptName();
                departmentId = depCodeBean.getId();
                departmentText.setText(departmentName);
                // A new department clears the position, since the position list is loaded by
                // department id.
                positionId = 0;
                positionName = "";
                positionText.setText("请选择岗位信息（选填）");
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 确定退出
        finish();
    }

    /**
     * Shares its checks with submit but takes the mobile from originalMobile in review mode; on
     * success it leaves the loading dialog showing for the request the caller sends next.
     */
    private boolean validateForPass() {
        staffName = nameEdit.getText().toString().trim();
        if (operationType == 1) {
            mobile = originalMobile;
        } else {
            mobile = mobileText.getText().toString().trim();
        }
        profitCenterName = profitCenterText.getText().toString().trim();
        supplierNo = supplierIdEdit.getText().toString().trim();
        jobNumber = jobNumberEdit.getText().toString().trim();
        mailbox = mailboxText.getText().toString().trim();

        if (staffName == null || staffName.length() == 0) {
            ToastUtils2.show("请先输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(profitCenterCode)) {
            ToastUtils2.show("请选择利润中心");
            return false;
        }
        if (TextUtils.isEmpty(costCenterCode)) {
            ToastUtils2.show("请选择成本中心");
            return false;
        }
        // Only null fails here; an empty mobile fails the length check below.
        if (mobile == null) {
            ToastUtils2.show("请输入手机号");
            return false;
        }
        // Only the length is checked: an 11-character string passes, a 10-character one fails, and
        // so does a masked number if the view text were used.
        if (mobile.length() != 11) {
            ToastUtils2.show("输入的手机号的格式不对");
            return false;
        }
        if (departmentId == -1) {
            ToastUtils2.show("请选择部门");
            return false;
        }
        // Both the id and the name must be set, so a level loaded with an empty name still fails.
        if (positionLevelId == 0 || TextUtils.isEmpty(positionLevelName)) {
            ToastUtils2.show("请先选择职级");
            return false;
        }
        if (positionId == 0 || TextUtils.isEmpty(positionName)) {
            ToastUtils2.show("请先选择岗位");
            return false;
        }

        // An empty mailbox is allowed; only a non-empty one must pass AppUtils.isEmail.
        boolean email = AppUtils.isEmail(mailbox);
        if (mailbox != null && mailbox.length() > 0 && !email) {
            ToastUtils2.show("邮箱格式不正确");
            return false;
        }
        // Shown here so the check request that follows runs under the loading dialog.
        LoadingDialogHelper.show(this);
        return true;

    }

    /**
     * Validates the add/edit form and sends it to saveEmployee; any failed check shows a toast and
     * sends nothing.
     */
    private void submit() {
        // The mobile always comes from the view, which holds the full number when editing because
        // staff detail is shown unmasked.
        mobile = mobileText.getText().toString().trim();
        mailbox = mailboxText.getText().toString().trim();
        staffName = nameEdit.getText().toString().trim();
        profitCenterName = profitCenterText.getText().toString().trim();
        supplierNo = supplierIdEdit.getText().toString().trim();
        jobNumber = jobNumberEdit.getText().toString().trim();
        if (staffName == null || staffName.length() == 0) {
            ToastUtils2.show("请先输入姓名");
            return;
        }
        if (TextUtils.isEmpty(profitCenterCode)) {
            ToastUtils2.show("请选择利润中心");
            return;
        }
        if (TextUtils.isEmpty(costCenterCode)) {
            ToastUtils2.show("请选择成本中心");
            return;
        }
        if (mobile == null) {
            ToastUtils2.show("请输入手机号");
            return;
        }
        if (mobile.length() != 11) {
            ToastUtils2.show("输入的手机号的格式不对");
            return;
        }
        if (departmentId == -1) {
            ToastUtils2.show("请选择部门");
            return;
        }
        if (positionLevelId == 0 || TextUtils.isEmpty(positionLevelName)) {
            ToastUtils2.show("请先选择职级");
            return;
        }
        if (positionId == 0 || TextUtils.isEmpty(positionName)) {
            ToastUtils2.show("请先选择岗位");
            return;
        }

        boolean email = AppUtils.isEmail(mailbox);
        if (mailbox != null && mailbox.length() > 0 && !email) {
            ToastUtils2.show("邮箱格式不正确");
            return;
        }
        // Org id, code and name are read again at save time and sent with the employee fields.
        LoadingDialogHelper.show(this);
        UserManager userManager = UserManager.getInstance(this);
        int orgId = userManager.getOrgId2();
        String orgCode = userManager.getOrgCode2();
        String orgName = userManager.getOrgName2();
        employeePresenter.saveEmployee(
                employeeId, orgId, orgCode, orgName,
                staffName, mobile, departmentName, departmentId, positionName, positionId, positionLevelName, positionLevelId,
                jobNumber, mailbox, senior, staffStatus,
                profitCenterName, profitCenterCode, costCenterName, costCenterCode, supplierNo);
    }
}
