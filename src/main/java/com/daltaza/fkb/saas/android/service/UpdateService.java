/*
 * Runs a started, unbound service that checks whether the app needs an update and prompts the user
 * over whichever activity is in front. onCreate registers for activity lifecycle callbacks and
 * sends the version check; the answer arrives in onData with id 1000 and is kept in updateBean.
 * From then on each resumed activity becomes currentActivity and is offered the dialog through
 * showUpdateIfNeeded, which never opens a second dialog while one is showing. The service stops
 * itself on a failed check, when no update is due, or once the user picks an option, and onDestroy
 * unregisters the callbacks so no later prompts appear.
 */
package com.daltaza.fkb.saas.android.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.activity.main.IndexActivity;
import com.daltaza.fkb.saas.android.activity.start.SplashActivity;
import com.daltaza.fkb.saas.android.activity.web_view.GreyReleaseWebActivity;
import com.daltaza.fkb.saas.android.bean.UpdateBean;

import callback.DataCallback;

import app.util.LogUtils2;

import app.util2.AppUtils;

import remote.model.AppDataModel;

public class UpdateService extends Service implements DataCallback, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "UpdateService";
    /**
     * The one update dialog; also used to tell which activity it is attached to when activities
     * are destroyed.
     */
    private IOSDialog dialog;
    /**
     * Last resumed activity, cleared when that activity is destroyed.
     */
    private Activity currentActivity;
    /**
     * Version-check reply; null until onData receives id 1000, and every dialog reads its message
     * from it.
     */
    private UpdateBean updateBean;

    /**
     * Because the check runs in onCreate, calling start again while the service is alive does not
     * repeat it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils2.logDebugWithTag(TAG, "UpdateService onCreate()");
        // Registering before the check is sent lets resumes that happen while the reply is pending
        // set currentActivity.
        getApplication().registerActivityLifecycleCallbacks(this);
        AppDataModel appDataModel = new AppDataModel(this, this);
        appDataModel.checkAppVersion(AppUtils.getUniqueId(this));
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onCreate()");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onStart()");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recorded so a reply arriving later can use this activity; each resume also retries the
        // dialog.
        currentActivity = activity;
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onResumed()");
        showUpdateIfNeeded(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onPaused()");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onStop()");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " onDestroy()");
        // Forgetting the destroyed activity keeps a later reply from showing a dialog on it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // A dialog attached to a different activity is left alone, so destroying an unrelated
        // screen does nothing more.
        if (dialog != null && dialog.getDialogContext() != null) {
            LogUtils2.logDebugWithTag(TAG, "onActivityDestroyed " + activity.getClass().getSimpleName() + " " + dialog.getDialogContext());
            if (dialog.getDialogContext() != activity) {
                return;
            }
        }
        if (dialog != null && dialog.isShowing()) {
            LogUtils2.logDebugWithTag(TAG, "onActivityDestroyed" + "依附于" + activity.getClass().getSimpleName() + "的弹窗消失");
            // When the dialog's own activity goes away it is dismissed and offered again on
            // currentActivity; if that activity was the current one, currentActivity is already
            // null and nothing shows until the next resume.
            dialog.dismiss();
            dialog = null;
            showUpdateIfNeeded(currentActivity);
        }
    }

    private void showUpdateIfNeeded(Activity activity) {
        // Resumes before the reply arrives end here; onData retries once the data is in.
        if (updateBean == null) {
            LogUtils2.logDebugWithTag(TAG, "updateBean数据为空 不能更新");
            return;
        }
        if (activity == null) {
            LogUtils2.logDebugWithTag(TAG, "activity为空 不能更新");
            return;
        }
        if (activity instanceof NewLoginActivity || activity instanceof IndexActivity) {
            // 登录页和首页不做特殊处理
        }
        // The splash screen never hosts the dialog; it is offered on the next activity to resume.
        if (activity instanceof SplashActivity) {
            LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName());
            return;
        }
        // An empty data field counts as 3 (no update); otherwise the text is read as a number, so
        // "1" gives the forced dialog.
        int updateCode = TextUtils.isEmpty(updateBean.getData()) ? 3 : Integer.parseInt(updateBean.getData());
        // Stops a later resume from stacking a second dialog over an open one.
        if (dialog != null && dialog.isShowing()) {
            LogUtils2.logDebugWithTag(TAG, activity.getClass().getSimpleName() + " " + "弹窗正在展示");
            return;
        }
        switch (updateCode) {
            case 1://强制更新
                showForceUpdateDialog(activity);
                break;
            case 2://可选更新
                showOptionalUpdateDialog(activity);
                break;
            case 4://公告升级
                showNoticeUpdateDialog(activity);
                break;
            // Case 3 has no break, so after logging it falls into default and the service stops,
            // as for any code other than 1, 2 or 4.
            case 3://无需更新
                LogUtils2.logDebugWithTag(TAG, "无需更新");
            default:
                stopSelf();
        }

    }


    private void showOptionalUpdateDialog(final Activity activity) {
        LogUtils2.logDebugWithTag(TAG, "showUpdateDialog  " + activity);
        dialog = new IOSDialog(activity);
        dialog.setTitle("更新提醒");
        dialog.setPositiveButtonResId(R.string.label_update, (dialog1, which) -> {
            updateViaGreyRelease(activity, dialog1, which);
        });
        dialog.setMessageCentered(updateBean.getMsg());
        // Only this dialog has a second button; it dismisses and stops the service.
        dialog.setNegativeButtonWithLayout("下次再说", (dialog1, which) -> {
            onLaterClick(dialog1, which);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showForceUpdateDialog(final Activity activity) {
        dialog = new IOSDialog(activity);
        dialog.setTitle("更新提醒");
        dialog.setPositiveButtonResIdDismissible(R.string.label_update, false, (dialog1, which) -> {
            updateViaStore(activity, dialog1, which);
        });
        dialog.setMessageCentered(updateBean.getMsg());
        dialog.setCancelable(false);
        // With the negative button hidden and cancelling off, the update button is the only way to
        // act on this dialog.
        dialog.negativeButton.setVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showNoticeUpdateDialog(final Activity activity) {
        dialog = new IOSDialog(activity);
        dialog.setTitle("更新提醒");
        dialog.setPositiveButtonResIdDismissible(R.string.label_update, false, (dialog1, which) -> {
            openUpdateUrl(activity, dialog1, which);
        });
        dialog.setMessageCentered(updateBean.getMsg());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.negativeButton.setVisibility(View.GONE);
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onLaterClick(DialogInterface dialog1, int which) {
        // Stopping the service unregisters the lifecycle callbacks in onDestroy, so later resumes
        // do not prompt again.
        dialog1.dismiss();
        stopSelf();
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    /**
     * 跳转灰度发布页或应用市场更新
     */
    @SensorsDataInstrumented
    private void updateViaStore(Activity activity, final DialogInterface dialog1, int which) {
        String serverVersion = AppUtils.getUniqueId(activity);
        // A value of length 7 ending in ".0", such as "12.34.0", opens the grey-release page;
        // anything else, such as "1.2.0", opens the app market for this package.
        if (serverVersion.length() == 7 && serverVersion.endsWith(".0")) {
            activity.startActivity(new Intent(activity, GreyReleaseWebActivity.class));
        } else {
            AppUtils.openAppMarket(activity, getPackageName());
        }
        stopSelf();
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    /**
     * 跳转到升级连接
     */
    @SensorsDataInstrumented
    private void openUpdateUrl(Activity activity, final DialogInterface dialog1, int which) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The target is the url field of the version-check reply, opened through the system view
        // action.
        Uri content_url = Uri.parse(updateBean.getUrl());
        intent.setData(content_url);
        activity.startActivity(intent);
        stopSelf();
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    /**
     * 跳转灰度发布页或应用市场更新
     */
    @SensorsDataInstrumented
    private void updateViaGreyRelease(Activity activity, DialogInterface dialog1, int which) {
        // Same rule as updateViaStore: a 7-character value ending in ".0" opens the grey-release
        // page, any other the app market.
        String serverVersion = AppUtils.getUniqueId(activity);
        if (serverVersion.length() == 7 && serverVersion.endsWith(".0")) {
            activity.startActivity(new Intent(activity, GreyReleaseWebActivity.class));
        } else {
            AppUtils.openAppMarket(activity, getPackageName());
        }
        stopSelf();
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    @Override
    public void onDestroy() {
        LogUtils2.logDebugWithTag(TAG, "UpdateService onDestroy()");
        // Unregistering keeps the application from calling into a destroyed service on later
        // activity events.
        getApplication().unregisterActivityLifecycleCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void onData(Object data, int cmd) {
        // Other ids are ignored; if no activity has resumed yet, the dialog waits for the next
        // onActivityResumed.
        if (cmd == 1000) {
            LogUtils2.logDebugWithTag(TAG, "onSuccessBack");
            updateBean = (UpdateBean) data;
            showUpdateIfNeeded(currentActivity);
        }
    }

    @Override
    public void onError3(int cmd) {
        // Any failed request ends the service without a prompt.
        stopSelf();
    }
}
