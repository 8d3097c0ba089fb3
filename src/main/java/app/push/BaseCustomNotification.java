package app.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import app.pushresource.NotificationResIds;
import app.pushsupport.CustomViewSupport;

public class BaseCustomNotification extends com.meizu.cloud.pushsdk.notification.a_2 {
    public BaseCustomNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected void f(Notification notification, MessageV3 messageV3) {
        if (CustomViewSupport.isSupported()) {
            RemoteViews contentView = new RemoteViews(a.getPackageName(), NotificationResIds.notificationLayout(a));
            contentView.setTextViewText(NotificationResIds.titleId(a), messageV3.getTitle());
            contentView.setTextViewText(NotificationResIds.contentId(a), messageV3.getContent());
            contentView.setLong(NotificationResIds.timeId(a), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            // The shared layout also holds the expandable image and text views. Both are hidden
            // here so the collapsed view never shows them.
            contentView.setViewVisibility(NotificationResIds.expandableImageId(a), View.GONE);
            contentView.setViewVisibility(NotificationResIds.expandableTextId(a), View.GONE);
            notification.contentView = contentView;
        }
    }

    /**
     * Uses m's bitmap for the upload package when there is no icon setting, when o() is true, when
     * the default icon is set, or when n returns null. The icon from the URL is used only
     * otherwise.
     */
    protected void setLargeIcon(RemoteViews contentView, MessageV3 messageV3) {
        if (messageV3.getmAppIconSetting() == null || o()) {
            Bitmap bitmap = m(a, messageV3.getUploadDataPackageName());
            contentView.setImageViewBitmap(NotificationResIds.largeIconId(a), bitmap);
            return;
        }
        if (!messageV3.getmAppIconSetting().isDefaultLargeIcon()) {
            Bitmap bitmap = n(messageV3.getmAppIconSetting().getLargeIconUrl());
            if (bitmap != null) {
                contentView.setImageViewBitmap(NotificationResIds.largeIconId(a), bitmap);
            } else {
                bitmap = m(a, messageV3.getUploadDataPackageName());
                contentView.setImageViewBitmap(NotificationResIds.largeIconId(a), bitmap);
            }
            return;
        }
        Bitmap bitmap = m(a, messageV3.getUploadDataPackageName());
        contentView.setImageViewBitmap(NotificationResIds.largeIconId(a), bitmap);
    }
}
