// Stand-in for the Meizu push SDK's PushNotificationBuilder: the icons a push notification uses.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    private int statusBarIcon;
    private int largeIcon;

    public int getStatusBarIcon() { return statusBarIcon; }
    public void setStatusBarIcon(int icon) { this.statusBarIcon = icon; }
    public int getLargeIcon() { return largeIcon; }
    public void setLargeIcon(int icon) { this.largeIcon = icon; }
}
