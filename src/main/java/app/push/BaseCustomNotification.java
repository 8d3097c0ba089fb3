/*
 * Builds the collapsed view of a push notification from the push SDK's message: title, content,
 * current time and a large icon on the expandable layout, with both expandable areas hidden.
 * Subclasses reuse setLargeIcon when they fill the expanded view. Nothing is built when
 * MinSdkChecker reports no support, which leaves the notification's existing content view in
 * place.
 */
package app.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import com.meizu.cloud.pushsdk.notification.util.RProxy;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BaseCustomNotification extends com.meizu.cloud.pushsdk.notification.AbstractPushNotification {
    public BaseCustomNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected void buildContentView(Notification notification, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            // Uses the same layout as the expanded image view, so the collapsed view hides that
            // layout's image and text areas below instead of using a separate layout.
            RemoteViews contentView = new RemoteViews(context.getPackageName(), RProxy.push_expandable_big_image_notification(context));
            contentView.setTextViewText(RProxy.push_big_notification_title(context), messageV3.getTitle());
            contentView.setTextViewText(RProxy.push_big_notification_content(context), messageV3.getContent());
            // RemoteViews.setLong calls setTime by name on the date view, stamping the current
            // time rather than any time from the message.
            contentView.setLong(RProxy.push_big_notification_date(context), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            contentView.setViewVisibility(RProxy.push_big_bigview_defaultView(context), View.GONE);
            contentView.setViewVisibility(RProxy.push_big_bigtext_defaultView(context), View.GONE);
            notification.contentView = contentView;
        }
    }

    /**
     * Uses getAppIcon's bitmap for the upload package when there is no icon setting, when isOnMainThread() is true, when
     * the default icon is set, or when getBitmapFromURL returns null. The icon from the URL is used only
     * otherwise.
     */
    protected void setLargeIcon(RemoteViews contentView, MessageV3 messageV3) {
        // The null check must come first because every later branch reads getmAppIconSetting().
        // The main-thread check keeps getBitmapFromURL from running on the main thread.
        if (messageV3.getmAppIconSetting() == null || isOnMainThread()) {
            Bitmap bitmap = getAppIcon(context, messageV3.getUploadDataPackageName());
            contentView.setImageViewBitmap(RProxy.push_big_notification_icon(context), bitmap);
            return;
        }
        if (!messageV3.getmAppIconSetting().isDefaultLargeIcon()) {
            Bitmap bitmap = getBitmapFromURL(messageV3.getmAppIconSetting().getLargeIconUrl());
            if (bitmap != null) {
                contentView.setImageViewBitmap(RProxy.push_big_notification_icon(context), bitmap);
            } else {
                bitmap = getAppIcon(context, messageV3.getUploadDataPackageName());
                contentView.setImageViewBitmap(RProxy.push_big_notification_icon(context), bitmap);
            }
            return;
        }
        Bitmap bitmap = getAppIcon(context, messageV3.getUploadDataPackageName());
        contentView.setImageViewBitmap(RProxy.push_big_notification_icon(context), bitmap);
    }
}
