/*
 * Runs a screen that binds, updates or unbinds an account against the organisation code stored in
 * UserManager. initView reads the intent extras and labels the title and button by mode, and
 * initData loads the organisation code and name. A click on the submit button shows a loading
 * dialog and asks the presenter for task 4096. The result comes back through onData or onError3. A
 * negative result code opens a confirm dialog that resubmits, and any other code updates the
 * stored binding state, then either closes the screen or opens IndexActivity.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.approval.IscLoginModel;
import app.captcha.SubmitButtonWatcher;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.StatusBarHelper;
import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.main.IndexActivity;
import com.daltaza.fkb.saas.android.bean.AccessFirmAccountBean;
import com.daltaza.fkb.saas.android.bean.AccessFirmAccountData;

import toast.ToastUtils2;

/**
 * 接入公司账号
 */
public class AccessFirmAccountActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private View back;
    private EditText accessAccount;
    private EditText passWord;
    private TextView bindingAccessAccount;
    private IscLoginModel presenter;
    private TextView companyName;
    /**
     * Organisation code read in initData, sent with every bind request.
     */
    private String userToken;

    /**
     * From the intent, default false; after a handled result, true finishes this screen and false
     * starts IndexActivity instead.
     */
    private boolean isDestroyActivity;
    /**
     * Mode from the intent: "2" updates, "0" unbinds, anything else (including null) binds; it is
     * also sent as the check flag on the first submit.
     */
    private String isBindingIsc;

    /**
     * Only hides the loading dialog, so the form stays filled and the user can press the button
     * again.
     */
    @Override
    public void onError3(int i) {
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    public void bindObservers() {
        // 设置监听
        back.setOnClickListener(this);
        bindingAccessAccount.setOnClickListener(this);
    }

    @Override
    public void onData(Object o, int i) {
        LoadingDialogHelper.dismissAfter(0L);

        // 4096 is the task id that requestBinding passes, so only bind responses are handled; any
        // other id is just logged.
        if (i == 4096) {
            // The flag is cleared before the response body is checked, so it is reset even when
            // the data is missing or the code is empty.
            if ("1".equals(isBindingIsc)) {
                UserManager.getInstance(this).setHasCheckIscAccountBinding2(false);
            }

            if (o instanceof AccessFirmAccountBean) {
                AccessFirmAccountData data = ((AccessFirmAccountBean) o).getData();

                if (data != null) {
                    String code = data.getCode();
                    String message = data.getMessage();
                    // The fields are read when the response arrives, so the dialog resubmits
                    // whatever is in the form at that moment.
                    final String userName = accessAccount.getText().toString();
                    final String password = passWord.getText().toString();


                    // An empty code does nothing beyond the dismissed loading dialog; the code
                    // string must be an integer for parseInt.
                    if (!TextUtils.isEmpty(code)) {
                        int code1 = Integer.parseInt(code);
                        // For example, "-1" asks the user to confirm, while "200" or "100" goes
                        // straight to handleBindSuccess.
                        if (code1 < 0) { // 异常
                            IOSDialog confirmDialog = createConfirmDialog(userName, password, code, message);
                            confirmDialog.show();
                        } else {
                            handleBindSuccess(code1, message);
                        }
                    }
                }
            }
        } else {
            LogUtils2.logDebugWithTag("AccessFirmAccountActivity", "未知taskId = " + i);
        }
    }

    @Override
    public void initData() {
        UserManager instance = UserManager.getInstance(this);
        userToken = instance.getOrgIscCode2();
        String orgIscName = instance.getOrgIscName2();

        // A null or empty name shows as blank text.
        if (TextUtils.isEmpty(orgIscName)) {
            companyName.setText("");
        } else {
            companyName.setText(orgIscName);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        back = findViewById(R.id.back);

        TextView tv_title = (TextView) findViewById(R.id.title_bar);  // 标题（最终根据是否绑定来设置）

        accessAccount = (EditText) findViewById(R.id.etAccessAccount);
        passWord = (EditText) findViewById(R.id.etPassWord);
        bindingAccessAccount = (TextView) findViewById(R.id.tvBindingAccessAccount);
        companyName = (TextView) findViewById(R.id.tvBindingIscCompanyName);

        SubmitButtonWatcher.create()
                .bind(accessAccount, passWord, bindingAccessAccount);

        // Passing this as the callback routes the presenter's results to onData and onError3.
        presenter = new IscLoginModel(this, this);

        // 是否在处理完成后直接关闭该页面，否则跳转到 IndexActivity
        Intent intent = getIntent();
        isDestroyActivity = intent.getBooleanExtra("isDestroyActivity", false);
        isBindingIsc = intent.getStringExtra("isBindingIsc");

        updateBindingView(tv_title);
    }

    private void updateBindingView(TextView tv_title) {
        // Update and unbind both prefill the stored bound name and stop the account field from
        // taking focus, so only the password is typed.
        if ("2".equals(isBindingIsc)) { // 如果是更新信息操作，则要将之前的 账号显示上去
            String iscName = UserManager.getInstance(this).getBindName2();
            accessAccount.setText(iscName);
            accessAccount.setFocusable(false);
            accessAccount.setClickable(false);

            tv_title.setText("更新信息");
            bindingAccessAccount.setText("更新信息");
        } else if ("0".equals(isBindingIsc)) { //  如果是 解除绑定操作 也要将 原来的绑定的账号 显示出来，然后设置按钮的文案
            accessAccount.setFocusable(false);
            accessAccount.setClickable(false);
            String iscName = UserManager.getInstance(this).getBindName2();
            accessAccount.setText(iscName);

            tv_title.setText("解绑");
            bindingAccessAccount.setText("解绑");
        } else {
            tv_title.setText("登录统一权限管理平台账号");
            bindingAccessAccount.setText("绑定");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_firm_accfount;
    }


    @Override
    protected void initLifecycle() {
        StatusBarHelper.apply(this);
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvBindingAccessAccount:
                submitForm();
                break;
        }
        // Runs after the switch for every click, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitForm() {
        String userName = accessAccount.getText().toString();
        String password = passWord.getText().toString();

        // The first request sends the mode as the check flag and an empty code.
        requestBinding(userName, password, isBindingIsc, "");
    }

    private void requestBinding(String userName, String password, String isCheckBinding, String code) {
        // The loading dialog shown here is dismissed in onData or onError3.
        LoadingDialogHelper.show(this);
        presenter.bindIscAccount(userName, password, userToken, isCheckBinding, code, 4096);
    }

    /**
     * 处理绑定结果并提示
     */
    private void handleBindSuccess(int code, String message) {
        UserManager instance = UserManager.getInstance(this);
        String userName = accessAccount.getText().toString();

        // Codes 200 and 300 both store the typed name as bound, and 100 clears it. Any other
        // non-negative code leaves the stored state unchanged but still shows the toast and
        // navigates.
        if (code == 200) {
            instance.setBindName2(userName);
            instance.setHasIscBinding2(true);
        } else if (code == 100) { // 解绑
            instance.setBindName2("");
            instance.setHasIscBinding2(false);
        } else if (code == 300) {
            instance.setBindName2(userName);
            instance.setHasIscBinding2(true);
        }

        ToastUtils2.show(message);


        if (isDestroyActivity) {
            finish();
        } else {
            startActivity(new Intent(this, IndexActivity.class));
        }
    }

    /**
     * 创建弹窗
     */
    private IOSDialog createConfirmDialog(final String userName, final String password, final String code, String message) {
        IOSDialog iosDialog = new IOSDialog(this);
        iosDialog.setNegativeButtonWithLayout(getResources().getString(R.string.cancel), null);
        iosDialog.setMessageCentered(message);
        iosDialog.setPositiveButtonAndDismiss(getResources().getString(R.string.confirm),
                (dialog, which) -> submitFromDialog(userName, password, code, dialog, which));
        iosDialog.setNegativeButtonTextColor(getColor(R.color.color_999999));
        return iosDialog;
    }

    @SensorsDataInstrumented
    private void submitFromDialog(String userName, String password, String code, DialogInterface dialog, int which) {
        // The check flag is sent empty this time, with the code from the first response. The reply
        // goes through onData again, so another negative code opens a new dialog.
        requestBinding(userName, password, "", code);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
