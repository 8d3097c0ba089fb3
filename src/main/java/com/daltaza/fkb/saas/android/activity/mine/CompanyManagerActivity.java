/*
 * Entry screen for company management: buttons that open the employee, invitation, review and
 * sub-manager screens, plus a switch for multi-level approval. initData creates
 * CompanyManagerPresenter and fetches the organisation. Its reply, id 1, reveals the manager
 * section and sets the switch only when the system role is 1. Toggling the switch sends the new
 * setting as id 2, and a failure of that request flips the stored state back and resets the switch.
 * multistageEnabled is the shared guard that keeps programmatic setChecked calls from sending a
 * request.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.OrganisationBean;

import app.dialog.LoadingDialogHelper;

import navigation.ActivityJump;

import app.order.CompanyManagerPresenter;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.StatusBarHelper;

/**
 * 公司管理入口
 */
public class CompanyManagerActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ResultListener {
    /**
     * 多级审批开关
     */
    private SwitchCompat multistageSwitch;
    /**
     * Stays 0 until the organisation reply arrives, and is also handed to the review screen.
     */
    private int systemRoleId;
    /**
     * 公司账号管理
     */
    private TextView employeeManagerView;

    private CompanyManagerPresenter presenter;

    /**
     * Last switch state the screen accepted; it is updated before every setChecked call, so the
     * listener sees no change and sends nothing.
     */
    private boolean multistageEnabled;

    private LinearLayout managerLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_manager;
    }

    @Override
    public void initListener() {
        findViewById(R.id.employee_manager).setOnClickListener(this);
        findViewById(R.id.invite_employee).setOnClickListener(this);
        findViewById(R.id.review_employee).setOnClickListener(this);
        findViewById(R.id.set_child_manager).setOnClickListener(this);
        findViewById(R.id.reset_main_manager).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        multistageSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onSuccess2(Object t, int id) {
        LoadingDialogHelper.dismissWithDelay(0);
        if (id == 1) {
            OrganisationBean organisationBean = (OrganisationBean) t;
            // Roles other than 1 leave the manager section and the employee entry with whatever
            // visibility the layout gives them.
            systemRoleId = organisationBean.getData().getSystemRoleId();
            if (systemRoleId == 1) {
                // A server value of 1 means enabled; the field is set before setChecked, so the
                // listener that setChecked fires returns without a request.
                multistageEnabled = organisationBean.getData().getIsMultiLevelExamine() == 1;
                managerLayout.setVisibility(View.VISIBLE);
                employeeManagerView.setVisibility(View.VISIBLE);
                multistageSwitch.setChecked(multistageEnabled);
            }
        } else if (id == 2) {
            ToastUtils2.show("操作成功");
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.showLoading(this);
        presenter = new CompanyManagerPresenter(this, this);
        presenter.getOrganisation();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.label_title_company_manager);
        multistageSwitch = findViewById(R.id.multistage_approval);
        employeeManagerView = findViewById(R.id.employee_manager);
        managerLayout = findViewById(R.id.lin);
    }

    @Override
    public void onFailure2(int id) {
        LoadingDialogHelper.dismissWithDelay(0);
        // Reverts the switch: if the user turns it on and the request fails, the field goes back
        // to false and the guard in onCheckedChanged ignores the setChecked(false) that follows.
        if (id == 2) {
            multistageEnabled = !multistageEnabled;
            multistageSwitch.setChecked(multistageEnabled);
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real change of the multistage switch reaches the presenter, while the analytics
        // call below runs for every change, programmatic ones included.
        if (buttonView == multistageSwitch && multistageEnabled != isChecked) {
            multistageEnabled = isChecked;

            // Sent as 1 for on and 2 for off.
            int multiLevelExamine = 2;
            if (isChecked) {
                multiLevelExamine = 1;
            }
            presenter.setMultiLevelExamine(multiLevelExamine);
            LoadingDialogHelper.showLoading(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        /**
         * 返回
         */
        if (i == R.id.back) {
            finish();

            /**
             * 邀请员工
             */
        } else if (i == R.id.invite_employee) {
            TrackEvent builder = new TrackEvent();
            builder.setEventId("s_my_Company_add");
            builder.setEventName("公司管理_邀请员工加入");
            EventTracker.track(builder);
            ActivityJump.openInviteEmployee(this);

            /**
             * 审核员工
             */
        } else if (i == R.id.review_employee) {
            TrackEvent builder = new TrackEvent();
            builder.setEventId("s_my_Company_Approval");
            builder.setEventName("公司管理_新员工审核");
            EventTracker.track(builder);
            // Passes systemRoleId, which is still 0 if the organisation reply has not come back.
            ActivityJump.openEmployeeApprove(this, systemRoleId);

            /***
             * 设置分管理员
             */
        } else if (i == R.id.set_child_manager) {
            ActivityJump.openSettingChildCompany(this);

            /**
             * 员工账号管理
             */
        } else if (i == R.id.employee_manager) {
            ActivityJump.openEmployeeManage(this);

            /**
             * 转让超级管理员
             */
        } else if (i == R.id.reset_main_manager) {
            // This entry only shows a toast and opens no screen.
            ToastUtils2.show("暂无");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
