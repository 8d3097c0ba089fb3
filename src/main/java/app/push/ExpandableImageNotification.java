/*
 * Adds an expanded view to a push notification that repeats the base class's title, content, time
 * and icon and may show a large image from the message's style URL. The collapsed view comes from
 * the base class, and this class only fills bigContentView. Nothing changes when MinSdkChecker
 * reports no support.
 */
package app.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import com.meizu.cloud.pushsdk.notification.util.RProxy;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class ExpandableImageNotification extends BaseCustomNotification {
    public ExpandableImageNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    /**
     * The image shows only when a style exists, isOnMainThread() is false, the URL is non-empty and getBitmapFromURL returns a
     * bitmap. Every other path with a style hides the view.
     */
    private void addExpandableImage(RemoteViews contentView, MessageV3 messageV3) {
        // Returns before touching the image view, which leaves its visibility as the layout
        // defines it.
        if (messageV3.getmNotificationStyle() == null || isOnMainThread()) {
            return;
        }
        String imgUrl = messageV3.getmNotificationStyle().getExpandableImageUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = getBitmapFromURL(imgUrl);
            if (bitmap != null) {
                contentView.setViewVisibility(RProxy.push_big_bigview_defaultView(context), View.VISIBLE);
                contentView.setImageViewBitmap(RProxy.push_big_bigview_defaultView(context), bitmap);
            } else {
                // A URL that yields no bitmap hides the image area, just as an empty URL does.
                contentView.setViewVisibility(RProxy.push_big_bigview_defaultView(context), View.GONE);
            }
        } else {
            contentView.setViewVisibility(RProxy.push_big_bigview_defaultView(context), View.GONE);
        }
    }

    @Override
    protected void buildBigContentView(Notification notification, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), RProxy.push_expandable_big_image_notification(context));
            contentView.setTextViewText(RProxy.push_big_notification_title(context), messageV3.getTitle());
            contentView.setTextViewText(RProxy.push_big_notification_content(context), messageV3.getContent());
            contentView.setLong(RProxy.push_big_notification_date(context), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            // The icon is set first and then the image, both on the same RemoteViews before it is
            // assigned, and each step may call getBitmapFromURL.
            addExpandableImage(contentView, messageV3);
            notification.bigContentView = contentView;
        }
    }


}
