package app.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import app.pushresource.NotificationResIds;
import app.pushsupport.CustomViewSupport;

public class ExpandableImageNotification extends BaseCustomNotification {
    public ExpandableImageNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    /**
     * The image shows only when a style exists, o() is false, the URL is non-empty and n returns a
     * bitmap. Every other path with a style hides the view.
     */
    private void addExpandableImage(RemoteViews contentView, MessageV3 messageV3) {
        if (messageV3.getmNotificationStyle() == null || o()) {
            return;
        }
        String imgUrl = messageV3.getmNotificationStyle().getExpandableImageUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = n(imgUrl);
            if (bitmap != null) {
                contentView.setViewVisibility(NotificationResIds.expandableImageId(a), View.VISIBLE);
                contentView.setImageViewBitmap(NotificationResIds.expandableImageId(a), bitmap);
            } else {
                contentView.setViewVisibility(NotificationResIds.expandableImageId(a), View.GONE);
            }
        } else {
            contentView.setViewVisibility(NotificationResIds.expandableImageId(a), View.GONE);
        }
    }

    @Override
    protected void e(Notification notification, MessageV3 messageV3) {
        if (CustomViewSupport.isSupported()) {
            RemoteViews contentView = new RemoteViews(a.getPackageName(), NotificationResIds.notificationLayout(a));
            contentView.setTextViewText(NotificationResIds.titleId(a), messageV3.getTitle());
            contentView.setTextViewText(NotificationResIds.contentId(a), messageV3.getContent());
            // setLong calls the view's setTime with the current millis, so the shown time is when
            // this view was built.
            contentView.setLong(NotificationResIds.timeId(a), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            addExpandableImage(contentView, messageV3);
            notification.bigContentView = contentView;
        }
    }


}
