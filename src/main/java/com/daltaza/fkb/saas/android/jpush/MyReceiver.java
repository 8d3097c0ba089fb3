/*
 * Handles JPush broadcasts: every action is logged, a received notification has its title, alert
 * and extras logged, and an opened notification is routed to a screen. Routing parses the extras
 * JSON into the four fields, then picks the activity from pushFlag and bussType, along with the
 * intent extras that activity reads. Anything it cannot route goes to SplashActivity.
 */
package com.daltaza.fkb.saas.android.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.daltaza.fkb.saas.android.activity.apply.ApplyDetailActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalApplyDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalReimburseDetailsActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseDetailActivity;
import com.daltaza.fkb.saas.android.activity.start.SplashActivity;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * These four fields hold the values parsed from an opened notification's extras. Each is set
     * only when its key is present, so an absent key leaves the field as it was, which is null on
     * a new instance.
     */
    private String bussType;
    private String pushFlag;
    private String approveStatus;
    private String bussId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Analytics tracking runs first, so a broadcast is reported even when it has no extras and
        // is dropped below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        // With no extras there is nothing to log or route, so every action, registration included,
        // is ignored.
        if (bundle == null) {
            return;
        }
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "JPush 用户注册成功");


        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "接受到推送下来的通知");
            logNotification(bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "状态改变" + JPushInterface.getConnectionState(context));
        } else {
            LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        // Only the custom extras string drives routing; the title and alert play no part.
        startTargetActivity(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
    }


    private void logNotification(Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", " title : " + title);
        LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "message : " + message);
        LogUtils2.logDebugWithTag("JIGUANG-MyReceiver", "extras : " + extras);
    }

    /**
     * 推送页面路由器
     */
    private void startTargetActivity(Context context, String extras) {

        Intent targetIntent = new Intent(); // 自定义跳转页面
        // Null or empty extras skip parsing and open SplashActivity with no extras.
        if (TextUtils.isEmpty(extras)) {
            targetIntent.setClass(context.getApplicationContext(), SplashActivity.class);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // Android's getString turns a numeric value into its text, so "bussType":1 and
                // "bussType":"1" route alike.
                if (jsonObject.has("bussType")) {
                    bussType = jsonObject.getString("bussType");
                }
                if (jsonObject.has("pushFlag")) {
                    pushFlag = jsonObject.getString("pushFlag");
                }
                if (jsonObject.has("approveStatus")) {
                    approveStatus = jsonObject.getString("approveStatus");
                }
                if (jsonObject.has("bussId")) {
                    bussId = jsonObject.getString("bussId");
                }
            } catch (JSONException e) {
                // Malformed JSON fails in the JSONObject constructor before any field is set, and
                // it is only logged. Routing still runs on whatever the fields hold, which on a
                // new instance is null and leads to SplashActivity.
                LogUtils2.logStackTrace(e);
            }
            // pushFlag "2" opens an approval detail screen and hands over the whole payload as
            // "data", and bussId as "trip_order_num", with type 1; a bussType other than "1" or "3" opens SplashActivity with the
            // same extras.
            if ("2".equals(pushFlag)) {
                if ("1".equals(bussType)) {
                    targetIntent.setClass(context.getApplicationContext(), ApprovalApplyDetailsActivity.class);
                } else if ("3".equals(bussType)) {
                    targetIntent.setClass(context.getApplicationContext(), ApprovalReimburseDetailsActivity.class);
                } else {
                    targetIntent.setClass(context.getApplicationContext(), SplashActivity.class);
                }
                targetIntent.putExtra("data", extras);
                // the approval screens look their document up by its order number
                targetIntent.putExtra("trip_order_num", bussId);
                targetIntent.putExtra("type", 1);
            } else if ("1".equals(pushFlag)) {
                if ("1".equals(bussType)) {
                    targetIntent.setClass(context.getApplicationContext(), ApplyDetailActivity.class);
                } else if ("3".equals(bussType)) {
                    targetIntent.setClass(context.getApplicationContext(), ReimburseDetailActivity.class);
                } else {
                    targetIntent.setClass(context.getApplicationContext(), SplashActivity.class);
                }
                targetIntent.putExtra("id", bussId);
                targetIntent.putExtra("type", 3);
                // status is "3" only when approveStatus is exactly "3"; any other value, null
                // included, gives "4", so approveStatus "2" yields "4".
                targetIntent.putExtra("status", "3".equals(approveStatus) ? "3"
                        : "4");
            } else {
                // A missing or unknown pushFlag opens SplashActivity without extras.
                targetIntent.setClass(context.getApplicationContext(), SplashActivity.class);
            }
        }
        // The activity is started from the application context, outside any activity task, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK; without the flag, startActivity throws.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(targetIntent); // 打开自定义的Activity
    }

}
