/*
 * Settings screen whose entries open other screens, most of them after recording a tracking event,
 * and whose exit entry drives logout. Logout runs in a fixed order. The confirmation dialog built
 * in initData calls logoutConfirmed, which shows a loading dialog and asks LogoutPresenter to log
 * out. onSuccess2 or onFailure2 for request type 2 then clears the "KEYWORD" preferences and
 * UserManager data and posts logoutRunnable on the main-looper handler, which after 300 ms closes
 * the dialog, opens login and finishes. Both outcomes clear the local session, so a failed call
 * still ends on the login screen.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.callback.ResultListener;
import navigation.ActivityJump;
import app.user.UserManager;
import app.dialog.LoadingDialogHelper;
import app.login.LoginViewModel;
import presenter.LogoutPresenter;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.setting.AuthorityListActivity;

import helper.AmountFormatter;
import app.util2.StatusBarHelper;

import tracking.EventTracker;
import tracking.TrackEvent;

public class SettingActivity extends BaseActivity implements ResultListener {
    private View backView;
    private TextView resetPasswordView;
    private RelativeLayout phoneNumberLayout;
    private TextView handwritingView;
    private TextView authorityView;
    private TextView securityView;
    private TextView messageManagerView;
    private TextView messageAlertView;
    private TextView exitLoginView;
    private LoginViewModel viewModel;
    private LogoutPresenter presenter;
    /**
     * Bound to the main looper, so logoutRunnable runs on the UI thread whichever thread delivers
     * the presenter callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void applyStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void bindListeners() {
        // All click handlers are method references; the manager-center and address rows are looked
        // up here rather than kept in fields.
        backView.setOnClickListener(this::onBackClick);
        resetPasswordView.setOnClickListener(this::onResetPasswordClick);
        phoneNumberLayout.setOnClickListener(this::onPhoneNumberClick);
        securityView.setOnClickListener(this::onSecurityClick);
        authorityView.setOnClickListener(this::onAuthorityClick);
        handwritingView.setOnClickListener(this::onHandwritingClick);
        messageManagerView.setOnClickListener(this::onMessageManagerClick);
        messageAlertView.setOnClickListener(this::onMessageAlertClick);
        exitLoginView.setOnClickListener(this::onExitLoginClick);
        findViewById(R.id.mp_setting_manger_center).setOnClickListener(this::onManagerCenterClick);
        findViewById(R.id.mp_setting_my_address).setOnClickListener(this::onAddressClick);
    }

    /**
     * Created in initData, so the exit entry depends on initData having run before it is tapped;
     * the cancel button is given no listener.
     */
    private IOSDialog exitDialog;
    @Override
    public void initData() {
        exitDialog = new IOSDialog(this);
        exitDialog.setMessageResId(R.string.label_can_you_exit);
        exitDialog.setNegativeButtonResId(R.string.cancel, null);
        exitDialog.setPositiveButtonResId(R.string.positive, this::logoutConfirmed);
        presenter = new LogoutPresenter(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void initView(Bundle bundle) {
        TextView title = findViewById(R.id.title_bar);
        title.setText(R.string.label_setting);
        backView = findViewById(R.id.back);
        TextView phoneNumberContentView = findViewById(R.id.mp_setting_phone_number_content_view);
        // The stored phone number is shown after passing through AmountFormatter.format.
        phoneNumberContentView.setText(AmountFormatter.format(UserManager.getInstance(this).getMobile2()));
        resetPasswordView = findViewById(R.id.mp_setting_reset_password_view);
        phoneNumberLayout = findViewById(R.id.mp_setting_phone_number_line_layout);
        handwritingView = findViewById(R.id.mp_setting_handwriting_signature_view);
        authorityView = findViewById(R.id.mp_setting_authority_management_view);
        securityView = findViewById(R.id.mp_setting_security_manager_view);
        messageManagerView = findViewById(R.id.mp_setting_message_manager_view);
        messageAlertView = findViewById(R.id.mp_setting_message_alert_view);
        exitLoginView = findViewById(R.id.mp_setting_exit_login_view);
    }

    @Override
    public void onSuccess2(Object result, int requestType) {
        // Only the logout request, type 2, is handled; other results are ignored.
        if (requestType == 2) {
            // Clears the whole "KEYWORD" preference file opened in private mode (0); apply writes
            // asynchronously.
            SharedPreferences sp = getSharedPreferences("KEYWORD", 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.apply();

            UserManager.getInstance(this).clearAll();
            // Also clears the tracker's user id and all WebView cookies;
            // removeAllCookies completes asynchronously, and its callback does nothing.
            EventTracker.setUserId(null);
            CookieManager.getInstance().removeAllCookies(SettingActivity::onCookiesCleared);

            // Leaving is delayed by 300 ms instead of happening in this callback, and the loading
            // dialog stays up until then.
            handler.postDelayed(logoutRunnable, 300L);
        }
    }

    @Override
    public void onFailure2(int requestType) {
        // A failed logout still clears the preferences, UserManager data, cookies and the tracker
        // user id, and leaves for login.
        if (requestType == 2) {
            SharedPreferences sp = getSharedPreferences("KEYWORD", 0);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.apply();

            UserManager.getInstance(this).clearAll();
            EventTracker.setUserId(null);
            CookieManager.getInstance().removeAllCookies(SettingActivity::onCookiesCleared);

            handler.postDelayed(logoutRunnable, 300L);
        }
    }

    private static void onCookiesCleared(Boolean aBoolean) {

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * 重置密码按钮点击事件
     */
    @SensorsDataInstrumented
    private void onResetPasswordClick(View view) {
        // Each tracked entry sends its own event id and name to EventTracker before navigating,
        // then reports the click to Sensors last.
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_editPwd");
        builder.setEventName("修改密码");
        EventTracker.track(builder);

        ActivityJump.openModifyPw(this, 2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更换手机号
     */
    @SensorsDataInstrumented
    private void onPhoneNumberClick(View view) {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_editphone");
        builder.setEventName("修改手机号");
        EventTracker.track(builder);

        ActivityJump.openModifyPhoneNumber(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 安全管理
     */
    @SensorsDataInstrumented
    private void onSecurityClick(View view) {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_safe");
        builder.setEventName("安全管理");
        EventTracker.track(builder);

        ActivityJump.openSecurity(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 短信管理
     */
    @SensorsDataInstrumented
    private void onMessageManagerClick(View view) {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_msm");
        builder.setEventName("短信管理");
        EventTracker.track(builder);

        ActivityJump.openMessageManager(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 消息提醒
     */
    @SensorsDataInstrumented
    private void onMessageAlertClick(View view) {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_msm_alert");
        builder.setEventName("消息提醒");
        EventTracker.track(builder);

        ActivityJump.openMessageAlert(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 退出登录
     */
    @SensorsDataInstrumented
    private void onExitLoginClick(View view) {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_Signout");
        builder.setEventName("退出登录");
        EventTracker.track(builder);

        // Logging out is not started here; it waits for the dialog's positive button.
        exitDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 授权管理
     */
    @SensorsDataInstrumented
    private void onAuthorityClick(View view) {
        // Authority management is the one entry opened by an explicit Intent, and like handwriting
        // and the manager-center and address rows it sends no EventTracker event.
        startActivity(new Intent(this, AuthorityListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 手写签名
     */
    @SensorsDataInstrumented
    private void onHandwritingClick(View view) {
        ActivityJump.openSignatureSetting(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 管理中心
     */
    @SensorsDataInstrumented
    private void onManagerCenterClick(View view) {
        BillingCenterActivity.start(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 地址管理
     */
    @SensorsDataInstrumented
    private void onAddressClick(View view) {
        MyAddressActivity.launch(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Positive-button handler; no local data is cleared here, because that happens in the
     * presenter callback for request type 2.
     */
    @SensorsDataInstrumented
    private void logoutConfirmed(DialogInterface dialog, int which) {
        LoadingDialogHelper.showLoadingWithText(this, "正在退出登录..");
        presenter.logout();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Held once as a field and posted from both logout callbacks.
     */
    private final Runnable logoutRunnable = () -> finishLogout();

    /**
     * Closes the loading dialog opened in logoutConfirmed, opens login with true, then finishes
     * this screen.
     */
    private void finishLogout() {
        LoadingDialogHelper.dismissWithDelay(0L);
        ActivityJump.openLogin(this, true);
        finish();
    }
}
