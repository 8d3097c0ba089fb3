/*
 * Runs the startup sequence: fetch the privacy version, show a consent dialog when it is newer
 * than the stored one, then start background loads and wait for two results. onData and onError3
 * receive numbered results from StartupModel and update adState, dataState and loginState.
 * tryStart proceeds once adState and dataState are both non-zero, either showing the splash ad
 * with a skip countdown or going straight to enterMain. enterMain and handleLogin pick the next
 * screen, taking into account a single sign-on login from the launch URI.
 */
package com.daltaza.fkb.saas.android.activity.start;

import app.ui.listener.AdCallback;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import app.approval.StartupModel;

import app.captcha.AppInitializer;

import app.config.ServerConfig;

import navigation.ActivityJump;
import app.navigation.EventSender;

import app.user.UserManager;

import app.util.LogUtils2;

import app.util2.AppUtils;
import app.util2.JsonUtils;

import callback.DataCallback;

import loginapi.UserAccountApi;

import tracking.EventTracker;
import tracking.TrackEvent;

import toast.ToastUtils2;

import image.AdOptions;
import image.ImageLoader;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.PrivacyBean;
import com.daltaza.fkb.saas.android.bean.SearchBean;
import com.daltaza.fkb.saas.android.bean.SplashInfoBean;
import com.daltaza.fkb.saas.android.bean.UserLoginBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;
import com.daltaza.fkb.saas.android.service.UpdateService;
import com.daltaza.fkb.saas.android.view.FirstInstallView;

/**
 * 开机动画
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    /**
     * Milliseconds the ad stays up; showSplashAd replaces the default with the server duration in
     * seconds times 1000, so 3 becomes 3000.
     */
    public long splashDuration = 2000;
    private ImageView splashImage;
    private TextView skipView;
    private SkipCountDownTimer skipTimer;
    private View updateView;
    /**
     * Zero until the user-setting request settles: 1 on success, 2 on failure, 4 when
     * initOtherInfo skips the request. tryStart waits for it to be non-zero.
     */
    private int adState = 0;
    /**
     * Zero until the splash data request settles: 1 with data, 2 on failure.
     */
    private int dataState = 0;
    /**
     * Guards tryStart so the ad or the next screen is started once, even if both results arrive
     * and each calls it.
     */
    private boolean started = false;
    private UserManager userManager;
    private StartupModel presenter;
    private UserLoginBean loginBean;
    /**
     * Single sign-on progress: 0 none, 1 token login requested, 2 response came before enterMain,
     * 3 enterMain ran first and waits for the response, 4 the request failed.
     */
    private int loginState = 0;
    private SPUtils spUtils;
    /**
     * Null when the splash request failed; a null value sends tryStart straight to enterMain and
     * makes image clicks do nothing.
     */
    private SplashInfoBean.DataBean splashInfo;


    @Override
    public void initListener() {
        splashImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new StartupModel(this);
        // The privacy result under code 3 is what triggers initOtherInfo and app initialization,
        // so all other loading on this screen waits on it.
        presenter.loadPrivacyPolicy();
        userManager = UserManager.getInstance(this);

        EventTracker.setSource(null);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Only action "1" starts the token login; any other link leaves loginState at 0 and
            // the source cleared.
            if ("1".equals(uri.getQueryParameter("action"))) {
                EventTracker.setSource(uri.getQueryParameter("action"));
                loginState = 1;
                // Sends the stored token together with the link's token; the response arrives in
                // onData or onError3 under code 6.
                presenter.tokenLogin(UserManager.getInstance(this).getToken2(), uri.getQueryParameter("token"));
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onDestroy() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        spUtils = new SPUtils(this);
        splashImage = findViewById(R.id.splash_image_view);
        skipView = findViewById(R.id.splash_jump_page_view);
        updateView = findViewById(R.id.updateTV);
        // 背景全屏展示 需要设置
        FrameLayout menuLayout = findViewById(R.id.mp_splash_main_layout);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(getWindow(), menuLayout);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(2);


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            final View decorView = getWindow().getDecorView();
            // 沉浸式全屏，隐藏状态栏和导航栏
            decorView.setSystemUiVisibility(5894);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_image_view) {
            // Clicks do nothing before splash data is loaded or when it has no jump URL; tracking
            // still runs once on each path.
            if (splashInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String jumpUrl = splashInfo.getJumpUrl();
            if (TextUtils.isEmpty(jumpUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityJump.openAdvertiseWeb(this, TextUtils.isEmpty(splashInfo.getTitle()) ? "" : splashInfo.getTitle(), jumpUrl);
            // The timer is cancelled before finishing so its onFinish does not also navigate.
            if (skipTimer != null) {
                skipTimer.cancel();
            }
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object data, int code) {
        switch (code) {
            case 1://广告
                dataState = 1;
                splashInfo = ((SplashInfoBean) data).getData();
                tryStart();
                break;
            case 2:
                adState = 1;
                UserSettingBean userSettingBean = (UserSettingBean) data;
                userManager.saveUserSetting(userSettingBean);
                // Hides the indicator that initOtherInfo shows while the user setting is reloaded.
                updateView.setVisibility(View.GONE);
                tryStart();
                break;
            case 5:
                if (data instanceof SearchBean) {
                    SearchBean bean = (SearchBean) data;
                    String res = bean.getData();
                    if (!TextUtils.isEmpty(res)) {
                        // Only a non-empty value changes the logging flag: "1" enables it,
                        // anything else disables it.
                        SgccApplication.isLoggingEnabled = "1".equals(res);
                    }
                }
                break;
            case 3://回调隐私策略设置
                String data1 = ((PrivacyBean) data).getData();
                // Stored privacy version, -1 before any consent. For example, stored 2 and server
                // "3" shows the dialog, while server "2" or an empty value continues directly.
                int aBoolean = spUtils.getInt("sp_key_privacy", -1);
                if (TextUtils.isEmpty(data1) || Integer.parseInt(data1) <= aBoolean) {
                    initOtherInfo();
                    AppInitializer.getInstance().initApp(this);
                } else {
                    showPrivacyDialog(data1);
                }
                break;
            case 6://LCSOO免登陆信息返回
                loginBean = (UserLoginBean) data;
                // If enterMain already ran and set state 3, the login is handled now; otherwise
                // state 2 makes enterMain handle it later.
                if (loginState == 3) {
                    //如果跳转先导页了处理返回信息
                    handleLogin();
                } else {
                    loginState = 2;
                    //走正常流程
                }
                break;
            case 70://登录信息保存
                UserManager userManager = UserManager.getInstance(this);
                LoginInfoBean loginInfoBean = new LoginInfoBean();
                LoginInfoBean.DataBean dataBean = new LoginInfoBean.DataBean();
                // Relies on loginBean from the code 6 response; the user id string is parsed to an
                // int for the stored login info.
                dataBean.setToken(loginBean.getDataBean().getToken());
                dataBean.setUserId(Integer.parseInt(loginBean.getDataBean().getUserId()));
                loginInfoBean.setData(dataBean);
                userManager.saveLoginInfo(loginInfoBean);
                userManager.saveToken(loginBean.getDataBean().getToken());
                userManager.saveUserSetting((UserSettingBean) data);
                userManager.saveUsernamePref(loginBean.getDataBean().getMobile());
                ActivityJump.openIndex(this, true);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError3(int code) {
        switch (code) {
            case 1://占位图
                // A failed splash request still counts as settled, with splashInfo left null so
                // tryStart goes straight to enterMain.
                dataState = 2;
                tryStart();
                break;
            case 2://用户配置
            case 4:
                adState = 2;
                // Codes 2 and 4 both mark the user setting as settled and drop the saved setting.
                userManager.clearUserSetting();
                tryStart();
                break;
            case 3://刷新隐私策略
                LogUtils2.logError("PRIVACY接口请求失败");
                // With no consent ever stored, the dialog is shown with version 1; after an
                // earlier consent the app starts without asking again.
                if (spUtils.getInt("sp_key_privacy", -1) == -1) {//没有默认1
                    showPrivacyDialog("1");
                } else {
                    initOtherInfo();
                    AppInitializer.getInstance().initApp(this);
                }
                break;
            case 6://LCSOO免登陆信息 请求失败了那就直接走登陆
                // If enterMain is already waiting in state 3, the login screen opens now; state 4
                // makes a later enterMain open it instead.
                if (loginState == 3) {
                    ActivityJump.openLoginNewTask(this);
                }
                loginState = 4;
                break;
            default:
                break;
        }
    }

    /**
     * 尝试着启动
     */
    private synchronized void tryStart() {
        // Both states must be non-zero. For example, if ad data arrives while adState is still 0,
        // it waits until the user-setting result or initOtherInfo sets it.
        if (adState != 0 && dataState != 0) {
            if (started) return;
            started = true;

            if (splashInfo == null) {
                enterMain();
            } else {
                showSplashAd();
            }
        }
    }

    private void handleLogin() {
        LogUtils2.logError("chuli 第三方  " + JsonUtils.toJson3(loginBean));
        // Codes other than 1, 2 and 3 fall through with no navigation and no finish.
        switch (loginBean.getDataBean().getCode()) {
            case 1://登陆成功
                // Opens the index only when this task's base activity is the splash; otherwise it
                // just finishes and leaves the existing task as it is.
                if (isTopActivity("SplashActivity")) {
                    ActivityJump.openIndex(this, false);
                    finish();
                } else {
                    finish();
                }
                reportLogin(String.valueOf(UserManager.getInstance(this).getUserId2()));

                break;
            case 2://用户不存在
                ToastUtils2.showToast(loginBean.getDataBean().getMsg());
                ActivityJump.openLoginNewTask(this);
                break;
            case 3://首次登陆
                // Saves the new token before the user-config request, so that call and later ones
                // use it.
                UserManager.getInstance(this).saveToken(loginBean.getDataBean().getToken());
                EventSender.sendSignal1048593();
                new UserAccountApi(this).fetchUserConfigByUserId(loginBean.getDataBean().getUserId());
                reportLogin(loginBean.getDataBean().getUserId());
                break;
        }
    }

    /**
     * 开启广告
     */
    private void showSplashAd() {
        // Without a picture, or with state 0, the ad is skipped and enterMain runs at once.
        if (hasSplashPicture(splashInfo)) {
            splashDuration = (long) (splashInfo.getDuration() * 1000d);
            AdOptions options = new AdOptions();
            options.setPlaceholder(R.drawable.sgcc_icon_app_start);
            options.setErrorImage(R.drawable.sgcc_icon_app_start);
            options.setFallbackImage(R.drawable.sgcc_icon_app_start);
            options.setListener(
                    new AdCallback() {
                        @SensorsDataInstrumented
                        private void onSkipClick(View v) {
                            skipTimer.cancel();
                            enterMain();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }

                        @Override
                        public void onAdShow() {
                            // The skip button is wired and shown only once onAdShow reports the
                            // image displayed.
                            skipView.setOnClickListener(view -> onSkipClick(view));
                            skipView.setVisibility(View.VISIBLE);
                            // The first label uses the whole-second duration; onTick then updates
                            // it each second.
                            int allTime = (int) splashInfo.getDuration();
                            skipView.setText(
                                    String.format("跳过 %s秒", allTime));
                            // Ticks every 1000 ms over splashDuration; onFinish calls enterMain.
                            skipTimer = new SkipCountDownTimer(splashDuration, 1000);
                            skipTimer.start();
                        }

                        @Override
                        public void onAdError() {
                            enterMain();
                        }
                    });

            ImageLoader.INSTANCE.loadImage(this, splashInfo.getPicture(), splashImage, options);
        } else {
            enterMain();
        }

    }

    private class SkipCountDownTimer extends CountDownTimer {
        /**
         * 参数说明
         *
         * @param millisInFuture    倒计时总时间(如10秒)
         * @param countDownInterval 渐变时间(每次减一秒)
         *                          *以下方法随着时间改变会自动调用
         */
        SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            enterMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 自己写个每秒减一的效果
            // Adds one so the label counts down to 1 rather than 0: 2999 ms left shows 3, and 999
            // ms shows 1.
            skipView.setText(String.format("跳过 %s秒", (millisUntilFinished / 1000L) + 1));
        }
    }


    private void navigateNext() {
        // A first launch of this build goes to the product introduction without checking login.
        if (isFirstCome()) {
            Intent intent = new Intent(this, ProductIntroductionActivity.class);
            startActivity(intent);
        } else if (userManager.isInfoIncomplete()) {
            ActivityJump.jumpLoginActivity(this, false);
        } else {
            // Agreement 0 opens the user agreement page and 1 opens the index. Any other value
            // opens the index only when the reset flag is 1, otherwise login.
            if (userManager.getAgreeProtocol2() == 0) {
                ActivityJump.openProtocol(this, "用户协议", true, ServerConfig.h5BaseUrl + "questionList/userAgree");
            } else if (userManager.getAgreeProtocol2() == 1) {
                ActivityJump.openIndex(this, false);
            } else {
                if (userManager.getNeedResetPwd2() == 1) {
                    ActivityJump.openIndex(this, false);
                } else {
                    ActivityJump.jumpLoginActivity(this, false);
                }
            }
        }
        // Finishes on every branch, so the splash does not stay under the next screen.
        finish();
    }

    private void initOtherInfo() {
        UpdateService.start(this);
        presenter.loadVerificationSwitch();
        // On a first launch with a token, the user setting is reloaded and tryStart waits for it;
        // otherwise adState 4 removes that wait.
        if (isFirstCome() && userManager.hasToken()) {
            LogUtils2.logError("initOtherInfo覆盖安装");
            presenter.loadUserSetting(UserManager.getInstance(this).getUserId2());
            updateView.setVisibility(View.VISIBLE);
        } else {
            adState = 4;
        }

        int orgId = userManager.getOrgIdOrLogout();
        // Requested on both paths; its result sets dataState through code 1 or error code 1.
        presenter.loadSplashData(orgId);
    }

    private boolean isFirstCome() {
        String prefVersion = spUtils.getString("first_come_version", null);
        String version = AppUtils.getUniqueId(this);
        // A missing stored value also counts as first launch, since equals on null returns false.
        return !version.equals(prefVersion);
    }

    private boolean hasSplashPicture(SplashInfoBean.DataBean splashInfo) {
        if (splashInfo == null) {
            return false;
        } else {
            // State 0 rejects the picture even when a URL is present.
            if (splashInfo.getState() == 0) {
                return false;
            } else if (TextUtils.isEmpty(splashInfo.getPicture())) {
                return false;
            }
            return true;
        }
    }

    private void showPrivacyDialog(String preVersion) {
        FirstInstallView firstInstallView = new FirstInstallView(this);
        firstInstallView.setListener(isAgree -> onPrivacyResult(preVersion, isAgree));
        firstInstallView.show();
    }

    private void onPrivacyResult(String preVersion, boolean isAgree) {
        if (isAgree) {
            // Storing the accepted version lets later launches with the same or a lower server
            // version skip the dialog; refusing finishes the activity.
            spUtils.putInt("sp_key_privacy", Integer.parseInt(preVersion));
            initOtherInfo();
            AppInitializer.getInstance().initApp(this);
        } else {
            finish();
        }
    }


    private void enterMain() {
        LogUtils2.logError("dengl     " + loginState);
        // State 1 means the login response is still pending, so enterMain only marks state 3 and
        // lets the code 6 callback navigate.
        if (loginState == 1) {
            loginState = 3;
        } else if (loginState == 2) {
            //回调成功 直接登陆
            handleLogin();
        } else if (loginState == 4) {
            ActivityJump.openLoginNewTask(this);
        } else if (isTopActivity("IndexActivity")) {
            finish();
        } else {
            navigateNext();
        }
    }

    private void reportLogin(String uid) {
        //埋点
        EventTracker.init();
        TrackEvent event = new TrackEvent();
        event.setModule("Jcshuke");
        event.setEventType("jicheng_login");
        event.setEventId("jc_shuke_start_up");
        event.setEventName("shuke_start_up");
        event.setDescription("集成外部app单点登录方式进入商旅app");
        EventTracker.track(event, uid);
        ServerConfig.addHeader("source", "4");

    }


    boolean isTopActivity(String cmdName) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Looks only at the first running task and compares its base activity's class name by
        // substring.
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        return runningTaskInfo.baseActivity.getClassName().contains(cmdName);
    }
}
