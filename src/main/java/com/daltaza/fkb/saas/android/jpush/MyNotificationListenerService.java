/*
 * Keeps the app's badge count equal to the number of active status-bar notifications from one
 * fixed package. It recounts from scratch whenever any notification is posted or removed.
 */
package com.daltaza.fkb.saas.android.jpush;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.util.LogUtils2;

import badge.BadgeCounter;

/**
 * 这个服务是用来监听通知栏的，用以辅助刷新通知状态
 */
public class MyNotificationListenerService extends NotificationListenerService {

    /**
     * Each call recounts the whole active list instead of adding or subtracting one, so the badge
     * reflects only what is showing now; no matching notifications gives a badge of 0.
     */
    private void refreshNotificationCount() {
        try {
            StatusBarNotification[] all = this.getActiveNotifications();
            int count = 0;
            for (StatusBarNotification statusBarNotification : all) {
                if ("com.jalbevia.trip".equals(statusBarNotification.getPackageName())) {
                    count = count + 1;
                }
            }
            BadgeCounter.setBadgeCount(this, count);
        } catch (Exception e) {
            // Any exception is only logged, and the badge is not updated on that pass.
            LogUtils2.logStackTrace(e);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        refreshNotificationCount();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        refreshNotificationCount();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }
}
