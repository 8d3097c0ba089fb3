// Stand-in for the Meizu push SDK's AppIconSetting: which large icon a notification shows.
package com.meizu.cloud.pushsdk.notification.model;

public class AppIconSetting {
    private boolean defaultLargeIcon = true;
    private String largeIconUrl;

    public boolean isDefaultLargeIcon() { return defaultLargeIcon; }
    public void setDefaultLargeIcon(boolean value) { this.defaultLargeIcon = value; }
    public String getLargeIconUrl() { return largeIconUrl; }
    public void setLargeIconUrl(String url) { this.largeIconUrl = url; }
}
