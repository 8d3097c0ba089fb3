// Stand-in for the Meizu push SDK's AbstractPushNotification: the base push notification; subclasses set its views.
package com.meizu.cloud.pushsdk.notification;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.meizu.cloud.pushsdk.handler.MessageV3;

import java.io.InputStream;
import java.net.URL;

public abstract class AbstractPushNotification {
    protected Context context;

    protected AbstractPushNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
    }

    /** Sets the collapsed view of the notification. */
    protected void buildContentView(Notification notification, MessageV3 messageV3) {
    }

    /** Sets the expanded view of the notification. */
    protected void buildBigContentView(Notification notification, MessageV3 messageV3) {
    }

    /** The icon of the given package (or of this app) as a bitmap. */
    public Bitmap getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Drawable d = pm.getApplicationIcon(packageName != null ? packageName : context.getPackageName());
            if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads a bitmap from a URL; null on failure. */
    public Bitmap getBitmapFromURL(String src) {
        try (InputStream in = new URL(src).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the caller runs on the main thread (then no image is downloaded). */
    protected boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
