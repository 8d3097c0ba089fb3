/*
 * Shows the signed-in user's profile and lets them change sex and email. AccountPresenter loads
 * the account, and its answers arrive in onSuccess by key: 1 fills the views, and 3 confirms a
 * save, stores the new email in UserManager and closes the page. The email field shows a masked
 * address while the real one is kept in originalEmail. That real address is what gets sent unless
 * the field has been focused, which clears it and sets emailEdited. Leaving by the back button or
 * the back key recomputes the profile-complete flag from whether the stored user has an email.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.AccountInfo;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import app.dialog.LoadingDialogHelper;

import java.util.Arrays;
import java.util.List;

import listener.OnItemClickListener;

import presenter.AccountPresenter;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.user.UserManager;

import app.util.DataMasker;

public class MyInfoActivity
        extends BaseActivity
        implements ResultListener, OnItemClickListener {

    private AccountPresenter accountPresenter;

    private EditText emailEdit;
    private TextView saveButton;
    private View backButton;
    private TextView nameView;
    private TextView mobileView;
    private TextView companyView;
    private TextView departmentView;
    private TextView sexView;
    private TextView secondmentView;

    /**
     * Popup list for picking sex; this activity receives its item clicks through onItemClick.
     */
    private SelectListMenu sexMenu;
    private List<String> sexOptions;

    // 1 男, 其他为女
    private int sex;
    /**
     * Set once, on the first focus of the email field; it decides whether saving sends the typed
     * text or originalEmail.
     */
    private boolean emailEdited;
    // 用户打开该页面时, 获取到的原始邮箱
    private String originalEmail;
    private UserManager userInfoManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        //设置透明状态栏
        StatusBarHelper.setTranslucentStatus(this);
    }

    @Override
    public void initData() {
        accountPresenter = new AccountPresenter(this);

        sexMenu = new SelectListMenu(this);
        // The order of this string array fixes the sex codes: position 0 becomes 1 and any other
        // position becomes 0 (see onItemClick).
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.sexList));
        sexMenu.setItemClickListener(this::onItemClick);
        sexMenu.addStrings(sexOptions);

        userInfoManager = UserManager.getInstance(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(R.string.account_title);

        saveButton = findViewById(R.id.save);
        nameView = findViewById(R.id.tv_name);
        companyView = findViewById(R.id.tv_company);
        departmentView = findViewById(R.id.tv_department);
        mobileView = findViewById(R.id.tv_mobile);
        emailEdit = findViewById(R.id.tv_email);
        sexView = findViewById(R.id.tv_sex);
        backButton = findViewById(R.id.back);
        secondmentView = findViewById(R.id.secondment);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // The field holds a masked address until edited, so sending its text unedited would send
        // the mask; originalEmail is used instead. If the loaded email was empty and the field was
        // never focused, originalEmail is null and the empty-email toast is shown.
        String updateEmail = emailEdited
                ? emailEdit.getText().toString()
                : originalEmail;

        if (TextUtils.isEmpty(updateEmail)) {
            ToastUtils2.showText("邮箱不能为空");
        } else {
            TrackEvent builder = new TrackEvent();
            builder.setEventId("s_my_Personalinfo_save");
            builder.setEventName("个人信息保存");
            EventTracker.track(builder);
            LoadingDialogHelper.showLoading(this);
            // sex is the value loaded from the account, or the last menu pick.
            accountPresenter.saveAccountInfo(sex, updateEmail);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initListener() {
        saveButton.setOnClickListener(view -> onSaveClick(view));

        sexView.setOnClickListener(view -> onSexClick(view));
        backButton.setOnClickListener(view -> onBackClick(view));

        emailEdit.setOnFocusChangeListener((view, b) -> onEmailFocusChanged(view, b));
    }

    @SensorsDataInstrumented
    private void onSexClick(View view) {
        // Focus is moved off the email field before the menu opens.
        emailEdit.clearFocus();
        sexView.requestFocus();
        sexView.setFocusableInTouchMode(true);
        sexView.setFocusable(true);
        sexMenu.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // 这里简单的算法, 这里判断用户是否填写了邮箱
        if (userInfoManager != null && userInfoManager.getUser2() != null) {
            String email = userInfoManager.getUser2().getEmail();
            // The flag is true only when the stored user has a non-empty email; edits not yet
            // saved are not taken into account.
            userInfoManager.setPersonalInformCompletely2(!TextUtils.isEmpty(email));
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // The first focus wipes the masked text so a full new address can be typed. The
            // listener is then removed, so later focus changes keep what was typed.
            emailEdited = true;
            emailEdit.setText("");
            // 置空后去掉事件监听器
            emailEdit.setOnFocusChangeListener(null);
        }
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.showLoading(this);
        accountPresenter.getAccountInfo();
    }

    @Override
    public void onFailure2(int key) {
        LoadingDialogHelper.dismissWithDelay(0);
    }

    @Override
    public void onSuccess2(Object requestResult, int key) {
        LoadingDialogHelper.dismissWithDelay(0);
        switch (key) {
            case 1:
                // A key 1 result is cast to AccountInfo and its data is shown.
                AccountInfo accountInfo = (AccountInfo) requestResult;
                showAccountInfo(accountInfo.getData());
                break;

            case 3:
                ToastUtils2.showTextRes(R.string.toast_email_save_success);
                // This is the same choice onSaveClick made, so the stored email matches what was
                // sent, provided the field is unchanged since then.
                String newEmail = emailEdited ? emailEdit.getText().toString() : originalEmail;
                userInfoManager.setEmail2(newEmail);
                // Set to true without checking, because onSaveClick only sends a save when the
                // email is non-empty.
                userInfoManager.setPersonalInformCompletely2(true);
                finish();
                break;

            default:
                break;
        }
    }

    private void showAccountInfo(AccountInfo.DataBean account) {
        String userType = account.getUserType();
        String status = account.getUserStatus();
        //是否是借调人员(借调：S)(审批通过状态：P)
        if ("S".equalsIgnoreCase(userType) && "P".equalsIgnoreCase(status)) {
            secondmentView.setVisibility(View.VISIBLE);
        }

        companyView.setText(account.getOrgName());
        departmentView.setText(account.getDepartment());
        String email = account.getEmail();
        if (TextUtils.isEmpty(email)) {
            emailEdit.setText("");
            userInfoManager.setEmail2("");
        } else {
            // originalEmail is set only when the server returned an address, so it stays null for
            // an empty one.
            originalEmail = email;
            emailEdit.setText(DataMasker.maskEmail(email));
            emailEdit.setSelection(email.length());
            userInfoManager.setEmail2(email);
        }

        boolean personalInformCompletely = !TextUtils.isEmpty(email);
        userInfoManager.setPersonalInformCompletely2(personalInformCompletely);

        mobileView.setText(DataMasker.maskPhone(account.getMobile()));
        nameView.setText(account.getUserName());
        // A code of 1 shows the boy label and any other value shows the girl label.
        sex = account.getSex();
        sexView.setText(sex == 1 ? R.string.label_sex_boy : R.string.label_sex_girl);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        sexMenu.dismiss();
        // Position 0 gives 1 and position 1 gives 0; the label comes straight from the chosen
        // option.
        sex = position == 0 ? 1 : 0;
        sexView.setText(sexOptions.get(position));
    }

    @Override
    public void onBackPressed() {
        // Same recalculation as onBackClick, so the system back key and the toolbar button leave
        // the flag in the same state.
        if (userInfoManager != null && userInfoManager.getUser2() != null) {
            String userEmail = userInfoManager.getUser2().getEmail();
            userInfoManager.setPersonalInformCompletely2(!TextUtils.isEmpty(userEmail));
        }
        super.onBackPressed();
    }
}
