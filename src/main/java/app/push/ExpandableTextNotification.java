/*
 * Builds a push notification's expanded view on the big text layout. It holds the title, current
 * time, large icon and, when the style supplies it, extra text. The message's content text is not
 * placed in this view.
 */
package app.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import com.meizu.cloud.pushsdk.notification.util.RProxy;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class ExpandableTextNotification extends BaseCustomNotification {

    public ExpandableTextNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    protected void buildBigContentView(Notification notification, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), RProxy.push_expandable_big_text_notification(context));
            contentView.setTextViewText(RProxy.push_big_notification_title(context), messageV3.getTitle());
            contentView.setLong(RProxy.push_big_notification_date(context), "setTime", System.currentTimeMillis());
            setLargeIcon(contentView, messageV3);
            // Visibility changes only when a style exists and its expandable text is non-empty.
            // Otherwise the text area keeps the layout's own visibility.
            if (messageV3.getmNotificationStyle() != null) {
                String text = messageV3.getmNotificationStyle().getExpandableText();
                if (!TextUtils.isEmpty(text)) {
                    contentView.setViewVisibility(RProxy.push_big_bigtext_defaultView(context), View.VISIBLE);
                    contentView.setTextViewText(RProxy.push_big_bigtext_defaultView(context), messageV3.getmNotificationStyle().getExpandableText());
                }
            }
            // Assigned whether or not the extra text was set, so once built the expanded view
            // always carries the title and icon.
            notification.bigContentView = contentView;
        }
    }
}
