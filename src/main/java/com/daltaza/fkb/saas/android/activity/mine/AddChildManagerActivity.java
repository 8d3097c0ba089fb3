/*
 * Serves two modes chosen by the "type" extra. In "add" mode the user picks an employee and a
 * department and creates a sub-manager; in "delete" mode an existing sub-manager from the "list"
 * extra is shown and can be removed or given a new department. Employee and department choices are
 * made on other screens and come back as EventBus Message events handled in selectCode. checkInput
 * guards every presenter call and shows the loading dialog, and onData treats codes 5, 6 and 7 as
 * success, sends a signal and closes the page.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.approval.ChildManagerPresenter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.EmployeeManger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 描述：添加子管理及删除子管理
 */
public class AddChildManagerActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    /**
     * The ids use 0 to mean not chosen, which checkInput tests.
     */
    private int userId;
    private String userName;
    private int deptId;
    /**
     * Id of the existing sub-manager record; it is set only in "delete" mode and used for both
     * update and delete.
     */
    private int childId;
    private String deptName;
    private String type;
    private TextView nameText;
    private TextView departmentText;
    private ChildManagerPresenter childManagerPresenter;

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.choose_employee).setOnClickListener(this);
        findViewById(R.id.control_limit).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.name).setOnClickListener(this);
        findViewById(R.id.department).setOnClickListener(this);
        findViewById(R.id.right_bar).setOnClickListener(this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        StatusBarHelper.apply(this);
    }

    @Override
    public void onData(Object response, int requestCode) {
        // Codes 5, 6 and 7 are the only success replies this page acts on; any other code is
        // ignored.
        if (requestCode == 5 || requestCode == 6 || requestCode == 7) {
            ToastUtils2.show("操作成功");
            EventSender.sendSignal1048593();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_child_manager;
    }

    @Override
    public void initData() {
        childManagerPresenter = new ChildManagerPresenter(this, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs at view setup, before the mode is read; onDestroy makes the matching postSticky
        // call.
        EventSender.removeSticky(this);

        type = getIntent().getStringExtra("type");
        ChildManagerBean.DataBean.Results results =
                (ChildManagerBean.DataBean.Results) getIntent().getSerializableExtra("list");

        TextView save = this.findViewById(R.id.save);
        nameText = this.findViewById(R.id.name);
        departmentText = this.findViewById(R.id.department);

        // 编辑更改子管理员页面
        if ("delete".equals(type)) {
            ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_edit_child_manager);
            save.setText(R.string.delete);
            save.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red));
            TextView right_edit = this.findViewById(R.id.right_bar);
            right_edit.setText("确认修改");
            if (results != null) {
                deptId = results.getDeptId();
                deptName = results.getDeptName();
                userId = results.getUserId();
                userName = results.getUserName();
                nameText.setText(userName);
                departmentText.setText(results.getDeptName());
                childId = results.getId();
            }
        }

        // 添加子管理员页面
        if ("add".equals(type)) {
            ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_add_child_manager);
            save.setText(R.string.save);
            save.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_blue_button));
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.right_bar) {
            // Changes only the department of the existing record, after the same checks that save
            // uses.
            if (checkInput()) {
                childManagerPresenter.updateChildManager(childId, deptId);
            }
        } else if (i == R.id.choose_employee || i == R.id.name) {
            // Only add mode may change the employee; in edit mode the name is fixed.
            if ("add".equals(type)) {
                ActivityJump.openChildEmployeeManage(this);
            } else {
                ToastUtils2.show("员工姓名不可以修改，只能修改部门");
            }
        } else if (i == R.id.control_limit || i == R.id.department) {
            // The department screen reports back through selectCode with a what of 65544.
            ActivityJump.openSelectDepartmentTypeZero(this, 3, "选择部门");
        } else if (i == R.id.save) {
            if (checkInput()) {
                // 删除或添加子管理员
                if ("delete".equals(type)) {
                    childManagerPresenter.deleteChildManager(childId);
                } else {
                    childManagerPresenter.addChildManager(userId, deptId);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    /**
     * Runs on the main thread because it updates TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //订阅者方法
    public void selectCode(Message message) {

        // A what of 1 carries an employee list item and 65544 carries a department; any other
        // value is ignored.
        switch (message.what) {
            case 1:
                EmployeeManger.DataBean.ListBean data = (EmployeeManger.DataBean.ListBean) message.obj;
                userId = data.getId();
                userName = data.getUserName();
                nameText.setText(userName);
                break;

            case 65544:
                // The department arrives as a JSON string, which Gson parses to get its id and
                // name.
                String result = (String) message.obj;
                DepCodeBean depCodeBean = new Gson().fromJson(result, DepCodeBean.class);
                deptId = depCodeBean.getId();
                deptName = depCodeBean.getDeptName();
                departmentText.setText(deptName);
                break;
        }
    }

    private boolean checkInput() {
        // The department is checked before the employee, so with neither chosen only the
        // department prompt shows.
        if (deptId == 0 || TextUtils.isEmpty(deptName)) {
            ToastUtils2.show("请选择部门");
            return false;
        }
        if (userId == 0 || TextUtils.isEmpty(userName)) {
            ToastUtils2.show("请选择子管理员");
            return false;
        }
        // Shown only when every check passes, just before the caller sends its request.
        LoadingDialogHelper.show(this);
        return true;
    }

    @Override
    public void onError3(int requestCode) {
        // Only codes 5, 6 and 7 close the loading dialog on failure.
        if (requestCode == 5 || requestCode == 6 || requestCode == 7) {
            LoadingDialogHelper.dismissAfter(0);
        }
    }
}
