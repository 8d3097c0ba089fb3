package app.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import app.pushresource.NotificationResIds;
import app.pushsupport.CustomViewSupport;

public class ExpandableTextNotification extends BaseCustomNotification {

    public ExpandableTextNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected void e(Notification notification, MessageV3 messageV3) {
        if (CustomViewSupport.isSupported()) {
            RemoteViews contentView = new RemoteViews(a.getPackageName(), NotificationResIds.expandableTextLayout(a));
            contentView.setTextViewText(NotificationResIds.titleId(a), messageV3.getTitle());
            contentView.setLong(NotificationResIds.timeId(a), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            // The expandable text view is made visible only when a style exists with non-empty
            // text. Otherwise its visibility stays as the layout declares it.
            if (messageV3.getmNotificationStyle() != null) {
                String text = messageV3.getmNotificationStyle().getExpandableText();
                if (!TextUtils.isEmpty(text)) {
                    contentView.setViewVisibility(NotificationResIds.expandableTextId(a), View.VISIBLE);
                    contentView.setTextViewText(NotificationResIds.expandableTextId(a), messageV3.getmNotificationStyle().getExpandableText());
                }
            }
            notification.bigContentView = contentView;
        }
    }
}
