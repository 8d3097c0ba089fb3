// Stand-in for the Meizu push SDK's RProxy: ids of the SDK's notification layouts and views, looked up by name (0 when the app lacks them).
package com.meizu.cloud.pushsdk.notification.util;

import android.content.Context;

public class RProxy {
    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int push_expandable_big_image_notification(Context context) {
        return id(context, "push_expandable_big_image_notification", "layout");
    }

    public static int push_expandable_big_text_notification(Context context) {
        return id(context, "push_expandable_big_text_notification", "layout");
    }

    public static int push_big_notification_title(Context context) {
        return id(context, "push_big_notification_title", "id");
    }

    public static int push_big_notification_content(Context context) {
        return id(context, "push_big_notification_content", "id");
    }

    public static int push_big_notification_date(Context context) {
        return id(context, "push_big_notification_date", "id");
    }

    public static int push_big_bigview_defaultView(Context context) {
        return id(context, "push_big_bigview_defaultView", "id");
    }

    public static int push_big_bigtext_defaultView(Context context) {
        return id(context, "push_big_bigtext_defaultView", "id");
    }

    public static int push_big_notification_icon(Context context) {
        return id(context, "push_big_notification_icon", "id");
    }
}
