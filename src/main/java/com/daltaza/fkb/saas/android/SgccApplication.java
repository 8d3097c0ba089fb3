/*
 * Sets up the app process: a static block loads the native library, getResources pins the font
 * scale to 1.0, and onCreate runs the startup setup only when AppUtils.isProcessForeground reports
 * true for this process id. In that case it configures AppConfig, sharing, toasts, the Flutter
 * engine and greenDAO logging, loads the security header list, and registers activity lifecycle
 * callbacks. Those callbacks count started activities to tell foreground from background, register
 * or unregister the network monitor on resume and pause, and keep the LoginState flags for
 * NewLoginActivity. setVersionParams copies the version values into four header holders.
 */
package com.daltaza.fkb.saas.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;
import app.navigation.FlutterBridge;
import app.builder.AppConfigBuilder;
import app.builder.BankDialog;
import app.config.AppConfig;
import app.ext.ContextExtensions;
import app.captcha.HeaderConfig;
import app.login.LoginState;
import app.reimbursement.navigation.MoneyMath;
import app.network.NetworkMonitor;
import headers.RequestHeaders;
import app.util.LogUtils2;
import app.util.ScreenUtils;

import com.hjq.toast.ToastUtils;
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;
import com.evtevia.trip.net.ads.HeaderSecurityKeyModel;
import com.daltaza.fkb.saas.android.greendao.DaoSession;

import headers.LcHeadHelper;
import app.captcha.AppInitializer;
import rts.RtsHeadHelper;

import java.math.BigDecimal;

import org.greenrobot.greendao.query.QueryBuilder;

public class SgccApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    private static SgccApplication instance;

    public static boolean isDebugBuild;

    public static boolean isLoggingEnabled;

    /** Service-mode build (its own account, SMS and company login screens), from the app.service.mode setting. */
    public static boolean isServiceMode = Boolean.getBoolean("app.service.mode");

    /** Sliding-block captcha variant of the password screens (the login screens use it), from the app.sliding.block setting. */
    public static boolean slidingBlockEnabled = Boolean.parseBoolean(System.getProperty("app.sliding.block", "true"));

    static {
        // Runs once when the class is initialized, before attachBaseContext or onCreate; if the
        // library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and class
        // initialization fails.
        loadNativeLibrary();
    }

    /**
     * Always returns false; no code path here changes it.
     */
    public static boolean isInternalBuild() {
        return false;
    }

    public static void loadNativeLibrary() {
        System.loadLibrary("geiri-v");
    }

    public static DaoSession daoSession;
    public static DaoSession secondaryDaoSession;

    /*第三库数据库*/
    public static DaoSession tertiaryDaoSession;

    /**
     * Created only in the foreground-process branch of onCreate, which is also the only place the
     * callbacks that use it are registered.
     */
    private NetworkMonitor appMonitor;
    /**
     * Number of activities between onStart and onStop; it reaching 0 is what marks the app as
     * backgrounded.
     */
    private int startedActivityCount = 0;
    private boolean isForeground = true; // 初始为前台状态

    /**
     * Places toasts a tenth of the real screen height above the bottom edge; for example, a 2400
     * px tall screen gives a 240 px offset.
     */
    private void initToast() {
        int screenHeight = ScreenUtils.getRealScreenHeight(this);
        // ToastUtils is initialized before its gravity is set.
        ToastUtils.init(this);
        ToastUtils.setGravity(Gravity.BOTTOM, 0, screenHeight / 10);
    }

    /**
     * Apart from logging, only the created, started, resumed, paused, stopped and destroyed
     * callbacks change any state.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onCreate()");

                // Creating the login screen clears the "ready to start" flag and sets the
                // "started" flag, so LoginState tracks whether a login screen currently exists.
                if (activity instanceof NewLoginActivity) {
                    LoginState loginState = LoginState.INSTANCE;
                    loginState.setReadyStartNewLoginActivity(false);
                    loginState.setStartNewLoginActivity(true);
                    LogUtils2.logInfoWithTag("SgccApplication", "登录页已创建");
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onStart()");
                // Android starts the next activity before stopping the previous one, so switching
                // A to B counts 1, 2, 1 and never reaches 0; only leaving the app entirely does.
                startedActivityCount++;
                // 当有任何Activity启动时，确保应用被标记为在前台
                if (!isForeground) {
                    isForeground = true;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onResumed()");
                // Android pauses the old activity before resuming the new one, so each register is
                // matched by an unregister before the next register.
                appMonitor.register();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPaused()");

                appMonitor.unregister();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onStop()");

                // Example: after A and B both stop, the count goes 2, 1, 0, and the app is marked
                // as in the background only at 0.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    // 当没有任何Activity处于started状态时，应用进入后台
                    LogUtils2.logInfoWithTag("SgccApplication", "应用程序已切换到后台");
                    isForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onSaveInstanceState()");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                LogUtils2.logDebugWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onDestroyed()");
                // Clears the started flag set in onActivityCreated, so LoginState no longer
                // reports a live login screen.
                if (activity instanceof NewLoginActivity) {
                    LoginState.INSTANCE.setStartNewLoginActivity(false);
                }
            }

            // Android invokes the Pre and Post callbacks only on API 29 and later; in this class
            // they only log.
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPreCreate()");
            }

            @Override
            public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostCreate()");
            }

            @Override
            public void onActivityPreStarted(@NonNull Activity activity) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPreStart()");
            }

            @Override
            public void onActivityPostStarted(@NonNull Activity activity) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostStart()");
            }

            @Override
            public void onActivityPreResumed(@NonNull Activity activity) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPreResumed()");
            }

            @Override
            public void onActivityPostResumed(@NonNull Activity activity) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostStart()");
            }

            @Override
            public void onActivityPrePaused(@NonNull Activity activity) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPrePaused()");
            }

            @Override
            public void onActivityPostPaused(@NonNull Activity activity) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostPaused()");
            }

            @Override
            public void onActivityPreStopped(@NonNull Activity activity) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPreStop()");
            }

            @Override
            public void onActivityPostStopped(@NonNull Activity activity) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostStop()");
            }

            @Override
            public void onActivityPreDestroyed(@NonNull Activity activity) {
                LogUtils2.logVerbose("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPreDestroyed()");
            }

            @Override
            public void onActivityPostDestroyed(@NonNull Activity activity) {
                LogUtils2.logInfoWithTag("ActivityLifeCycle",
                        "Activity " + activity.getClass().getSimpleName() + " onPostDestroyed()");
            }
        });
    }

    /**
     * HeaderConfig, RequestHeaders and LcHeadHelper get version, version-code and grayversion;
     * RtsHeadHelper gets only the first two; only HeaderConfig gets appType.
     */
    public void setVersionParams() {
        String version = AppUtils.getUniqueId(this);
        long versionCode = ContextExtensions.getAppVersionCode(this);
        HeaderConfig.getInstance().putHeader("version", version); // 版本号
        HeaderConfig.getInstance().putHeader("version-code", String.valueOf(versionCode));
        HeaderConfig.getInstance().putHeader("grayversion", version);

        if (version.length() == 7 && version.endsWith(".0")) {
            HeaderConfig.getInstance().putHeader("appType", "1");
        } else {
            HeaderConfig.getInstance().putHeader("appType", "0");
        }

        RtsHeadHelper.getInstance().putHeader("version", version);
        RtsHeadHelper.getInstance().putHeader("version-code", String.valueOf(versionCode));

        RequestHeaders.getInstance().putHeader("version", version);
        RequestHeaders.getInstance().putHeader("version-code", String.valueOf(versionCode));
        RequestHeaders.getInstance().putHeader("grayversion", version);

        LcHeadHelper.getInstance().putHeader("version", version);
        LcHeadHelper.getInstance().putHeader("version-code", String.valueOf(versionCode));
        LcHeadHelper.getInstance().putHeader("grayversion", version);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so that AppInitializer receives the base context before onCreate
        // runs.
        AppInitializer.attach(base);
    }

    /**
     * Pins text scaling to 1.0 so the system font-size setting does not change layout; when the
     * scale is already 1.0, the original Resources are returned untouched.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        // MoneyMath.compare returning 0 means the scale already equals 1.0.
        if (MoneyMath.compare(configuration.fontScale, 1.0) == 0) {
            return res;
        }
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Changes the Configuration object held by the current Resources, so both branches below
        // work from the reset scale.
        configuration.fontScale = 1.0f;
        Resources resources;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            resources = createConfigurationContext(configuration).getResources();
            // scaledDensity becomes density times 1.0; for example, density 2.75 gives
            // scaledDensity 2.75, so sp values size the same as dp.
            displayMetrics.scaledDensity = BigDecimal.valueOf(displayMetrics.density).multiply(BigDecimal.valueOf(configuration.fontScale)).floatValue();
        } else {
            // Before API 25, the existing Resources are updated in place rather than replaced by a
            // new context's Resources.
            res.updateConfiguration(configuration, displayMetrics);
            resources = res;
        }
        return resources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the foreground check, so getInstance returns this object in every
        // process once onCreate has run.
        instance = this;
        // Every initialization step below, including creating appMonitor, is skipped in other
        // processes of the app.
        if (AppUtils.isProcessForeground(this, android.os.Process.myPid())) {
            AppConfig.obtainInstance().configure(this, false);
            app.share.WxShareHelper.getInstance().register(this);

            initToast();
            FlutterBridge.BridgeHelper.createEngine(this);

            // Turns off greenDAO's SQL and bound-value query logging.
            QueryBuilder.LOG_SQL = false;
            QueryBuilder.LOG_VALUES = false;
            HeaderSecurityKeyModel.Companion.obtainHeadList();
            registerLifecycleCallbacks();
            BankDialog dialog = new BankDialog() {
            };
            AppConfigBuilder app = new AppConfigBuilder(this);
            app.build()
                    .setDebug(false)
                    .setAlwaysShow(false)
                    .setCallback(dialog)
                    .reset();
            // Created after the callbacks are registered, but before any activity can resume, so
            // onActivityResumed always finds it set.
            appMonitor = new NetworkMonitor(SgccApplication.this);
        }
    }

    /**
     * Id 0 selects the primary session and any other id, including negative ones, selects the
     * secondary session; tertiaryDaoSession is never returned here.
     */
    public static DaoSession getDaoSession(int childLibraryId) {
        return childLibraryId == 0 ? daoSession : secondaryDaoSession;
    }

    /**
     * Null until onCreate has run.
     */
    public static SgccApplication getInstance() {
        return instance;
    }
}
