// Stand-in for the Meizu push SDK's MessageV3: one pushed message.
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.AppIconSetting;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

public class MessageV3 {
    private String title;
    private String content;
    private String uploadDataPackageName;
    private AppIconSetting mAppIconSetting;
    private NotificationStyle mNotificationStyle;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUploadDataPackageName() { return uploadDataPackageName; }
    public void setUploadDataPackageName(String name) { this.uploadDataPackageName = name; }
    public AppIconSetting getmAppIconSetting() { return mAppIconSetting; }
    public void setmAppIconSetting(AppIconSetting setting) { this.mAppIconSetting = setting; }
    public NotificationStyle getmNotificationStyle() { return mNotificationStyle; }
    public void setmNotificationStyle(NotificationStyle style) { this.mNotificationStyle = style; }
}
